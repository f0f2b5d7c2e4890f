/*
 * Turns a consent information update into an ad load for the activity it holds. A known status
 * picks the request type directly. UNKNOWN, and any update error, branch on
 * ConsentInformation.a(...).d(): when it is true, non-personalized ads load (plus a consent form
 * for UNKNOWN); otherwise the plain banner is shown.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

public final class ConsentUpdateListener implements ConsentInfoUpdateListener{
    public final Activity activity;

    public ConsentUpdateListener(Activity activity) {
        this.activity = activity;
    }

    /**
     * An update error falls back to the same d() test as UNKNOWN, but it never requests a consent
     * form.
     */
    @Override
    public void a(String errorDescription) {
        if(ConsentInformation.a(activity.getBaseContext()).d()){
            AdManager.loadAdsNonPersonalized(activity);
        }else {
            AdManager.showBannerAd(activity);
        }
    }

    @Override
    public void a(ConsentStatus consentStatus) {
        switch (consentStatus){
            case PERSONALIZED:
                // User prefers to see personalized ads.
                Log.d(AdManager.logTag, "Showing Personalized ads");
                AdManager.showBannerAd(activity);
                break;
            case NON_PERSONALIZED:
                // User prefers to see non-personalized ads.
                Log.d(AdManager.logTag, "Showing Non-Personalized ads");
                AdManager.loadAdsNonPersonalized(activity);
                break;
            case UNKNOWN:
                Log.d(AdManager.logTag, "Requesting Consent");

                if(ConsentInformation.a(activity.getBaseContext()).d()){
                    //Hiển thị quảng cáo không cá nhân hóa cục bộ
                    AdManager.loadAdsNonPersonalized(activity);
                    // Ads load non-personalized first, and then the form is requested; its close
                    // callback in AdManager loads ads again for the chosen status.
                    AdManager.requestConsent(activity);
                }else {
                    AdManager.showBannerAd(activity);
                }
                break;
        }

    }
}
