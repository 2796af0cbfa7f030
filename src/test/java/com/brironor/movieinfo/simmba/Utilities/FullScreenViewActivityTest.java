/*
 * Drives FullScreenViewActivity under Robolectric as a caller would. start writes three PNGs, 10,
 * 20 and 30 pixels wide, to the cache directory and launches the viewer with the Intent from
 * intentFor. Each test then checks the pager's page count, its current item and the width of the
 * visible image, which tells which file is on screen. The last test checks that pausing shows the
 * loaded interstitial and then loads another.
 */
package com.brironor.movieinfo.simmba.Utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.brironor.movieinfo.simmba.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FullScreenViewActivityTest {

    /** Starts the viewer as a caller would, on three image files 10, 20 and 30 pixels wide. */
    private ActivityController<FullScreenViewActivity> start(Integer position) throws Exception {
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), i + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(10 * i, 5, Bitmap.Config.ARGB_8888)
                        .compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            paths.add(file.getPath());
        }
        // setup takes the activity through create, start and resume, so the pager is laid out
        // before the tests read it.
        return Robolectric.buildActivity(FullScreenViewActivity.class, intentFor(paths, position)).setup();
    }

    /** The Intent that a caller builds: "position" only when given, the paths in "BUNDLE". */
    static Intent intentFor(ArrayList<String> paths, Integer position) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("ARRAYLIST", paths);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullScreenViewActivity.class)
                .putExtra("BUNDLE", bundle);
        if (position != null) {
            // The cast stores the extra as an int; a boxed Integer would be stored through the
            // Serializable overload instead.
            intent.putExtra("position", (int) position);
        }
        return intent;
    }

    /** Width of the image on the page that the pager shows. */
    static int shownImageWidth(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // Pages sit side by side, so the shown page is the child whose left edge equals the
            // pager's horizontal scroll offset.
            if (page.getLeft() == pager.getScrollX()) {
                return ((BitmapDrawable) ((ImageView) page).getDrawable()).getBitmap().getWidth();
            }
        }
        // -1 means no child lines up with the scroll offset.
        return -1;
    }

    @Test
    public void showsOnePagePerImageOpeningOnPosition() throws Exception {
        ViewPager pager = start(1).get().findViewById(R.id.pager);

        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // Position 1 is the second file, 10 * 2 = 20 pixels wide.
        assertEquals(20, shownImageWidth(pager));
    }

    @Test
    public void opensOnFirstImageWithoutPosition() throws Exception {
        ViewPager pager = start(null).get().findViewById(R.id.pager);

        assertEquals(0, pager.getCurrentItem());
        // Without the extra the pager stays on page 0, the first file at 10 pixels wide.
        assertEquals(10, shownImageWidth(pager));
    }

    @Test
    public void pauseShowsLoadedAdAndLoadsNext() throws Exception {
        ActivityController<FullScreenViewActivity> controller = start(0);
        // An ad must already be loaded after setup, or pause would have nothing to show.
        assertTrue(controller.get().mInterstitialAd.isLoaded());

        controller.pause();

        assertTrue(ShadowLog.getLogsForTag("Ads").stream()
                .anyMatch(log -> log.msg.startsWith("interstitial shown")));
        // show clears the loaded flag, so finding it set again means a new ad was requested after
        // the show.
        assertTrue(controller.get().mInterstitialAd.isLoaded());
    }
}
