/*
 * Checks the detail screen of one idle listing end to end. Before the screen opens, the backend
 * record gets a voice url, and the media shadow is told that this url lasts 35.5 seconds, so the
 * screen shows a playable note. The test then checks the fields and the title bar after a scroll.
 * It goes on to playback, the call dialog and navigation through an installed map package. Last
 * comes sharing after the app's own permission prompt.
 */
package com.quarador.sznc.knockabout;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.quarador.sznc.R;
import com.quarador.sznc.events.ScreenTest;
import com.quarador.sznc.ui.knock_about.KnockAboutDetailsActivity;
import com.umeng.socialize.ShareAction;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class KnockAboutDetailTest extends ScreenTest {

    @Test
    public void aListingShowsItsDetailsPlaysItsVoiceNoteAndIsCalledNavigatedToAndShared() {
        String voice = "http://appapi.example/voice/1102.wav";
        // The property is added to the backend record before the screen loads the listing.
        record("ldleInfos", "1102").addProperty("voiceUrl", voice);
        // MediaInfo takes a duration of 35500 ms and a preparation delay of 0.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice), new ShadowMediaPlayer.MediaInfo(35_500, 0));

        KnockAboutDetailsActivity detail = open(KnockAboutDetailsActivity.class, new Intent().putExtra("id", "1102"));
        waitFor("the listing", () -> text(detail, R.id.tv_content).equals("自家桃园水蜜桃，量大从优"));
        assertEquals("￥8", text(detail, R.id.tv_price));
        assertEquals("农产品/水果", text(detail, R.id.tv_type));
        assertEquals("121人想买", text(detail, R.id.tv_zrs));
        // The backend's viewsNum must match the 121 shown on the screen.
        assertEquals(121, record("ldleInfos", "1102").get("viewsNum").getAsInt());
        assertEquals("浙江省宁波市奉化区萧王庙街道", text(detail, R.id.tv_address));
        // scrolled past 400 px, the bar shows the listing's title
        NestedScrollView page = detail.findViewById(R.id.scroll_view);
        // The scroll listener is read from the view's private field and called directly with a
        // vertical scroll of 500.
        NestedScrollView.OnScrollChangeListener scrolled = ReflectionHelpers.getField(page, "mOnScrollChangeListener");
        scrolled.onScrollChange(page, 0, 500, 0, 0);
        assertEquals("自家桃园水蜜桃，量大从优", text(detail, R.id.tv_tittle));

        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_bf).getVisibility());
        // 35500 ms is shown as 35 seconds; the trailing apostrophe appears before playback and is
        // gone after it.
        assertEquals("35S'", text(detail, R.id.tv_bf_time));
        assertEquals(View.GONE, detail.findViewById(R.id.view_1).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.view_2).getVisibility());
        click(detail.findViewById(R.id.ll_bf));
        assertEquals("正在播放", text(detail, R.id.iv_bf_state));
        // 36 seconds of looper time outlast the 35.5-second note, so playback completes and the
        // state label returns to its idle text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(36));
        assertEquals("点击播放语音", text(detail, R.id.iv_bf_state));
        assertEquals("35S", text(detail, R.id.tv_bf_time));

        click(detail.findViewById(R.id.tv_lxmj));
        // Confirms the call dialog by its title and button text; the dial intent then carries the
        // listing's phone number.
        answer("拨打电话", "拨打");
        Intent dial = next(detail);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900139000", dial.getDataString());

        // An installed package with this name makes the gaode_map option usable; the route intent
        // is addressed to that package with the listing's coordinates as the destination.
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);
        click(detail.findViewById(R.id.ll_address));
        View navi = popup();
        click(navi.findViewById(R.id.gaode_map));
        Intent route = next(detail);
        assertEquals("com.autonavi.minimap", route.getPackage());
        assertTrue(route.getDataString(), route.getDataString().contains("&dlat=29.6543&dlon=121.4012&dname="));

        // Granted beforehand; the share tap then shows the app's explanation dialog, which is
        // answered with its confirm button.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CHANGE_WIFI_STATE);
        click(detail.findViewById(R.id.iv_fx));
        answer("我们需要获取本机设备信息用于分享到第三方应用", "授权");
        // The share helper returns the action that was sent; its web link must end with the share
        // path for type 10 and id 1102.
        ShareAction shared = shareToWechat();
        assertEquals("自家桃园水蜜桃，量大从优", shared.getWeb().getTitle());
        assertTrue(shared.getWeb().toUrl(), shared.getWeb().toUrl().endsWith("/share?type=10&id=1102"));
        toastIs("分享成功");
    }
}
