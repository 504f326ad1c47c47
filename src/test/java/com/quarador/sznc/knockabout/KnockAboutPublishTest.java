/*
 * Drives the publish screen end to end under Robolectric. pickPhoto feeds a picked file back
 * through the gallery library's result listener. pickPlace hands the screen a result as the map
 * screen would. The main test presses submit after each field is filled, checking that each
 * missing field gives its own toast, in this order: photo, description, address, basic info,
 * phone, price. It then enters a price on the popup keypad and submits. Once the backend holds one
 * more listing, it checks every stored value and finds the listing on the "mine" and home screens.
 */
package com.quarador.sznc.knockabout;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.quarador.sznc.R;
import com.quarador.sznc.events.ScreenTest;
import com.quarador.sznc.ui.knock_about.KnockAboutActivity;
import com.quarador.sznc.ui.knock_about.KnockAboutPublishActivity;
import com.quarador.sznc.ui.knock_about.KnockAboutTypeActivity;
import com.quarador.sznc.ui.knock_about.adapter.PublishJbxxAdapter;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class KnockAboutPublishTest extends ScreenTest {

    /** The user picks a photo from the gallery. */
    static void pickPhoto(Activity screen) {
        RecyclerView photos = screen.findViewById(R.id.recyclerview_photo);
        // Counted before the pick, so the final assertion proves exactly one photo was added.
        int before = photos.getAdapter().getItemCount();
        // The add button sits in the last visible row of the photo grid, so the tap goes to that
        // child's add view.
        click(photos.getChildAt(photos.getChildCount() - 1).findViewById(R.id.iv_add));
        click(popup().findViewById(R.id.tv_photo));
        // The picker is a library activity that the test never runs, so only its package prefix is
        // checked.
        assertTrue(started(next(screen)).startsWith("com.luck.picture.lib."));
        // A small real file in the cache dir, so the path handed back points at something the
        // screen can upload.
        File file = new File(screen.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        LocalMedia photo = new LocalMedia();
        photo.setPath(file.getAbsolutePath());
        photo.setMimeType("image/png");
        // Delivers the pick through the listener held on the library's static config, in a mutable
        // list holding the one photo.
        PictureSelectionConfig.listener.onResult(new ArrayList<>(Collections.singletonList(photo)));
        // Runs the main-thread work the result posted, so the adapter is updated before it is
        // counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before + 1, photos.getAdapter().getItemCount());
    }

    /** The user picks a place on the map (GodMapActivity answers request 101). */
    static void pickPlace(Activity screen) {
        click(screen.findViewById(R.id.ll_address));
        Intent map = next(screen);
        assertEquals("com.quarador.sznc.ui.map.GodMapActivity", started(map));
        // Returns the address and both coordinates as strings; the address is later expected in
        // the address row.
        shadowOf(screen).receiveResult(map, Activity.RESULT_OK, new Intent().putExtra("address", "奉化区溪口镇武岭村")
                .putExtra("lgt", "121.4050").putExtra("lat", "29.6560"));
    }

    /** The region the screen looked up for the picked place (nothing on screen shows it). */
    private static String areaName(Activity screen) {
        try {
            // Reads the private request bean by reflection; a renamed field or getter fails the
            // test with an AssertionError.
            java.lang.reflect.Field f = screen.getClass().getDeclaredField("mRequestBean");
            f.setAccessible(true);
            Object bean = f.get(screen);
            return (String) bean.getClass().getMethod("getAreaName").invoke(bean);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Taps submit and checks the toast naming the first field that is still missing.
     */
    private void submitShows(KnockAboutPublishActivity publish, String message) {
        click(publish.findViewById(R.id.tv_sub));
        toastIs(message);
    }

    @Test
    public void aListingIsPublishedOnceEachFieldIsFilledAndThenListedAsMineAndUnderItsKind() {
        login();
        KnockAboutPublishActivity publish = open(KnockAboutPublishActivity.class, new Intent());
        RecyclerView kinds = loaded(publish.findViewById(R.id.recyclerview_xzlx));
        // Nothing is filled yet, so the photo check fires first.
        submitShows(publish, "图片不能为空");
        pickPhoto(publish);
        submitShows(publish, "请输入描述");
        ((EditText) publish.findViewById(R.id.et_content)).setText("两箱土鸡蛋");
        submitShows(publish, "请选择地址");
        pickPlace(publish);
        assertEquals("奉化区溪口镇武岭村", text(publish, R.id.tv_address));
        // The region comes from a lookup that runs after the place is picked, so the test waits
        // for it before going on; the same region is expected later in the saved areaName.
        waitFor("the region of the place (app/gao)", () -> "奉化区".equals(areaName(publish)));
        submitShows(publish, "请选择基本信息");
        // Tapping a kind reloads the sub-kind list, which is why the next step waits for the
        // second row to change.
        tapRow(kinds, "农产品");
        RecyclerView subKinds = publish.findViewById(R.id.recyclerview_jtfl);
        // At first the sub-kinds of the first kind show; then those of the tapped kind.
        waitFor("the kind's sub-kinds", () -> "禽蛋".equals(((PublishJbxxAdapter) subKinds.getAdapter()).getData().get(1).getName()));
        tapRow(subKinds, "禽蛋");
        ((EditText) publish.findViewById(R.id.et_phone)).setText("");
        submitShows(publish, "请输入联系方式");
        ((EditText) publish.findViewById(R.id.et_phone)).setText("13800138000");
        submitShows(publish, "请设置价格");

        click(publish.findViewById(R.id.tv_price));
        android.view.View keypad = popup();
        // Six, point, five on the keypad build the display text 6.5, checked before it is
        // accepted.
        click(keypad.findViewById(R.id.tv_6));
        click(keypad.findViewById(R.id.tv_dian));
        click(keypad.findViewById(R.id.tv_5));
        assertEquals("6.5", ((android.widget.TextView) keypad.findViewById(R.id.tv_price_show)).getText().toString());
        click(keypad.findViewById(R.id.tv_ok));
        // After OK the price row shows the accepted value with a currency sign.
        assertEquals("￥6.5", text(publish, R.id.tv_price));

        // Counted just before the final submit, so the wait below sees exactly one new listing.
        int before = backend.data().getAsJsonArray("ldleInfos").size();
        click(publish.findViewById(R.id.tv_sub));
        // The photo is uploaded first, then the listing is published with its address.
        waitFor("the listing", () -> backend.data().getAsJsonArray("ldleInfos").size() == before + 1);
        toastIs("发布成功");
        // Keeps the last element of the array, which is taken as the newest listing.
        JsonObject saved = null;
        for (JsonElement e : backend.data().getAsJsonArray("ldleInfos")) {
            saved = e.getAsJsonObject();
        }
        assertEquals("两箱土鸡蛋", str(saved, "description"));
        assertTrue(str(saved, "imgUrl").startsWith("http://appapi.example/files/"));
        assertEquals("12", str(saved, "type"));
        assertEquals("122", str(saved, "subType"));
        assertEquals("6.5", str(saved, "price"));
        assertEquals("0", str(saved, "discussionFalg"));
        assertEquals("13800138000", str(saved, "contactPhone"));
        assertEquals("1", str(saved, "userId"));
        assertEquals("奉化区", str(saved, "areaName"));
        // A successful publish closes the screen.
        assertTrue(publish.isFinishing());

        KnockAboutTypeActivity mine = open(KnockAboutTypeActivity.class, new Intent());
        assertEquals("两箱土鸡蛋", texts(row(loaded(mine.findViewById(R.id.recyclerview)), 0)).get(0));
        KnockAboutActivity home = open(KnockAboutActivity.class, new Intent());
        // The home row text begins with the description, the price and a zero count of interested
        // users.
        assertTrue(rows(KnockAboutHomeTest.tab(home, "农产品")).get(0).startsWith("两箱土鸡蛋|￥6.5|0人想要"));
    }
}
