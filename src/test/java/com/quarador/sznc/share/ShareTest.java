/*
 * Drives the share button iv_fx on product, flash-sale, package, farming and store pages under
 * Robolectric and checks what Umeng's ShareAction records. On the first share a consent dialog
 * appears. Accepting it leads to a permission request, and only a granted answer sets initUmeng,
 * initialises UMConfigure and opens the platform sheet. Any refusal shares nothing. Once initUmeng
 * is true, a tap goes straight to the sheet, so tests that skip the consent set that flag first.
 * Each share is detected by growth of ShareAction.getShared(), so checks compare against a size
 * taken before the tap or read its last entry.
 */
package com.quarador.sznc.share;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.quarador.sznc.R;
import com.quarador.sznc.shop.ShopScreens;
import com.quarador.sznc.ui.eat_well_drink_well.EatWellDrinkWellPackageDetailsActicity;
import com.quarador.sznc.ui.farming_experience.FarmingExperienceDetailsActicity;
import com.quarador.sznc.ui.shop.ProductDetailActivity;
import com.quarador.sznc.ui.store.StoreDetialActivity;
import com.quarador.sznc.util.MSPUtils;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sharing a detail screen: the first time the consent and the permissions, then the platforms. */
public class ShareTest extends ShopScreens {

    /**
     * Waits until tv_sku shows some text, taken as the sign that the detail has arrived, so later
     * taps act on a filled page.
     */
    private static ProductDetailActivity product(String id) {
        ProductDetailActivity a = open(ProductDetailActivity.class, new Intent().putExtra("id", id));
        waitFor("the product", () -> texts(a.findViewById(R.id.tv_sku)).size() > 0);
        return a;
    }

    /** The system asks for what the screen requested and the user allows (or denies) it all. */
    private static void answerPermissions(ProductDetailActivity a, boolean allow) {
        // This is null when the screen never asked, as after a refused consent, so the assertion
        // fails early instead of on a null dereference further down.
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        assertNotNull("no permission request", asked);
        // One result per requested permission, all the same: two requested permissions give either
        // {GRANTED, GRANTED} or {DENIED, DENIED}, never a mix.
        int[] results = new int[asked.requestedPermissions.length];
        if (allow) {
            // Granting on the application's shadow keeps the package's permission state in line
            // with the granted results. On denial it is left as it was.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        }
        java.util.Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        // Hands the answer to the activity's callback with the request code it used, as the system
        // would once its dialog closed.
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
    }

    /**
     * The dialog_tv_wechat check tells the platform sheet apart from the consent dialog and the
     * poster dialog, which can also be the newest dialog.
     */
    private static boolean sheetShows() {
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && d.findViewById(R.id.dialog_tv_wechat) != null;
    }

    /**
     * If n entries existed before, exactly n + 1 must exist after, and the platform of entry n is
     * returned. Sharing must already be set up, or the consent dialog shows instead and the wait
     * for the sheet fails.
     */
    private static SHARE_MEDIA shareTo(android.app.Activity a, int platform) {
        int before = ShareAction.getShared().size();
        click(a.findViewById(R.id.iv_fx));
        waitFor("the share sheet", ShareTest::sheetShows);
        click(dialog().findViewById(platform));
        List<ShareAction> shared = ShareAction.getShared();
        assertEquals(before + 1, shared.size());
        return shared.get(shared.size() - 1).getPlatform();
    }

    /**
     * Walks the whole first share: consent, granted permissions, set-up, a WEIXIN share with the
     * product's link, title and thumbnail, then the other platforms and the poster route that
     * starts another app by package.
     */
    @Test
    public void firstShareAsksConsentAndPermissionsSetsUpSharingThenSharesToEachPlatform() {
        ProductDetailActivity a = product("201");
        int before = ShareAction.getShared().size();
        click(a.findViewById(R.id.iv_fx));
        View consent = dialog();
        // The consent dialog is recognised by its text. Its 授权 button must lead to a permission
        // request, which answerPermissions requires.
        assertTrue(texts(consent).contains("我们需要获取本机设备信息用于分享到第三方应用"));
        click(withText(consent, "授权"));
        answerPermissions(a, true);
        // A granted answer both stores initUmeng and initialises UMConfigure. The stored flag is
        // what lets later taps skip the consent.
        assertTrue((boolean) MSPUtils.get("initUmeng", false));
        assertTrue(UMConfigure.isInit());

        waitFor("the share sheet", ShareTest::sheetShows);
        click(dialog().findViewById(R.id.dialog_tv_wechat));
        assertEquals(before + 1, ShareAction.getShared().size());
        // Index before is the entry this tap added.
        ShareAction wechat = ShareAction.getShared().get(before);
        assertEquals(SHARE_MEDIA.WEIXIN, wechat.getPlatform());
        // Type 2 marks a product, and id 201 is the one the page was opened with. The other tests
        // expect type 9 for a flash sale, 3 and 5 for the tabbed screens, and 1 for a store.
        assertEquals("http://appapi.example/share?type=2&id=201", wechat.getWeb().toUrl());
        assertEquals("奉化水蜜桃", wechat.getWeb().getTitle());
        assertEquals("http://appapi.example/img/prod_201.png", wechat.getWeb().getThumbImage().getUrl());
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());

        // later shares go straight to the sheet
        assertEquals(SHARE_MEDIA.WEIXIN_CIRCLE, shareTo(a, R.id.dialog_tv_moment));
        // The sheet ids map to platforms as checked here: dialog_tv_moment to WEIXIN_CIRCLE,
        // dialog_tv_qq to QQ and dialog_tv_zone to QZONE.
        assertEquals(SHARE_MEDIA.QQ, shareTo(a, R.id.dialog_tv_qq));
        assertEquals(SHARE_MEDIA.QZONE, shareTo(a, R.id.dialog_tv_zone));

        // Douyin: the poster, then the Douyin app
        Intent douyin = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.ss.android.ugc.aweme");
        // Registers a launcher activity for that package with the package manager shadow. Without
        // it, nothing resolves for the intent and the poster's button has no app to start.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.ss.android.ugc.aweme";
        info.activityInfo.name = "com.ss.android.ugc.aweme.splash.SplashActivity";
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(douyin, info);
        click(a.findViewById(R.id.iv_fx));
        waitFor("the share sheet", ShareTest::sheetShows);
        click(dialog().findViewById(R.id.dialog_tv_dy));
        // dialog_tv_dy leads to a further dialog, so the newest dialog is read again for its
        // dy_share_dialog_open button.
        View poster = ShadowDialog.getLatestDialog().findViewById(R.id.dy_share_dialog_open);
        assertNotNull(poster);
        click(poster);
        // next() reads the intent the poster's button started, which must name the registered
        // package.
        Intent opened = next(a);
        assertEquals("com.ss.android.ugc.aweme", opened.getComponent().getPackageName());
    }

