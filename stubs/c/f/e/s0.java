package c.f.e;

import android.app.Activity;

import c.f.e.m2.e_2;

/**
 * Stand-in for IronSource's SDK object (the ad service is not rebuilt here): it keeps what it is
 * given and contacts no server.
 */
public class s0 {

    public static class c_2 {
        public static final s0 a = new s0();
    }

    public interface OfferwallAdapter {
        void setConsent(boolean consent);
    }

    /** The consent flag. */
    public boolean I;
    /** Null: no offerwall is ever made here. */
    public OfferwallAdapter b;
    public final e_2 g_2 = e_2.a();
    public String appKey;

    /** Initialises the SDK with the app key. */
    public void a(Activity activity, String appKey, boolean demandOnly, String userId, String[] adUnits) {
        // Only the app key is kept; the other arguments are ignored.
        this.appKey = appKey;
    }
}
