/*
 * Shows the splash layout for six seconds while ad SDKs start, then opens MainActivity. MobileAds
 * and AudienceNetworkAds are initialised on every create; when the network resource is
 * "ironsource" a series of calls passes consent as true, initialisation runs with the
 * IronsourceAppKey string, and an interstitial is requested.
 */
package com.garnorio.qualitywallpaper.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import app.ads.AdManager;

import androidx.appcompat.app.AppCompatActivity;

import c.f.e.j2.f;
import c.f.e.m2.d_2;
import c.f.e.m2.e_2;
import c.f.e.s0;
import c.f.e.s2.j;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.garnorio.qualitywallpaper.R;

public class SplashActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        MobileAds.initialize(this);
        AudienceNetworkAds.initialize(this);
        // Same case-insensitive test MainActivity uses to pick its ad path.
        if (getResources().getString(R.string.network).equalsIgnoreCase("ironsource")) {
            s0.c_2.a.I = true;
            e_2.a().a(d_2.a_2.API, "setConsent : true", 1);
            c.f.e.d_2.g.a(true);
            // The setConsent call on that object runs only when it is non-null.
            if (s0.c_2.a.b != null) {
                s0.c_2.a.g_2.a(d_2.a_2.ADAPTER_API, "Offerwall | setConsent(consent:true)", 1);
                s0.c_2.a.b.setConsent(true);
            }
            f.e().d(new c.f.c.b_2(40, j.b(false)));
            s0.c_2.a.a(this, getResources().getString(R.string.IronsourceAppKey), false, null, null);
            AdManager.showInterstitialAd(this);
        }


        // A Handler built without a Looper binds to the current thread's looper, here the main
        // thread, so the Runnable runs on the UI thread after 6000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // This method will be executed once the timer is over
                // Start your app main activity
                Intent i = new Intent(SplashActivity.this, MainActivity.class);
                // Starting MainActivity and then finishing drops the splash from the back stack,
                // so back from MainActivity does not return here.
                startActivity(i);
                // close this activity
                finish();
            }

        }, 6000); // delay in milliseconds
    }
}
