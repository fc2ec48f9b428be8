/*
 * Inflates every layout resource found by reflection on the generated R.layout class into a new
 * FrameLayout and asserts that each adds at least one child. If a custom view fails to build from
 * XML, the test fails with that layout's name.
 */
package com.cn.evroria.worldgif;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.junit.Test;

import java.lang.reflect.Field;

import static org.junit.Assert.assertTrue;

/** Every layout the app and its library ship inflates, custom views included. */
public class LayoutsTest extends AppTest {

    @Test
    public void everyLayoutInflates() throws Exception {
        Activity host = launch();
        LayoutInflater inflater = LayoutInflater.from(host);
        for (Field field : R.layout.class.getFields()) {
            // Layouts with these prefixes come from the support libraries merged into R.layout and
            // are skipped, so only the app's and its library's own layouts are checked.
            if (field.getName().startsWith("abc_") || field.getName().startsWith("design_")
                    || field.getName().startsWith("notification_") || field.getName().startsWith("support_")
                    || field.getName().startsWith("select_dialog_")) continue;
            FrameLayout parent = new FrameLayout(host);
            // Attaching to the parent lets layouts whose root is a merge tag inflate; their
            // children land directly in the FrameLayout, which is why the check counts the
            // parent's children.
            inflater.inflate(field.getInt(null), parent, true);
            assertTrue(field.getName(), parent.getChildCount() > 0);
        }
    }
}
