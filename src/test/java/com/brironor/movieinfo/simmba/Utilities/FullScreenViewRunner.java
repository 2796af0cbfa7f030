/*
 * Opens the viewer on the comma-separated paths of the "images" system property and the optional
 * "position" property, through the same Intent the tests build. It renders the window's decor view
 * into a bitmap and writes it to target/fullscreen.png. It then keeps every page attached and
 * prints the page count, the current item and each page's index and image size. Finally it pauses
 * and stops the activity, and Robolectric's log, routed to standard output, records what that
 * does.
 */
package com.brironor.movieinfo.simmba.Utilities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.brironor.movieinfo.simmba.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start with Robolectric as the host: plays the caller that opens the viewer.
 * mvn -q test -Dtest=FullScreenViewRunner -Dimages=a.png,b.jpg[,...] [-Dposition=N]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FullScreenViewRunner {

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        Intent intent = FullScreenViewActivityTest.intentFor(
                new ArrayList<>(Arrays.asList(System.getProperty("images").split(","))),
                Integer.getInteger("position"));
        ActivityController<FullScreenViewActivity> controller =
                Robolectric.buildActivity(FullScreenViewActivity.class, intent).setup();
        FullScreenViewActivity activity = controller.get();

        View window = activity.getWindow().getDecorView();
        // The decor view has been laid out by setup, so its width and height give the screen size.
        Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(screen));
        try (FileOutputStream out = new FileOutputStream("target/fullscreen.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // Keep every page in the pager, so that each one's image can be read off it.
        ViewPager pager = activity.findViewById(R.id.pager);
        pager.setOffscreenPageLimit(pager.getAdapter().getCount());
        // Runs the pending layout pass, so pages added by the larger offscreen limit exist before
        // the loop reads the children.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("pages: " + pager.getAdapter().getCount());
        System.out.println("page shown: " + pager.getCurrentItem());
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            Bitmap image = ((BitmapDrawable) ((ImageView) page).getDrawable()).getBitmap();
            // Children need not be in page order, so the index comes from the left edge divided by
            // the pager width, for example 2 for a page at twice that width.
            System.out.println("page " + page.getLeft() / pager.getWidth() + ": "
                    + image.getWidth() + "x" + image.getHeight());
        }
        // pause runs the viewer's own pause step, which the ad log then shows.
        controller.pause().stop();
        System.out.println("screen written to target/fullscreen.png");
    }
}
