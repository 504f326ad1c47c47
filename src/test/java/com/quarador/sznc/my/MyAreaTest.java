package com.quarador.sznc.my;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.quarador.sznc.AppTest;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.main.MainActivity;
import com.quarador.sznc.ui.my.fragment.MyFragment;
import com.quarador.sznc.util.MSPUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Steps shared by the tests of the My tab and the screens it opens (profile, phone, feedback,
 * about, member centre).
 */
public abstract class MyAreaTest extends AppTest {
    protected MainActivity main;
    private ActivityController<MainActivity> mainController;

    /** Starts the app's main screen (as a returning user) and switches to the My tab (tab 3). */
    protected View myTab() {
        MSPUtils.put("readXz", true);
        mainController = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        main = mainController.get();
        shadowOf(Looper.getMainLooper()).idle();
        // the main screen's location-permission request (a system screen, left unanswered) is not
        // one of the screens the My tab opens
        while (shadowOf(main).getNextStartedActivity() != null) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        RadioGroup tabs = main.findViewById(R.id.rg_main);
        ((RadioButton) tabs.getChildAt(3)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        final View tab = myFragment().getView();
        if ((boolean) MSPUtils.get("is_login", false)) {
            waitFor("the user on the My tab", () -> texts(tab).contains("1张")
                    && tab.findViewById(R.id.ll_vip).getVisibility() == View.VISIBLE);
        }
        waitFor("the service phone", () -> texts(tab).contains("0574-88888888"));
        return tab;
    }

    /** Comes back to the main screen from a screen the My tab opened (it resumes, and so does the tab). */
    protected View backToMyTab() {
        mainController.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        return myFragment().getView();
    }

    protected MyFragment myFragment() {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) {
                return (MyFragment) f;
            }
        }
        throw new AssertionError("no My tab");
    }

    /**
     * Taps the view as a user does after a pause: the app's and the picture library's guards
     * against double taps and repeated toasts (500 ms, 800 ms, 1.5 s) see time enough between.
     */
    protected static void click(View view) {
        pause("com.quarador.sznc.util.Common", "lastClickTime");
        pause("com.luck.picture.lib.tools.DoubleUtils", "lastClickTime");
        pause("com.luck.picture.lib.tools.ToastUtils", "lastToastTime");
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pause(String cls, String field) {
        try {
            Field f = Class.forName(cls).getDeclaredField(field);
            f.setAccessible(true);
            f.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The content of the popup window showing now. */
    protected static View popup() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (p == null || !p.isShowing()) {
            throw new AssertionError("no popup is showing");
        }
        return p.getContentView();
    }

    /**
     * The user picks (or shoots) these photos in the picture picker the app opened: the picker
     * hands them to the listener the app gave forResult, as it does when its own screen closes.
     */
    protected static void pick(String... names) {
        List<LocalMedia> chosen = new ArrayList<>();
        for (String name : names) {
            File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
            try {
                Files.write(f.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
            } catch (IOException e) {
                throw new AssertionError(e);
            }
            LocalMedia m = new LocalMedia();
            m.setPath(f.getPath());
            m.setMimeType("image/png");
            chosen.add(m);
        }
        PictureSelectionConfig.listener.onResult(chosen);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for this toast text. */
    protected static void toast(final String text) {
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The stand-in's record of the seeded user 1. */
    protected JsonObject user() {
        return backend.data().getAsJsonArray("users").get(0).getAsJsonObject();
    }

    protected static String cls(Intent intent) {
        return intent.getComponent().getClassName();
    }
}
