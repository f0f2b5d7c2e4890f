/*
 * Full-screen content callback for an interstitial that logs dismissal, show failure and display
 * under the tag "TAG". On display it also clears AdManager.interstitialAd, so later checks of that
 * field find no ad until another load stores one.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class AdLogCallback extends FullScreenContentCallback{

        public AdLogCallback(InterstitialAdLoadCallback interstitialAdLoadCallback){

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
