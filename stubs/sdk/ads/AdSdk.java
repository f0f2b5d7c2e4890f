package sdk.ads;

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
public class AdSdk {

    public static l listener;
    /** Whether an interstitial is ready: false unless a test sets it. */
    public static boolean interstitialReady;

    public static void destroyBanner(r0 banner) {
        if (banner != null && banner.getParent() != null) {
            ((ViewGroup) banner.getParent()).removeView(banner);
        }
    }

    public static r0 createBanner(Activity activity, b0 size) {
        return new r0(activity);
    }

    /** No fill. */
    public static void loadBanner(r0 banner) {
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    /** No fill. */
    public static void loadInterstitial() {
        if (listener != null) {
            listener.b(new c_2(509, "No ads to show"));
        }
    }

    /** Shows the interstitial; its screen reports afterwards, to the listener set by then. */
    public static void showInterstitial() {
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

    public static void setInterstitialListener(l interstitialListener) {
        listener = interstitialListener;
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
