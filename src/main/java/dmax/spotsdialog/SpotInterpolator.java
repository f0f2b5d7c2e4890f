/*
 * Eases the spots with a cubic centred on the midpoint: 0 maps to 0, 0.5 to 0.5 and 1 to 1, with
 * slope 3 at both ends and 0 in between.
 */
package dmax.spotsdialog;

import android.animation.TimeInterpolator;

/**
 * The spots' timing: fast in, slow through the middle, fast out.
 */
public class SpotInterpolator implements TimeInterpolator {

    @Override
    public float getInterpolation(float input) {
        float t = input - 0.5f;
        return 0.5f + 4 * t * t * t;
    }
}
