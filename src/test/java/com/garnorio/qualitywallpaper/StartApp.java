/*
 * Walks the launch path and prints what it finds rather than asserting. It prints the text of the
 * splash's first content view and the activity the splash asks for after six seconds. Then,
 * starting from that intent, it prints the main screen's toolbar title, latest toast, grid size
 * and span count, and each banner's class, unit id and npa marking.
 */
package com.garnorio.qualitywallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnorio.qualitywallpaper.activity.MainActivity;
import com.garnorio.qualitywallpaper.activity.SplashActivity;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Starts the app as its launcher would, under Robolectric, and prints what the main screen shows.
 * Run it with the README's start command; the normal test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Assumes the splash's content root has a TextView as its first child; anything else
        // throws.
        System.out.println("Splash shows: " + ((TextView) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0)).getText());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // Null if the splash started nothing, which would make the next line throw.
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("After 6 s the splash asks for " + next.getComponent().getShortClassName()
                + " and is " + (splash.isFinishing() ? "finished" : "still open"));

        // Built from the splash's intent, so the main screen starts as it would after the splash.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // One second lets the startup work post its toast and banners.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView grid = main.findViewById(R.id.recycler_view);
        ViewGroup banner = main.findViewById(R.id.bannerContainer);
        System.out.println("Toolbar title: " + ((TextView) main.findViewById(R.id.toolbar_title)).getText());
        System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        System.out.println("Grid: " + grid.getAdapter().getItemCount() + " wallpapers, "
                + grid.getChildCount() + " cells shown in " + ((GridLayoutManager) grid.getLayoutManager()).getSpanCount() + " columns");
        for (int i = 0; i < banner.getChildCount(); i++) {
            AdView ad = (AdView) banner.getChildAt(i);
            // The npa mark is printed whenever an AdMob extras bundle exists; its npa value is not
            // read.
            System.out.println("Banner container holds: " + ad.getClass().getName() + " for " + ad.adUnitId
                    + (ad.request.getNetworkExtrasBundle(AdMobAdapter.class) != null ? ", non-personalized (npa)" : ""));
        }
    }
}
