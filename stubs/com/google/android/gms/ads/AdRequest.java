package com.google.android.gms.ads;

import android.os.Bundle;

import c.d.b.a.g.a.vt;

import com.google.android.gms.ads.mediation.MediationAdapter;

/**
 * Stand-in for AdMob's ad request: it only holds the extras that its builder was given.
 */
public class AdRequest {

    public final vt a;

    AdRequest(vt a) {
        this.a = a;
    }

    /** The extras given for this adapter class, or null. */
    public Bundle getNetworkExtrasBundle(Class<? extends MediationAdapter> adapterClass) {
        return a.b.getBundle(adapterClass.getName());
    }

    public static class Builder {

        public final vt a = new vt();

        public Builder addNetworkExtrasBundle(Class<? extends MediationAdapter> adapterClass, Bundle extras) {
            a.b.putBundle(adapterClass.getName(), extras);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(a);
        }
    }
}
