/*
 * Drawable resource id used as the background of each spot.
 */
package dmax.spotsdialog;

public final class SpotDrawableIds {

    public static final int dmax_spots_spot = 2131165501;
}
