/*
 * Tests the delivery address flow reached from a buy-now checkout. Choosing a list row makes it
 * the default on the backend, and the checkout shows it after a restart. The add form checks name,
 * phone and map region before saving a new record, editing updates the existing record, and
 * deleting asks first. Each test logs in, opens the checkout, waits for its quote, then taps the
 * address row and opens the list with two rows. The helpers reset the tap and toast throttles
 * through CartTest.quietTaps and read records straight from backend.data().
 */
package com.quarador.sznc.address;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quarador.sznc.AppTest;
import com.quarador.sznc.R;
import com.quarador.sznc.cart.CartTest;
import com.quarador.sznc.ui.address.AddAddressActivity;
import com.quarador.sznc.ui.address.AddressListActivity;
import com.quarador.sznc.ui.map.GodMapActivity;
import com.quarador.sznc.ui.sub_order.ShopConfirmOrderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The address list (from a checkout's address row) and the add/edit form. */
public class AddressTest extends AppTest {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Resets the throttles so back-to-back clicks aren't dropped, then waits on an always-true
     * check named idle, which serves as a settling point after the click.
     */
    private static void click(Activity a, int id) {
        CartTest.quietTaps();
        a.findViewById(id).performClick();
        waitFor("idle", () -> true);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Linear scan of the backend's addresses by id string; returns null when no record matches,
     * which the delete test relies on.
     */
    private JsonObject address(String id) {
        for (JsonElement e : backend.data().getAsJsonArray("addresses")) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static RecyclerView rows(Activity list) {
        return list.findViewById(R.id.recyclerview);
    }

    /**
     * Ready only when the adapter count and the laid-out child count both equal n and the first
     * row's name is filled, so the rows are bound and not just counted.
     */
    private static void waitForRows(AddressListActivity list, int n) {
        waitFor(n + " addresses", () -> rows(list).getAdapter().getItemCount() == n && rows(list).getChildCount() == n
                && ((TextView) rows(list).getChildAt(0).findViewById(R.id.tv_name)).getText().length() > 0);
    }

    /**
     * Waits until the latest toast reads exactly this text, then resets the throttles so the next
     * toast in the same test can show.
     */
    private static void toast(String text) {
        waitFor(text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
        CartTest.quietTaps();
    }

    /** The buy-now checkout as the product screen opens it; its address row opens the list. */
    private ActivityController<ShopConfirmOrderActivity> checkout() {
        // The extras match what the product screen passes for a buy-now: a JSON bean for one unit
        // of one SKU, plus isMs of "0".
        ActivityController<ShopConfirmOrderActivity> c = Robolectric.buildActivity(ShopConfirmOrderActivity.class, new Intent()
                .putExtra("bean", "{\"productId\":\"201\",\"shopId\":\"103\",\"quantity\":1,\"productSkuId\":\"2011\",\"productAttr\":\"6个装\"}")
                .putExtra("isMs", "0")).setup();
        // The checkout counts as ready once its address name shows the default contact 陈晓.
        waitFor("the quote", () -> text(c.get(), R.id.tv_sh_name).equals("陈晓"));
        return c;
    }

    private AddressListActivity addressList(ActivityController<ShopConfirmOrderActivity> c, int rows) {
        click(c.get(), R.id.ll_address);
        Intent intent = next(c.get());
        assertEquals(AddressListActivity.class.getName(), intent.getComponent().getClassName());
        // Pausing and stopping the checkout leaves it behind the list, so restart() can later
        // bring it back.
        c.pause().stop();
        AddressListActivity list = open(AddressListActivity.class, intent);
        waitForRows(list, rows);
        return list;
    }

    @Test
    public void choosingAnAddressMakesItTheDefaultAndTheCheckoutShowsItOnReturn() {
        login();
        ActivityController<ShopConfirmOrderActivity> c = checkout();
        assertEquals("浙江省宁波市鄞州区首南街道天童南路588号", text(c.get(), R.id.tv_full_address));
        AddressListActivity list = addressList(c, 2);
        assertTrue(texts(rows(list).getChildAt(1)).contains("鼓楼街道中山西路138号"));

        // Tapping row 902 selects it: the list finishes, and the backend then marks 902 as default
        // with 901 cleared.
        tap(rows(list), rows(list).getChildAt(1));
        waitFor("the list to close", list::isFinishing);
        assertEquals("1", address("902").get("isDefault").getAsString());
        assertEquals("0", address("901").get("isDefault").getAsString());

        // Restarting the checkout must show the new default, so the test waits for 902's full
        // address in place of 901's.
        c.restart().start().resume();
        waitFor("the new default", () -> text(c.get(), R.id.tv_full_address).equals("浙江省宁波市海曙区鼓楼街道中山西路138号"));
    }

    @Test
    public void addingAnAddressPicksAPointOnTheMapTakesItsRegionAndSaves() {
        login();
        AddressListActivity list = addressList(checkout(), 2);
        click(list, R.id.tv_add);
        Intent addIntent = next(list);
        assertEquals(AddAddressActivity.class.getName(), addIntent.getComponent().getClassName());
        AddAddressActivity form = open(AddAddressActivity.class, addIntent);
        assertEquals("新增收货地址", text(form, R.id.title));

        // Saves in turn with an empty form, a seven-digit phone and then a valid phone without a
        // map pick; each save shows one rule's toast, name first, phone format second, region
        // last.
        click(form, R.id.tv_save);
        toast("请输入联系人姓名");
        type(form, R.id.et_name, "王芳");
        type(form, R.id.et_phone, "1390000");
        click(form, R.id.tv_save);
        toast("请输入正确的手机号码");
        type(form, R.id.et_phone, "13900001111");
        click(form, R.id.tv_save);
        toast("请在地图上选择所在地区");

        click(form, R.id.ll_address);
        Intent map = next(form);
        assertEquals(GodMapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("1", map.getStringExtra("type"));
        // the point the user picked on the map
        shadowOf(form).receiveResult(map, Activity.RESULT_OK, new Intent()
                .putExtra("address", "中山西路138号").putExtra("lgt", "121.5440").putExtra("lat", "29.8730"));
        // The region text is not in the result extras, which hold only the street, longitude and
        // latitude; it is derived from the picked point.
        waitFor("the region", () -> text(form, R.id.tv_address).equals("浙江省宁波市海曙区"));
        assertEquals("中山西路138号", text(form, R.id.et_detail));
        type(form, R.id.et_detail, "中山西路138号3楼");

        // The count before saving is the index the new record gets when the backend appends it.
        int before = backend.data().getAsJsonArray("addresses").size();
        click(form, R.id.tv_save);
        waitFor("the form to close", form::isFinishing);
        JsonObject added = backend.data().getAsJsonArray("addresses").get(before).getAsJsonObject();
        assertEquals("王芳", added.get("contactName").getAsString());
        assertEquals("13900001111", added.get("contactMobile").getAsString());
        assertEquals("中山西路138号3楼", added.get("address").getAsString());
        // The same area code that record 902 keeps after editing, since both show the region
        // 浙江省宁波市海曙区.
        assertEquals("330203", added.get("areaCode").getAsString());
        assertEquals("121.5440", added.get("longitude").getAsString());
        assertEquals("29.8730", added.get("latitude").getAsString());
        // A newly added address is not made the default.
        assertEquals("0", added.get("isDefault").getAsString());

        // the list reloads when the user is back on it
        AddressListActivity again = open(AddressListActivity.class, new Intent());
        waitFor("3 addresses", () -> rows(again).getAdapter().getItemCount() == 3);
        // Scrolling brings the third row into layout so its text can be found.
        rows(again).scrollToPosition(2);
        waitFor("the new row", () -> texts(rows(again)).contains("王芳"));
    }

    @Test
    public void editingAnAddressSavesTheChangeOnTheSameRecord() {
        login();
        AddressListActivity list = addressList(checkout(), 2);
        // The throttles are reset by hand here because tap on the row's edit link bypasses the
        // click helper.
        CartTest.quietTaps();
        tap(rows(list), rows(list).getChildAt(1).findViewById(R.id.tv_change));
        Intent intent = next(list);
        assertEquals(AddAddressActivity.class.getName(), intent.getComponent().getClassName());
        AddAddressActivity form = open(AddAddressActivity.class, intent);
        // The edit form is prefilled from 902, with region and street detail split across
        // tv_address and et_detail.
        assertEquals("编辑收货地址", text(form, R.id.title));
        assertEquals("陈晓", text(form, R.id.et_name));
        assertEquals("浙江省宁波市海曙区", text(form, R.id.tv_address));
        assertEquals("鼓楼街道中山西路138号", text(form, R.id.et_detail));

        type(form, R.id.et_name, "陈晓东");
        click(form, R.id.tv_save);
        waitFor("the form to close", form::isFinishing);
        JsonObject edited = address("902");
        assertEquals("陈晓东", edited.get("contactName").getAsString());
        assertEquals("330203", edited.get("areaCode").getAsString());
        // The count stays at two, so saving the edit updated 902 in place rather than adding a
        // record.
        assertEquals(2, backend.data().getAsJsonArray("addresses").size());
    }

    @Test
    public void deletingAnAddressAsksFirstThenRemovesIt() {
        login();
        AddressListActivity list = addressList(checkout(), 2);
        CartTest.quietTaps();
        tap(rows(list), rows(list).getChildAt(1).findViewById(R.id.tv_del));
        // The confirmation is a dialog, and nothing is deleted until its sure button is pressed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定删除该地址吗？", ((TextView) dialog.findViewById(R.id.dialog_builder_message)).getText().toString());
        dialog.findViewById(R.id.dialog_builder_sure).performClick();
        // One row remains, 901's contact 陈晓, and the list stays open after the delete.
        waitForRows(list, 1);
        toast("删除成功");
        assertNull(address("902"));
        assertEquals("陈晓", ((TextView) rows(list).getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertTrue(!list.isFinishing());
    }
}
