/*
 * A RelativeLayout kept as tall as it is wide; the constructors only pass their arguments through,
 * so it can be built in code or inflated from XML.
 */
package com.garnorio.qualitywallpaper.helper;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareLayout extends RelativeLayout {

    public SquareLayout(Context context) {
        super(context);
    }


    public SquareLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public SquareLayout(Context context, AttributeSet attributeSet,
                        int defStyle) {
        super(context, attributeSet, defStyle);
    }


    /**
     * The four-argument superclass constructor exists only from API 21.
     */
    @TargetApi(21)
    public SquareLayout(Context context, AttributeSet attributeSet,int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec as the height spec makes height follow width; a 540 px wide cell
        // becomes 540 by 540.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);

    }

}
