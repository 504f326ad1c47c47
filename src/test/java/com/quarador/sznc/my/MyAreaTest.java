package com.quarador.sznc.my;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.quarador.sznc.AppTest;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.main.MainActivity;
import com.quarador.sznc.ui.my.fragment.MyFragment;
import com.quarador.sznc.util.MSPUtils;

import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.robolectric.Shadows.shadowOf;

/**
 * Steps shared by the tests of the My tab and the screens it opens (profile, phone, feedback,
 * about, member centre).
 */
public abstract class MyAreaTest extends AppTest {
    protected MainActivity main;

    /** Starts the app's main screen (as a returning user) and switches to the My tab (tab 3). */
    protected View myTab() {
        MSPUtils.put("readXz", true);
        main = open(MainActivity.class, new Intent());
        RadioGroup tabs = main.findViewById(R.id.rg_main);
        ((RadioButton) tabs.getChildAt(3)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        final View tab = myFragment().getView();
        if ((boolean) MSPUtils.get("is_login", false)) {
            waitFor("the user on the My tab", new Check() {
                @Override
                public boolean ok() {
                    return texts(tab).contains("山野小鹿") && texts(tab).contains("1张")
                            && tab.findViewById(R.id.ll_vip).getVisibility() == View.VISIBLE;
                }
            });
        }
        waitFor("the service phone", new Check() {
            @Override
            public boolean ok() {
                return texts(tab).contains("0574-88888888");
            }
        });
        return tab;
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

    /** Waits for this toast text. */
    protected static void toast(final String text) {
        waitFor("toast " + text, new Check() {
            @Override
            public boolean ok() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /** The stand-in's record of the seeded user 1. */
    protected JsonObject user() {
        return backend.data().getAsJsonArray("users").get(0).getAsJsonObject();
    }

    protected static String cls(Intent intent) {
        return intent.getComponent().getClassName();
    }
}
