/*
 * Checks the spots progress dialog. Its layout holds one SpotView per spot, each spot moves from
 * -offset to +offset, and the loop stops once the dialog is dismissed. A message set before show
 * appears in the title.
 */
package com.garnorio.qualitywallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.widget.TextView;

import com.garnorio.qualitywallpaper.activity.MainActivity;

import dmax.dialog.ProgressLayout;
import dmax.spotsdialog.ProgressIds;
import dmax.spotsdialog.SpotView;
import dmax.spotsdialog.SpotsProgressDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class SpotsDialogTest {

    @Test
    public void spotsMoveAndReplayUntilTheDialogStops() {
        MainActivity main = Screens.gallery();
        // MainActivity's loading dialog is a SpotsProgressDialog.
        SpotsProgressDialog dialog = (SpotsProgressDialog) main.loadingDialog;
        dialog.show();
        ProgressLayout progress = dialog.findViewById(ProgressIds.dmax_spots_progress);
        assertEquals(progress.getSpotsCount(), dialog.spots.length);
        assertEquals(dialog.spots.length, progress.getChildCount());
        SpotView spot = dialog.spots[0];
        // Each spot starts one offset to the left of its place.
        assertEquals(-spot.offset, spot.getX(), 0.01);

        Set<Float> positions = new HashSet<>();
        // A one-element array lets the listener below keep a count.
        int[] replays = {0};
        ValueAnimator first = (ValueAnimator) dialog.animation.animators[0];
        first.addUpdateListener(animator -> positions.add(spot.getX()));
        first.addListener(new AnimatorListenerAdapter() {
            // This listener is added after show started the spots, so the first start it sees is
            // the replay that SpotsAnimatorListener makes at the first end.
            @Override
            public void onAnimationStart(Animator animation) {
                // An idle plays the spots on until they end: ones that never end would hold it.
                if (++replays[0] > 1) {
                    throw new AssertionError("the spots play on after the dialog stopped");
                }
                // Dismissing here stops the loop before the next end.
                dialog.dismiss();
            }
        });
        Screens.idle(10000);
        // More than ten distinct positions show that the spot moved.
        assertTrue(positions.size() > 10);
        // The spot ends one offset to the right of its place.
        assertEquals(spot.offset, spot.getX(), 0.01);
        // Played once more, then stopped with the dialog.
        assertEquals(1, replays[0]);
    }

    @Test
    public void messageSetBeforeShowingIsShown() {
        SpotsProgressDialog dialog = new SpotsProgressDialog(Screens.gallery(), R.style.Custom);
        dialog.setMessage("Loading");
        dialog.show();
        assertEquals("Loading", ((TextView) dialog.findViewById(ProgressIds.dmax_spots_title)).getText().toString());
    }
}
