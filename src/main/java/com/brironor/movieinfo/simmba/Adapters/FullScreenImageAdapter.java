/*
 * Shows each image file as one full-screen page of a ViewPager. The pager asks getCount for the
 * number of pages, calls instantiateItem to build a page, decode its file and attach it, and calls
 * destroyItem to detach it. The page view itself is the key handed back to the pager, so
 * isViewFromObject compares by identity.
 */
package com.brironor.movieinfo.simmba.Adapters;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brironor.movieinfo.simmba.R;

import java.util.ArrayList;

/**
 * One full-screen page per image file path.
 */
public class FullScreenImageAdapter extends PagerAdapter {

    private Activity activity;
    private ArrayList<String> imagePaths;

    public FullScreenImageAdapter(Activity activity, ArrayList<String> imagePaths) {
        this.activity = activity;
        this.imagePaths = imagePaths;
    }

    @Override
    public int getCount() {
        return imagePaths.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imgDisplay = (ImageView) activity.getLayoutInflater()
                .inflate(R.layout.layout_fullscreen_image, container, false);
        // Each page decodes its file afresh at full size; BitmapFactory.decodeFile returns null
        // for a file it cannot decode, which leaves the page blank.
        imgDisplay.setImageBitmap(BitmapFactory.decodeFile(imagePaths.get(position)));
        container.addView(imgDisplay);
        return imgDisplay;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
