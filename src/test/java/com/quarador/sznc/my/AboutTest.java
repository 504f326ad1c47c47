package com.quarador.sznc.my;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.my.AboutActivity;
import com.quarador.sznc.util.MSPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AboutTest extends MyAreaTest {

    private AboutActivity about() {
        View tab = myTab();
        click(tab.findViewById(R.id.ll_about));
        AboutActivity about = open(AboutActivity.class, next(main));
        View screen = about.getWindow().getDecorView();
        waitFor("the platform info", () -> texts(screen).containsAll(Arrays.asList(
                "数字农村", "1.0", "数字农村 版权所有", "Copyright © Digital Countryside")));
        return about;
    }

    /** Taps 版本更新 and waits for the dialog it brings up. */
    private static Dialog checkVersion(AboutActivity about) {
        // Kept so the wait can tell a newly shown dialog from one left by an earlier check;
        // without it the second checkVersion in the update test would return the first offer at
        // once.
        Dialog before = ShadowDialog.getLatestDialog();
        click(about.findViewById(R.id.ll_bbgx));
        waitFor("a dialog", () -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void aboutShowsThePlatformAndSaysTheInstalledVersionIsTheLatest() {
        AboutActivity about = about();
        Dialog dialog = checkVersion(about);
        // Compared as a whole list, so any extra text in the dialog also fails.
        assertEquals(Arrays.asList("该版本为最新版本", "确定"), texts(dialog.getWindow().getDecorView()));
        click(dialog.findViewById(R.id.dialog_builder_sure));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void newerVersionOnTheServerOffersTheUpdateOrRemembersItWasPutOff() {
        AboutActivity about = about();
        // The config is edited after the screen has opened but before the tap, and the dialog
        // still shows 1.2, so the version is read when the row is tapped.
        JsonObject version = backend.data().getAsJsonObject("config").getAsJsonObject("version");
        version.addProperty("currVersion", "1.2");
        version.addProperty("description", "新增会员中心");

        Dialog offer = checkVersion(about);
        List<String> shown = texts(offer.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("发现新版本", "V1.2", "新增会员中心", "马上升级", "以后再来")));
        click(offer.findViewById(R.id.pic_dialog_builder_sure));
        Intent download = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://appapi.example/h5/download", download.getDataString());

        // The offer comes back on a second check; cancelling it is what writes 1.2 to old_version.
        Dialog again = checkVersion(about);
        click(again.findViewById(R.id.pic_dialog_builder_cancel));
        assertFalse(again.isShowing());
        assertEquals("1.2", MSPUtils.get("old_version", ""));
    }
}
