/*
 * Checks the activity search screen opened from the user home's search row. A name is typed and
 * submitted with the keyboard's search action, and it must return exactly one matching activity;
 * the close icon must then empty the field. The result list is polled until its adapter has rows,
 * then measured and laid out at a fixed size so its child views exist for their text to be read.
 */
package com.quarador.sznc.activities;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.quarador.sznc.AppTest;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.user_activity.ActSearchActivity;
import com.quarador.sznc.ui.user_activity.UserHomeActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ActSearchTest extends AppTest {

    @Test
    public void theSearchRowSearchesActivitiesByNameAndTheClearIconEmptiesTheField() {
        UserHomeActivity home = open(UserHomeActivity.class, new android.content.Intent());
        click(home.findViewById(R.id.ll_search));
        final ActSearchActivity search = open(ActSearchActivity.class, next(home));

        EditText field = search.findViewById(R.id.et_search);
        field.setText("茶山");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        final RecyclerView list = search.findViewById(R.id.rv_list);
        waitFor("the results", new Check() {
            @Override
            public boolean ok() {
                return list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
            }
        });
        // Measuring and laying out at 1080 by 1920 creates the row views that texts(list) reads;
        // the item count alone comes from the adapter.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(texts(list).contains("茶山研学营"));

        click(search.findViewById(R.id.iv_close));
        assertEquals("", field.getText().toString());
    }
}
