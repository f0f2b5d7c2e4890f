/*
 * Central static ad state and loading logic for the app's activities. A string resource named
 * network chooses the path: when it equals "ironsource" ignoring case, banners and interstitials
 * go through AdSdk; otherwise the Google Mobile Ads SDK loads an AdView banner into a view with id
 * bannerContainer and loads interstitials into the shared interstitialAd field. requestConsent
 * builds a consent form from a bundled HTML asset, and its close callback picks
 * loadAdsNonPersonalized or showBannerAd by consent status. interstitialAd is filled by load
 * callbacks and cleared when an ad shows or a load fails, so callers test it for null before
 * showing.
 */
package app.ads;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import c.f.e.b0;
import c.f.e.o2.l;
import c.f.e.r0;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentForm$3;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.garnorio.qualitywallpaper.R;
import com.garnorio.qualitywallpaper.activity.MainActivity;

import dmax.spotsdialog.SpotsProgressDialog;

import sdk.ads.AdSdk;

import java.net.MalformedURLException;
import java.net.URL;

public class AdManager {

    /**
     * Log tag for the consent flow here and in ConsentUpdateListener; it is the simple class name
     * of MainActivity, not of this class.
     */
    public static String logTag = MainActivity.class.getSimpleName();

    /**
     * Holds at most one interstitial. Load callbacks set it on success and null it on failure, and
     * the full-screen callbacks null it once the ad shows, so a non-null value is treated as an ad
     * ready to show.
     */
    public static InterstitialAd interstitialAd;
    /**
     * Replaced on each "ironsource" banner call, after the old value has first been passed to
     * AdSdk.destroyBanner.
     */
    public static r0 bannerAd;

    /**
     * Reassigned by each AdMob banner call, which also adds the new view to a bannerContainer and
     * starts its load.
     */
    public static AdView bannerView;

    /**
     * Tap counter read by SlideshowAdapter's touch listener, which pre-increments it and shows an
     * interstitial when the result is a multiple of 7; nothing here resets it.
     */
    public static int clickCount = 0;

    public static int requestCount;
    /**
     * Set by requestConsent before the form starts loading, so the listener's loaded callback can
     * find and show it.
     */
    public static ConsentForm consentForm;

    /**
     * Banner with a plain AdRequest, that is, without the npa extra that loadAdsNonPersonalized
     * adds. The container is looked up in the activity's own layout, so that layout must contain
     * bannerContainer or addView is called on null.
     */
    public static void showBannerAd(Activity context){
        bannerView = new AdView(context);
        bannerView.setAdSize(AdSize.BANNER);
        bannerView.setAdUnitId(context.getResources().getString(R.string.banner_id_admob));

        RelativeLayout adContainer = context.findViewById(R.id.bannerContainer);
        adContainer.addView(bannerView);

        AdRequest adRequest = new AdRequest.Builder().build();

        bannerView.loadAd(adRequest);
    }

    /**
     * Used when consent is non-personalized or unknown. The banner and an interstitial both get an
     * extras bundle with npa set to "1" for AdMobAdapter, which requests non-personalized ads. The
     * interstitial is only preloaded; InterstitialLoadCallback stores it in interstitialAd for a
     * later show.
     */
    public static void loadAdsNonPersonalized(Activity context) {
        AdRequest.Builder builder = new AdRequest.Builder();
        Bundle extras = new Bundle();
        extras.putString("npa", "1");
        AdRequest adRequest = builder
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();
        bannerView = new AdView(context);
        bannerView.setAdSize(AdSize.BANNER);
        bannerView.setAdUnitId(context.getResources().getString(R.string.banner_id_admob));

        RelativeLayout adContainer = context.findViewById(R.id.bannerContainer);
        adContainer.addView(bannerView);

        bannerView.loadAd(adRequest);

        AdRequest.Builder builder2 = new AdRequest.Builder();
        Bundle extras2 = new Bundle();
        extras2.putString("npa", "1");
        AdRequest adRequest2 = builder2
                .addNetworkExtrasBundle(AdMobAdapter.class, extras2)
                .build();
        //Load interstitial ad..
        InterstitialAd.load(context, context.getResources().getString(R.string.interstial_id_admob), adRequest2,
                new InterstitialLoadCallback());
    }


