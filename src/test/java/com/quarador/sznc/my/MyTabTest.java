/*
 * Tests of the My tab signed in and signed out. Signed in, the tab shows the user, growth 620/2000
 * (matched by the SeekBar), the coupon and service lines, and order counts held as content
 * descriptions of the badge views. Every entry then starts its own screen, and some extras are
 * checked. Signed out, the tab asks the user to sign in and hides the VIP row. Every entry but
 * About and the service phone then starts ThirdLoginActivity. tapEntry taps a view and checks the
 * class of the intent that main started next.
 */
package com.quarador.sznc.my;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.coupon.MyCouponActivity;
import com.quarador.sznc.ui.exciting_events.ExcitingEventsActivity;
import com.quarador.sznc.ui.feedback.FeedBackActivity;
import com.quarador.sznc.ui.login.ThirdLoginActivity;
import com.quarador.sznc.ui.member_center.MemberCenterActivity;
import com.quarador.sznc.ui.my.AboutActivity;
import com.quarador.sznc.ui.my.PersonalInfoActivity;
import com.quarador.sznc.ui.my.SettingActivity;
import com.quarador.sznc.ui.my.USASCActivity;
import com.quarador.sznc.ui.order.ApplyListActicity;
import com.quarador.sznc.ui.order.OrderListActicity;
import com.quarador.sznc.ui.route.MyRouteActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyTabTest extends MyAreaTest {

    @Test
    public void signedInMyTabShowsTheUserOrdersVipAndServiceAndEveryEntryOpensItsScreen() {
        // Signed in before myTab(), so myTab() also waits for the user's coupon count and VIP row.
        login();
        View tab = myTab();
        List<String> shown = texts(tab);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList(
                "山野小鹿", "620/2000", "升级LV.3", "1条", "1张", "0574-88888888")));
        // The bar's progress is the 620 of 620/2000.
        assertEquals(620, ((SeekBar) tab.findViewById(R.id.seek_bar)).getProgress());
        assertFalse(shown.contains("登录后享受更多服务"));
        // order badges from app/userCenter/getCenter: 1 to pay, 3 to use, 1 to ship, 1 to receive, 1 in refund
        assertEquals("1", tab.findViewById(R.id.im_order_dfk).getContentDescription());
        assertEquals("3", tab.findViewById(R.id.im_order_dsy).getContentDescription());
        assertEquals("1", tab.findViewById(R.id.im_order_dfh).getContentDescription());
        assertEquals("1", tab.findViewById(R.id.im_order_dsh).getContentDescription());
        assertEquals("1", tab.findViewById(R.id.im_order_sh).getContentDescription());

        // The profile screen gets the user record as a JSON string in the bean extra, with the
        // real name under sysUser.
        Intent profile = tapEntry(tab, R.id.iv_tx, PersonalInfoActivity.class);
        JsonObject bean = JsonParser.parseString(profile.getStringExtra("bean")).getAsJsonObject();
        assertEquals("山野小鹿", bean.getAsJsonObject("sysUser").get("realName").getAsString());
        tapEntry(tab, R.id.tv_name, PersonalInfoActivity.class);
        tapEntry(tab, R.id.iv_setting, SettingActivity.class);
        tapEntry(tab, R.id.ll_vip, MemberCenterActivity.class);
        Intent security = tapEntry(tab, R.id.ll_aqzx, USASCActivity.class);
        assertTrue(security.getStringExtra("bean").contains("13800138000"));
        // The index extra is the order-list tab to open: ll_1 gives 1, ll_2 gives 2, ll_4 gives 3
        // and the all-orders link gives 0.
        assertEquals(1, tapEntry(tab, R.id.ll_1, OrderListActicity.class).getIntExtra("index", -1));
        assertEquals(2, tapEntry(tab, R.id.ll_2, OrderListActicity.class).getIntExtra("index", -1));
        assertEquals(3, tapEntry(tab, R.id.ll_4, OrderListActicity.class).getIntExtra("index", -1));
        assertEquals(0, tapEntry(tab, R.id.tv_order_all, OrderListActicity.class).getIntExtra("index", -1));
        tapEntry(tab, R.id.ll_5, ApplyListActicity.class);
        // The events screen is opened with status "1" as a string extra.
        assertEquals("1", tapEntry(tab, R.id.ll_my_hd, ExcitingEventsActivity.class).getStringExtra("status"));
        tapEntry(tab, R.id.ll_my_xl, MyRouteActivity.class);
        tapEntry(tab, R.id.ll_yhj, MyCouponActivity.class);
        tapEntry(tab, R.id.ll_about, AboutActivity.class);
        tapEntry(tab, R.id.ll_yjfk, FeedBackActivity.class);

        click(tab.findViewById(R.id.ll_kf));
        // The dialog is read at once, because click() idles the main looper after the tap.
        Dialog dial = ShadowDialog.getLatestDialog();
        assertTrue(texts(dial.getWindow().getDecorView()).contains("拨打电话"));
        click(dial.findViewById(R.id.dialog_builder_sure));
        // Confirming starts a dial intent from main whose tel: number is the service phone the tab
        // shows.
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:0574-88888888", call.getDataString());
    }

    @Test
    public void signedOutMyTabAsksToSignInAndOnlyAboutAndServiceOpenWithoutIt() {
        View tab = myTab();
        List<String> shown = texts(tab);
        assertTrue(shown.contains("去登录"));
        assertTrue(shown.contains("登录后享受更多服务"));
        assertEquals(View.GONE, tab.findViewById(R.id.ll_vip).getVisibility());
        // A null description means no badge count was set while signed out.
        assertNull(tab.findViewById(R.id.im_order_dsy).getContentDescription());

        // Thirteen entries, each of which must lead to the login screen; ll_vip is left out
        // because it is hidden.
        for (int id : new int[]{R.id.iv_tx, R.id.tv_name, R.id.iv_setting, R.id.ll_1, R.id.ll_2, R.id.ll_4,
                R.id.tv_order_all, R.id.ll_aqzx, R.id.ll_5, R.id.ll_my_hd, R.id.ll_my_xl, R.id.ll_yhj, R.id.ll_yjfk}) {
            tapEntry(tab, id, ThirdLoginActivity.class);
        }
        tapEntry(tab, R.id.ll_about, AboutActivity.class);
        click(tab.findViewById(R.id.ll_kf));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("拨打电话"));
    }

    private Intent tapEntry(View tab, int id, Class<?> screen) {
        click(tab.findViewById(id));
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The failure message is the tapped view's resource name. getNextStartedActivity consumes
        // the intent, so each tap's check sees only its own. If the tap started nothing, intent is
        // null and cls() throws a NullPointerException instead of this message.
        assertEquals(tab.getResources().getResourceEntryName(id), screen.getName(), cls(intent));
        return intent;
    }
}
