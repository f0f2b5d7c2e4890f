package com.google.ads.mediation.admob;

import com.google.android.gms.ads.mediation.MediationAdapter;

/**
 * Stand-in for AdMob's own adapter: the key under which a request carries AdMob's extras.
 */
public final class AdMobAdapter implements MediationAdapter {
}
