/*
 * Runs the launcher against a local CatalogServer that reads a temporary file, then checks what
 * reaches the exit screen's grid. The static app list is emptied before each test. After each
 * test, the proxy properties and Glide are reset so that later tests start clean.
 */
package com.ralrotro.eyemakeupstepbystep.elegantprommakeuptutorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import catalog.CatalogServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

@RunWith(RobolectricTestRunner.class)
public class CatalogTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void emptyList() {
        LaunchActivity.interAdModelArrayList.clear();
    }

    @After
    public void tearDown() throws Exception {
        AppStart.clearCatalog();
        GalleryTest.tearDownGlide();
    }

    /**
     * Writes apps as UTF-8 into a fresh temp file, one app per line: package, title and icon URL
     * separated by tabs, the layout CatalogServer parses.
     */
    private Path catalog(String apps) throws Exception {
        Path file = folder.newFile().toPath();
        Files.write(file, apps.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /**
     * Passes only if the launcher finished within launch()'s polling window and its next started
     * activity is the gallery, whatever the catalog returned.
     */
    private static void assertLaunchOpensGallery() throws Exception {
        Activity launch = AppStart.launch();
        assertTrue(launch.isFinishing());
        assertEquals(DrawerMainActivity.class.getName(),
                shadowOf(launch).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void catalogFillsExitScreenGrid() throws Exception {
        try (CatalogServer server = new CatalogServer(InteradUrlEndPointsInterface.interAd,
                catalog("com.example.a\tApp A\thttp://appcatalog.example/a.png\n"
                        + "com.example.b\tApp B\thttp://appcatalog.example/b.png\n"))) {
            AppStart.useCatalogAt(server.port());
            assertLaunchOpensGallery();
            EndActivity end = Robolectric.buildActivity(EndActivity.class).setup().get();
            RecyclerView grid = end.findViewById(R.id.rectrenapps);
            assertEquals(2, grid.getChildCount());
            // Child 1 comes from the second line of the file, so this also checks that the reply's
            // order is kept all the way to the grid.
            TextView name = grid.getChildAt(1).findViewById(R.id.appname);
            assertEquals("App B", name.getText().toString());
            grid.getChildAt(1).performClick();
            EndActivityTest.assertChooserFor("market://details?id=com.example.b", end);
        }
    }

    @Test
    public void unavailableCatalogLeavesListEmpty() throws Exception {
        CatalogServer server = new CatalogServer(InteradUrlEndPointsInterface.interAd, catalog(""));
        AppStart.useCatalogAt(server.port());
        // An empty file makes the server reply with success 0. After close(), the same port
        // refuses connections. Both paths must still open the gallery and leave the list empty.
        assertLaunchOpensGallery(); // "success": 0
        server.close();
        assertLaunchOpensGallery(); // connection refused
        assertEquals(0, LaunchActivity.interAdModelArrayList.size());
    }
}
