package com.google.android.gms.ads.mediation.customevent;

/**
 * Stand-in for AdMob's custom event type.
 */
public interface CustomEvent {
}
