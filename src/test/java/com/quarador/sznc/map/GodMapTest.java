package com.quarador.sznc.map;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.quarador.sznc.AppTest;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.address.AddAddressActivity;
import com.quarador.sznc.ui.map.GodMapActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Picking a location on the map screen (GodMapActivity) that the address form opens for a result. */
public class GodMapTest extends AppTest {
    /** The intent the form started the map screen with. */
    private Intent opened;

    /** The device stands by the peach orchard in Fenghua (shop 103 is about 60 m away). */
    private static void standInFenghua() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(29.6548);
        here.setLongitude(121.4015);
        here.setAccuracy(10f);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
    }

    /** The address form's map row: the map screen it opens, opened and settled on the fix. */
    private GodMapActivity openFromForm(AddAddressActivity form) {
        click(form.findViewById(R.id.ll_address));
        opened = next(form);
        assertEquals(GodMapActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("1", opened.getStringExtra("type"));
        GodMapActivity map = open(GodMapActivity.class, opened);
        // the search box shows the street the fix lies in (reverse geocoded), and the places near it are listed
        waitFor("the places near the fix", () -> text(map, R.id.et_search).equals("萧王庙街道林家村")
                && rows(map).equals(Arrays.asList("奉化桃花源果园|宁波市奉化区萧王庙街道林家村", "林家村公厕|宁波市奉化区林家村公厕")));
        return map;
    }

    private static List<String> rows(GodMapActivity map) {
        RecyclerView list = map.findViewById(R.id.recyclerview);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(String.join("|", texts(list.getChildAt(i))));
        }
        return out;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Types words in the search box and presses the keyboard's search key. */
    private static void search(GodMapActivity map, String words) {
        EditText box = map.findViewById(R.id.et_search);
        box.setText(words);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void aPlaceFoundByKeywordIsPickedAndFillsTheAddressForm() {
        login();
        standInFenghua();
        AddAddressActivity form = open(AddAddressActivity.class, new Intent());
        GodMapActivity map = openFromForm(form);
        assertEquals("闲置物地点", text(map, R.id.tv_Toolbar));
        MapView mapView = map.findViewById(R.id.map);
        assertEquals(29.6548, mapView.getMap().getCameraPosition().target.latitude, 1e-9);

        search(map, "果园");
        waitFor("the orchard alone", () -> rows(map).equals(Collections.singletonList("奉化桃花源果园|宁波市奉化区萧王庙街道林家村")));
        RecyclerView list = map.findViewById(R.id.recyclerview);
        tap(list, list.getChildAt(0));
        // the map moves to the orchard, and the pick stays in the box with the list closed
        assertEquals(121.4012, mapView.getMap().getCameraPosition().target.longitude, 1e-9);
        // the pick's own move asks for no address and no new list
        settle();
        settle();
        assertEquals(Collections.emptyList(), rows(map));
        assertEquals("萧王庙街道林家村", text(map, R.id.et_search));

        click(map.findViewById(R.id.tv_Click));
        assertTrue(map.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());
        Intent picked = shadowOf(map).getResultIntent();
        assertEquals("萧王庙街道林家村", picked.getStringExtra("address"));
        assertEquals("121.4012", picked.getStringExtra("lgt"));
        assertEquals("29.6543", picked.getStringExtra("lat"));

        shadowOf(form).receiveResult(opened, Activity.RESULT_OK, picked);
        waitFor("the picked region", () -> text(form, R.id.tv_address).equals("浙江省宁波市奉化区"));
        assertEquals("萧王庙街道林家村", text(form, R.id.et_detail));
    }

    @Test
    public void theFirstFixMovesTheMapAndTheCentreDraggedToIsWhatReturns() {
        login();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        AddAddressActivity form = open(AddAddressActivity.class, new Intent());
        click(form.findViewById(R.id.ll_address));
        GodMapActivity map = open(GodMapActivity.class, next(form));
        AMap aMap = ((MapView) map.findViewById(R.id.map)).getMap();
        // the map is dragged to the orchard before the device has a fix
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(29.6543, 121.4012)));
        waitFor("the orchard's street", () -> text(map, R.id.et_search).equals("萧王庙街道林家村"));
        standInFenghua();
        waitFor("the fix", () -> Math.abs(aMap.getCameraPosition().target.latitude - 29.6548) < 1e-9);

        aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(29.6543, 121.4012)));
        settle();
        click(map.findViewById(R.id.tv_Click));
        Intent picked = shadowOf(map).getResultIntent();
        assertEquals("29.6543", picked.getStringExtra("lat"));
        assertEquals("121.4012", picked.getStringExtra("lgt"));
    }

    @Test
    public void aKeywordWithNoPlaceNearbySaysSoAndListsNothing() {
        login();
        standInFenghua();
        GodMapActivity map = openFromForm(open(AddAddressActivity.class, new Intent()));
        // the lake's parking lot is a place, but 25 km away: outside the 1 km around the centre
        search(map, "停车场");
        waitFor("the message", () -> "暂无该地址数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Collections.emptyList(), rows(map));
    }
}
