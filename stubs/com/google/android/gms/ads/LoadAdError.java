package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's error of a failed load.
 */
public class LoadAdError extends AdError {

    /**
     * Unlike AdMob's, this has no code, domain or response info.
     */
    public LoadAdError(String message) {
        super(message);
    }
}
