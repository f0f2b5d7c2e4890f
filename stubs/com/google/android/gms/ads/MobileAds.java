package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for AdMob's SDK entry point (the ad service is not rebuilt here): starts nothing and
 * contacts no server.
 */
public class MobileAds {

    public static void initialize(Context context) {
    }
}
