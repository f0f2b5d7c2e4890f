/*
 * Logs the lifecycle of a displayed interstitial under the tag "TAG", and once the ad shows it
 * sets AdManager.interstitialAd to null. DialogAdLoadCallback attaches it right after showing the
 * ad it has just loaded.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class AdStateCallback extends FullScreenContentCallback{

        public AdStateCallback(DialogAdLoadCallback interstitialAdLoadCallback){

        }

        @Override
        public void onAdDismissedFullScreenContent() {
            Log.d("TAG", "The ad was dismissed.");
        }

        @Override
        public void onAdFailedToShowFullScreenContent(AdError adError) {
            Log.d("TAG", "The ad failed to show.");
        }

        @Override
        public void onAdShowedFullScreenContent() {
            AdManager.interstitialAd = null;
            Log.d("TAG", "The ad was shown.");
        }

    }
