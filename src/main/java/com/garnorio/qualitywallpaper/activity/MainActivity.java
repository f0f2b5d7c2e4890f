/*
 * Sets up the home screen: onCreate builds a spinning loading dialog and prepares ads along one of
 * two paths, chosen by the network string resource. It then installs the toolbar as the action bar
 * and fills a two-column grid with the page numbers 1 to 188 through a SlideshowAdapter. The
 * options menu offers consent, sharing and a rating dialog. An interstitial is requested on each
 * create and again each time the activity restarts.
 */
package com.garnorio.qualitywallpaper.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;
import app.ads.ConsentUpdateListener;
import app.ads.SlideshowAdapter;
import app.wallpaper.lib.ui.AdHelper;
import app.ui.DismissListener;
import app.ui.OpenStoreListener;

import c.f.e.b0;

import com.google.ads.consent.ConsentInformation;
import com.garnorio.qualitywallpaper.R;

import dmax.spotsdialog.SpotsProgressDialog;

import sdk.ads.AdSdk;

import java.util.ArrayList;
import java.util.Arrays;

public class MainActivity extends AppCompatActivity {

    public RecyclerView wallpaperList;
    public SlideshowAdapter wallpaperAdapter;
    /**
     * Page numbers shown by the grid; handed to the adapter while still empty and filled at the
     * end of onCreate.
     */
    public ArrayList<Integer> pageNumbers;
    public androidx.appcompat.app.AlertDialog rateDialog;
    /**
     * Starts false; onCreate sets it from AdHelper.isAdAvailable, and it decides whether grid
     * touches get a listener.
     */
    public Boolean adAvailable = false;
    public AdHelper adHelper;
    /**
     * Typed as the platform AlertDialog so it can hold the SpotsProgressDialog; onCreate builds it
     * but does not show it.
     */
    public AlertDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        //region Instantate Dialog
        loadingDialog = new SpotsProgressDialog(this, R.style.Custom);

        // Tapping outside does not close the dialog; back can still cancel it, and the listener
        // below takes no action then.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });
        //endregion

        SharedPreferences sharedPreferences = getSharedPreferences("Ads_File", Context.MODE_PRIVATE);
        // Each of these three reads falls back to the literal "No name defined" when its key is
        // absent from Ads_File.
        String bannerId = sharedPreferences.getString("ABanner","No name defined");
        String interstitialId = sharedPreferences.getString("AInterstitial","No name defined");
        String appId = sharedPreferences.getString("AppID","No name defined");

        // Runs on every create whichever network is configured; onRestart repeats the request.
        AdManager.showInterstitialAd(this);
        // Compared case-insensitively, so any casing of "ironsource" matches; every other value
        // takes the consent path.
        if (getResources().getString(R.string.network).equalsIgnoreCase("ironsource")) {
            // The banner in the static AdManager.bannerAd is passed to destroyBanner before a new
            // one is created, added to bannerContainer, stored back into the same field and
            // loaded.
            AdSdk.destroyBanner(AdManager.bannerAd);
            RelativeLayout bannerAdView = findViewById(R.id.bannerContainer);
            bannerAdView.addView(AdManager.bannerAd = AdSdk.createBanner(this, b0.f));
            AdSdk.loadBanner(AdManager.bannerAd);
        }
        else {
            ConsentInformation consentInformation = ConsentInformation.a(this);
            String[] publisherIds = {"pub-0000000000000000"};
            // The listener gets this activity and is handed to the update task below.
            ConsentUpdateListener listener = new ConsentUpdateListener(this);
            // Both branches only write a log line; neither changes the request that follows.
            if (consentInformation.f()) {
                Log.i("ConsentInformation", "This request is sent from a test device.");
            } else {
                Log.i("ConsentInformation", "Use ConsentInformation.getInstance(context).addTestDevice(\"" + consentInformation.b() + "\") to get test ads on this device.");
            }
            // Sends the publisher id list to the pubvendors config endpoint, with the listener
            // above receiving the outcome.
            new ConsentInformation.ConsentInfoUpdateTask("https://adservice.google.com/getconfig/pubvendors", consentInformation, Arrays.asList(publisherIds), listener).execute();
        }

        //Toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        // Making the toolbar the action bar is what lets the options menu appear in it; its
        // default title is then hidden.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // The layout must provide R.id.toolbar; this line throws if it is missing.
        TextView textView = toolbar.findViewById(R.id.toolbar_title);
        wallpaperList = findViewById(R.id.recycler_view);
        ProgressDialog progressDialog = new ProgressDialog(this);
        pageNumbers = new ArrayList<>();
        wallpaperAdapter = new SlideshowAdapter(getApplicationContext(), pageNumbers);
        // Two columns per row.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 2);
        wallpaperList.setLayoutManager(layoutManager);
        wallpaperList.setItemAnimator(new DefaultItemAnimator());
        wallpaperList.setAdapter(wallpaperAdapter);
        Toast.makeText(getApplicationContext(), getResources().getString(R.string.wait_plz), Toast.LENGTH_LONG).show();
        adHelper = new AdHelper(getApplicationContext());
        adAvailable = adHelper.isAdAvailable();
        // Only when an ad is available does the grid get a gesture listener, which reports to a
        // GalleryClickListener holding this activity; otherwise no item touch listener is added
        // here.
        if (adAvailable) {
            // register the item touch listener directly on the RecyclerView's listener list
            wallpaperList.addOnItemTouchListener(new SlideshowAdapter.GestureTouchListener(getApplicationContext(), wallpaperList, new GalleryClickListener(this)));
        }
        // After clearing, the loop adds 1 through 188 inclusive, so the grid holds exactly 188
        // items; notifyDataSetChanged then has the adapter redraw them.
        pageNumbers.clear();
        for (int i = 1; i <= 188; i++) {
            pageNumbers.add(i);
        }
        wallpaperAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated menu visible.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {

        // Each handled item returns true; unknown ids fall through to the superclass.
        switch (menuItem.getItemId())
        {
            case R.id.gdpr_app:
                AdManager.requestConsent(this);
                return true;

            case R.id.share_app:
                Intent intent = new Intent();
                // labelRes is the app's label resource, so the shared text is the app name, an
                // arrow line, then a store link built from the package name.
                int appNameId = getApplicationInfo().labelRes;
                intent.setAction("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.TEXT", getString(appNameId) + "\n⇓⇓⇓⇓⇓⇓⇓⇓⇓⇓⇓⇓⇓⇓⇓⇓⇓⇓⇓\nhttp://play.google.com/store/apps/details?id=" + getPackageName());
                intent.setType("text/plain");
                // createChooser shows a picker titled "Share via" every time instead of using a
                // remembered default app.
                startActivity(Intent.createChooser(intent, "Share via"));
                return true;

            case R.id.rate_app:
                // Uses the AppCompat dialog to match the rateDialog field; both buttons get a
                // listener holding this activity.
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
                builder.setMessage(getResources().getString(R.string.ratethisapp_msg));
                builder.setTitle(getResources().getString(R.string.ratethisapp_title));
                builder.setPositiveButton(getResources().getString(R.string.rate_it), new OpenStoreListener(this));
                builder.setNegativeButton(getResources().getString(R.string.cancel), new DismissListener(this));
                rateDialog = builder.create();
                rateDialog.show();
                return true;

            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }

    /**
     * onResume, onPause and onDestroy only call through to the superclass.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Requests an interstitial again whenever the activity returns from being stopped, on top
        // of the one in onCreate.
        AdManager.showInterstitialAd(this);
    }
}
