/*
 * Tests LibraryWallpaperBitmaps against a wallpaper whose desired size the shadow class fixes at
 * 100x200. It covers the sample size chosen against 150x300, one and a half times that size, and
 * decoding from a file. It also covers scaling in four fit modes, padding or centre-cropping to
 * exactly 100x200, and the grayscale and sepia filters. The inputs are solid-colour bitmaps, some
 * with a green block, so reading a single pixel shows which part of the picture ended up where.
 */
package com.brironor.movieinfo.simmba.Utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = LibraryWallpaperBitmapsTest.ShadowWallpaperManager.class)
public class LibraryWallpaperBitmapsTest {

    /** A wallpaper of 100x200, in place of Robolectric's own shadow, which breaks on SDK 35. */
    @Implements(WallpaperManager.class)
    public static class ShadowWallpaperManager {
        @Implementation
        protected int getDesiredMinimumWidth() {
            return 100;
        }

        @Implementation
        protected int getDesiredMinimumHeight() {
            return 200;
        }
    }

    private final LibraryWallpaperBitmaps library = new LibraryWallpaperBitmaps();
    /**
     * This resolves through the shadow above, so every expected size below follows from 100x200.
     */
    private final WallpaperManager wallpaper =
            WallpaperManager.getInstance(RuntimeEnvironment.getApplication());

    private static Bitmap filled(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /** Paints a green block of width x height at (left, top). */
    private static Bitmap withGreen(Bitmap bitmap, int left, int top, int width, int height) {
        for (int i = 0; i < width; i++) {
            for (int j = 0; j < height; j++) {
                bitmap.setPixel(left + i, top + j, Color.GREEN);
            }
        }
        return bitmap;
    }

    private static void assertSize(int width, int height, Bitmap bitmap) {
        assertEquals(width + "x" + height, bitmap.getWidth() + "x" + bitmap.getHeight());
    }

    private static void assertColor(int expected, int actual) {
        // Compares the alpha, red, green and blue bytes in turn and lets each differ by 1 to
        // absorb rounding in the filters.
        int[] shifts = {24, 16, 8, 0};
        for (int shift : shifts) {
            int e = (expected >>> shift) & 0xff;
            int a = (actual >>> shift) & 0xff;
            assertTrue(Integer.toHexString(actual) + " for " + Integer.toHexString(expected),
                    Math.abs(e - a) <= 1);
        }
    }

    // Loading at wallpaper size (required size 150x300)

    @Test
    public void sampleSizeIsOneTwoOrFourAgainstOneAndAHalfTimesTheWallpaper() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The limit is 150x300. 150x300 fits and gives 1, a height of 301 gives 2, and 301 in both
        // directions gives 4.
        options.outWidth = 150;
        options.outHeight = 300;
        assertEquals(1, library.calculateInSampleSize(options, wallpaper));
        options.outHeight = 301;
        assertEquals(2, library.calculateInSampleSize(options, wallpaper));
        options.outWidth = 301;
        assertEquals(4, library.calculateInSampleSize(options, wallpaper));
    }

