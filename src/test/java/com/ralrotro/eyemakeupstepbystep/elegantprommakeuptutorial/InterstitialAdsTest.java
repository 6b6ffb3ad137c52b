/*
 * Checks when InterestialAdsUtilsClass asks for an interstitial. A request is detected by a log
 * line under its TAG that starts with "showInterstitialAds :".
 */
package com.ralrotro.eyemakeupstepbystep.elegantprommakeuptutorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static boolean adRequested() {
        return ShadowLog.getLogsForTag(InterestialAdsUtilsClass.TAG).stream()
                .anyMatch(log -> log.msg.startsWith("showInterstitialAds :"));
    }

    @Test
    public void adOnFirstAndEveryFourthOpening() {
        // Starting from 0, six openings must request an ad on calls 1 and 5 only: the first
        // opening, then every fourth one after it.
        InterestialAdsUtilsClass.ADS_COUNTER = 0;
        List<Integer> withAd = new ArrayList<>();
        for (int call = 1; call <= 6; call++) {
            // Logs are reset before each call so that adRequested sees only that call's output.
            ShadowLog.reset();
            InterestialAdsUtilsClass.showInterstitialIfNeed(context);
            if (adRequested()) withAd.add(call);
        }
        assertEquals(Arrays.asList(1, 5), withAd);
    }

    @Test
    public void compulsoryAdAlwaysShowsAndLeavesCounter() {
        InterestialAdsUtilsClass.ADS_COUNTER = 1;
        ShadowLog.reset();
        InterestialAdsUtilsClass.ShowInterestialCompalsary(context);
        assertTrue(adRequested());
        // The counter must still read 1, so the compulsory call neither resets nor advances it.
        assertEquals(1, InterestialAdsUtilsClass.ADS_COUNTER);
    }
}
