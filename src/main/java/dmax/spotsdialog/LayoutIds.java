/*
 * Layout resource id the spots dialog inflates as its content.
 */
package dmax.spotsdialog;

public final class LayoutIds {

    public static final int dmax_spots_dialog = 2131427382;
}
