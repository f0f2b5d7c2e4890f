package com.google.android.gms.ads.mediation;

/**
 * Stand-in for AdMob's mediation adapter type: the key of a request's network extras.
 */
public interface MediationAdapter {
}
