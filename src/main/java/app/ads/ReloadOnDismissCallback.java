/*
 * Full-screen callback that clears AdManager.interstitialAd on show, on show failure and on
 * dismissal. On dismissal it also calls AdManager.showInterstitialAd, whose AdMob branch, finding
 * the field null, loads the next ad.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class ReloadOnDismissCallback extends FullScreenContentCallback{
    public final Activity activity;

    public ReloadOnDismissCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        AdManager.interstitialAd = null;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        //Nếu pop up bị vô hiệu hóa, phải hủy tham chiếu.
        AdManager.interstitialAd = null;
        AdManager.showInterstitialAd(activity);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AdManager.interstitialAd = null;
    }
}
