package c.f.e;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for IronSource's banner view: it stays empty, as no ad fills it.
 */
public class r0 extends FrameLayout {

    public r0(Context context) {
        super(context);
    }
}
