/*
 * Opens a full-screen pager over the gallery's image array. It first counts the opening toward
 * interstitial ads, then jumps to the page given by the "id" extra, which defaults to 0 when
 * absent.
 */
package com.ralrotro.eyemakeupstepbystep.elegantprommakeuptutorial;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;

/**
 * Shows the tutorial images full screen, starting at the one whose position is the "id" extra.
 */
public class MainImageViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_image_view);
        InterestialAdsUtilsClass.showInterstitialIfNeed(this);
        ViewPager pager = findViewById(R.id.pager);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Screen width and height in pixels go to the adapter; GalleryTest expects the page bitmap
        // it captures to be as wide as the pager.
        pager.setAdapter(new ImagesViewPagerCustomPagerAdapter(this, DrawerMainActivity.image,
                pager, metrics.widthPixels, metrics.heightPixels));
        pager.setCurrentItem(getIntent().getIntExtra("id", 0));
    }
}
