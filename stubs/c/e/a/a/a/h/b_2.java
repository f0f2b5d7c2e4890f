package c.e.a.a.a.h;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;

import c.f.e.b0;
import c.f.e.m2.c_2;
import c.f.e.o2.l;
import c.f.e.r0;

/**
 * Stand-in for IronSource's SDK facade (the ad service is not rebuilt here). It contacts no
 * server: banners and interstitials never fill, and an interstitial is ready only where a test
 * says so.
 */
public class b_2 {

    public static l listener;
    /** Whether an interstitial is ready: false unless a test sets it. */
    public static boolean interstitialReady;

    /** Destroys a banner. */
    public static void a(r0 banner) {
        if (banner != null && banner.getParent() != null) {
            ((ViewGroup) banner.getParent()).removeView(banner);
        }
    }

    /** Makes a banner. */
    public static r0 a(Activity activity, b0 size) {
        return new r0(activity);
    }

    /** Loads a banner: no fill. */
    public static void c(r0 banner) {
    }

    /** Whether an interstitial is ready. */
    public static boolean a() {
        return interstitialReady;
    }

    /** Loads an interstitial: no fill. */
    public static void b() {
        if (listener != null) {
            listener.b(new c_2(509, "No ads to show"));
        }
    }

    /** Loads an interstitial. */
    public static void d() {
        b();
    }

    /** Shows the interstitial; its screen reports afterwards, to the listener set by then. */
    public static void c() {
        boolean ready = interstitialReady;
        interstitialReady = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (ready) {
                listener.c();
                listener.d();
                listener.a();
            } else {
                listener.a(new c_2(509, "No ads to show"));
            }
        });
    }

    /** Sets the interstitial listener. */
    public static void a(l interstitialListener) {
        listener = interstitialListener;
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
