/*
 * Shows one card per drawable resource id in the image array and loads each into the card's
 * ImageView with Glide. The array passed to the constructor drives both the item count and what is
 * bound at each position. Tapping a card starts MainImageViewActivity with the tapped adapter
 * position in the "id" extra, so that position indexes the same order as the array.
 */
package com.ralrotro.eyemakeupstepbystep.elegantprommakeuptutorial;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class DrawerRecyclerAdapter extends RecyclerView.Adapter<DrawerRecyclerAdapter.ViewHolder> {
    /**
     * Not static, so a finished activity is not kept; the click listener uses its view's context.
     */
    Context mcontext;
    ArrayList<String> arr;
    ArrayList<String> audio;
    int[] image;
    String title;

    DrawerRecyclerAdapter(Context context, int[] image) {
        mcontext = context;
        this.image = image;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).
                inflate(R.layout.cardimage, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {

        // Loads the resource id at position i through Glide with the adapter's stored context,
        // cross-fading it in once decoded; a recycled holder just has its ImageView retargeted.
        Glide.with(mcontext)
                .load(image[i])
                .crossFade()
                .into(viewHolder.imageView);
    }

    @Override
    public int getItemCount() {
        // The count is read straight from the array, so a null array would throw a
        // NullPointerException here.
        return image.length;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout linearLayout;
        public TextView textss;
        public LinearLayout linelayout;
        public ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            // The cardimage layout must contain both linelayout and imgggview, or the listener
            // call below fails on a null view.
            linelayout = itemView.findViewById(R.id.linelayout);
            imageView = itemView.findViewById(R.id.imgggview);
            linelayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when the card is clicked, not when it is bound, so a
                    // recycled holder reports the item it currently shows.
                    int pos = ViewHolder.this.getPosition();
                    Intent i = new Intent(view.getContext(), MainImageViewActivity.class);
                    i.putExtra("id", pos);
                    view.getContext().startActivity(i);
                }
            });
        }
    }
}
