package com.quarador.sznc.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quarador.sznc.AppTest;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.main.MainActivity;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Steps shared by the order, voucher, refund and evaluation tests: taps that a user makes more
 * than half a second apart, list rows, popups, dialogs and toasts, and records of the stand-in.
 */
public abstract class OrderAppTest extends AppTest {

    @Before
    public void signIn() {
        login();
    }

    /** The app drops taps (and PictureSelector toasts) that come too soon after the last one; a user's come later. */
    protected static void later() {
        setStatic("com.quarador.sznc.util.Common", "lastClickTime", 0L);
        setStatic("com.luck.picture.lib.tools.ToastUtils", "lastToastTime", 0L);
        setStatic("com.luck.picture.lib.tools.DoubleUtils", "lastClickTime", 0L);
    }

    private static void setStatic(String cls, String field, long value) {
        try {
            Field f = Class.forName(cls).getDeclaredField(field);
            f.setAccessible(true);
            f.setLong(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    protected static void click(View view) {
        later();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the My tab of the main screen and taps the entry with this id; returns the intent it starts. */
    protected static Intent fromMyTab(int entryId) {
        MainActivity main = open(MainActivity.class, new Intent());
        RadioGroup tabs = main.findViewById(R.id.rg_main);
        click((RadioButton) tabs.getChildAt(3));
        click(main.findViewById(entryId));
        return next(main);
    }

    /** The list of a tab of the order list (0 全部 .. 4 已完成), once it has loaded. */
    protected static RecyclerView tab(Activity orderList, int index) {
        ViewPager pager = orderList.findViewById(R.id.vp_pager);
        pager.setCurrentItem(index, false);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, index);
        return loaded(page.getView().findViewById(R.id.recyclerview));
    }

    /** Waits until the list shows rows or its empty view. */
    protected static RecyclerView loaded(RecyclerView list) {
        waitFor("the list to load", () -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        return list;
    }

    /** The row at this position, scrolled into view. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    /** Taps the child view with this id in the row at the position. */
    protected static void tapIn(RecyclerView list, int position, int childId) {
        later();
        tap(list, row(list, position).findViewById(childId));
    }

    /** Taps the row whose texts include this text. */
    protected static void tapRow(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (texts(row).contains(text)) {
                later();
                tap(list, row);
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The content of the popup shown last (reasons, phone numbers, photo sources). */
    protected static View popup() {
        waitFor("a popup", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Taps the row of the popup's list that shows this text. */
    protected static void pick(String text) {
        RecyclerView list = popup().findViewById(R.id.recyclerview);
        waitFor("the popup list", () -> list.getChildCount() > 0);
        tapRow(list, text);
    }

    /** The dialog shown last: its message must be this; taps its button with this text. */
    protected static void answer(String message, String button) {
        waitFor("the dialog " + message, () -> ShadowDialog.getLatestDialog().isShowing() && message.equals(
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_builder_message)).getText().toString()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        int id = button.equals(((TextView) dialog.findViewById(R.id.dialog_builder_sure)).getText().toString())
                ? R.id.dialog_builder_sure : R.id.dialog_builder_cancel;
        click(dialog.findViewById(id));
    }

    protected static void toastIs(String text) {
        waitFor("the toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static String started(Intent intent) {
        return intent.getComponent().getClassName();
    }

    protected JsonObject order(String id) {
        return record("orders", id);
    }

    protected JsonObject record(String kind, String id) {
        for (JsonElement e : backend.data().getAsJsonArray(kind)) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no " + kind + " " + id);
    }

    protected JsonObject item(String orderId, String itemId) {
        for (JsonElement e : order(orderId).getAsJsonArray("orderItemList")) {
            if (itemId.equals(e.getAsJsonObject().get("id").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no item " + itemId);
    }

    protected static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    protected static List<String> rows(RecyclerView list) {
        java.util.ArrayList<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.add(String.join("|", texts(row(list, i))));
        }
        return out;
    }
}
