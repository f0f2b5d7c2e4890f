package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's listener of a full-screen ad's screen.
 */
public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
