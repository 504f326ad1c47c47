/*
 * Drives the digital-farm map screen against the test backend. It edits the backend's products and
 * shops first, then opens the screen from its home icon and walks through categories, clustered
 * markers, a farm card, search picks and the store launch, ending with teardown. Marker helpers
 * come from TravelMapTest and tap helpers from RouteListTest. The data edits are made before the
 * screen is built, and each later step expects the marker state that the step before it left.
 */
package com.quarador.sznc.map;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.quarador.sznc.AppTest;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.store.StoreDetialActivity;
import com.quarador.sznc.ui.travel_map.DigitalFarmActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import static com.quarador.sznc.map.TravelMapTest.map;
import static com.quarador.sznc.map.TravelMapTest.positions;
import static com.quarador.sznc.map.TravelMapTest.text;
import static com.quarador.sznc.route.RouteListTest.click;
import static com.quarador.sznc.route.RouteListTest.fromHomeIcon;
import static com.quarador.sznc.route.RouteListTest.holder;
import static com.quarador.sznc.route.RouteListTest.names;
import static com.quarador.sznc.route.RouteListTest.pause;
import static org.junit.Assert.assertEquals;

public class DigitalFarmTest extends AppTest {

    @Test
    public void categoriesFarmsSearchAndAFarmCardOpensItsStore() {
        // the tea house's goods carry no label; the fishing farm's do
        for (com.google.gson.JsonElement p : backend.data().getAsJsonArray("products")) {
            // Only goods linked to shop "104" lose their label; the hidden tip asserted on the tea
            // farm's card pairs with this blanked label.
            if ("104".equals(p.getAsJsonObject().get("linkShopId").getAsString())) {
                p.getAsJsonObject().addProperty("label", "");
            }
        }
        // a second fishing farm whose place is not known
        com.google.gson.JsonObject unplaced = backend.data().getAsJsonArray("shops").get(1).getAsJsonObject().deepCopy();
        unplaced.addProperty("id", "109");
        unplaced.addProperty("mainBodyName", "渔家小筑");
        // Without latitude and longitude this shop can still match a search but has no marker
        // position; the last section taps it.
        unplaced.remove("latitude");
        unplaced.remove("longitude");
        // Appended last, it comes after 东钱湖渔家乐 in the search rows, so it is row 1 there.
        backend.data().getAsJsonArray("shops").add(unplaced);
        Intent intent = fromHomeIcon("数字农场");
        assertEquals(DigitalFarmActivity.class.getName(), intent.getComponent().getClassName());
        // The controller is kept so the screen can be paused, stopped and destroyed at the end.
        ActivityController<DigitalFarmActivity> screen = Robolectric.buildActivity(DigitalFarmActivity.class, intent).setup();
        DigitalFarmActivity a = screen.get();
        RecyclerView groups = a.findViewById(R.id.map_rev_icon);
        // The first category is shown first, so the next wait expects the fruit farm's single
        // marker.
        waitFor("the categories", () -> names(groups, R.id.tv_name).equals(Arrays.asList("水果基地", "茶叶基地", "蔬菜基地", "水产基地")));
        AMap map = map(a);
        // the first category: one fruit farm
        waitFor("the fruit farm", () -> positions(map).equals(Arrays.asList(new LatLng(29.6543, 121.4012))));

        // tea: two farms 45 km apart
        pause();
        // Holder 1 is 茶叶基地 in the order checked above.
        tap(groups, holder(groups, 1).itemView);
        // The wait passes only once tea markers have replaced the fruit farm's.
        waitFor("the tea farms", () -> !map.getMarkers().isEmpty() && !positions(map).contains(new LatLng(29.6543, 121.4012)));
        // Zooming out until one marker is left merges the two farms into a cluster.
        while (map.getMarkers().size() > 1) {
            click(a.findViewById(R.id.narrow));
        }
        // Tapping the lone cluster brings back both farms, as the next wait checks.
        map.performMarkerClick(map.getMarkers().get(0));
        waitFor("the two farms", () -> positions(map).containsAll(Arrays.asList(new LatLng(29.7031, 121.1025), new LatLng(29.2915, 121.4306))));
        // indexOf into positions gives the index into getMarkers because positions keeps the
        // markers' order.
        map.performMarkerClick(map.getMarkers().get(positions(map).indexOf(new LatLng(29.2915, 121.4306))));
        waitFor("the farm card", () -> a.findViewById(R.id.map_info).getVisibility() == View.VISIBLE
                && "宁海茶香小院".equals(text(a, R.id.tv_shop_name)));
        assertEquals(View.GONE, a.findViewById(R.id.tv_tip).getVisibility());

        // a farm picked from search keeps its own id for its card and its store
        ((EditText) a.findViewById(R.id.search_latlng)).setText("渔家");
        RecyclerView found = a.findViewById(R.id.rv_search);
        waitFor("the search rows", () -> names(found, R.id.item_tv_address).equals(Arrays.asList("东钱湖渔家乐", "渔家小筑")));
        pause();
        // Picking row 0 leaves only that farm's marker on the map.
        tap(found, holder(found, 0).itemView);
        waitFor("the picked farm", () -> positions(map).equals(Arrays.asList(new LatLng(29.7712, 121.6405))));
        map.performMarkerClick(map.getMarkers().get(0));
        waitFor("its card", () -> a.findViewById(R.id.map_info).getVisibility() == View.VISIBLE
                && "东钱湖渔家乐".equals(text(a, R.id.tv_shop_name)));
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_tip).getVisibility());
        // The tip shows the label carried by this farm's goods.
        assertEquals("产地直发", text(a, R.id.tv_tip));
        click(a.findViewById(R.id.map_info));
        Intent store = next(a);
        assertEquals(StoreDetialActivity.class.getName(), store.getComponent().getClassName());
        // The store intent gets 102, the picked farm's own id.
        assertEquals("102", store.getStringExtra("id"));

        // a farm found without a place leaves the map as it was
        ((EditText) a.findViewById(R.id.search_latlng)).setText("渔家");
        waitFor("the search rows", () -> names(found, R.id.item_tv_address).size() == 2);
        pause();
        // Row 1 is the copy with no coordinates; after settling, the map still shows only the
        // earlier pick.
        tap(found, holder(found, 1).itemView);
        settle();
        assertEquals(Arrays.asList(new LatLng(29.7712, 121.6405)), positions(map));

        // leaving the screen takes its farms off the map
        screen.pause().stop().destroy();
        // The map object fetched at the start holds no markers once the screen is destroyed.
        assertEquals(0, map.getMarkers().size());
    }
}
