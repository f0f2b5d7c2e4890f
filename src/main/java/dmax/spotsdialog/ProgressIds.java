/*
 * View ids the dialog looks up for its spot container and message text.
 */
package dmax.spotsdialog;

public final class ProgressIds {

    public static final int dmax_spots_progress = 2131230850;

    public static final int dmax_spots_title = 2131230851;
}
