/*
 * Exercises the travel map screen and exports the helpers map, text and positions that
 * DigitalFarmTest also imports. The first test opens the screen from its home icon and walks the
 * nine-type sidebar: a point type with its navigation card and map chooser, then a shop type whose
 * clustered markers split on tap and whose card opens the store. It continues with a search within
 * that type, then route mode with its polyline, info window and distance chips. The second test
 * adds three close car-park points to the backend data and checks how zooming joins and splits the
 * clusters. Where several markers are shown, one is picked by its coordinate through positions.
 */
package com.quarador.sznc.map;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quarador.sznc.AppTest;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.route.RouteDetailActivity;
import com.quarador.sznc.ui.store.StoreDetialActivity;
import com.quarador.sznc.ui.travel_map.TravelMapActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.quarador.sznc.route.RouteListTest.fromHomeIcon;
import static com.quarador.sznc.route.RouteListTest.holder;
import static com.quarador.sznc.route.RouteListTest.names;
import static com.quarador.sznc.route.RouteListTest.pause;
import static com.quarador.sznc.route.RouteListTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TravelMapTest extends AppTest {

    /**
     * The AMap behind the screen's R.id.map view; tests hold it across steps and re-read its
     * markers.
     */
    public static AMap map(android.app.Activity a) {
        return ((MapView) a.findViewById(R.id.map)).getMap();
    }

    /**
     * Throws ClassCastException if the view with that id is not a TextView.
     */
    public static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The positions of the markers now on the map, in the order they were added. */
    public static List<LatLng> positions(AMap map) {
        List<LatLng> out = new ArrayList<>();
        for (Marker m : map.getMarkers()) {
            out.add(m.getPosition());
        }
        return out;
    }

    /**
     * The index comes from the names shown, so a type is found by its label whatever its sidebar
     * position.
     */
    static void tapType(TravelMapActivity a, String name) {
        RecyclerView types = a.findViewById(R.id.map_rev_icon);
        int i = names(types, R.id.tv_name).indexOf(name);
        pause();
        tap(types, holder(types, i).itemView);
    }

    @Test
    public void typesPointsCardsRoutesAndSearch() {
        Intent intent = fromHomeIcon("旅游地图");
        assertEquals(TravelMapActivity.class.getName(), intent.getComponent().getClassName());
        TravelMapActivity a = open(TravelMapActivity.class, intent);
        RecyclerView types = a.findViewById(R.id.map_rev_icon);
        // All nine types must be bound before their order is checked.
        waitFor("the type sidebar", () -> names(types, R.id.tv_name).size() == 9);
        assertEquals(Arrays.asList("吃好喝好", "特色民宿", "农事体验", "乡愁农品", "景区", "停车场", "路线", "公厕", "服务中心"),
                names(types, R.id.tv_name));
        AMap map = map(a);
        // the first type's points come first; a tap before them would be undone by them
        waitFor("the first type's points", () -> !map.getMarkers().isEmpty());

        // a point type: one point, its card, the store
        tapType(a, "景区");
        // 景区 has exactly one point in the backend data.
        waitFor("the scenic point", () -> positions(map).equals(Arrays.asList(new LatLng(29.7350, 121.1200))));
        map.performMarkerClick(map.getMarkers().get(0));
        // Tapping a point opens the navigation card map_nav, not the shop card map_info.
        waitFor("the navigation card", () -> a.findViewById(R.id.map_nav).getVisibility() == View.VISIBLE);
        assertEquals("四明湖景区", text(a, R.id.nav_title));
        click(a.findViewById(R.id.map_nav));
        // Clicking the card pops up a chooser, whose content view is read from the latest popup
        // through the shadow application.
        View chooser = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The chooser shows not_map and hides gaode_map; its cancel view is then pressed.
        assertEquals(View.VISIBLE, chooser.findViewById(R.id.not_map).getVisibility());
        assertEquals(View.GONE, chooser.findViewById(R.id.gaode_map).getVisibility());
        chooser.findViewById(R.id.cancel).performClick();

        tapType(a, "乡愁农品");
        waitFor("the goods shops", () -> !map.getMarkers().isEmpty());
        // zoomed out, the four shops (within 60 km) are one cluster; a tap zooms in to them
        while (map.getMarkers().size() > 1) {
            click(a.findViewById(R.id.narrow));
        }
        map.performMarkerClick(map.getMarkers().get(0));
        // The single cluster splits into the four shops once tapped.
        waitFor("the shops apart", () -> map.getMarkers().size() == 4);
        // The peach orchard is found by its coordinates; its card shows score 4.7 and opens store
        // 103.
        Marker peach = map.getMarkers().get(positions(map).indexOf(new LatLng(29.6543, 121.4012)));
        map.performMarkerClick(peach);
        waitFor("the shop card", () -> a.findViewById(R.id.map_info).getVisibility() == View.VISIBLE
                && "奉化桃花源果园".equals(text(a, R.id.tv_shop_name)));
        assertEquals("4.7", text(a, R.id.tv_score));
        click(a.findViewById(R.id.map_info));
        Intent store = next(a);
        assertEquals(StoreDetialActivity.class.getName(), store.getComponent().getClassName());
        assertEquals("103", store.getStringExtra("id"));

        // search within the type: a pick shows that one point
        ((EditText) a.findViewById(R.id.search_latlng)).setText("渔家");
        RecyclerView found = a.findViewById(R.id.rv_search);
        waitFor("the search rows", () -> names(found, R.id.item_tv_address).equals(Arrays.asList("东钱湖渔家乐")));
        pause();
        tap(found, holder(found, 0).itemView);
        waitFor("the picked point", () -> positions(map).equals(Arrays.asList(new LatLng(29.7712, 121.6405))));
        // A pick also hides the result list.
        assertEquals(View.GONE, found.getVisibility());

        // route mode: the first route drawn with every point, chips for distance and labels
        tapType(a, "路线");
        RecyclerView distances = a.findViewById(R.id.rv_distance);
        RecyclerView labels = a.findViewById(R.id.rv_label);
        // Three distance chips and six label chips must be bound.
        waitFor("the route chips", () -> names(distances, R.id.tv_name).size() == 3 && names(labels, R.id.tv_name).size() == 6);
        assertEquals(Arrays.asList("30公里内", "60公里内", "100公里内"), names(distances, R.id.tv_name));
        LatLng p0 = new LatLng(29.7031, 121.1025);
        LatLng p1 = new LatLng(29.7102, 121.0911);
        LatLng p2 = new LatLng(29.7350, 121.1200);
        waitFor("the route", () -> map.getPolylines().size() == 1 && map.getMarkers().size() == 3);
        // The polyline runs p2, p1, p0, the reverse of the order the points are declared here.
        assertEquals(Arrays.asList(p2, p1, p0), map.getPolylines().get(0).getPoints());
        assertTrue(positions(map).containsAll(Arrays.asList(p0, p1, p2)));
        Marker middle = map.getMarkers().get(positions(map).indexOf(p1));
        // The middle point's info window is open without a tap.
        assertTrue(middle.isInfoWindowShown());
        pause();
        // performInfoWindowClick returns true, and a route detail screen is started.
        assertTrue(map.performInfoWindowClick(middle));
        Intent detail = next(a);
        assertEquals(RouteDetailActivity.class.getName(), detail.getComponent().getClassName());
        // These lat and lng extras differ from the marker's own position; distance is empty before
        // any distance chip is picked.
        assertEquals("29.805616", detail.getStringExtra("lat"));
        assertEquals("121.546107", detail.getStringExtra("lng"));
        assertEquals("", detail.getStringExtra("distance"));

        // within 30 km of the default place only the lake route is left
        pause();
        // Chip 0 is 30公里内.
        tap(distances, holder(distances, 0).itemView);
        List<LatLng> lake = Arrays.asList(new LatLng(29.7800, 121.6550), new LatLng(29.7655, 121.6290), new LatLng(29.7712, 121.6405));
        // anyMatch tolerates other polylines on the map; only the lake route's points are
        // required.
        waitFor("the lake route", () -> map.getPolylines().stream().anyMatch(p -> p.getPoints().equals(lake)));
        // The lake route brings three markers.
        assertEquals(3, map.getMarkers().size());
        pause();
        assertTrue(map.performInfoWindowClick(map.getMarkers().get(positions(map).indexOf(new LatLng(29.7655, 121.6290)))));
        // After the chip, the detail intent carries 30 as its distance.
        assertEquals("30", next(a).getStringExtra("distance"));
    }

    @Test
    public void nearPointsClusterUntilZoomedToThemAndASingleOpensItsCard() {
        // three car parks within 100 m of each other, one 70 km away
        JsonArray points = backend.data().getAsJsonArray("mapPoints");
        // Each copy of the second map point takes a new id, name and coordinates; 2201 to 2202 and
        // 2202 to 2203 are about 74 m apart, 2201 to 2203 about 111 m.
        String[][] extra = {{"2201", "29.8000", "121.5000"}, {"2202", "29.8005", "121.5005"}, {"2203", "29.8010", "121.5000"}};
        for (String[] e : extra) {
            JsonObject p = points.get(1).getAsJsonObject().deepCopy();
            p.addProperty("id", e[0]);
            p.addProperty("name", "停车场" + e[0]);
            p.addProperty("latitude", e[1]);
            p.addProperty("longitude", e[2]);
            points.add(p);
        }
        // Opened directly with the sidebar extra 6 rather than from the home icon.
        TravelMapActivity a = open(TravelMapActivity.class, new Intent(RuntimeEnvironment.getApplication(), TravelMapActivity.class)
                .putExtra("sidebar", 6));
        AMap map = map(a);
        waitFor("the car parks", () -> !map.getMarkers().isEmpty());
        // Zooming out until one marker remains merges all four points.
        while (map.getMarkers().size() > 1) {
            click(a.findViewById(R.id.narrow));
        }
        // one cluster of all four; a tap fits the camera to them: the far one apart, the near three together
        map.performMarkerClick(map.getMarkers().get(0));
        waitFor("two clusters", () -> map.getMarkers().size() == 2);
        // After the tap, the far point stands alone at its own position.
        assertTrue(positions(map).contains(new LatLng(29.7600, 121.6350)));
        // The three near points' cluster marker sits at 2201's coordinates.
        Marker near = map.getMarkers().get(positions(map).indexOf(new LatLng(29.8000, 121.5000)));
        map.performMarkerClick(near);
        waitFor("the three apart", () -> map.getMarkers().size() == 4);
        // zooming out again joins them
        int steps = 0;
        while (map.getMarkers().size() == 4 && steps < 8) {
            click(a.findViewById(R.id.narrow));
            steps++;
        }
        assertEquals(3, map.getMarkers().size());
        // Zooming in by the same number of steps restores the four separate markers.
        for (int i = 0; i < steps; i++) {
            click(a.findViewById(R.id.enlarge));
        }
        assertEquals(4, map.getMarkers().size());
        // 2202 alone is tapped, and its navigation card shows its name.
        map.performMarkerClick(map.getMarkers().get(positions(map).indexOf(new LatLng(29.8005, 121.5005))));
        waitFor("the card", () -> a.findViewById(R.id.map_nav).getVisibility() == View.VISIBLE);
        assertEquals("停车场2202", text(a, R.id.nav_title));
    }
}
