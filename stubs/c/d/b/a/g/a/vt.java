package c.d.b.a.g.a;

import android.os.Bundle;

import com.google.android.gms.ads.mediation.NetworkExtras;
import com.google.android.gms.ads.mediation.customevent.CustomEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AdMob's ad request state, which its request builders fill.
 */
public final class vt {

    /** Extras by adapter class name. */
    public final Bundle b = new Bundle();
    /** Extras by custom event class name. */
    public final Bundle c = new Bundle();
    public final List<NetworkExtras> d = new ArrayList<>();

    public void a(Class<? extends CustomEvent> customEventClass, Bundle bundle) {
        c.putBundle(customEventClass.getName(), bundle);
    }

    public void a(NetworkExtras extras) {
        d.add(extras);
    }
}
