/*
 * Drives IndexActivity under Robolectric through its first-start agreement dialog and checks three
 * paths. Agreeing stores is_agreement as 1, finishes the index and shows a visible DIYFragment in
 * HomeActivity. Disagreeing shows AgainDialog: its back button brings a new agreement dialog, and
 * its exit button finishes the index without starting anything or storing the flag. A stored flag
 * of 1 skips the dialog and starts HomeActivity directly. The agreement() helper reads the latest
 * dialog, so it must be called right after the step that shows the dialog.
 */
package com.alsarix.doutu;

import android.app.Dialog;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alsarix.doutu.custom.AgainDialog;
import com.alsarix.doutu.ui.HomeActivity;
import com.alsarix.doutu.ui.IndexActivity;
import com.alsarix.doutu.ui.fragment.DIYFragment;
import com.thl.doutuframe.config.PreferenceConfig;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's start: the agreement dialog on first start, its answers, and the stored flag. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @BeforeClass
    public static void server() {
        // Runs once for the class before any activity is built; the first test later hands the
        // index to LocalHost.next to get the activity it started.
        LocalHost.start();
    }

    /**
     * Returns the latest dialog after asserting that it is showing and that its agreement text
     * holds exactly two ClickableSpans.
     */
    private static Dialog agreement() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView text = dialog.findViewById(R.id.fhad_tv_agreement);
        Spanned spanned = (Spanned) text.getText();
        // Both bracketed titles are links.
        assertEquals(2, spanned.getSpans(0, spanned.length(), ClickableSpan.class).length);
        int at = spanned.toString().indexOf("《用户协议》");
        // The span found at the title's first character must start exactly there, so the link
        // begins at the opening bracket and not earlier in the text.
        assertEquals(at, spanned.getSpanStart(spanned.getSpans(at, at + 1, ClickableSpan.class)[0]));
        return dialog;
    }

    @Test
    public void agreeStoresFlagAndOpensHome() {
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // The change from 0 to 1 across the agree click shows that the click itself stores the
        // flag; the third test writes 1, so this starting value depends on each test getting fresh
        // preferences.
        assertEquals(0, (int) PreferenceConfig.getKeyValue("is_agreement", Integer.class));
        agreement().findViewById(R.id.fhad_tv_agree).performClick();
        assertEquals(1, (int) PreferenceConfig.getKeyValue("is_agreement", Integer.class));
        assertTrue(index.isFinishing());
        HomeActivity home = (HomeActivity) LocalHost.next(index);
        // Advances the main looper by 50 ms so work that HomeActivity posted to the main thread
        // within that time runs before the fragment lookup.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        // String.valueOf(shown) puts the fragment found in fl_content, or null, into the failure
        // message.
        assertTrue(String.valueOf(shown), shown instanceof DIYFragment && shown.isVisible());
    }

    @Test
    public void disagreeAsksAgain_exitFinishes_backShowsAgreement() {
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        Dialog first = agreement();
        first.findViewById(R.id.fhad_tv_dis_agree).performClick();
        assertFalse(first.isShowing());
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again instanceof AgainDialog && again.isShowing());
        // Back must show a new agreement dialog, not re-show AgainDialog, and must leave the index
        // running.
        again.findViewById(R.id.tv_back).performClick();
        Dialog second = agreement();
        assertNotSame(again, second);
        assertFalse(index.isFinishing());

        second.findViewById(R.id.fhad_tv_dis_agree).performClick();
        // The second disagree shows AgainDialog again, and its exit button is clicked through the
        // latest dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_exit).performClick();
        assertTrue(index.isFinishing());
        // Exit issues no start request and leaves the flag at 0.
        assertNull(shadowOf(index).getNextStartedActivity());
        assertEquals(0, (int) PreferenceConfig.getKeyValue("is_agreement", Integer.class));
    }

    @Test
    public void storedFlagGoesStraightHome() {
        // The flag is written before the activity is built, so IndexActivity reads 1 during setup;
        // getLatestDialog is null because Robolectric clears it between tests.
        PreferenceConfig.setKeyValue("is_agreement", 1);
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(index.isFinishing());
        // Only the start request is checked here; the home activity is never built.
        assertEquals(HomeActivity.class.getName(), shadowOf(index).getNextStartedActivity().getComponent().getClassName());
    }
}
