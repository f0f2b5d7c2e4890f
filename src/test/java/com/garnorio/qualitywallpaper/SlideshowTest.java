/*
 * Checks the slideshow's pages, its ad pacing, and its save, share and set-as buttons under
 * Robolectric. Each test opens the gallery and taps position 4, so the slideshow shows wallpaper
 * b5, and files land in DCIM/NewFolder of the public storage set up in open. Write permission is
 * granted through the shadow application or refused through a hand-made system answer. No ad
 * fills, so each ad request ends with the loading dialog closing.
 */
package com.garnorio.qualitywallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import app.ads.AdManager;
import app.ads.AdStateCallback;
import app.ads.DialogAdLoadCallback;
import app.ui.ImageSliderFragment;

import com.garnorio.qualitywallpaper.activity.MainActivity;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import dmax.spotsdialog.SpotsProgressDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SlideshowTest {

    private MainActivity main;
    private ImageSliderFragment slideshow;
    /**
     * The folder that the buttons write into, under public DCIM.
     */
    private final File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM + "/NewFolder/");

    @Before
    public void open() {
        // As on a device, the public folders lie in external storage, FileProvider's external-path.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath());
        // FileProvider keeps the roots of an earlier test's storage.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        // Tapping position 4 opens the slideshow at page 4, which is wallpaper b5.
        main = Screens.gallery();
        slideshow = Screens.slideshow(main, 4);
    }

    private void grantWrite() {
        // The permission is granted to the application, so the activity's later checks see it.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private int drawable(int number) {
        // Resource id of drawable b<number>; page i shows b(i+1).
        return main.getResources().getIdentifier("b" + number, "drawable", main.getPackageName());
    }

    /** An interstitial is asked for behind the loading dialog, which closes on no fill. */
    private static void assertLoadingDialogClosesOnNoFill() {
        Dialog loading = ShadowDialog.getLatestDialog();
        // The request runs behind a showing SpotsProgressDialog, and 100 ms later its no-fill
        // failure has closed it.
        assertTrue(loading instanceof SpotsProgressDialog && loading.isShowing());
        Screens.idle(100);
        assertFalse(loading.isShowing());
    }

    @Test
    public void pagesShowTheirWallpaperAndFourteenthChangeAsksForAnAd() {
        ImageView page = (ImageView) slideshow.adapter.instantiateItem(slideshow.viewPager, 6);
        // Page 6 shows wallpaper b7, decoded from that resource.
        assertEquals(drawable(7), shadowOf(((BitmapDrawable) page.getDrawable()).getBitmap()).getCreatedFromResId());

        // Opening at page 4 was the first change.
        for (int i = 5; i < 17; i++) {
            // Pages 5 to 16 are changes two to thirteen, which is not yet enough for an ad.
            slideshow.viewPager.setCurrentItem(i);
        }
        assertFalse(ShadowDialog.getLatestDialog() instanceof SpotsProgressDialog);
        // Page 17 is the fourteenth change, and it asks for an interstitial.
        slideshow.viewPager.setCurrentItem(17);
        assertLoadingDialogClosesOnNoFill();
    }

    @Test
    public void saveWritesTheWallpaperOnlyWithPermission() {
        // Without permission, the save only asks for WRITE_EXTERNAL_STORAGE and writes nothing.
        slideshow.saveButton.performClick();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(new File(folder, "a5.png").exists());

        grantWrite();
        slideshow.saveButton.performClick();
        // With permission, the wallpaper at page 4 is written as a5.png and the toast says Saved.
        assertTrue(new File(folder, "a5.png").exists());
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        // The interstitial is asked for behind the loading dialog.
        assertLoadingDialogClosesOnNoFill();
    }

    @Test
    public void shareWritesTheImageAndOffersItsContentUri() {
        grantWrite();
        // Share writes Newsharetemp.png and then starts a chooser for a result.
        slideshow.shareButton.performClick();
        assertTrue(new File(folder, "Newsharetemp.png").exists());
        Intent chooser = shadowOf(main).getNextStartedActivityForResult().intent;
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The image goes out as a content uri from the app's FileProvider authority, not as a file
        // path.
        assertEquals("content", uri.getScheme());
        assertEquals("com.garnorio.qualitywallpaper.provider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith("/Newsharetemp.png"));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=com.garnorio.qualitywallpaper"));
    }

    @Test
    public void setAsWritesTheImageAndOffersToAttachIt() {
        grantWrite();
        // Set as writes Newwalltemp.jpg and starts a chooser that wraps an ACTION_ATTACH_DATA
        // intent.
        slideshow.setAsButton.performClick();
        assertTrue(new File(folder, "Newwalltemp.jpg").exists());
        Intent attach = shadowOf(main).getNextStartedActivityForResult().intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
        assertEquals("image/jpg", attach.getType());
        assertTrue(attach.getData().getPath().endsWith("/Newwalltemp.jpg"));
    }

    @Test
    public void actionsNeitherReportNorOfferAFileThatCouldNotBeWritten() throws Exception {
        grantWrite();
        // A file where the folder belongs: the folder cannot be made.
        assertTrue(folder.delete() && folder.createNewFile());
        slideshow.saveButton.performClick();
        // No Saved toast appears when the write fails.
        assertFalse("Saved".equals(ShadowToast.getTextOfLatestToast()));
        slideshow.setAsButton.performClick();
        // Set as starts no activity when it has no file to offer.
        assertNull(shadowOf(main).getNextStartedActivityForResult());
    }

    /** Denies the last request, as the system's answer, and returns it. */
    private ShadowActivity.PermissionsRequest deny() {
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // The system's answer ends the request in flight.
        ReflectionHelpers.setField(main, "mHasCurrentPermissionsRequest", false);
        // The only permission asked for is answered as denied.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        return request;
    }

    @Test
    public void refusedWriteAsksForReadOnce() {
        // Share first asks for write access; the first refusal makes the app ask for read access.
        slideshow.shareButton.performClick();
        deny();
        // The second refusal, of read access, starts no further request, so the read request stays
        // the last one.
        ShadowActivity.PermissionsRequest read = deny();
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, read.requestedPermissions[0]);
        assertSame(read, shadowOf(main).getLastRequestedPermission());
    }

    @Test
    public void loadedInterstitialIsShownOnceAndDialogCloses() {
        SpotsProgressDialog loading = new SpotsProgressDialog(main, R.style.Custom);
        loading.show();
        InterstitialAd ad = new InterstitialAd();
        // A loaded ad closes the loading dialog and gets an AdStateCallback.
        new DialogAdLoadCallback(loading, main).onAdLoaded(ad);
        assertFalse(loading.isShowing());
        assertTrue(ad.callback instanceof AdStateCallback);
        // After idling, the ad has been shown and dismissed, which clears the static.
        Screens.idle(100);
        assertNull(AdManager.interstitialAd);
    }
}
