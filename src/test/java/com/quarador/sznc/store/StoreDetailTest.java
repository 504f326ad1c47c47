package com.quarador.sznc.store;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hikvision.open.hikvideoplayer.HikVideoPlayer;
import com.hikvision.open.hikvideoplayer.HikVideoPlayerFactory;
import com.quarador.sznc.AppTest;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.eat_well_drink_well.EatWellDrinkWellActivity;
import com.quarador.sznc.ui.eat_well_drink_well.EatWellDrinkWellPackageDetailsActicity;
import com.quarador.sznc.ui.exciting_events.ShowBigImageActivity;
import com.quarador.sznc.ui.farmhouse.FarmHouseDetailsActicity;
import com.quarador.sznc.ui.store.JDVideoActivity;
import com.quarador.sznc.ui.store.StoreDetialActivity;
import com.quarador.sznc.ui.store.frgament.EatWellDrinkWellFragment;
import com.quarador.sznc.ui.store.frgament.HotelFragment;
import com.quarador.sznc.util.Common;

import org.junit.Test;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StoreDetailTest extends AppTest {

    public static String day(int fromToday) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, fromToday);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(c.getTime());
    }

    /** The store page as a farm-stay row opens it (FarmhouseActivity's extras), rooms shown. */
    private StoreDetialActivity openStore(String id, int index) {
        StoreDetialActivity a = open(StoreDetialActivity.class, new Intent().putExtra("id", id)
                .putExtra("startTime", day(0)).putExtra("endTime", day(1)).putExtra("index", index));
        waitFor("the store's tabs", () -> a.getSupportFragmentManager().getFragments().size() > 0
                && texts(a.findViewById(R.id.vp_pager)).size() > 0);
        return a;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T tab(StoreDetialActivity a, Class<T> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError("no tab " + cls.getSimpleName());
    }

    /** A tap as the user makes it (the app drops taps within 500 ms of the last one). */
    public static void click(View v) {
        noFastClick();
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void row(RecyclerView list, int position) {
        noFastClick();
        tap(list, list.getLayoutManager().findViewByPosition(position));
    }

    public static void noFastClick() {
        try {
            Field f = Common.class.getDeclaredField("lastClickTime");
            f.setAccessible(true);
            f.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    public static View popup() {
        PopupWindow p = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(p.isShowing());
        return p.getContentView();
    }

    @Test
    public void storeShowsItsWeatherChartsMonitorsAndOneTabPerGoodsGroup() {
        StoreDetialActivity a = openStore("101", 1);
        waitFor("the weather", () -> "68%".equals(((TextView) a.findViewById(R.id.tv_sd)).getText().toString()));
        assertEquals("四明山云上农庄", ((TextView) a.findViewById(R.id.tv_shop_name)).getText().toString());
        List<String> tabs = texts(a.findViewById(R.id.magic_indicator));
        assertEquals("[乡愁农品, 吃好喝好, 特色民宿, 农事体验]", tabs.toString());
        assertEquals(2, ((ViewPager) a.findViewById(R.id.vp_pager)).getCurrentItem());

        int[][] charts = {{R.id.lineChart_1, R.color.colorFFBA00}, {R.id.lineChart_2, R.color.color63EE93},
                {R.id.lineChart_3, R.color.colorEF173A}};
        for (int[] c : charts) {
            LineDataSet set = (LineDataSet) ((LineChart) a.findViewById(c[0])).getData().getDataSetByIndex(0);
            assertEquals(ContextCompat.getColor(a, c[1]), set.getColor());
            assertEquals(ContextCompat.getColor(a, c[1]), set.getCircleColor());
            assertEquals(2, set.getEntries().size());
        }
        assertEquals(68f, ((LineDataSet) ((LineChart) a.findViewById(R.id.lineChart_1)).getData().getDataSetByIndex(0))
                .getEntries().get(0).getY(), 0f);

        RecyclerView monitors = a.findViewById(R.id.recyclerview_jdjs);
        waitFor("the monitors", () -> monitors.getChildCount() == 1);
        row(monitors, 0);
        Intent video = next(a);
        assertEquals(JDVideoActivity.class.getName(), video.getComponent().getClassName());
        String url = "http://appapi.example/live/CAM10101.m3u8";
        assertEquals(url, video.getStringExtra("url"));
        int before = HikVideoPlayerFactory.getProvidedPlayers().size();
        open(JDVideoActivity.class, video);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        List<HikVideoPlayer> players = HikVideoPlayerFactory.getProvidedPlayers();
        assertEquals(before + 1, players.size());
        assertEquals(url, players.get(players.size() - 1).getRequestedUrl());
    }

    @Test
    public void phoneOffersAChooserForSeveralNumbersAndDialsASingleOneAtOnce() {
        StoreDetialActivity a = openStore("101", 0);
        click(a.findViewById(R.id.tv_phone));
        RecyclerView numbers = popup().findViewById(R.id.recyclerview);
        assertEquals("[0574-62310001, 13805740001]", texts(numbers).toString());
        row(numbers, 1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(withText(dialog.getWindow().getDecorView(), "拨打"));
        Intent dial = next(a);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13805740001", dial.getDataString());

        StoreDetialActivity one = openStore("102", 0);
        click(one.findViewById(R.id.tv_phone));
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拨打"));
        assertEquals("tel:0574-88320002", next(one).getDataString());
    }

    @Test
    public void navigationOffersOnlyInstalledMapAppsAndOpensTheChosenOneAtTheStore() {
        StoreDetialActivity a = openStore("101", 0);
        click(a.findViewById(R.id.tv_dh));
        View none = popup();
        assertEquals(View.VISIBLE, none.findViewById(R.id.not_map).getVisibility());
        assertFalse(none.findViewById(R.id.gaode_map).isShown());

        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(a.getPackageManager()).installPackage(amap);
        click(a.findViewById(R.id.tv_dh));
        View offered = popup();
        assertEquals(View.GONE, offered.findViewById(R.id.not_map).getVisibility());
        assertEquals(View.VISIBLE, offered.findViewById(R.id.gaode_map).getVisibility());
        assertEquals(View.GONE, offered.findViewById(R.id.baidu_map).getVisibility());
        click(offered.findViewById(R.id.gaode_map));
        Intent navi = next(a);
        assertEquals("com.autonavi.minimap", navi.getPackage());
        assertTrue(navi.getDataString(), navi.getDataString().contains("dlat=29.7031&dlon=121.1025"));
    }

    @Test
    public void eatWellTabListsThePackagesItsCommentsAndLeadsToPackagesAndTheList() {
        StoreDetialActivity a = openStore("102", 0);
        View tab = tab(a, EatWellDrinkWellFragment.class).getView();
        RecyclerView packages = tab.findViewById(R.id.recyclerview_yd);
        assertEquals(2, packages.getAdapter().getItemCount());
        assertTrue(texts(packages).contains("渔家八大碗十人桌"));
        row(packages, 1);
        Intent detail = next(a);
        assertEquals(EatWellDrinkWellPackageDetailsActicity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("index", -1));
        assertTrue(detail.getStringExtra("list").contains("\"id\":\"303\""));

        click(tab.findViewById(R.id.tv_like_more));
        assertEquals(EatWellDrinkWellActivity.class.getName(), next(a).getComponent().getClassName());

        StoreDetialActivity withComment = openStore("101", 0);
        View tab101 = tab(withComment, EatWellDrinkWellFragment.class).getView();
        waitFor("the comment preview", () -> texts(tab101.findViewById(R.id.pl_recyclerview)).contains("土鸡煲很香，笋干烧肉下饭。"));
        assertEquals("精彩评价（1）", ((TextView) tab101.findViewById(R.id.tv_pl_num)).getText().toString());
    }

    private void addHomeComments(int count) {
        JsonArray evaluations = backend.data().getAsJsonArray("evaluations");
        for (int i = 0; i < count; i++) {
            JsonObject e = new JsonObject();
            e.addProperty("id", "90" + (10 + i));
            e.addProperty("userId", "2");
            e.addProperty("nickname", "住客" + i);
            e.addProperty("content", "住得舒服" + i);
            e.addProperty("createDate", "2025-03-" + (10 + i) + " 10:00:00");
            e.addProperty("img", i == 9 ? "http://appapi.example/img/eval_9011.png" : "");
            e.addProperty("mainBodyId", "101");
            e.addProperty("relationId", "311");
            e.addProperty("relationType", "1");
            evaluations.add(e);
        }
    }

    @Test
    public void hotelTabAllCommentsPagesThroughTheTabsCommentsAndOpensTheTappedOnesPhotos() {
        addHomeComments(11);
        StoreDetialActivity a = openStore("101", 1);
        View tab = tab(a, HotelFragment.class).getView();
        waitFor("the comment count", () -> "查看精彩评价（12）".equals(((TextView) tab.findViewById(R.id.tv_pl_more)).getText().toString()));
        click(tab.findViewById(R.id.tv_pl_more));
        RecyclerView all = popup().findViewById(R.id.recyclerview);
        waitFor("the first page", () -> all.getAdapter().getItemCount() == 10);
        all.scrollToPosition(9);
        waitFor("the second page", () -> all.getAdapter().getItemCount() == 12);
        all.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(all).contains("住得舒服10"));
        assertFalse(texts(all).contains("土鸡煲很香，笋干烧肉下饭。"));

        row(all, 1);
        Intent big = next(a);
        assertEquals(ShowBigImageActivity.class.getName(), big.getComponent().getClassName());
        assertTrue(big.getStringExtra("bean").contains("住得舒服9"));
        row(all, 0);
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void hotelTabRoomTapOpensTheRoomShownForTheChosenDates() {
        StoreDetialActivity a = openStore("101", 1);
        View tab = tab(a, HotelFragment.class).getView();
        RecyclerView rooms = tab.findViewById(R.id.recyclerview_yd);
        waitFor("the rooms", () -> rooms.getAdapter() != null && rooms.getAdapter().getItemCount() == 2);

        // a room the store opens meanwhile comes first in the list for new dates
        JsonObject room = backend.data().getAsJsonArray("services").get(4).getAsJsonObject().deepCopy();
        room.addProperty("id", "319");
        room.addProperty("name", "云顶阁楼房");
        JsonArray services = backend.data().getAsJsonArray("services");
        JsonArray reordered = new JsonArray();
        reordered.add(room);
        reordered.addAll(services);
        backend.data().add("services", reordered);

        click(tab.findViewById(R.id.ll_choose_time));
        View picker = popup();
        click(picker.findViewWithTag(day(2)));
        click(picker.findViewWithTag(day(4)));
        click(withText(picker, "确定（共2晚）"));
        waitFor("the rooms for the new dates", () -> texts(rooms).contains("云顶阁楼房"));
        assertEquals("共2晚", ((TextView) tab.findViewById(R.id.tv_jw)).getText().toString());

        row(rooms, 0);
        Intent detail = next(a);
        assertEquals(FarmHouseDetailsActicity.class.getName(), detail.getComponent().getClassName());
        assertEquals("319", detail.getStringExtra("id"));
        assertEquals(day(2), detail.getStringExtra("startTime"));
        assertEquals(day(4), detail.getStringExtra("ednTime"));
    }
}
