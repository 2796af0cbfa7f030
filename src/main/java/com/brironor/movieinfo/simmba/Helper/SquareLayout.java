/*
 * A RelativeLayout that makes itself exactly as tall as it is wide, whatever height its parent
 * offers. Only the measure pass is changed; layout and drawing are inherited unchanged.
 */
package com.brironor.movieinfo.simmba.Helper;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareLayout extends RelativeLayout {

    public SquareLayout(Context context) {
        super(context);
    }

    public SquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SquareLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The parent's height spec is discarded, so children are also measured against the width bound
     * in both axes. For example, a width spec of EXACTLY 300px yields a 300x300 layout even if the
     * parent offered 500px of height.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        //Use the width for both dimensions so the layout stays square

        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
