/*
 * Dimension resource ids for the dialog; spot_size and progress_width size and place the spots.
 */
package dmax.spotsdialog;

public final class SpotDimens {

    public static final int progress_width = 2131099868;

    public static final int progress_margin = 2131099867;

    public static final int spot_size = 2131099869;

    public static final int title_margin = 2131099870;
}
