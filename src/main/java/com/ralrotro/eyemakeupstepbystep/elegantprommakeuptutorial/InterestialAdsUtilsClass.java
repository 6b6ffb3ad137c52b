/*
 * Static helpers for interstitial ads. Each call to showInterstitialAds builds a new ad, loads it
 * and shows it as soon as loading finishes, keeping no reference afterwards.
 * showInterstitialIfNeed throttles those calls with ADS_COUNTER, a process-wide static shared by
 * every caller. ShowInterestialCompalsary skips the throttle and neither reads nor changes the
 * counter.
 */
package com.ralrotro.eyemakeupstepbystep.elegantprommakeuptutorial;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class InterestialAdsUtilsClass {

    public static final String subject = "Download Videos for WhatsApp status";
    static String TAG = "TAGGGGGG";
    public static int ADS_COUNTER = 0;
    static int interstitialAds = 0;

    @SuppressWarnings("deprecation")
    public static void showInterstitialAds(final Context context) {
        Log.e(TAG, "showInterstitialAds : " + ADS_COUNTER);

        final InterstitialAd interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getString(R.string.FullScreenAds));
        Log.e(TAG, "showInterstitialAds >> " + interstitialAds + " >> " + interstitialAd.getAdUnitId());
        interstitialAd.loadAd(new AdRequest.Builder().addTestDevice(
                "B3EEABB8EE11C2BE770B684D95219ECB").build());
        // The listener is attached after loadAd is called and shows the ad from onAdLoaded, so the
        // ad appears once loading completes; a failed load shows nothing.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                interstitialAd.show();
            }
        });
    }

    public static void showInterstitialIfNeed(final Context context) {
        Log.d(TAG, "showInterstitialIfNeed : " + ADS_COUNTER);

        // Counter values 0 and 4 show an ad and 1 to 3 do not, because the check runs before the
        // increment.
        if (ADS_COUNTER % 4 == 0) { // shows the ad on every 4th call, starting with the first

            showInterstitialAds(context);

        }
        ADS_COUNTER++;
    }

    public static void ShowInterestialCompalsary(final Context context) {

        showInterstitialAds(context);
    }
}
