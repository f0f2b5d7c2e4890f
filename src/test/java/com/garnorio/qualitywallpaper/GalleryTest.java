/*
 * Drives the splash and gallery screens under Robolectric. It covers the splash's six-second
 * hand-off, the grid's 188 square thumbnails, the slideshow that a tap opens, the interstitial
 * shown on the seventh tap, and the share and rate menu items. Each test starts from
 * Screens.gallery, which resets AdManager's statics, and moves time by idling the main looper.
 */
package com.garnorio.qualitywallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import app.ads.AdManager;
import app.ads.ReloadOnDismissCallback;
import app.ui.ImageSliderFragment;

import com.garnorio.qualitywallpaper.activity.MainActivity;
import com.garnorio.qualitywallpaper.activity.SplashActivity;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    @Test
    public void splashOpensMainAfterSixSeconds() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // At 5.9 s nothing has started; 100 ms more reaches 6 s, when MainActivity starts and the
        // splash finishes.
        Screens.idle(5900);
        assertNull(shadowOf(splash).getNextStartedActivity());
        Screens.idle(100);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void galleryShowsAllWallpapersInSquareCells() {
        MainActivity main = Screens.gallery();
        assertEquals(188, main.wallpaperList.getAdapter().getItemCount());
        assertEquals("Please wait…", ShadowToast.getTextOfLatestToast());
        // Position p shows drawable b(p+1), so 0 shows b1 and 3 shows b4.
        for (int p : new int[] {0, 3}) {
            ImageView thumbnail = main.wallpaperList.getLayoutManager().findViewByPosition(p).findViewById(R.id.thumbnail);
            int expected = main.getResources().getIdentifier("b" + (p + 1), "drawable", main.getPackageName());
            assertEquals(expected, shadowOf(thumbnail.getDrawable()).getCreatedFromResId());
            // Cells are square: each thumbnail is as tall as it is wide.
            assertEquals(thumbnail.getWidth(), thumbnail.getHeight());
        }
    }

    @Test
    public void tapOpensSlideshowAndEverySeventhShowsReadyInterstitial() {
        MainActivity main = Screens.gallery();
        ImageSliderFragment slideshow = Screens.slideshow(main, 3);
        assertEquals(3, slideshow.viewPager.getCurrentItem());
        slideshow.dismiss();

        InterstitialAd ad = new InterstitialAd();
        // A ready interstitial is put in place by hand, because no real ad loads here.
        AdManager.interstitialAd = ad;
        // The slideshow tap above was the first, so taps two to six leave the ad unshown.
        for (int i = 2; i <= 6; i++) {
            Screens.tap(main, 1);
        }
        assertNull(ad.callback);
        // The seventh tap shows it, which sets a ReloadOnDismissCallback on the ad.
        Screens.tap(main, 1);
        assertTrue(ad.callback instanceof ReloadOnDismissCallback);
        // Shown and dismissed: the field is cleared and the next ad is asked for.
        assertNull(AdManager.interstitialAd);
        assertTrue(ShadowLog.getLogsForTag("Mediation").stream().anyMatch(l -> l.msg.equals("No fill.")));
    }

    @Test
    public void menuSharesTheApp() {
        MainActivity main = Screens.gallery();
        main.onOptionsItemSelected(new RoboMenuItem(R.id.share_app));
        // Sharing goes through a chooser, whose EXTRA_INTENT holds the ACTION_SEND intent.
        Intent sent = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        String text = sent.getStringExtra(Intent.EXTRA_TEXT);
        // The text is the app name on its own line, followed by the store link.
        assertTrue(text.startsWith("Quality Wallpapers\n"));
        assertTrue(text.endsWith("http://play.google.com/store/apps/details?id=com.garnorio.qualitywallpaper"));
    }

    @Test
    public void menuRateDialogOpensStoreOrCloses() {
        MainActivity main = Screens.gallery();
        main.onOptionsItemSelected(new RoboMenuItem(R.id.rate_app));
        // The activity keeps its rate dialog in a field, which the test reads here.
        AlertDialog dialog = main.rateDialog;
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the button's click run before the store intent is read.
        Screens.idle(100);
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("http://play.google.com/store/apps/details?id=com.garnorio.qualitywallpaper", store.getDataString());

        main.onOptionsItemSelected(new RoboMenuItem(R.id.rate_app));
        // rateDialog is read again because the second menu tap may build a new dialog; the
        // negative button closes it.
        main.rateDialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Screens.idle(100);
        assertFalse(main.rateDialog.isShowing());
    }
}
