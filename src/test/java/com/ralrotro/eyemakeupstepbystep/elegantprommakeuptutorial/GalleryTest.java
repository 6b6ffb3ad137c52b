/*
 * Checks the gallery grid, the full-screen viewer and the gallery's back press. Glide is torn down
 * after every test, because its singleton would otherwise make later image loads hang. CatalogTest
 * reuses tearDownGlide for the same reason.
 */
package com.ralrotro.eyemakeupstepbystep.elegantprommakeuptutorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    /** Glide's singleton outlives a test; later image loads hang unless it is torn down. */
    static void tearDownGlide() throws Exception {
        // tearDown isn't public, so it is reached by reflection; invoking it with a null receiver
        // works because it is static.
        Method tearDown = Glide.class.getDeclaredMethod("tearDown");
        tearDown.setAccessible(true);
        tearDown.invoke(null);
    }

    @After
    public void tearDown() throws Exception {
        tearDownGlide();
    }

    @Test
    public void tappingCardOpensViewerAtThatImage() {
        DrawerMainActivity gallery = Robolectric.buildActivity(DrawerMainActivity.class).setup().get();
        RecyclerView recycler = gallery.findViewById(R.id.recycler);
        // Idling lets the RecyclerView lay out its cards before the child count is read.
        shadowOf(Looper.getMainLooper()).idle();
        // At least two images are needed so that position 1 is a real card other than the first.
        assertTrue(DrawerMainActivity.image.length > 1);
        assertEquals(DrawerMainActivity.image.length, recycler.getChildCount());
        recycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(gallery).getNextStartedActivity();
        assertEquals(MainImageViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("id", -1));
    }

    @Test
    public void viewerShowsPageOfIdAndCountsOpening() {
        // ADS_COUNTER is static and shared across tests, so the check is made relative to its
        // value just before the viewer opens.
        int openings = InterestialAdsUtilsClass.ADS_COUNTER;
        Intent intent = new Intent().putExtra("id", 2);
        MainImageViewActivity viewer = Robolectric.buildActivity(MainImageViewActivity.class, intent)
                .setup().get();
        ViewPager pager = viewer.findViewById(R.id.pager);
        assertEquals(DrawerMainActivity.image.length, pager.getAdapter().getCount());
        assertEquals(2, pager.getCurrentItem());
        assertEquals(openings + 1, InterestialAdsUtilsClass.ADS_COUNTER);
    }

    @Test
    public void viewerCapturesLoadedPage() throws Exception {
        ImagesViewPagerCustomPagerAdapter.bt = null;
        Intent intent = new Intent().putExtra("id", 1);
        MainImageViewActivity viewer = Robolectric.buildActivity(MainImageViewActivity.class, intent)
                .setup().get();
        // bt is set only after a page image loads, which is not immediate. This polls up to 100
        // times at 50 ms, about 5 s, before asserting.
        for (int i = 0; i < 100 && ImagesViewPagerCustomPagerAdapter.bt == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ViewPager pager = viewer.findViewById(R.id.pager);
        assertNotNull(ImagesViewPagerCustomPagerAdapter.bt);
        assertEquals(pager.getWidth(), ImagesViewPagerCustomPagerAdapter.bt.getWidth());
    }

    @Test
    public void backOpensExitScreen() {
        DrawerMainActivity gallery = Robolectric.buildActivity(DrawerMainActivity.class).setup().get();
        gallery.onBackPressed();
        Intent next = shadowOf(gallery).getNextStartedActivity();
        assertEquals(EndActivity.class.getName(), next.getComponent().getClassName());
    }
}
