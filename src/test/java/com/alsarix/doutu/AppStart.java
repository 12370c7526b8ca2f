/*
 * Starts the local server once for the class, then boots the launcher activity under Robolectric.
 * It prints the activity's visible texts, then those of any showing dialog, each tree walked
 * depth-first in child order.
 */
package com.alsarix.doutu;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alsarix.doutu.ui.IndexActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start command: the host's part only. Boots DouApplication from the manifest with the
 * local server running, launches the launcher activity and prints the texts that the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @BeforeClass
    public static void server() {
        // Runs once before any test, so the server is up before the app's first screen is built
        // and sends its requests.
        LocalHost.start();
    }

    @Test
    public void start() {
        Activity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
        // The latest dialog may already be dismissed, so it is printed only while it still shows.
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            System.out.println("== dialog");
            print(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        }
    }

    private static void print(View view) {
        // Returning here skips the whole subtree, because the children of an INVISIBLE or GONE
        // view are not on screen either.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are visited in index order, so the printed lines follow the layout's order.
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i));
        }
    }
}
