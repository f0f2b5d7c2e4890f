package dmax.spotsdialog;

import android.content.Context;
import android.view.View;

/**
 * One animated dot; the dialog sets offset to the progress width in pixels.
 */
public class SpotView extends View {

    public int offset;

    public SpotView(Context context) {
        super(context);
    }

}
