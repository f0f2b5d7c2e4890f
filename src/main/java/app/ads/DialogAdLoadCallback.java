/*
 * Load callback that ends a waiting progress dialog and shows the interstitial as soon as it
 * loads. Both outcomes dismiss the dialog first. Success stores the ad in
 * AdManager.interstitialAd, shows it on the held activity and attaches AdStateCallback; failure
 * logs the message and clears the field.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import dmax.spotsdialog.SpotsProgressDialog;

public final class DialogAdLoadCallback extends InterstitialAdLoadCallback{

        public final SpotsProgressDialog dialog;
        public final Activity activity;

        public DialogAdLoadCallback(SpotsProgressDialog dialog, Activity activity) {
            this.dialog = dialog;
            this.activity = activity;
        }

        @Override
        public void onAdLoaded(@NonNull InterstitialAd ad) {
            dialog.dismiss();

            AdManager.interstitialAd = ad;
            Log.i("Mediation", "onAdLoaded");

            if (AdManager.interstitialAd != null) {
                AdManager.interstitialAd.show(activity);
                AdManager.interstitialAd.setFullScreenContentCallback(new AdStateCallback(this));
            } else {
                Log.d("TAG", "The interstitial ad wasn't ready yet.");
            }
        }

        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            dialog.dismiss();
            //Ghi lại thông báo lỗi này
            Log.i("Mediation", loadAdError.getMessage());
            // Clearing the field lets AdManager.showInterstitialAd start a new load on its next
            // call, since its AdMob branch loads only when the field is null.
            AdManager.interstitialAd = null;
        }
    }
