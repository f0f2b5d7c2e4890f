package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's ad error.
 */
public class AdError {

    public final String message;

    /**
     * Unlike AdMob's error, this holds no code or domain.
     */
    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
