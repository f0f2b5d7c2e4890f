package com.google.android.gms.ads.mediation;

/**
 * Stand-in for AdMob's network extras type.
 */
public interface NetworkExtras {
}
