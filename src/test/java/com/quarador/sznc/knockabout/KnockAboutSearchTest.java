/*
 * Checks the listing search screen against the test backend's four listings. A word search narrows
 * the list, and a tapped result opens the details screen with the listing id. A word with no match
 * shows the no-data row, and the clear icon empties the field and restores the full list. A second
 * test opens the screen with a type extra and checks that both the first list and a later search
 * stay within that type.
 */
package com.quarador.sznc.knockabout;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.quarador.sznc.R;
import com.quarador.sznc.events.ScreenTest;
import com.quarador.sznc.ui.knock_about.KnockAboutDetailsActivity;
import com.quarador.sznc.ui.knock_about.KnockAboutSearchActivity;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

public class KnockAboutSearchTest extends ScreenTest {

    @Test
    public void aSearchFindsListingsByWordAndTheClearIconShowsAllAgain() {
        KnockAboutSearchActivity search = open(KnockAboutSearchActivity.class, new Intent());
        RecyclerView list = loaded(search.findViewById(R.id.recyclerview));
        assertEquals(4, list.getAdapter().getItemCount());

        EditText field = search.findViewById(R.id.et_search);
        // Padded with spaces, and the search must still find the two matches below.
        field.setText(" 桃 ");
        // The clear icon appears as soon as the field holds text, before any search is run.
        assertEquals(View.VISIBLE, search.findViewById(R.id.iv_close).getVisibility());
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("the results", () -> list.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("七月桃园招采摘工10名，包午饭|面议|33人想要", "自家桃园水蜜桃，量大从优|￥8|120人想要"), rows(list));
        tapRow(list, "自家桃园水蜜桃，量大从优");
        Intent detail = next(search);
        assertEquals(KnockAboutDetailsActivity.class.getName(), started(detail));
        // The id extra picks the listing the details screen loads.
        assertEquals("1102", detail.getStringExtra("id"));

        field.setText("拖拉机");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // An empty result shows a row with the no-data string instead of an empty list.
        waitFor("no results", () -> texts(list).contains(search.getString(R.string.no_data)));

        click(search.findViewById(R.id.iv_close));
        assertEquals("", field.getText().toString());
        assertEquals(View.GONE, search.findViewById(R.id.iv_close).getVisibility());
        // After clearing, the list reloads all four listings without another search action.
        waitFor("all listings", () -> list.getAdapter().getItemCount() == 4);
    }

    @Test
    public void aKindsSearchKeepsToThatKind() {
        KnockAboutSearchActivity search = open(KnockAboutSearchActivity.class, new Intent().putExtra("type", "12"));
        RecyclerView list = loaded(search.findViewById(R.id.recyclerview));
        // Only one of the four listings has this type.
        assertEquals(Arrays.asList("自家桃园水蜜桃，量大从优|￥8|120人想要"), rows(list));
        EditText field = search.findViewById(R.id.et_search);
        field.setText("采摘");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // This word matches a listing of another type from the first test, yet nothing is found
        // here.
        waitFor("no results", () -> texts(list).contains(search.getString(R.string.no_data)));
    }
}
