/*
 * Shows the drawables in image as a two-column grid of cards through DrawerRecyclerAdapter. A back
 * press starts EndActivity instead of closing the gallery.
 */
package com.ralrotro.eyemakeupstepbystep.elegantprommakeuptutorial;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * The gallery: one card per tutorial image. Back opens the exit screen.
 */
public class DrawerMainActivity extends AppCompatActivity {
    /**
     * Static and shared with MainImageViewActivity, which pages through this same array, so a
     * card's position is also its page index; reordering here changes both.
     */
    static int[] image = {R.drawable.tutorial1, R.drawable.tutorial2, R.drawable.tutorial3,
            R.drawable.tutorial4};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawer_main);
        RecyclerView recyclerView = findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(new DrawerRecyclerAdapter(this, image));
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, EndActivity.class));
    }
}