    /**
     * Builds a consent form offering both ad options, registers a listener that shows the form
     * once it is loaded and loads ads once it closes, then starts loading the form.
     */
    public static void requestConsent(Activity activity){
        URL privacyUrl = null;

        try {
            // If the URL cannot be parsed, the exception is only printed and privacyUrl stays null
            // when handed to the builder.
            privacyUrl = new URL("https://policy.example/privacy-policy");
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        final ConsentForm.Builder consent = new ConsentForm.Builder(activity, privacyUrl);

        consent.listener = new ConsentFormListener(){

            // Runs when the form is loaded. It shows the static consentForm, so that field must
            // already have been assigned when this is called.
            @Override
            public void a() {
                Log.d(logTag, "Requesting Consent: onConsentFormLoaded");

                if(consentForm == null){
                    Log.d(logTag, "Consent form is null");
                }

                if(consentForm != null){
                    Log.d(logTag, "Showing consent form");
                    ConsentForm form = consentForm;
                    ConsentFormListener formListener;
                    String error;
                    // Three failure cases share one exit: a form not in LOADED state,
                    // ConsentInformation.a(form.context).e() being true, or a dialog that is not
                    // showing right after show(). Each one sets error and falls through to
                    // form.listener.a(error); only a showing dialog returns early.
                    if (form.loadState != ConsentForm.LoadState.LOADED) {
                        formListener = form.listener;
                        error = "Consent form is not ready to be displayed.";
                    } else if (ConsentInformation.a(form.context).e()) {
                        formListener = form.listener;
                        error = "Error: tagged for under age of consent";
                    } else {
                        // The dialog fills the window, on a transparent background.
                        form.dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        form.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        form.dialog.setOnShowListener(new ConsentForm$3(form));
                        form.dialog.show();
                        if (form.dialog.isShowing()) {
                            return;
                        }
                        formListener = form.listener;
                        error = "Consent form could not be displayed.";
                    }
                    formListener.a(error);
                }else {
                    Log.d(logTag, "Not Showing consent form");
                }
            }

            // Error path: it only logs, so nothing is loaded from this listener when the form
            // fails.
            @Override
            public void a(String errorDescription) {
                Log.d(logTag, "Requesting Consent: onConsentFormError. Error - " + errorDescription);
            }

            @Override
            public void b() {
                Log.d(logTag, "Requesting Consent: onConsentFormOpened");
            }

            // Close callback. The if unboxes userPrefersAdFree, so it must not be null; an ad-free
            // choice loads nothing.
            @Override
            public void a(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                Log.d(logTag, "Requesting Consent: onConsentFormClosed");
                if (userPrefersAdFree) {
                    Log.d(logTag, "Requesting Consent: User prefers AdFree");
                } else {
                    Log.d(logTag, "Requesting Consent: Requesting consent again");
                    // UNKNOWN and NON_PERSONALIZED both take the npa path, and only PERSONALIZED
                    // loads the plain banner. The activity captured by the listener receives the
                    // ads.
                    switch (consentStatus){
                        case UNKNOWN:
                        case NON_PERSONALIZED:
                            loadAdsNonPersonalized(activity);
                            break;
                        case PERSONALIZED:
                            showBannerAd(activity);
                            break;
                    }
                }
            }
        };

        consent.personalizedAdsOption = true;
        consent.nonPersonalizedAdsOption = true;

        ConsentForm form = new ConsentForm(consent, null);
        // Stored before loading starts, because the loaded callback reads consentForm rather than
        // a local variable.
        consentForm = form;

        // Load the form unless it is already loading or loaded
        ConsentForm.LoadState loadState = form.loadState;
        if (loadState == ConsentForm.LoadState.LOADING) {
            form.listener.a("Cannot simultaneously load multiple consent forms.");
        } else if (loadState == ConsentForm.LoadState.LOADED) {
            form.listener.a();
        } else {
            form.loadState = ConsentForm.LoadState.LOADING;
            form.webView.loadUrl("file:///android_asset/consentform.html");
        }
    }

    /**
     * Like showBannerAd, but it looks up bannerContainer inside contentLayout instead of the
     * activity's window, and it follows the network resource: "ironsource" builds the banner
     * through AdSdk, and any other value builds an AdMob AdView with a plain request.
     */
    public static void showBannerAdInView(Activity context, View contentLayout) {

        String network = context.getResources().getString(R.string.network);
        if (network.equalsIgnoreCase("ironsource")) {
            // On the first call bannerAd is still null and is passed to destroyBanner as is.
            AdSdk.destroyBanner(bannerAd);

            bannerAd = AdSdk.createBanner(context, b0.f);
            RelativeLayout bannerContainer = contentLayout.findViewById(R.id.bannerContainer);
            bannerContainer.addView(bannerAd);


            AdSdk.loadBanner(bannerAd);

        } else {
            bannerView = new AdView(context);
            bannerView.setAdSize(AdSize.BANNER);
            bannerView.setAdUnitId(context.getResources().getString(R.string.banner_id_admob));

            RelativeLayout adContainer = contentLayout.findViewById(R.id.bannerContainer);
            adContainer.addView(bannerView);

            AdRequest adRequest = new AdRequest.Builder().build();

            bannerView.loadAd(adRequest);
        }

    }

    /**
     * This static function is created to set reload listeners for interstitials and load one.
     */
    public static void showInterstitialAd(Activity context){

        // For "ironsource", every call sets a new listener and starts a load. For AdMob, a load
        // starts only while interstitialAd is null, so a cached ad is kept, and a call made while
        // an earlier load is still pending starts another load.
        String network = context.getResources().getString(R.string.network);
        if (network.equalsIgnoreCase("ironsource")) {
            // Both a() and a(error) call AdSdk.loadInterstitial() again, so that call repeats after
            // either callback as well as once directly below.
            AdSdk.setInterstitialListener(new l() {
                @Override
                public void a() {
                    AdSdk.loadInterstitial();
                }

                @Override
                public void a(c.f.e.m2.c_2 error) {
                    AdSdk.loadInterstitial();
                }

                @Override
                public void b() {

                }

                @Override
                public void b(c.f.e.m2.c_2 error) {

                }

                @Override
                public void c() {

                }

                @Override
                public void d() {

                }

                @Override
                public void e() {
                }
            });
            //Gọi lại đăng ký ở đây để tải lại đối tượng
            AdSdk.loadInterstitial();
        }else {
            if(interstitialAd==null) {
                AdRequest adRequest = new AdRequest.Builder().build();
                InterstitialAd.load(context, context.getResources().getString(R.string.interstial_id_admob), adRequest,
                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(@NonNull InterstitialAd ad) {
                                // The ad is only stored here; a later caller such as
                                // SlideshowAdapter shows it.
                                interstitialAd = ad;
                                Log.i("Mediation", "onAdLoaded");
                            }

                            @Override
                            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                //Ghi lại thông báo lỗi này
                                Log.i("Mediation", loadAdError.getMessage());
                                // Clearing the field lets the next call retry the load.
                                interstitialAd = null;
                            }
                        });
            }
        }
    }

    /**
     * Shows a progress dialog that cannot be cancelled by back press or outside touch. It then
     * either shows an AdSdk interstitial at once or loads a fresh AdMob interstitial and shows it
     * when it arrives. Every branch dismisses the dialog: at once for "ironsource", and in either
     * load callback for AdMob.
     */
    public static void showInterstitialWithDialog(Activity context){

        //Hiển thị hộp thoại tải khi yêu cầu quảng cáo đang chạy.
        SpotsProgressDialog dialog = new SpotsProgressDialog(context, R.style.Custom);
        dialog.setCancelable(false);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        String network = context.getResources().getString(R.string.network);
        if (network.equalsIgnoreCase("ironsource")) {
            dialog.dismiss();
            if (AdSdk.isInterstitialReady()) {
                // Show interstitial ad when it's ready
                AdSdk.showInterstitial();
                // Installed after showInterstitial. Both a() and a(error) call showInterstitialAd,
                // which installs its own listener and loads again.
                AdSdk.setInterstitialListener(new l() {
                    @Override
                    public void a() {
                        AdManager.showInterstitialAd(context);
                    }

                    @Override
                    public void a(c.f.e.m2.c_2 error) {
                        //Tải lại đối tượng
                        AdManager.showInterstitialAd(context);
                    }

                    @Override
                    public void b() {

                    }

                    @Override
                    public void b(c.f.e.m2.c_2 error) {

                    }

                    @Override
                    public void c() {

                    }

                    @Override
                    public void d() {

                    }

                    @Override
                    public void e() {
                    }
                });
                // Starts loading the next interstitial while this one is on screen.
                AdSdk.loadInterstitial();
            } else {
                // Nothing is shown on this call; showInterstitialAd only sets up the listener and
                // starts a load for a later call.
                AdManager.showInterstitialAd(context);
            }
        } else {
            // The AdMob branch ignores any cached interstitialAd and always requests a new one, so
            // the user waits behind the dialog for each load.
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(context, context.getResources().getString(R.string.interstial_id_admob), adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd ad) {
                            dialog.dismiss();
                            interstitialAd = ad;
                            Log.i("Mediation", "onAdLoaded");

                            if (interstitialAd != null) {
                                interstitialAd.show(context);
                                // AdLogCallback clears interstitialAd once the ad shows, so this
                                // ad is not shown again from the field.
                                interstitialAd.setFullScreenContentCallback(new AdLogCallback(this));
                            } else {
                                Log.d("TAG", "The interstitial ad wasn't ready yet.");
                            }
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            // Dismissed on failure too, since the user cannot cancel the dialog.
                            dialog.dismiss();

                            //Ghi lại thông báo lỗi này
                            Log.i("Mediation", loadAdError.getMessage());
                            interstitialAd = null;
                        }
                    });
        }
    }
}
