package com.ralrotro.eyemakeupstepbystep.elegantprommakeuptutorial;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class InterAdsApplicationAdapter extends RecyclerView.Adapter<InterAdsApplicationAdapter.MyViewHolder> {

    private Context context;
    private ArrayList<InterAdsModel> interAdModelArrayList;


    /**
     * The custom_row_app layout must provide appimg, appname and App; onBindViewHolder uses all
     * three without null checks.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView appImg;
        TextView txtAppName;
        RelativeLayout appLayout;

        private MyViewHolder(View v) {
            super(v);
            appImg = v.findViewById(R.id.appimg);
            txtAppName = v.findViewById(R.id.appname);
            appLayout = v.findViewById(R.id.App);
        }
    }


    public InterAdsApplicationAdapter(Context context, ArrayList<InterAdsModel> arrayList) {
        this.context = context;
        this.interAdModelArrayList = arrayList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.custom_row_app, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        final InterAdsModel interAdModel = interAdModelArrayList.get(position);
        holder.txtAppName.setText(interAdModel.getAppName());
        // A marquee only scrolls when the TextView is both selected and single-line.
        // setSelected(true) gives it that state without the view needing focus.
        holder.txtAppName.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        holder.txtAppName.setSelected(true);
        holder.txtAppName.setSingleLine(true);
        String appimg = interAdModel.getAppImg();
        final String appPkg = interAdModel.getAppPackages();
        // The logo drawable shows while the URL loads. override fixes the decoded size at 100x100
        // pixels, and centerCrop fills that square.
        Glide.with(context).load(appimg)
                .placeholder(R.drawable.logo)
                .override(100, 100).centerCrop().into(holder.appImg);

        holder.appLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any failure starting the chooser, such as no app handling the URI, is printed
                // and ignored, so a tap never crashes the list.
                try {

                    Intent new_intent = Intent.createChooser(new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id="
                                    + appPkg)),
                            "Share via");
                    // NEW_TASK is required whenever the stored context is not an Activity, because
                    // starting an activity from any other context needs it.
                    new_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(new_intent);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The size of the caller's list; a null list throws here.
        return interAdModelArrayList.size();
    }
}
