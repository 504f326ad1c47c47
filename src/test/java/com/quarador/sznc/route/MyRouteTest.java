/*
 * Tests the My tab's routes entry and the favourite routes list it opens, with search, paging and
 * the signed-out redirect. Routes become favourites through the route detail or by writing records
 * straight into the backend's "favourites" array.
 */
package com.quarador.sznc.route;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quarador.sznc.AppTest;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.login.ThirdLoginActivity;
import com.quarador.sznc.ui.main.MainActivity;
import com.quarador.sznc.ui.route.MyRouteActivity;
import com.quarador.sznc.ui.route.RouteDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static com.quarador.sznc.route.RouteListTest.click;
import static com.quarador.sznc.route.RouteListTest.pause;
import static com.quarador.sznc.route.RouteListTest.waitForRows;
import static org.junit.Assert.assertEquals;

public class MyRouteTest extends AppTest {

    /** The My tab's "my routes" entry: the next screen it starts. */
    private Intent fromMyTab() {
        // Index 3 of the bottom radio group is the My tab; the entry view only appears once that
        // tab has loaded.
        MainActivity main = open(MainActivity.class, new Intent());
        RadioGroup tabs = main.findViewById(R.id.rg_main);
        ((RadioButton) tabs.getChildAt(3)).performClick();
        waitFor("the My tab", () -> main.findViewById(R.id.ll_my_xl) != null);
        click(main.findViewById(R.id.ll_my_xl));
        return next(main);
    }

    @Test
    public void aFavouritedRouteIsListedSearchableAndOpens() {
        // Favouriting needs a signed-in user.
        login();
        RouteDetailActivity detail = open(RouteDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RouteDetailActivity.class).putExtra("index", "403"));
        waitFor("the route", () -> detail.findViewById(R.id.iv_sc).isShown());
        click(detail.findViewById(R.id.iv_sc));
        // The backend records the favourite with the route as its relateId.
        waitFor("the favourite", () -> backend.data().getAsJsonArray("favourites").toString().contains("\"relateId\":\"403\""));

        Intent intent = fromMyTab();
        assertEquals(MyRouteActivity.class.getName(), intent.getComponent().getClassName());
        MyRouteActivity a = open(MyRouteActivity.class, intent);
        RecyclerView list = a.findViewById(R.id.recyclerview);
        // The list shows the new favourite alongside the one already there.
        waitForRows(list, R.id.tv_name, "东钱湖环湖骑行一日", "奉化桃园亲子三日");

        click(a.findViewById(R.id.iv_switch));
        ((EditText) a.findViewById(R.id.et_search)).setText(" 桃园 ");
        click(a.findViewById(R.id.iv_search));
        waitForRows(list, R.id.tv_name, "奉化桃园亲子三日");

        pause();
        tap(list, list.getChildAt(0));
        Intent open = next(a);
        assertEquals(RouteDetailActivity.class.getName(), open.getComponent().getClassName());
        // A row opens its route detail by the route's id in "index".
        assertEquals("403", open.getStringExtra("index"));

        click(a.findViewById(R.id.iv_back_search));
        // Leaving search restores the full list.
        waitForRows(list, R.id.tv_name, "东钱湖环湖骑行一日", "奉化桃园亲子三日");
    }

    @Test
    public void theBottomOfAFullListLoadsNothingMore() {
        login();
        com.google.gson.JsonArray favourites = backend.data().getAsJsonArray("favourites");
        // Nine more favourites of route 401, with ids 180 to 188, fill the list to ten.
        for (int i = 0; i < 9; i++) {
            favourites.add(com.google.gson.JsonParser.parseString(
                    "{\"id\":\"18" + i + "\",\"userId\":\"1\",\"relateId\":\"401\",\"type\":\"1\"}"));
        }
        MyRouteActivity a = open(MyRouteActivity.class, fromMyTab());
        RecyclerView list = a.findViewById(R.id.recyclerview);
        waitFor("ten routes", () -> list.getAdapter().getItemCount() == 10);
        // the favourites change on the server; the list on screen is not asked for again
        favourites.remove(favourites.size() - 1);
        // Scrolling to the last row and letting the work settle shows no further page is loaded.
        list.scrollToPosition(9);
        settle();
        assertEquals(10, list.getAdapter().getItemCount());
    }

    @Test
    public void signedOutTheEntrySendsToSignIn() {
        // Signed out, the entry starts sign-in instead of the list.
        assertEquals(ThirdLoginActivity.class.getName(), fromMyTab().getComponent().getClassName());
    }
}
