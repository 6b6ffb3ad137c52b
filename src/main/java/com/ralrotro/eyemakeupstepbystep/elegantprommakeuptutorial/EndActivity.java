/*
 * Full-screen exit screen: it applies asset fonts, shows a three-column grid of promoted apps
 * taken from LaunchActivity's shared list, and wires three buttons. "No" returns to
 * DrawerMainActivity, "yes" shows the interstitial if it is ready and then finishes the task's
 * activities, and "rate" opens a chooser for this app's store page. The interstitial is created
 * and loaded in onCreate and reloaded after each close, so it must exist before any button or back
 * press uses it. Back shows the ad, if loaded, and then an exit dialog once the ad closes;
 * otherwise it shows the dialog after a 10 ms post.
 */
package com.ralrotro.eyemakeupstepbystep.elegantprommakeuptutorial;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class EndActivity extends AppCompatActivity {
    TextView heading, textexit;
    String SUCCESS = "success";
    String APPIMG = "img_url";
    String APPNAME = "title";
    String PKG = "package";
    private GridLayoutManager gridLayoutManager;
    private RecyclerView trandingAppRecyclerView;
    private RecyclerView newAppRecyclerView;
    ConnectionDetector cd;
    InterstitialAd mInterstitialAd;

    InterAdsApplicationAdapter interAdAppAdapter;
    ArrayList<InterAdsModel> interAdModelArrayList;

    String appImg, appName, appPackagesName;
    boolean trandingApp = true;
    String RESPONSE = "response";


    private boolean doubleBackToExitPressedOnce;

    ImageView btnRate, btnyes, btnno;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView; calling it afterwards makes the
        // framework throw.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_finish);

        // Runs before the listeners are set, so mInterstitialAd is never null when a button or
        // back press reads it.
        requestFullScreenAd();
        cd = new ConnectionDetector(this);
        heading = findViewById(R.id.exitheader);
        textexit = findViewById(R.id.textexit);
        // createFromAsset throws if either font file is missing from assets, which would crash
        // onCreate.
        Typeface font = Typeface.createFromAsset(getAssets(), "strfont.otf");
        Typeface fonthead = Typeface.createFromAsset(getAssets(), "strtfont.otf");
        heading.setTypeface(fonthead);
        textexit.setTypeface(font);

        // This is the same list object LaunchActivity holds, not a copy, so the grid shows
        // whatever was loaded there; a null list would make the adapter's getItemCount throw.
        interAdModelArrayList = LaunchActivity.interAdModelArrayList;

        trandingAppRecyclerView = findViewById(R.id.rectrenapps);
        interAdAppAdapter = new InterAdsApplicationAdapter(EndActivity.this, interAdModelArrayList);
        // Three columns per row.
        gridLayoutManager = new GridLayoutManager(this, 3);
        trandingAppRecyclerView.setLayoutManager(gridLayoutManager);
        trandingAppRecyclerView.setItemAnimator(new DefaultItemAnimator());
        trandingAppRecyclerView.setAdapter(interAdAppAdapter);


        btnRate = findViewById(R.id.btnrate);
        btnyes = findViewById(R.id.btnyes);
        btnno = findViewById(R.id.btnno);

        btnno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the main screen and finishes this one, so back from there does not return
                // here.
                Intent i = new Intent(EndActivity.this, DrawerMainActivity.class);
                startActivity(i);
                finish();
            }
        });
        btnyes.setOnClickListener(new View.OnClickListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            public void onClick(View view) {
                // The ad is shown only when loading has finished; finishAffinity then finishes
                // this activity and those beneath it in the task that share its affinity. That
                // method needs API 16, hence the RequiresApi annotation.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
                finishAffinity();
            }
        });

        btnRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Wraps a VIEW intent on the store details URL for getPackageName() in a chooser;
                // the NEW_TASK flag starts the chooser in its own task.
                Intent new_intent = Intent.createChooser(new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id="
                                + getPackageName())),
                        "Share via");
                new_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(new_intent);
            }
        });
    }

    /**
     * Builds the interstitial from the FullScreenAds string resource and starts the first load.
     * The listener reloads after every close, so a later show finds a fresh ad. onBackPressed may
     * later replace this listener.
     */
    public void requestFullScreenAd() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(this.getResources().getString(R.string.FullScreenAds));
        requestNewInterstitial();
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
    }

    /**
     * Builds a request that marks the listed test devices and starts an asynchronous load;
     * isLoaded() stays false until it completes.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("").build();
        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * super.onBackPressed() is never called, so back never closes the screen directly; leaving
     * goes through the dialog's buttons.
     */
    @Override
    public void onBackPressed() {

        final Handler handler = new Handler();
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();

            // Replaces the listener set in requestFullScreenAd. It stays in place for every later
            // close, so each close reloads the ad and posts the exit dialog.
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    requestNewInterstitial();
                    // The Handler was created on the UI thread, so the dialog is built and shown
                    // on the main looper 10 ms after the ad closes.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // exit_custom_dialog must contain dialogButtoncontinue,
                            // dialogbtncancel and dialogbtnok, since each is used without a null
                            // check.
                            final Dialog dialog = new Dialog(EndActivity.this);
                            dialog.setContentView(R.layout.exit_custom_dialog);
                            dialog.setTitle(R.string.app_name);
                            TextView dialogButton = dialog.
                                    findViewById(R.id.dialogButtoncontinue);
                            // if button is clicked, close the custom dialog
                            dialogButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Starts the main screen without finishing this activity, then
                                    // closes the dialog.
                                    Intent i = new Intent(EndActivity.this, DrawerMainActivity.class);
                                    startActivity(i);
                                    dialog.dismiss();
                                }
                            });

                            TextView dialogButtonCancel = dialog.
                                    findViewById(R.id.dialogbtncancel);
                            // if button is clicked, close the custom dialog
                            dialogButtonCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Finishes this activity and the affinity-sharing ones below
                                    // it before dismissing the dialog.
                                    finishAffinity();

                                    dialog.dismiss();
                                }
                            });


                            TextView dialogButtonOk = dialog.
                                    findViewById(R.id.dialogbtnok);
                            // if button is clicked, close the custom dialog
                            dialogButtonOk.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent new_intent = Intent.createChooser(new Intent(
                                            Intent.ACTION_VIEW,
                                            Uri.parse("https://play.google.com/store/apps/details?id="
                                                    + getPackageName())),
                                            "Share via");
                                    new_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                    // Clears any runnable still queued on this handler before
                                    // leaving for the store page.
                                    handler.removeCallbacksAndMessages(null);
                                    startActivity(new_intent);


                                    dialog.dismiss();
                                }
                            });
                            dialog.show();

                        }
                    }, 10);
                }
            });
        } else {
            // No ad is ready, so the same three-button exit dialog is posted straight away with
            // the same 10 ms delay.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    final Dialog dialog = new Dialog(EndActivity.this);
                    dialog.setContentView(R.layout.exit_custom_dialog);
                    dialog.setTitle(R.string.app_name);
                    TextView dialogButton = dialog.
                            findViewById(R.id.dialogButtoncontinue);
                    // if button is clicked, close the custom dialog
                    dialogButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent i = new Intent(EndActivity.this, DrawerMainActivity.class);
                            startActivity(i);
                            dialog.dismiss();
                        }
                    });

                    TextView dialogButtonCancel = dialog.
                            findViewById(R.id.dialogbtncancel);
                    // if button is clicked, close the custom dialog
                    dialogButtonCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finishAffinity();

                            dialog.dismiss();
                        }
                    });


                    TextView dialogButtonOk = dialog.
                            findViewById(R.id.dialogbtnok);
                    // if button is clicked, close the custom dialog
                    dialogButtonOk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent new_intent = Intent.createChooser(new Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id="
                                            + getPackageName())),
                                    "Share via");
                            new_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                            handler.removeCallbacksAndMessages(null);
                            startActivity(new_intent);


                            dialog.dismiss();
                        }
                    });
                    dialog.show();

                }
            }, 10);
        }
    }
}
