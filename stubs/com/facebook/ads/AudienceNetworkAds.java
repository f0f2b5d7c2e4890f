package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for Facebook Audience Network's SDK entry point (the ad service is not rebuilt here):
 * starts nothing and contacts no server.
 */
public class AudienceNetworkAds {

    /**
     * Empty here; the real call starts the Audience Network SDK's initialisation.
     */
    public static void initialize(Context context) {
    }
}
