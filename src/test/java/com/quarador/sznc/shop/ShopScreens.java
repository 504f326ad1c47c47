package com.quarador.sznc.shop;

import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.luck.picture.lib.tools.ToastUtils;
import com.google.gson.JsonObject;
import com.quarador.sznc.AppTest;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.main.MainActivity;
import com.quarador.sznc.ui.shop.fragment.ShopFragment;
import com.quarador.sznc.util.Common;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Helpers for the shop, coupon and share screens' tests (on a tall screen, so whole lists show). */
@Config(qualifiers = "w360dp-h2400dp")
public abstract class ShopScreens extends AppTest {

    /** A tap after a pause, so the app's double-tap guard lets it through. */
    protected static void click(View v) {
        pause();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap on the list's row that shows this text, after a pause. */
    protected static void tapRow(RecyclerView list, String text) {
        pause();
        tap(list, row(list, text));
    }

    /**
     * Time passes between the user's taps: the app drops taps within 500 ms of another, and
     * toasts within 1.5 s of another.
     */
    private static void pause() {
        try {
            Field f = Common.class.getDeclaredField("lastClickTime");
            f.setAccessible(true);
            f.setLong(null, 0L);
            Field t = ToastUtils.class.getDeclaredField("lastToastTime");
            t.setAccessible(true);
            t.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The main screen on the given tab (0 home, 1 shop, 2 cart, 3 my). */
    protected static MainActivity mainOnTab(int tab) {
        // The shop tab asks for its categories and its flash sale when it is made and again when
        // it is chosen; each answer rebuilds what it shows. On the shop tab the test acts only once
        // all four answers are in, so that a late first answer cannot undo a later step.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, new Intent())
                .create().start();
        MainActivity main = controller.get();
        View shop = fragment(main, ShopFragment.class).getView();
        final int[] answers = {0};
        ((ViewPager) shop.findViewById(R.id.vp_pager)).addOnAdapterChangeListener((pager, before, now) -> answers[0]++);
        ((TextView) shop.findViewById(R.id.tv_go_ms)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                answers[0]++;
            }
        });
        controller.postCreate(null).resume().visible().windowFocusChanged(true);
        RadioGroup tabs = main.findViewById(R.id.rg_main);
        ((RadioButton) tabs.getChildAt(tab)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        if (tab == 1) {
            waitFor("the shop tab's categories and flash sale, twice", () -> answers[0] == 4);
        }
        return main;
    }

    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T fragment(FragmentActivity a, Class<T> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** The first view under root showing exactly this text (trimmed). */
    protected static View withText(View root, String text) {
        View v = find(root, text);
        if (v == null) {
            throw new AssertionError("no view shows \"" + text + "\" in " + texts(root));
        }
        return v;
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().trim().equals(text)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of each shown row of the list, in order. */
    protected static List<List<String>> rows(RecyclerView list) {
        List<List<String>> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(texts(list.getChildAt(i)));
        }
        return out;
    }

    /** The first text of each shown row. */
    protected static List<String> firstTexts(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (List<String> row : rows(list)) {
            out.add(row.isEmpty() ? "" : row.get(0));
        }
        return out;
    }

    /** The row that shows this text. */
    protected static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows \"" + text + "\" in " + rows(list));
    }

    /** The popup window showing now (waitFor retries while there is none). */
    protected static View popup() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (p == null || !p.isShowing()) {
            throw new IllegalStateException("no popup is showing");
        }
        return p.getContentView();
    }

    /** The content of the dialog showing now (waitFor retries while there is none). */
    protected static View dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) {
            throw new IllegalStateException("no dialog is showing");
        }
        return d.getWindow().getDecorView();
    }

    protected JsonObject record(String collection, String field, String value) {
        for (JsonElement e : backend.data().getAsJsonArray(collection)) {
            JsonElement v = e.getAsJsonObject().get(field);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
