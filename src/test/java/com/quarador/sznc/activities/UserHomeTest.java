/*
 * Walks the user home screen: the category grid, the tab strip built from the same categories plus
 * 全部, the lists on each tab, the search row, and sharing an activity from a grid tile's detail
 * screen. The tab helper taps a title in the indicator and waits until the pager's current page
 * carries that title. It then reads the recyclerview inside that page's fragment. findText locates
 * the label to tap by walking the view tree. Sharing needs the listed permissions granted before
 * the share icon is tapped; the test then answers the rationale dialog and completes the share
 * through shareToWechat.
 */
package com.quarador.sznc.activities;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quarador.sznc.R;
import com.quarador.sznc.events.ScreenTest;
import com.quarador.sznc.ui.user_activity.ActDetailActivity;
import com.quarador.sznc.ui.user_activity.ActSearchActivity;
import com.quarador.sznc.ui.user_activity.UserHomeActivity;
import com.umeng.socialize.ShareAction;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UserHomeTest extends ScreenTest {

    /** The list of the tab the user taps (by its title), once loaded. */
    private static RecyclerView tab(UserHomeActivity home, String title) {
        click(findText(home.findViewById(R.id.uh_magic_indicator), title));
        ViewPager pager = home.findViewById(R.id.uh_pager);
        // Waits on the pager's current title rather than on the click, so the fragment read next
        // belongs to the tapped tab.
        waitFor("the tab " + title, () -> title.equals(String.valueOf(pager.getAdapter().getPageTitle(pager.getCurrentItem()))));
        // The fragment at the current index supplies the view whose recyclerview is the tab's
        // list.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        return loaded(page.getView().findViewById(R.id.recyclerview));
    }

    /**
     * Depth-first in child order: returns the first TextView whose whole text equals the string,
     * or null when nothing matches; partial matches don't count.
     */
    private static View findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theUserHomeShowsCategoriesAndTheirActivitiesSearchesAndSharesFromATile() {
        UserHomeActivity home = open(UserHomeActivity.class, new Intent());
        RecyclerView grid = loaded(home.findViewById(R.id.uh_recyclerview));
        assertEquals(Arrays.asList("农事", "研学", "节庆"), rows(grid));
        assertEquals(Arrays.asList("全部", "农事", "研学", "节庆"), texts(home.findViewById(R.id.uh_magic_indicator)));

        RecyclerView all = tab(home, "全部");
        assertEquals(Arrays.asList("春耕插秧节|1", "茶山研学营|0", "晒秋丰收节|0"), rows(all));
        RecyclerView study = tab(home, "研学");
        // Polled rather than asserted once, so the check passes only after the list holds just
        // this category's single row.
        waitFor("研学's own activities", () -> Arrays.asList("茶山研学营|0").equals(rows(study)));

        click(home.findViewById(R.id.ll_search));
        assertEquals(ActSearchActivity.class.getName(), started(next(home)));

        tapRow(grid, "农事");
        Intent intent = next(home);
        assertEquals(ActDetailActivity.class.getName(), started(intent));
        ActDetailActivity detail = open(ActDetailActivity.class, intent);
        // Granted before the tap so that the share flow's permission check succeeds once the
        // rationale dialog is answered.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CHANGE_WIFI_STATE);
        click(detail.findViewById(R.id.iv_fx));
        answer("我们需要获取本机设备信息用于分享到第三方应用", "授权");
        ShareAction shared = shareToWechat();
        // The link must end in type 6 plus the id the detail screen was opened with; the URL
        // doubles as the failure message.
        assertTrue(shared.getWeb().toUrl(), shared.getWeb().toUrl().endsWith("/share?type=6&id=" + intent.getStringExtra("id")));
        toastIs("分享成功");
    }
}
