package com.brironor.movieinfo.simmba.Utilities;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;

@SuppressWarnings("WeakerAccess")
public class LibraryWallpaperBitmaps {

    //region Constants and Variables
    //region Constants
    /**
     * String tag for log to be easily shown
     */
    public static final String LOG_PROV = "LibWallBitLog";

    /**
     * String for log name of module
     */
    public static final String LOG_NAME = "WallpaperBitmaps Library: ";

    /**
     * Factor applied to the wallpaper's desired size when choosing the sample size
     */
    public static final double multiplier = 1.5;
    //endregion

    //endregion

    //region Final Methods

    //region loadBitmap

    /**
     * Load a mutable Bitmap from the given file path, downsampled to roughly
     * the wallpaper's desired size.
     */
    public Bitmap loadBitmap(String path, WallpaperManager wallpaperManager) {
        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // This pass only fills outWidth and outHeight. No pixels are allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path,options);

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, wallpaperManager);

        options.inPreferQualityOverSpeed = true;

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        // Mutable so callers can draw on the result with a Canvas. decodeFile returns null if the
        // file can't be decoded.
        options.inMutable = true;

        return BitmapFactory.decodeFile(path, options);
    }


    /**
     * Returns only 1, 2 or 4. Example: desired 1080x1920 gives required 1620x2880. A 4000x3000
     * image has width 4000 > 3240, so the result is 4.
     */
    public int calculateInSampleSize(
            BitmapFactory.Options options, WallpaperManager wallpaperManager) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        final int reqHeight = (int) (wallpaperManager.getDesiredMinimumHeight() * multiplier);
        final int reqWidth = (int) (wallpaperManager.getDesiredMinimumWidth() *  multiplier);

        if (height > reqHeight || width > reqWidth) {
            // Larger than requested: halve the size
            inSampleSize = 2;
        }

        // Checked after the halving test so the larger factor wins.
        if (height > reqHeight * 2 || width > reqWidth * 2) {
            // More than twice the requested size: quarter the size
            inSampleSize = 4;
        }

        Log.i(LOG_PROV, LOG_NAME + "inSampleSize is: " + inSampleSize + "\n" +
                "Height req: " + reqHeight + " - " + "Height bitmap: " + height + "\n" +
                "Width req: " + reqWidth + " - " + "Width bitmap: " + width);


        return inSampleSize;
    }

    //endregion

    //region scaleBitmap Method
    /**
     * Scale the bitmap to the necessary aspect and scale factor to fit to the screen
     *
     * @param inBitmap      Original bitmap to be scaled
     * @param scalingFactor method of scaling for the app to be used
     * @param wallpaperManager WallpaperManager used to get size
     * @return Bitmap scaled to fit aspect ('width', 'height', 'autofit', or 'autofill' for
     * switch structure), as well as to fit to the height of the screen
     */
    public Bitmap scaleBitmap(Bitmap inBitmap, @SuppressWarnings("SameParameterValue") String scalingFactor, WallpaperManager wallpaperManager) {
        // Sizes are doubles so the ratio divisions below are not integer divisions.
        double origHeight = inBitmap.getHeight();
        double origWidth = inBitmap.getWidth();
        double newWidth = 0;
        double newHeight = 0;

        int screenHeight = wallpaperManager.getDesiredMinimumHeight();
        int screenWidth = wallpaperManager.getDesiredMinimumWidth();

        // find the dimensions of the original bitmap; scale to fit to the device's height
        // but maintain aspect ratio, height is major axis
        switch (scalingFactor) {
            case "height":
                newHeight = screenHeight;
                newWidth = Math.round((newHeight / origHeight * 1.00) * origWidth);
                break;
            // width is major axis
            case "width":
                newWidth = screenWidth;
                newHeight = Math.round(origHeight * (newWidth / origWidth * 1.00));
                break;
            // fit while keeping aspect ratio
            case "autofit":
                // Portrait is taller
                if (origHeight >= origWidth) {
                    newHeight = screenHeight;
                    newWidth = Math.round((newHeight / origHeight * 1.00) * origWidth);
                }
                // Landscape image is wider
                else {
                    newWidth = screenWidth;
                    newHeight = Math.round(origHeight * (newWidth / origWidth * 1.00));
                }
                break;
            // The reverse of autofit: portrait fills the width and landscape fills the height, so
            // the other axis may overflow the screen.
            case "autofill":
                // Portrait is taller
                if (origHeight >= origWidth) {
                    newWidth = screenWidth;
                    newHeight = Math.round(origHeight * (newWidth / origWidth * 1.00));
                }
                // Landscape image is wider
                else {
                    newHeight = screenHeight;
                    newWidth = Math.round((newHeight / origHeight * 1.00) * origWidth);
                }
                break;
        }

        // scale the image
        Bitmap returnBitmap = Bitmap.createScaledBitmap(inBitmap,
                (int) newWidth, (int) newHeight,
                true);
        Log.i(LOG_PROV, LOG_NAME + "Scaled Bitmap to fit width (" + (int) newWidth +
                "x" + (int) newHeight + ") in scaleBitmap" +
                ", with aspect " + scalingFactor);

        return returnBitmap;
    }

    //endregion

    //region prepareBitmap

    /**
     * For use if the bitmap will NOT be scaled to fit the device's screen but rather
     * is too small, or too large, to fit. This method inflates the Bitmap with whitespace
     * if it's too small, or crops the image to the center if it's too large.
     *
     * @param inBitmap         Bitmap to be changed, whitespace inflated or cropped
     * @param wallpaperManager WallpaperManager used to get size
     * @return Bitmap with a size that will now fit on the screen as wallpaper
     */
    public Bitmap prepareBitmap(Bitmap inBitmap, WallpaperManager wallpaperManager) {
        // Returned unchanged when both sizes already match the screen.
        Bitmap bmOutput = inBitmap;
        int origHeight = inBitmap.getHeight();
        int origWidth = inBitmap.getWidth();

        int screenHeight = wallpaperManager.getDesiredMinimumHeight();
        int screenWidth = wallpaperManager.getDesiredMinimumWidth();

        // Create whitespace to inflate bitmap
        if ((screenHeight > origHeight) || (screenWidth > origWidth)) {
            int xOffset = Math.max(0, screenWidth - origWidth) / 2;
            int yOffset = Math.max(0, screenHeight - origHeight) / 2;
            // A side longer than the screen keeps only its centre
            int copyWidth = Math.min(origWidth, screenWidth);
            int copyHeight = Math.min(origHeight, screenHeight);
            bmOutput = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_8888);
            int[] pixels = new int[copyWidth * copyHeight];
            inBitmap.getPixels(pixels, 0, copyWidth, (origWidth - copyWidth) / 2,
                    (origHeight - copyHeight) / 2, copyWidth, copyHeight);
            bmOutput.setPixels(pixels, 0, copyWidth, xOffset, yOffset, copyWidth, copyHeight);
            Log.i(LOG_PROV, LOG_NAME + ": Inflated size of Bitmap to fit device height/width in prepareBitmap");
        }
        // Crop bitmap to center
        else if ((origWidth > screenWidth) || (origHeight > screenHeight)) {
            // Find which dimension is larger and find crop dimensions accordingly
            Rect srcRect = new Rect();
            Rect destRect = new Rect(0, 0, screenWidth, screenHeight);
            bmOutput = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_8888);
            // Only one axis is cropped, and width takes priority. Example: 1200 wide on a 1080
            // screen gives a margin of 60, so the source spans 60 to 1140. drawBitmap scales the
            // source rect to fill destRect.
            if (origWidth > screenWidth) {
                int cropMargin = (origWidth - screenWidth) / 2;
                srcRect = new Rect(cropMargin, 0, origWidth - cropMargin, origHeight);
            } else if (origHeight > screenHeight) {
                int cropMargin = (origHeight - screenHeight) / 2;
                srcRect = new Rect(0, cropMargin, origWidth, origHeight - cropMargin);
            }

            Canvas canvas = new Canvas(bmOutput);
            canvas.drawBitmap(inBitmap, srcRect, destRect, null);
            Log.i(LOG_PROV, LOG_NAME + "Cropped size of Bitmap to fit device height/width in prepareBitmap");
        } else {
            Log.i(LOG_PROV, LOG_NAME + "Did NOT inflate or crop Bitmap in prepareBitmap");
        }

        return bmOutput;
    }

    //endregion

    //region effects
    /**
     * Converts this image to grayscale
     * @param input - the image
     * @return grayscale image
     */
    public Bitmap ConvertToGrayscale(Bitmap input) {
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0);
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(cm);
        // Drawing needs a mutable ARGB_8888 copy. The input bitmap is left unchanged.
        Bitmap resultBit = input.copy(Bitmap.Config.ARGB_8888, true);
        Paint paint = new Paint();
        paint.setColorFilter(filter);
        Canvas canvas = new Canvas(resultBit);
        // Draws the copy onto itself through the filter, replacing its pixels.
        canvas.drawBitmap(resultBit, 0, 0, paint);

        Log.i(LOG_PROV, LOG_NAME + "Changed Bitmap to grayscale in ConvertToGrayScale");
        return resultBit;
    }

    /**
     * Returns a filtered mutable copy, like the grayscale conversion above.
     */
    public Bitmap ConvertToSepia(Bitmap input) {
        ColorMatrix colorMatrix = new ColorMatrix();
        // Each output colour is a weighted sum of the input R, G and B, and alpha is kept.
        // Example: white gives R = 255 × 1.351 ≈ 344, which clamps to 255.
        colorMatrix.set(new float[] {.393f, .769f, .189f,   0,   0,
                                     .349f, .686f, .168f,   0,   0,
                                     .272f, .534f, .131f,   0,   0,
                                       0,     0,     0,    1,   0,
                                       0,     0,     0,    0,   1});
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
        Bitmap resultBit = input.copy(Bitmap.Config.ARGB_8888, true);
        Paint paint = new Paint();
        paint.setColorFilter(filter);
        Canvas canvas = new Canvas(resultBit);
        canvas.drawBitmap(resultBit, 0, 0, paint);

        Log.i(LOG_PROV, LOG_NAME + "Changed Bitmap to sepia in ConvertToSepia");
        return resultBit;
    }
    //endregion

    //endregion
}
