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

    /**
     * Driven from 0 to 1 by the dialog's animators: moves the spot from its start, offset left of
     * the bar, across the bar.
     */
    public void setXFactor(float xFactor) {
        setX(-offset + 2 * offset * xFactor);
    }

}
