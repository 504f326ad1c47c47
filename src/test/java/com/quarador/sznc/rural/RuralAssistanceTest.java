/*
 * Checks the rural-assistance article list reached from the home shortcut, and the news detail
 * screen it opens, using the list and tap helpers from RouteListTest. The first test follows one
 * article from its list row to the detail, including the JSON bean extra it is passed. The second
 * grows the backend to twelve articles to check paging in tens, and that an article with no
 * picture hides the image view.
 */
package com.quarador.sznc.rural;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quarador.sznc.AppTest;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.news_detail.NewsDetailActivity;
import com.quarador.sznc.ui.rural_assistance.RuralAssistanceActivity;

import org.junit.Test;

import java.util.Arrays;

import static com.quarador.sznc.route.RouteListTest.fromHomeIcon;
import static com.quarador.sznc.route.RouteListTest.holder;
import static com.quarador.sznc.route.RouteListTest.names;
import static com.quarador.sznc.route.RouteListTest.pause;
import static com.quarador.sznc.route.RouteListTest.waitForRows;
import static org.junit.Assert.assertEquals;

public class RuralAssistanceTest extends AppTest {

    @Test
    public void articlesFromTheHomeShortcutAndOneArticleOpens() {
        Intent intent = fromHomeIcon("农业助手");
        assertEquals(RuralAssistanceActivity.class.getName(), intent.getComponent().getClassName());
        RuralAssistanceActivity a = open(RuralAssistanceActivity.class, intent);
        RecyclerView list = a.findViewById(R.id.recyclerview);
        waitForRows(list, R.id.tv_name, "水蜜桃夏季修剪要点", "春茶采摘与杀青", "稻田养鱼怎么搭");
        // A row shows the article name and only the date part of its time; the detail screen shows
        // the full timestamp.
        assertEquals(Arrays.asList("春茶采摘与杀青", "2025-01-15"), texts(holder(list, 1).itemView));

        pause();
        tap(list, holder(list, 1).itemView);
        Intent detail = next(a);
        assertEquals(NewsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The whole article is handed to the detail screen as a JSON string under bean.
        JsonObject bean = JsonParser.parseString(detail.getStringExtra("bean")).getAsJsonObject();
        assertEquals("春茶采摘与杀青", bean.get("name").getAsString());

        NewsDetailActivity d = open(NewsDetailActivity.class, detail);
        assertEquals("春茶采摘与杀青", ((TextView) d.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("2025-01-15 09:00:00", ((TextView) d.findViewById(R.id.tv_time)).getText().toString());
        assertEquals("一芽一叶初展时采摘。", ((TextView) d.findViewById(R.id.tv_content)).getText().toString().trim());
        assertEquals(View.VISIBLE, d.findViewById(R.id.iv_img).getVisibility());
    }

    @Test
    public void pagesOfTenAndAnArticleWithoutPictureHidesIt() {
        com.google.gson.JsonArray articles = backend.data().getAsJsonArray("articles");
        // Nine copies with a null imgUrl give twelve articles. The copy at index 8 is the last
        // one, row 11 on the second page.
        for (int i = 0; i < 9; i++) {
            JsonObject copy = articles.get(0).getAsJsonObject().deepCopy();
            copy.addProperty("id", "95" + i);
            copy.addProperty("name", "加开文章" + i);
            copy.add("imgUrl", com.google.gson.JsonNull.INSTANCE);
            articles.add(copy);
        }
        RuralAssistanceActivity a = open(RuralAssistanceActivity.class, new Intent());
        RecyclerView list = a.findViewById(R.id.recyclerview);
        waitFor("the first page", () -> list.getAdapter().getItemCount() == 10);
        // names only counts rows that could be laid out, so waiting for 12 also ensures the tail
        // rows are reachable before row 11 is tapped.
        waitFor("the second page", () -> names(list, R.id.tv_name).size() == 12);
        assertEquals("加开文章8", names(list, R.id.tv_name).get(11));

        pause();
        tap(list, holder(list, 11).itemView);
        NewsDetailActivity d = open(NewsDetailActivity.class, next(a));
        assertEquals("加开文章8", ((TextView) d.findViewById(R.id.tv_name)).getText().toString());
        // With no picture, the image view is gone.
        assertEquals(View.GONE, d.findViewById(R.id.iv_img).getVisibility());
    }
}
