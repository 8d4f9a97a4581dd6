/*
 * Displays one bundled HTML asset in a WebView, chosen by the "type" extra sent from MainActivity,
 * and keeps a progress dialog up until the page finishes loading. When online it also loads a
 * banner and prepares an interstitial, which onBackPressed shows before finishing.
 */
package com.MibeMex.KneesTherapy;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class webhtml extends Activity {
	private WebView webView;
	private ProgressDialog progressDialog;
	/**
	 * Created in onCreate on every launch, so onBackPressed can call isLoaded on it; it only loads
	 * an ad when online.
	 */
	InterstitialAd interstitialAd = null;

	private void loadBanner() {
		String bannerId = getResources().getString(R.string.bannerid);
		MobileAds.initialize(this, bannerId);
		AdView mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
	}

	private void showProgress() {
		if (!progressDialog.isShowing()) {
			progressDialog.show();
		}
	}

	/**
	 * Nulls the field after dismissing, so later onPageFinished calls, such as for links followed
	 * inside the page, do nothing; showProgress must therefore run before this, not after.
	 */
	private void hideProgress() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}


	@Override
	public void onBackPressed() {
		// Back with an interstitial: only when online and interstitialAd.isLoaded() holds. The activity
		// then finishes from the listener callback instead of from the default back handling.
		if (ConnectionChecker.isConnected(this)){
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
				interstitialAd.setAdListener(new AdListener() {
					@Override
					public void onAdClosed() {
						super.onAdClosed();
						finish();
					}
				});
			} else {
				super.onBackPressed();
			}
		}else{
			super.onBackPressed();
		}
	}

	@SuppressLint("Recycle")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webhtml);

		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("Please wait...");
		progressDialog.setCancelable(false);
		webView = findViewById(R.id.wvAboutUs);
		Bundle b = getIntent().getExtras();
		String type = b.getString("type");

		// fall back to the default page when no type is given
		if (type.isEmpty() || type.equals("")) {
			// An empty type falls back to font/1.html.
			type = "1.html";
		}

		webView.clearCache(true);
		webView.clearHistory();
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

		showProgress();
		
		webView.loadUrl("file:///android_asset/font/" + type);

		webView.setWebViewClient(new WebViewClient() {
			public void onPageFinished(WebView view, String url) {
				hideProgress();
			}
		});

		// Without connectivity the ad gets no unit id or request, so isLoaded stays false.
		interstitialAd = new InterstitialAd(this);
		if (ConnectionChecker.isConnected(this)) {
			// Load Google Ad only device already  has internet connection
			loadBanner();
			interstitialAd.setAdUnitId(getString(R.string.ad_full_banner));
			AdRequest adRequest = new AdRequest.Builder().build();
			interstitialAd.loadAd(adRequest);
		} else {
			findViewById(R.id.adView)
					.setVisibility(View.GONE);
		}
	}
}
