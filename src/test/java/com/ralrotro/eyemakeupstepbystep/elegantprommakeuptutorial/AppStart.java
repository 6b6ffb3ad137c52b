package com.ralrotro.eyemakeupstepbystep.elegantprommakeuptutorial;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import catalog.CatalogServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Paths;

/**
 * Starts the app under Robolectric as its users would, from the launcher, with the catalog
 * stand-in serving stubs/catalog/apps.tsv, and prints each screen it reaches. Not one of the
 * tests: run it with `mvn test -Dtest=AppStart`.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    /** Points the JVM's HTTP proxy, and so the app's catalog request, at the stand-in. */
    static void useCatalogAt(int port) {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    static void clearCatalog() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    /** Starts the launcher and runs the main looper until it finishes, for up to 10 s. */
    static Activity launch() throws InterruptedException {
        Activity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        for (int i = 0; i < 200 && !launch.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return launch;
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        System.out.println("opened " + screen.getSimpleName());
        return activity;
    }

    @Test
    public void start() throws Exception {
        try (CatalogServer server = new CatalogServer(InteradUrlEndPointsInterface.interAd,
                Paths.get("stubs/catalog/apps.tsv"))) {
            useCatalogAt(server.port());
            Activity launch = launch();
            System.out.println("opened LaunchActivity");
            Activity gallery = open(shadowOf(launch).getNextStartedActivity());
            RecyclerView cards = gallery.findViewById(R.id.recycler);
            System.out.println("  " + cards.getAdapter().getItemCount() + " tutorial images");
            gallery.onBackPressed();
            Activity end = open(shadowOf(gallery).getNextStartedActivity());
            RecyclerView apps = end.findViewById(R.id.rectrenapps);
            for (int i = 0; i < apps.getChildCount(); i++) {
                TextView name = apps.getChildAt(i).findViewById(R.id.appname);
                System.out.println("  promoted app: " + name.getText());
            }
        } finally {
            clearCatalog();
        }
    }
}
