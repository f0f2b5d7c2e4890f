/*
 * Dialog button handler that closes the dialog whose button was pressed, whichever button it was.
 */
package app.ui;

import android.content.DialogInterface;

import com.garnorio.qualitywallpaper.activity.MainActivity;

public class DismissListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public DismissListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
