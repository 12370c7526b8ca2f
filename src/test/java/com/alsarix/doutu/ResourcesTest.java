/*
 * Checks under Robolectric that layouts inflate with a real activity's inflater, in two passes.
 * One pass calls the static inflate(LayoutInflater) of each generated binding class found in the
 * compiled output. The other inflates the listed layouts by resource name into a FrameLayout. Both
 * passes collect each failure in a list and assert once at the end, so one run reports every
 * broken layout instead of stopping at the first.
 */
package com.alsarix.doutu;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Every layout the code uses inflates in the app's theme: through its binding class, or by name where the code has none. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    /** Layouts the code (and the stand-ins) inflate by R.layout without a binding class. */
    private static final String[] PLAIN = {"activity_base_main", "dialog_love", "dialog_make_gif",
            "dialog_make_image", "fhad_item_banner", "layou_empty_view", "view_global_loading_status"};

    /**
     * Builds and fully sets up a plain AppCompatActivity so the inflater carries an AppCompat
     * context; each call makes a new activity.
     */
    private static LayoutInflater inflater() {
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get().getLayoutInflater();
    }

    @Test
    public void everyBindingInflates() throws Exception {
        // The path is relative to the working directory; list() returns null if the directory is
        // absent, and the next assertion turns that into a failure instead of a silent pass over
        // zero classes.
        String[] names = new File("target/classes/com/alsarix/doutu/databinding").list();
        assertNotNull(names);
        LayoutInflater inflater = inflater();
        List<String> failed = new ArrayList<>();
        int count = 0;
        for (String name : names) {
            // Skips nested classes (names with $) and any class not ending in Binding, so only
            // top-level binding classes are counted.
            if (name.contains("$") || !name.endsWith("Binding.class")) continue;
            count++;
            Class<?> type = Class.forName("com.alsarix.doutu.databinding." + name.replace(".class", ""));
            try {
                // The static method is invoked with a null receiver; an exception thrown inside it
                // arrives wrapped in InvocationTargetException, which is why the catch unwraps the
                // cause.
                ViewBinding binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                assertNotNull(binding.getRoot());
            } catch (Throwable e) {
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                failed.add(type.getSimpleName() + ": " + cause);
            }
        }
        // The exact count guards the directory scan: if classes are added or removed, or the name
        // filter stops matching, this fails even when every inflation passed.
        assertEquals(87, count);
        assertTrue(String.join("\n", failed), failed.isEmpty());
    }

    @Test
    public void everyLayoutWithoutBindingInflates() {
        LayoutInflater inflater = inflater();
        List<String> failed = new ArrayList<>();
        for (String name : PLAIN) {
            // getIdentifier returns 0 for an unknown name; inflating id 0 then throws, and that is
            // recorded as a failure for that name.
            int id = inflater.getContext().getResources().getIdentifier(name, "layout", inflater.getContext().getPackageName());
            try {
                // Two of them are <merge> layouts that their views inflate into themselves.
                FrameLayout parent = new FrameLayout(inflater.getContext());
                inflater.inflate(id, parent, true);
                // With attachToRoot true, both ordinary and merge layouts must leave at least one
                // child in the parent.
                assertTrue(name, parent.getChildCount() > 0);
            } catch (Throwable e) {
                failed.add(name + ": " + e);
            }
        }
        assertTrue(String.join("\n", failed), failed.isEmpty());
    }
}
