/*
 * Covers the idle-listing home screen both signed in and signed out. tab taps a type tab by its
 * title, asks the pager's adapter for the fragment at the current item and returns that fragment's
 * list once loaded. kinds and findText search a view tree depth-first, one for the kinds grid by
 * its adapter class and one for a TextView with exact text. kinds is needed because the grid
 * shares its id with each tab's list, so findViewById alone could return a tab list.
 */
package com.quarador.sznc.knockabout;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quarador.sznc.R;
import com.quarador.sznc.events.ScreenTest;
import com.quarador.sznc.ui.knock_about.KnockAboutActivity;
import com.quarador.sznc.ui.knock_about.KnockAboutDetailsActivity;
import com.quarador.sznc.ui.knock_about.KnockAboutPublishActivity;
import com.quarador.sznc.ui.knock_about.KnockAboutSearchActivity;
import com.quarador.sznc.ui.knock_about.KnockAboutTypeActivity;
import com.quarador.sznc.ui.knock_about.adapter.XZJgqAdapter;
import com.quarador.sznc.ui.login.ThirdLoginActivity;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

public class KnockAboutHomeTest extends ScreenTest {

    /** The list of the type tab the user taps (by its title), once loaded. */
    static RecyclerView tab(KnockAboutActivity home, String title) {
        // The tabs appear only after loading, so the title is waited for before it is clicked.
        waitFor("the tabs", () -> findText(home.findViewById(R.id.magic_indicator), title) != null);
        click(findText(home.findViewById(R.id.magic_indicator), title));
        ViewPager pager = home.findViewById(R.id.vp_pager);
        // Asks the adapter for the page at the current item, so the list comes from the fragment
        // shown after the tab tap.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        return loaded(page.getView().findViewById(R.id.recyclerview));
    }

    /** The grid of kinds (its id is also the id of each tab's list). */
    static RecyclerView kinds(View root) {
        // Matching by adapter class tells the grid apart from the tab lists with the same id; the
        // first match in depth-first order is returned, or null.
        if (root instanceof RecyclerView && ((RecyclerView) root).getAdapter() instanceof XZJgqAdapter) {
            return (RecyclerView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = kinds(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static View findText(View root, String text) {
        // Needs an exact match of the whole text; the search is depth-first and returns the first
        // match, or null.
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
    public void theHomeShowsTheUserTheKindsAndEachKindsListingsAndLeadsOn() {
        login();
        KnockAboutActivity home = open(KnockAboutActivity.class, new Intent());
        waitFor("the header", () -> text(home, R.id.tv_user).equals("山野小鹿"));
        assertEquals("2", text(home, R.id.tv_num));
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_hello).getVisibility());
        RecyclerView kinds = loaded(kinds(home.getWindow().getDecorView()));
        // Listing rows are expected as title, price and wanted count joined with a bar.
        assertEquals(Arrays.asList("农资农具", "农产品", "用工帮忙", "闲置转让"), rows(kinds));

        assertEquals(Arrays.asList("九成新微耕机，自家用过一季|￥1800|45人想要"), rows(tab(home, "农资农具")));
        RecyclerView help = tab(home, "用工帮忙");
        assertEquals(Arrays.asList("七月桃园招采摘工10名，包午饭|面议|33人想要"), rows(help));
        tapRow(help, "七月桃园招采摘工10名，包午饭");
        Intent detail = next(home);
        assertEquals(KnockAboutDetailsActivity.class.getName(), started(detail));
        assertEquals("1103", detail.getStringExtra("id"));

        // A kind tile opens the search screen filtered to that kind, here type 12, while the
        // search bar opens it with no type.
        tapRow(kinds, "农产品");
        Intent kind = next(home);
        assertEquals(KnockAboutSearchActivity.class.getName(), started(kind));
        assertEquals("12", kind.getStringExtra("type"));

        click(home.findViewById(R.id.ll_search));
        Intent search = next(home);
        assertEquals(KnockAboutSearchActivity.class.getName(), started(search));
        assertNull(search.getStringExtra("type"));
        // Signed in, my listings and the floating button go straight to their screens.
        click(home.findViewById(R.id.ll_my_fb));
        assertEquals(KnockAboutTypeActivity.class.getName(), started(next(home)));
        click(home.findViewById(R.id.fab));
        assertEquals(KnockAboutPublishActivity.class.getName(), started(next(home)));
    }

    @Test
    public void signedOutTheHeaderStaysHiddenAndMyListingsAndPublishAskForSignIn() {
        KnockAboutActivity home = open(KnockAboutActivity.class, new Intent());
        loaded(kinds(home.getWindow().getDecorView()));
        // Asserting not VISIBLE lets the greeting be either GONE or INVISIBLE.
        assertFalse(home.findViewById(R.id.tv_hello).getVisibility() == View.VISIBLE);
        assertEquals("去登录", text(home, R.id.tv_user));
        // Each of the three entry points starts the sign-in screen while signed out.
        click(home.findViewById(R.id.tv_user));
        assertEquals(ThirdLoginActivity.class.getName(), started(next(home)));
        click(home.findViewById(R.id.ll_my_fb));
        assertEquals(ThirdLoginActivity.class.getName(), started(next(home)));
        click(home.findViewById(R.id.fab));
        assertEquals(ThirdLoginActivity.class.getName(), started(next(home)));
    }
}
