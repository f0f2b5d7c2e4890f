/*
 * Reads this build's ad ids from string resources through the held context. isAdAvailable reports
 * whether the ids that the configured network needs are non-empty, and init copies all three ids
 * into the private "Ads_File" preferences. Neither method depends on the other having run first.
 */
package app.wallpaper.lib.ui;

import android.content.Context;
import android.content.res.Resources;

import com.garnorio.qualitywallpaper.R;

/**
 * The ad ids of this build, for the network that R.string.network names.
 */
public class AdHelper {

    public final Context context;

    public AdHelper(Context context) {
        this.context = context;
    }

    /**
     * True when this build holds the ids of its network: the app key for "ironsource", the banner
     * and interstitial ids for AdMob.
     */
    public boolean isAdAvailable() {
        Resources res = context.getResources();
        // The network name is matched without regard to case; any other value falls through to the
        // AdMob check.
        if (res.getString(R.string.network).equalsIgnoreCase("ironsource")) {
            return !res.getString(R.string.IronsourceAppKey).isEmpty();
        }
        return !res.getString(R.string.banner_id_admob).isEmpty() && !res.getString(R.string.interstial_id_admob).isEmpty();
    }

    /**
     * Stores the ad ids in the "Ads_File" preferences.
     */
    public void init() {
        Resources res = context.getResources();
        // All three ids are stored whatever the network is, and apply writes them in the
        // background.
        context.getSharedPreferences("Ads_File", Context.MODE_PRIVATE).edit()
                .putString("ABanner", res.getString(R.string.banner_id_admob))
                .putString("AInterstitial", res.getString(R.string.interstial_id_admob))
                .putString("AppID", res.getString(R.string.IronsourceAppKey))
                .apply();
    }
}
