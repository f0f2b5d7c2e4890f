/*
 * Collects request settings through chainable setters that each return this: custom events and
 * network extras go to the vt in a, adapter bundles into a.b, and the query string into b.
 */
package com.google.android.gms.ads.search;

import android.os.Bundle;

import c.d.b.a.g.a.vt;

import com.google.android.gms.ads.mediation.MediationAdapter;
import com.google.android.gms.ads.mediation.NetworkExtras;
import com.google.android.gms.ads.mediation.customevent.CustomEvent;

public final class zzc
{
    public final vt a = new vt();
    public String b;

    public final zzc zzc(Class<? extends CustomEvent> customEventClass, Bundle bundle)
    {
        this.a.a(customEventClass, bundle);
        return this;
    }

    public final zzc zza(NetworkExtras extras)
    {
        this.a.a(extras);
        return this;
    }

    public final zzc zzb(Class<? extends MediationAdapter> adapterClass,  Bundle bundle)
    {
        // Keyed by the adapter's class name, so a second call for the same class replaces the
        // earlier bundle.
        this.a.b.putBundle(adapterClass.getName(), bundle);

        return this;
    }

    public final zzc zzd(String query)
    {
        this.b = query;
        return this;
    }
}
