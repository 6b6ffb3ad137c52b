package com.ralrotro.eyemakeupstepbystep.elegantprommakeuptutorial;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import java.util.ArrayList;

/**
 * Launcher. Holds the promoted-apps list that EndActivity shows, then opens the gallery.
 */
public class LaunchActivity extends AppCompatActivity {
    static final ArrayList<InterAdsModel> interAdModelArrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, DrawerMainActivity.class));
        finish();
    }
}
