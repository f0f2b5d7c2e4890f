/*
 * Preload callback that stores a loaded interstitial in AdManager.interstitialAd without showing
 * it. On failure it logs the error and clears the field, so a later null check there decides
 * whether an ad can be shown.
 */
package app.ads;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    @Override
    public void onAdLoaded(@NonNull InterstitialAd ad) {
        AdManager.interstitialAd = ad;
        Log.i("Mediation", "onAdLoaded");
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        //Ghi lại thông báo lỗi này
        Log.i("Mediation", loadAdError.getMessage());
        AdManager.interstitialAd = null;
    }
}
