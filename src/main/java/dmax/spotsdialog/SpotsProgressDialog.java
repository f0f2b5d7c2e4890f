/*
 * Animates a row of spots sliding across a bar, with an optional message. onCreate inflates the
 * layout and adds one SpotView per spot the ProgressLayout reports, each parked left of the bar;
 * onStart gives every spot its own delayed animator and runs them together; onStop flags the
 * listener as stopped.
 */
package dmax.spotsdialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import dmax.dialog.ProgressLayout;

/**
 * Custom style progress dialog
 */
public class SpotsProgressDialog extends AlertDialog {

    /**
     * Read from ProgressLayout in onCreate; sizes both the spots array and the animator array.
     */
    public int spotCount;

    public SpotView[] spots;
    public SpotsAnimatorListener animation;
    public CharSequence message;


    public SpotsProgressDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Content exists only from here on; a message set before is shown at the end.
        setContentView(LayoutIds.dmax_spots_dialog);
        setCanceledOnTouchOutside(false);

        ProgressLayout progress = findViewById(ProgressIds.dmax_spots_progress);
        spotCount = progress.getSpotsCount();
        spots = new SpotView[spotCount];

        int spotSize = getContext().getResources().getDimensionPixelSize(SpotDimens.spot_size);
        // progress_width serves as each spot's offset and its starting X, so every spot begins one
        // bar width left of the bar.
        int progressSize = getContext().getResources().getDimensionPixelSize(SpotDimens.progress_width);

        for (int i = 0; i < spots.length; i++) {
            SpotView spot = new SpotView(getContext());
            spot.setBackgroundResource(SpotDrawableIds.dmax_spots_spot);
            spot.offset = progressSize;
            spot.setX(-1f * progressSize);
            progress.addView(spot, spotSize, spotSize);

            spots[i] = spot;
        }
        if (message != null) {
            setMessage(message);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        Animator[] animators = new Animator[spotCount];
        for (int i = 0; i < spots.length; i++) {
            // Drives setXFactor from 0 to 1 over 1500 ms; with a 100 px bar the spot's X moves
            // from -100 through 0 to 100.
            Animator animator = ObjectAnimator.ofFloat(spots[i], "xFactor", 0f, 1f);
            animator.setDuration(1500);
            animator.setInterpolator(new SpotInterpolator());
            // Each spot starts 150 ms after the previous one: with 5 spots the last starts at 600
            // ms and ends at 2100 ms.
            animator.setStartDelay(i * 150);
            animators[i] = animator;
        }

        // The set is built from the listener's animators and reports back to that listener.
        animation = new SpotsAnimatorListener(animators);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animation.animators);
        set.addListener(animation);
        set.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only sets the listener's stopped flag; this method does not cancel the set.
        animation.stopped = true;
    }

    @Override
    public void setMessage(CharSequence message) {
        this.message = message;
        // spots is set once onCreate has made the content.
        if (spots != null) {
            TextView text = findViewById(ProgressIds.dmax_spots_title);
            text.setText(message);
        }
    }

}
