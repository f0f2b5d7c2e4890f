/*
 * Restarts each animator it hears end, which keeps the spots looping until the stopped flag is
 * set.
 */
package dmax.spotsdialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Plays the spots again each time they end, until the dialog stops.
 */
public class SpotsAnimatorListener extends AnimatorListenerAdapter {

    public final Animator[] animators;
    public boolean stopped;

    public SpotsAnimatorListener(Animator[] animators) {
        this.animators = animators;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // stopped is read only at each end, so setting it lets the pass under way finish and then
        // ends the loop.
        if (!stopped) {
            animation.start();
        }
    }
}
