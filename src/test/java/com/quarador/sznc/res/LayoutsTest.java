/*
 * Inflates each of the app's own layouts under the app theme, so a layout that fails to inflate
 * fails the test with its name.
 */
package com.quarador.sznc.res;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.quarador.sznc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyScreenDialogPopupAndRowOfTheAppInflates() throws Exception {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        int count = 0;
        // R.layout holds library layouts too; only those with a source file under
        // src/main/res/layout are tried.
        for (Field field : R.layout.class.getFields()) {
            // The path is relative to the working directory, so a run from elsewhere skips every
            // layout.
            if (!new File("src/main/res/layout/" + field.getName() + ".xml").exists()) {
                continue; // a library's own layout
            }
            FrameLayout parent = new FrameLayout(context);
            try {
                // Each layout gets a fresh parent and is attached, so root attributes that depend
                // on a parent are checked as well.
                inflater.inflate(field.getInt(null), parent, true);
            } catch (RuntimeException e) {
                throw new AssertionError("layout " + field.getName(), e);
            }
            count++;
        }
        // Requiring over 160 inflations catches a run where the path check skipped everything and
        // nothing was tested.
        assertTrue(count > 160);
    }
}
