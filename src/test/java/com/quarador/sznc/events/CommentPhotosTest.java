/*
 * Checks that a shop comment with photos opens a full-screen viewer that pages through them. The
 * test waits for shop 101 to show the comment, finds the RecyclerView holding it with findList,
 * and taps that row. It then opens the started viewer and checks the counter, author and text
 * before and after moving to the second photo.
 */
package com.quarador.sznc.events;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quarador.sznc.R;
import com.quarador.sznc.ui.exciting_events.ShowBigImageActivity;
import com.quarador.sznc.ui.store.StoreDetialActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CommentPhotosTest extends ScreenTest {

    @Test
    public void aCommentWithPhotosInAShopOpensThemPageByPage() {
        StoreDetialActivity shop = open(StoreDetialActivity.class, new Intent().putExtra("id", "101").putExtra("index", 0));
        waitFor("the comment", () -> texts(shop.getWindow().getDecorView()).contains("土鸡煲很香，笋干烧肉下饭。"));
        // The comment list is found by its text rather than by id.
        RecyclerView comments = findList(shop.getWindow().getDecorView(), "土鸡煲很香，笋干烧肉下饭。");
        tapRow(comments, "土鸡煲很香，笋干烧肉下饭。");
        Intent intent = next(shop);
        assertEquals(ShowBigImageActivity.class.getName(), started(intent));

        ShowBigImageActivity photos = open(ShowBigImageActivity.class, intent);
        // The counter is 1-based, so page 0 of 2 shows 1/2.
        assertEquals("1/2", text(photos, R.id.tv_number));
        assertEquals("桃园阿婆", text(photos, R.id.tv_nc));
        assertEquals("土鸡煲很香，笋干烧肉下饭。", text(photos, R.id.tv_pl));
        ViewPager pager = photos.findViewById(R.id.viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        pager.setCurrentItem(1);
        // Idling the main looper runs the work queued by the page change, so the counter shows
        // page 2 before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2/2", text(photos, R.id.tv_number));
    }

    /** The list among the views under root whose rows show this text. */
    private static RecyclerView findList(android.view.View root, String text) {
        // Works depth-first, testing a view before its children and the children in order. A
        // RecyclerView whose texts include the text is returned at once, so an outer list wins
        // over a list nested inside it.
        if (root instanceof RecyclerView && texts(root).contains(text)) {
            return (RecyclerView) root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = findList(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when no list under root shows the text.
        return null;
    }
}
