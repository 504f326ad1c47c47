/*
 * Exercises the signed-in user's own listings. Two listings load; a search narrows them to one and
 * the clear icon brings both back. The edit button opens the edit screen with that listing's id.
 * The delete button removes a listing only after the confirm dialog's OK, and cancel leaves the
 * backend count unchanged. The floating button opens the publish screen.
 */
package com.quarador.sznc.knockabout;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.quarador.sznc.R;
import com.quarador.sznc.events.ScreenTest;
import com.quarador.sznc.ui.knock_about.KnockAboutEditActivity;
import com.quarador.sznc.ui.knock_about.KnockAboutPublishActivity;
import com.quarador.sznc.ui.knock_about.KnockAboutTypeActivity;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

public class MyListingsTest extends ScreenTest {

    @Test
    public void myListingsAreSearchedEditedDeletedAfterConfirmingAndPublishedFrom() {
        login();
        KnockAboutTypeActivity mine = open(KnockAboutTypeActivity.class, new Intent());
        RecyclerView list = loaded(mine.findViewById(R.id.recyclerview));
        assertEquals(Arrays.asList("老樟木八仙桌转让", "七月桃园招采摘工10名，包午饭"),
                Arrays.asList(texts(row(list, 0)).get(0), texts(row(list, 1)).get(0)));

        settle(); // the screen loads its list twice on opening
        EditText field = mine.findViewById(R.id.et_search);
        field.setText("八仙桌");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("the search", () -> list.getAdapter().getItemCount() == 1);
        click(mine.findViewById(R.id.iv_close));
        waitFor("all again", () -> list.getAdapter().getItemCount() == 2);

        // The second row's edit button, so the id checked is that of the second listing.
        tapIn(list, 1, R.id.ll_bj);
        Intent edit = next(mine);
        assertEquals(KnockAboutEditActivity.class.getName(), started(edit));
        assertEquals("1103", edit.getStringExtra("id"));

        tapIn(list, 0, R.id.ll_del);
        answer("确认删除", "取消");
        // Cancel leaves all four backend listings in place.
        assertEquals(4, backend.data().getAsJsonArray("ldleInfos").size());
        tapIn(list, 0, R.id.ll_del);
        answer("确认删除", "确定");
        // A confirmed delete makes the screen reload its list from the backend, dropping the first
        // row.
        waitFor("the reload", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("七月桃园招采摘工10名，包午饭", texts(row(list, 0)).get(0));
        // The backend lost one listing, four down to three.
        assertEquals(3, backend.data().getAsJsonArray("ldleInfos").size());

        click(mine.findViewById(R.id.fab));
        assertEquals(KnockAboutPublishActivity.class.getName(), started(next(mine)));
    }
}
