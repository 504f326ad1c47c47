/*
 * One test walks the detail screen of event 601. It checks the loaded fields, the list of more
 * events and the comment preview. It then covers navigation through an installed map app, sharing
 * after consent, and replacing the screen with another event. The package install and the
 * permission grants go through Robolectric shadows before the taps that depend on them, so the
 * order of those steps matters.
 */
package com.quarador.sznc.events;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quarador.sznc.R;
import com.quarador.sznc.ui.exciting_events.ExcitingEventsDetailActivity;
import com.umeng.socialize.ShareAction;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class EventDetailTest extends ScreenTest {

    @Test
    public void anEventShowsItsDetailsMoreEventsAndCommentsAndIsNavigatedToAndShared() {
        ExcitingEventsDetailActivity detail = open(ExcitingEventsDetailActivity.class, new Intent().putExtra("id", "601"));
        waitFor("the event", () -> text(detail, R.id.tv_title).equals("四明山红枫节"));
        assertEquals("357浏览", text(detail, R.id.tv_llnum));
        // The shown views count matches the stored scanNum of 357.
        assertEquals(357, record("events", "601").get("scanNum").getAsInt());
        assertEquals("1", text(detail, R.id.tv_pmnum));
        assertEquals("余姚市四明山镇云上村", text(detail, R.id.adress));
        assertEquals("2030-10-20~2030-10-27", text(detail, R.id.start_time));
        assertEquals("2030-10-18报名截止", text(detail, R.id.tv_time));
        assertTrue(text(detail, R.id.active_info).contains("漫山红枫，徒步古道，篝火晚会。"));
        assertEquals("报名", text(detail, R.id.tv_registration));

        RecyclerView more = loaded(detail.findViewById(R.id.hd_recyclerview));
        assertEquals(3, more.getAdapter().getItemCount());
        RecyclerView comments = loaded(detail.findViewById(R.id.pl_recyclerview));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.has_msg).getVisibility());
        assertEquals("精彩评论（1）", text(detail, R.id.tv_pl_num));
        // Each row's texts are joined with |, so this checks the author followed by the comment.
        assertTrue(rows(comments).get(0), rows(comments).get(0).contains("桃园阿婆|去年参加过，篝火晚会很热闹。"));

        // Navigation: with AMap installed, its entry opens AMap's route to the event.
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        // Registering the package with the shadow package manager makes the app see it as
        // installed. The popup then shows that map's entry and hides the no-map notice.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);
        click(detail.findViewById(R.id.gotoMap));
        View navi = popup();
        assertEquals(View.VISIBLE, navi.findViewById(R.id.gaode_map).getVisibility());
        assertEquals(View.GONE, navi.findViewById(R.id.not_map).getVisibility());
        click(navi.findViewById(R.id.gaode_map));
        Intent route = next(detail);
        assertEquals("com.autonavi.minimap", route.getPackage());
        // The route's destination carries the event's coordinates.
        assertTrue(route.getDataString(), route.getDataString().contains("&dlat=29.7031&dlon=121.1025&dname="));

        // Share: first the consent (the system then grants what it asks), then the share sheet.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CHANGE_WIFI_STATE);
        click(detail.findViewById(R.id.iv_fx));
        // Confirms the consent dialog that shows this message by pressing 授权.
        answer("我们需要获取本机设备信息用于分享到第三方应用", "授权");
        ShareAction shared = shareToWechat();
        assertEquals("四明山红枫节", shared.getWeb().getTitle());
        // The shared link ends with type 6 and the event id.
        assertTrue(shared.getWeb().toUrl(), shared.getWeb().toUrl().endsWith("/share?type=6&id=601"));
        toastIs("分享成功");

        // Another event of "more" replaces this one.
        tapRow(more, "东钱湖龙舟赛");
        Intent other = next(detail);
        assertEquals("603", other.getStringExtra("id"));
        assertTrue(detail.isFinishing());
    }
}
