/*
 * Drives the signed-in home screen through its banners and tiles and checks that each tap starts
 * the expected screen with the expected extras. tapBanner jumps a banner's inner ViewPager to a
 * page and finds the page whose left edge matches the pager's scroll offset. It clicks that page
 * and returns the intent the click starts. shows then builds the activity that intent names and
 * waits until its view tree contains a given text. The single test works through the home banners,
 * then the tiles found by their labels, then switches to the shop tab and checks its banners.
 */
package com.quarador.sznc.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import com.quarador.sznc.AppTest;
import com.quarador.sznc.R;
import com.quarador.sznc.store.StoreDetailTest;
import com.quarador.sznc.ui.coupon.CouponActivity;
import com.quarador.sznc.ui.exciting_events.ExcitingEventsDetailActivity;
import com.quarador.sznc.ui.home.SZNCActivity;
import com.quarador.sznc.ui.knock_about.KnockAboutActivity;
import com.quarador.sznc.ui.main.MainActivity;
import com.quarador.sznc.ui.route.RouteDetailActivity;
import com.quarador.sznc.ui.rural_assistance.RuralAssistanceActivity;
import com.quarador.sznc.ui.shop.ProductDetailActivity;
import com.quarador.sznc.ui.shop.ShopTypeActivity;
import com.quarador.sznc.ui.store.StoreDetialActivity;
import com.quarador.sznc.ui.travel_map.DigitalFarmActivity;
import com.quarador.sznc.ui.user_activity.UserHomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.quarador.sznc.home.HomeTest.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** Home and shop banners and the home tiles open the screen their link names (util.JumpActivityUtils). */
public class JumpTest extends AppTest {

    /** Shows the banner page at the position and taps it; returns the screen it starts. */
    private static Intent tapBanner(Activity a, int bannerId, int position) {
        // The banner view's first child is taken to be its ViewPager; anything else in that slot
        // makes the cast throw ClassCastException.
        ViewPager pager = (ViewPager) ((ViewGroup) a.findViewById(bannerId)).getChildAt(0);
        // Passing false jumps straight to the page, so no scroll animation has to run before the
        // page sits at the pager's scroll offset.
        pager.setCurrentItem(position, false);
        // The page view may not be laid out right after the jump, so the click waits until pageAt
        // finds it rather than clicking null.
        waitFor("the banner page", () -> pageAt(pager) != null);
        pageAt(pager).performClick();
        return next(a);
    }

    /**
     * Returns the child laid out exactly at the pager's current scroll offset, which is the
     * visible page, or null while none lines up. For example, with 1080 px pages on page 2 the
     * scroll is 2160, so the child whose left edge is 2160 is returned and neighbouring pages the
     * pager keeps are skipped.
     */
    private static View pageAt(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        return null;
    }

    /** Opens the started screen and waits until it shows the text. */
    private static Activity shows(Intent intent, Class<? extends Activity> screen, String text) {
        // Checks the class before building it, so a wrong jump fails by showing both class names
        // instead of timing out in the wait.
        assertEquals(screen.getName(), screen(intent));
        Activity a = Robolectric.buildActivity(screen, intent).setup().get();
        // The text is searched in the whole decor view, so it may come from any child, including
        // loaded list rows; the description names screen and text for a timeout message.
        waitFor(screen.getSimpleName() + " showing " + text, () -> texts(a.getWindow().getDecorView()).contains(text));
        return a;
    }

    @Test
    public void bannersAndTilesOpenTheScreensTheirLinksName() {
        login();
        MainActivity main = HomeTest.openHome();

        // Banner positions 0, 1 and 2 each lead to a different kind of screen; the route banner
        // carries its id under the key index rather than id.
        Intent i = tapBanner(main, R.id.banner_home, 0);
        assertEquals(ExcitingEventsDetailActivity.class.getName(), screen(i));
        assertEquals("601", i.getStringExtra("id"));
        i = tapBanner(main, R.id.banner_home, 1);
        assertEquals(StoreDetialActivity.class.getName(), screen(i));
        assertEquals("102", i.getStringExtra("id"));
        // The store jump also sets an int index of 1; the default of -1 makes a missing extra fail
        // the check.
        assertEquals(1, i.getIntExtra("index", -1));
        i = tapBanner(main, R.id.banner_home, 2);
        assertEquals(RouteDetailActivity.class.getName(), screen(i));
        assertEquals("403", i.getStringExtra("index"));

        // the screens that only a jump starts
        List<String> tiles = texts(main.findViewById(R.id.jgq_recyclerview));
        // Tiles are found by label in the texts read once from the grid, so their order doesn't
        // matter but each label must be present.
        shows(tapTile(main, tiles, "乡助"), KnockAboutActivity.class, "闲置转让");
        shows(tapTile(main, tiles, "乡村活动"), UserHomeActivity.class, "春耕插秧节");
        shows(tapTile(main, tiles, "数字农场"), DigitalFarmActivity.class, "水果基地");
        shows(tapTile(main, tiles, "农业助手"), RuralAssistanceActivity.class, "水蜜桃夏季修剪要点");
        // The SZNC screen is kept because its store button is tested next.
        Activity sznc = shows(tapTile(main, tiles, "数字农村"), SZNCActivity.class, "数字农场");
        // its store button opens the village's own store, with its phone and goods
        sznc.findViewById(R.id.iv_dp).performClick();
        Activity store = shows(next(sznc), StoreDetialActivity.class, "福泉山云雾茶");
        assertTrue(texts(store.getWindow().getDecorView()).contains("鄞州数字农村服务站"));
        store.findViewById(R.id.tv_phone).performClick();
        // The phone tap opens a dialog; its button with this text is clicked to start the dial
        // intent.
        StoreDetailTest.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拨打").performClick();
        assertEquals("tel:0574-87330005", next(store).getDataString());
        // The latest toast must not be the missing-store message, so the store the button opened
        // was found.
        assertNotEquals("店铺不存在", ShadowToast.getTextOfLatestToast());
        shows(tapTile(main, tiles, "领券中心"), CouponActivity.class, "全场满100减15");

        ((RadioGroup) main.findViewById(R.id.rg_main)).check(1);
        // Waits until the shop banner's adapter holds its two items, then settle lets layout
        // finish before a page is tapped.
        waitFor("the shop banners", () -> ((ViewPager) ((ViewGroup) main.findViewById(R.id.banner_shop)).getChildAt(0))
                .getAdapter().getCount() == 2);
        settle();
        i = tapBanner(main, R.id.banner_shop, 0);
        assertEquals(ProductDetailActivity.class.getName(), screen(i));
        assertEquals("201", i.getStringExtra("id"));
        i = tapBanner(main, R.id.banner_shop, 1);
        // The second shop banner passes a JSON list as a string; the check looks for the entry
        // with id 22 and reports the whole string on failure.
        assertTrue(i.getStringExtra("list"), i.getStringExtra("list").contains("\"id\":\"22\""));
        shows(i, ShopTypeActivity.class, "四明山高山笋干");
    }

    /**
     * Taps the grid row at the label's position in the texts read earlier, through
     * HomeTest.tapRow, and returns the started intent; an unknown label gives position -1.
     */
    private static Intent tapTile(MainActivity main, List<String> tiles, String name) {
        return HomeTest.tapRow(main, R.id.jgq_recyclerview, tiles.indexOf(name), 0);
    }
}
