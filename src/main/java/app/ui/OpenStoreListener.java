/*
 * Dialog button handler that opens this app's own Play Store listing, whichever button was
 * pressed: it builds a view intent from the activity's package name and starts it from that stored
 * activity.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.garnorio.qualitywallpaper.activity.MainActivity;

public class OpenStoreListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public OpenStoreListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?" + "id=" + activity.getPackageName()));
        activity.startActivity(intent);
    }
}
