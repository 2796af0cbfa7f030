/*
 * Checks that SquareLayout takes its height from its width: an exact width of 120 with an exact
 * height of 40 still measures 120 by 120, so the height spec gives way.
 */
package com.brironor.movieinfo.simmba.Helper;

import static org.junit.Assert.assertEquals;

import android.view.View.MeasureSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SquareLayoutTest {

    @Test
    public void measuredHeightFollowsTheWidth() {
        SquareLayout layout = new SquareLayout(RuntimeEnvironment.getApplication());

        layout.measure(MeasureSpec.makeMeasureSpec(120, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(40, MeasureSpec.EXACTLY));

        assertEquals(120, layout.getMeasuredWidth());
        assertEquals(120, layout.getMeasuredHeight());
    }
}
