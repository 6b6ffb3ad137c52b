/*
 * Fetches the promoted-apps catalog on a background thread. Back on the UI thread, it appends the
 * parsed apps to the static list, opens the gallery and finishes itself. The network read and JSON
 * parsing stay off the main thread; only the list change and navigation run on it. A failed, empty
 * or unparsable catalog still opens the gallery, with nothing added.
 */
package com.ralrotro.eyemakeupstepbystep.elegantprommakeuptutorial;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/**
 * Launcher. Loads the promoted-apps catalog into the list that EndActivity shows, then opens the
 * gallery, with or without the catalog.
 */
public class LaunchActivity extends AppCompatActivity {
    /**
     * Static so that it outlives this activity and can be read by the exit screen. It is appended
     * to and never cleared here, which is why CatalogTest empties it before each test.
     */
    static final ArrayList<InterAdsModel> interAdModelArrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<InterAdsModel> apps = loadCatalog();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        interAdModelArrayList.addAll(apps);
                        startActivity(new Intent(LaunchActivity.this, DrawerMainActivity.class));
                        // Finishing keeps the launcher out of the back stack, and AppStart.launch
                        // and CatalogTest poll isFinishing to know that the load and navigation
                        // are done.
                        finish();
                    }
                });
            }
        }).start();
    }

    /**
     * One app per entry of the reply's "response" when its "success" is 1; none when the catalog
     * can't be had or doesn't parse.
     */
    private static ArrayList<InterAdsModel> loadCatalog() {
        ArrayList<InterAdsModel> apps = new ArrayList<>();
        try {
            HttpURLConnection connection = (HttpURLConnection)
                    new URL(InteradUrlEndPointsInterface.interAd).openConnection();
            // The connect and read timeouts are 10000 ms each, so an unreachable or silent server
            // holds up the gallery for about that long per phase. The timeout then surfaces as an
            // IOException, which the catch turns into an empty list.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
            } finally {
                connection.disconnect();
            }
            JSONObject reply = new JSONObject(body.toString("UTF-8"));
            // A success other than 1 gives an empty list without an error, while a missing key
            // throws JSONException and is handled by the catch.
            if (reply.getInt("success") == 1) {
                JSONArray response = reply.getJSONArray("response");
                for (int i = 0; i < response.length(); i++) {
                    JSONObject app = response.getJSONObject(i);
                    InterAdsModel model = new InterAdsModel();
                    model.setAppImg(app.getString("img_url"));
                    model.setAppName(app.getString("title"));
                    model.setAppPackages(app.getString("package"));
                    apps.add(model);
                }
            }
        } catch (IOException | JSONException e) {
            Log.w("LaunchActivity", "no promoted apps: " + e);
            // Clearing drops apps parsed before a later entry failed, so the result is all or
            // nothing: a bad third entry leaves zero apps, not two.
            apps.clear();
        }
        return apps;
    }
}
