/*
 * Test helpers that put the app on screen and move time on the main looper. gallery clears
 * AdManager's and AdSdk's statics, builds MainActivity and runs a second of its startup work. tap
 * sends a down and an up at a cell's centre and then waits, and slideshow finds the fragment such
 * a tap opens by its "slideshow" tag.
 */
package com.garnorio.qualitywallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;
import app.ui.ImageSliderFragment;

import com.garnorio.qualitywallpaper.activity.MainActivity;

import org.robolectric.Robolectric;

import sdk.ads.AdSdk;

import java.time.Duration;

/** Opens the app's screens the way a user reaches them. */
final class Screens {

    /** The app's ad state lives in statics, which outlive a test's application. */
    static MainActivity gallery() {
        // These are cleared before the build, because the new activity starts its ad and consent
        // work from them.
        AdManager.interstitialAd = null;
        AdManager.clickCount = 0;
        AdManager.requestCount = 0;
        AdManager.consentForm = null;
        AdSdk.listener = null;
        AdSdk.interstitialReady = false;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // One second lets posted startup work, such as the toast and the banner, run.
        idle(1000);
        return main;
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Taps the grid's cell at this position. */
    static void tap(MainActivity main, int position) {
        View cell = main.wallpaperList.getLayoutManager().findViewByPosition(position);
        // The cell's centre, in the grid's coordinates, since the events are sent to the grid.
        float x = cell.getX() + cell.getWidth() / 2f, y = cell.getY() + cell.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        RecyclerView grid = main.wallpaperList;
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up comes 50 ms after the down and at the same point, so the gesture is a tap rather
        // than a drag.
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Past the double-tap timeout, so the next tap is a tap of its own.
        idle(500);
    }

    /** The slideshow opened by a tap on this position. */
    static ImageSliderFragment slideshow(MainActivity main, int position) {
        tap(main, position);
        // Null when the tap opened no slideshow.
        return (ImageSliderFragment) main.getSupportFragmentManager().findFragmentByTag("slideshow");
    }
}