    @Test
    public void loadBitmapDecodesALargeFileSmallerAndMutable() throws Exception {
        File file = File.createTempFile("large", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            filled(400, 800, Color.BLUE).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        Bitmap loaded = library.loadBitmap(file.getPath(), wallpaper);

        // A 400x800 picture, over the 150x300 limit, comes out at exactly the wallpaper size.
        assertSize(100, 200, loaded);
        assertTrue(loaded.isMutable());
    }

    @Test
    public void loadBitmapGivesNullForAFileThatIsNoImage() throws Exception {
        File file = File.createTempFile("text", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("not an image".getBytes());
        }

        // Undecodable content yields null rather than an exception.
        assertNull(library.loadBitmap(file.getPath(), wallpaper));
    }

    // Fitting to the wallpaper size (100x200)

    @Test
    public void scaleBitmapFitsAPortraitPictureInEachMode() {
        Bitmap portrait = filled(40, 100, Color.RED);

        // A 40x100 picture scales by 200/100 = 2 to fill the height (80x200) or by 100/40 = 2.5 to
        // fill the width (100x250). autofit takes the smaller scale and autofill the larger.
        assertSize(80, 200, library.scaleBitmap(portrait, "height", wallpaper));
        assertSize(100, 250, library.scaleBitmap(portrait, "width", wallpaper));
        assertSize(80, 200, library.scaleBitmap(portrait, "autofit", wallpaper));
        assertSize(100, 250, library.scaleBitmap(portrait, "autofill", wallpaper));
    }

    @Test
    public void scaleBitmapTurnsAutofitAndAutofillAroundForALandscapePicture() {
        Bitmap landscape = filled(100, 50, Color.RED);

        // For 100x50 the width scale is 1 and the height scale is 4, so autofit now matches the
        // width mode and autofill the height mode.
        assertSize(100, 50, library.scaleBitmap(landscape, "autofit", wallpaper));
        assertSize(400, 200, library.scaleBitmap(landscape, "autofill", wallpaper));
    }

    @Test
    public void prepareBitmapPadsASmallerPictureAroundTheCentre() {
        Bitmap padded = library.prepareBitmap(filled(50, 100, Color.RED), wallpaper);

        assertSize(100, 200, padded);
        // 50x100 is centred with offsets (100-50)/2 = 25 and (200-100)/2 = 50, so red spans x
        // 25..74 and y 50..149. The probes sit just outside and just inside those edges.
        assertEquals(Color.TRANSPARENT, padded.getPixel(24, 100));
        assertEquals(Color.RED, padded.getPixel(25, 50));
        assertEquals(Color.RED, padded.getPixel(74, 149));
        assertEquals(Color.TRANSPARENT, padded.getPixel(50, 150));
    }

    @Test
    public void prepareBitmapCropsALargerPictureToItsCentre() {
        // Three stripes of the screen's size across, then down: only the middle one stays.
        Bitmap wide = withGreen(filled(300, 200, Color.RED), 100, 0, 100, 200);
        Bitmap tall = withGreen(filled(100, 600, Color.RED), 0, 200, 100, 200);

        // 300x200 keeps the middle columns 100..199 and 100x600 keeps the middle rows 200..399.
        // Both are the green block, so opposite corners of the result are green.
        for (Bitmap larger : new Bitmap[] {wide, tall}) {
            Bitmap cropped = library.prepareBitmap(larger, wallpaper);
            assertSize(100, 200, cropped);
            assertEquals(Color.GREEN, cropped.getPixel(0, 0));
            assertEquals(Color.GREEN, cropped.getPixel(99, 199));
        }
    }

    @Test
    public void prepareBitmapPadsTheShortSideAndCropsTheLongSideToItsCentre() {
        // Wider but shorter, then taller but narrower: red, green and red stripes of the screen's
        // size along the long side.
        Bitmap fromWide = library.prepareBitmap(
                withGreen(filled(300, 100, Color.RED), 100, 0, 100, 100), wallpaper);
        Bitmap fromTall = library.prepareBitmap(
                withGreen(filled(50, 600, Color.RED), 0, 200, 50, 200), wallpaper);

        assertSize(100, 200, fromWide);
        // The 300x100 input keeps its middle columns 100..199 and is padded by (200-100)/2 = 50
        // rows, so row 49 is empty and rows 50..149 are green.
        assertEquals(Color.TRANSPARENT, fromWide.getPixel(50, 49));
        assertEquals(Color.GREEN, fromWide.getPixel(0, 50));
        assertEquals(Color.GREEN, fromWide.getPixel(99, 149));
        assertSize(100, 200, fromTall);
        // The 50x600 input is padded by (100-50)/2 = 25 columns and keeps its middle rows
        // 200..399, so column 24 is empty and columns 25..74 are green.
        assertEquals(Color.TRANSPARENT, fromTall.getPixel(24, 100));
        assertEquals(Color.GREEN, fromTall.getPixel(25, 0));
        assertEquals(Color.GREEN, fromTall.getPixel(74, 199));
    }

    @Test
    public void prepareBitmapLeavesAFittingPictureAsItIs() {
        Bitmap fitting = filled(100, 200, Color.RED);

        // An exact fit comes back as the same object, not a copy.
        assertSame(fitting, library.prepareBitmap(fitting, wallpaper));
    }

    // Colour effects

    @Test
    public void grayscaleAndSepiaGiveFilteredCopiesAndLeaveTheInput() {
        Bitmap input = filled(2, 2, Color.rgb(200, 100, 50));

        Bitmap gray = library.ConvertToGrayscale(input);
        Bitmap sepia = library.ConvertToSepia(input);

        // The grey matches 0.213*200 + 0.715*100 + 0.072*50 ≈ 118. The sepia red matches 0.393*200
        // + 0.769*100 + 0.189*50 ≈ 165, with green and blue from like weights.
        assertColor(Color.rgb(118, 118, 118), gray.getPixel(1, 1));
        assertColor(Color.rgb(165, 147, 114), sepia.getPixel(1, 1));
        assertTrue(gray.isMutable() && sepia.isMutable());
        // The input keeps its colour, so both filters draw into new mutable bitmaps.
        assertEquals(Color.rgb(200, 100, 50), input.getPixel(1, 1));
    }
}
