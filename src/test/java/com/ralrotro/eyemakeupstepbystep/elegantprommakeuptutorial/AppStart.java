package com.ralrotro.eyemakeupstepbystep.elegantprommakeuptutorial;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric as its users would, from the launcher, and prints each screen
 * it reaches. Not one of the tests: run it with `mvn test -Dtest=AppStart`.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    private static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        System.out.println("opened " + screen.getSimpleName());
        return activity;
    }

    @Test
    public void start() throws Exception {
        Activity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        System.out.println("opened LaunchActivity");
        Activity gallery = open(shadowOf(launch).getNextStartedActivity());
        RecyclerView cards = (RecyclerView) gallery.findViewById(R.id.recycler);
        System.out.println("  " + cards.getAdapter().getItemCount() + " tutorial images");
    }
}