    /**
     * Refusing at either step sets nothing up and shares nothing. A flash-sale page shares as type
     * 9 with the sale's id.
     */
    @Test
    public void shareIsNotSetUpWhenConsentOrPermissionsAreRefusedAndAFlashSaleSharesAsSuch() {
        ProductDetailActivity a = product("201");
        int before = ShareAction.getShared().size();
        click(a.findViewById(R.id.iv_fx));
        click(withText(dialog(), "不授权"));
        // Refusing the consent only closes the dialog. No permission request is made, which the
        // null below confirms.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(null, shadowOf(a).getLastRequestedPermission());

        // The consent shows again because the refusal stored nothing.
        click(a.findViewById(R.id.iv_fx));
        click(withText(dialog(), "授权"));
        // Denied permissions leave initUmeng false and close the dialog without the sheet, and the
        // ShareAction count stays at its starting value.
        answerPermissions(a, false);
        assertFalse((boolean) MSPUtils.get("initUmeng", false));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(before, ShareAction.getShared().size());

        // once set up, a flash sale shares its own page
        MSPUtils.put("initUmeng", true);
        // With the flag set, the share tap opens the sheet at once. The isMs extra "1" opens the
        // page in flash-sale mode.
        ProductDetailActivity sale = open(ProductDetailActivity.class, new Intent().putExtra("id", "1501").putExtra("isMs", "1"));
        waitFor("the flash sale", () -> texts(sale.findViewById(R.id.tv_sku)).size() > 0);
        shareTo(sale, R.id.dialog_tv_wechat);
        assertEquals("http://appapi.example/share?type=9&id=1501",
                ShareAction.getShared().get(ShareAction.getShared().size() - 1).getWeb().toUrl());
    }

    /** Shares on the first tab, then on the second: each share carries its own tab's item. */
    private static void sharesEachTab(android.app.Activity a, String type, String first, String second) {
        // Tab 0 is current when the screen opens, so the first share must carry the first item's
        // id.
        shareTo(a, R.id.dialog_tv_wechat);
        assertEquals("http://appapi.example/share?type=" + type + "&id=" + first,
                ShareAction.getShared().get(ShareAction.getShared().size() - 1).getWeb().toUrl());
        ((ViewPager) a.findViewById(R.id.vp_pager)).setCurrentItem(1);
        // After the ViewPager moves to page 1, the share must carry the second id. A screen that
        // fixed its share target when created fails here.
        shareTo(a, R.id.dialog_tv_wechat);
        assertEquals("http://appapi.example/share?type=" + type + "&id=" + second,
                ShareAction.getShared().get(ShareAction.getShared().size() - 1).getWeb().toUrl());
    }

    /**
     * Each tabbed screen gets a two-item JSON list and start index 0. The package screen shares as
     * type 3 and the farming screen as type 5.
     */
    @Test
    public void aPackageScreenSharesThePackageOnItsCurrentTab() {
        MSPUtils.put("initUmeng", true);
        sharesEachTab(open(EatWellDrinkWellPackageDetailsActicity.class, new Intent().putExtra("index", 0)
                .putExtra("list", "[{\"id\":\"302\",\"name\":\"湖鲜双人餐\"},{\"id\":\"303\",\"name\":\"渔家八大碗十人桌\"}]")),
                "3", "302", "303");
        sharesEachTab(open(FarmingExperienceDetailsActicity.class, new Intent().putExtra("index", 0)
                .putExtra("list", "[{\"id\":\"322\",\"name\":\"水蜜桃采摘\"},{\"id\":\"323\",\"name\":\"亲子插秧\"}]")),
                "5", "322", "323");
    }

    /**
     * The store shares as type 1 with its id and uses its name as the title. Waiting for that name
     * ensures the detail arrived before the share is built.
     */
    @Test
    public void aStoreSharesAsAStore() {
        MSPUtils.put("initUmeng", true);
        StoreDetialActivity store = open(StoreDetialActivity.class, new Intent().putExtra("id", "101"));
        waitFor("the store", () -> texts(store.getWindow().getDecorView()).contains("四明山云上农庄"));
        assertEquals(SHARE_MEDIA.WEIXIN, shareTo(store, R.id.dialog_tv_wechat));
        ShareAction shared = ShareAction.getShared().get(ShareAction.getShared().size() - 1);
        assertEquals("http://appapi.example/share?type=1&id=101", shared.getWeb().toUrl());
        assertEquals("四明山云上农庄", shared.getWeb().getTitle());
    }
}
