/*
 * Shows a swipeable full-screen pager over a list of image strings received in the launching
 * intent, opening at the chosen position. When Config.isAdsAllowed() holds, it keeps an
 * interstitial ad loaded. It tries to show that ad whenever the activity pauses or stops, then
 * starts loading the next one.
 */
package com.brironor.movieinfo.simmba.Utilities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.brironor.movieinfo.simmba.Adapters.FullScreenImageAdapter;
import com.brironor.movieinfo.simmba.Config;
import com.brironor.movieinfo.simmba.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

public class FullScreenViewActivity extends Activity{

	private FullScreenImageAdapter adapter;
	private ViewPager viewPager;

	private int position;
	/**
	 * Replaced in onCreate by the list taken from the intent.
	 */
	private ArrayList<String> values = new ArrayList<>();

	/**
	 * Created only when ads are allowed during onCreate. Each later use checks the same flag
	 * first, so the field is never touched while null.
	 */
	InterstitialAd mInterstitialAd;
	AdView mAdView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fullscreen_view);

		viewPager = findViewById(R.id.pager);

		if(Config.isAdsAllowed()) {
			MobileAds.initialize(this,getString(R.string.app_unit_id));

			mInterstitialAd = new InterstitialAd(this);
			mInterstitialAd.setAdUnitId(getString(R.string.InterstitialAdID));
			mInterstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
					// Reloading after each close keeps an ad ready for the next pause or stop.
					requestNewInterstitial();
				}
			});
			requestNewInterstitial();
		}

		Intent i = getIntent();
		position = i.getIntExtra("position", 0);

		//get array list from the other activity
		Bundle b = i.getBundleExtra("BUNDLE");
		// The intent must carry a "BUNDLE" extra holding a serializable "ARRAYLIST". If the bundle
		// is absent, b is null and this call throws NullPointerException.
		values = (ArrayList<String>) b.getSerializable("ARRAYLIST");

		adapter = new FullScreenImageAdapter(FullScreenViewActivity.this, values);
		// The adapter is set before setCurrentItem, so the pager can move to the given position
		// within the adapter's items. A missing position extra opens the first item.
		viewPager.setAdapter(adapter);
		// displaying selected image first
		viewPager.setCurrentItem(position);

	}

	/**
	 * If the ad has not finished loading, nothing is shown and the load already in progress
	 * continues.
	 */
	public void showAddInterstitial() {
		// Show the ad if it's ready and load the next one.
		if(Config.isAdsAllowed() && mInterstitialAd.isLoaded()){
			mInterstitialAd.show();
			requestNewInterstitial();
		}
	}

	private void requestNewInterstitial() {
		if(Config.isAdsAllowed()) {
			AdRequest adRequest = new AdRequest.Builder().build();
			mInterstitialAd.loadAd(adRequest);
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		showAddInterstitial();
	}

	/**
	 * onPause runs before onStop when leaving. The onStop call shows a second ad only if the new
	 * load has already completed.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		showAddInterstitial();
	}
}
