/*
 * Drives EndActivity's buttons, back press and exit dialog under Robolectric, checking which
 * screen each one starts, whether the activity finishes and whether its interstitial ad is loaded.
 * The tests rely on setup() leaving the ad loaded and on create() alone leaving it unloaded, which
 * lets back be tested both with and without an ad.
 */
package com.ralrotro.eyemakeupstepbystep.elegantprommakeuptutorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class EndActivityTest {

    /** The next screen that activity started is a chooser for viewing uri. */
    static void assertChooserFor(String uri, Activity activity) {
        // Takes the next queued start, so each call consumes one; two assertions in a row check
        // two successive starts.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(uri, view.getDataString());
    }

    private static void assertStorePageChooser(EndActivity end) {
        assertChooserFor("https://play.google.com/store/apps/details?id=" + end.getPackageName(),
                end);
    }

    private static void assertStarted(Class<?> activity, EndActivity end) {
        assertEquals(activity.getName(),
                shadowOf(end).getNextStartedActivity().getComponent().getClassName());
    }

    /** The exit dialog, posted after back; its buttons continue, rate, then quit. */
    private static void assertExitDialog(EndActivity end) {
        // The dialog is posted rather than shown at once, so the main looper is advanced 10 ms
        // before the latest dialog is fetched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The order is needed: continue and rate must leave the activity open, so cancel, which
        // finishes it, is clicked last.
        dialog.findViewById(R.id.dialogButtoncontinue).performClick();
        assertStarted(DrawerMainActivity.class, end);
        assertFalse(end.isFinishing());
        dialog.findViewById(R.id.dialogbtnok).performClick();
        assertStorePageChooser(end);
        dialog.findViewById(R.id.dialogbtncancel).performClick();
        assertTrue(end.isFinishing());
    }

    @Test
    public void noReturnsToGalleryAndFinishes() {
        EndActivity end = Robolectric.buildActivity(EndActivity.class).setup().get();
        end.findViewById(R.id.btnno).performClick();
        assertStarted(DrawerMainActivity.class, end);
        assertTrue(end.isFinishing());
    }

    @Test
    public void yesShowsLoadedAdAndQuitsThenAdReloads() {
        EndActivity end = Robolectric.buildActivity(EndActivity.class).setup().get();
        // The ad loaded during setup. Yes shows it, which clears loaded; idling then delivers
        // onAdClosed, after which the activity must have loaded a new ad.
        assertTrue(end.mInterstitialAd.isLoaded());
        end.findViewById(R.id.btnyes).performClick();
        assertFalse(end.mInterstitialAd.isLoaded());
        assertTrue(end.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(end.mInterstitialAd.isLoaded());
    }

    @Test
    public void rateOpensStorePage() {
        EndActivity end = Robolectric.buildActivity(EndActivity.class).setup().get();
        end.findViewById(R.id.btnrate).performClick();
        assertStorePageChooser(end);
    }

    @Test
    public void backShowsLoadedAdThenExitDialog() {
        EndActivity end = Robolectric.buildActivity(EndActivity.class).setup().get();
        end.onBackPressed();
        assertFalse(end.mInterstitialAd.isLoaded());
        assertExitDialog(end);
        assertTrue(end.mInterstitialAd.isLoaded());
    }

    @Test
    public void backWithoutLoadedAdShowsExitDialog() {
        // Only create() runs here, so the posted load never executes and back has no ad to show.
        EndActivity end = Robolectric.buildActivity(EndActivity.class).create().get();
        assertFalse(end.mInterstitialAd.isLoaded());
        end.onBackPressed();
        assertExitDialog(end);
    }
}
