/*
 * Starts webhtml from the intent that a tap on the first home card produces, then checks the page
 * it loads, the progress dialog, the banner, and the interstitial shown on back. Because of this,
 * these tests depend on MainActivity building that intent. AdView.request and
 * InterstitialAd.adUnitId show what was loaded. Idling the main looper runs the interstitial's
 * posted close, which lets a test tell apart the moment back is pressed from the moment the ad
 * closes.
 */
package com.MibeMex.KneesTherapy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebhtmlTest {
    /** The intent that a tap on the first card sends. */
    static Intent firstDay() {
        MainActivity main = MainActivityTest.launch();
        main.findViewById(R.id.card_msg_1).performClick();
        // This is null if the launch happened offline, because the card then has no listener.
        return shadowOf(main).getNextStartedActivity();
    }

    static webhtml start(Intent intent) {
        return Robolectric.buildActivity(webhtml.class, intent).setup().get();
    }

    @Test
    public void readDayLoadsThePageAndTheAds() {
        webhtml activity = start(firstDay());
        WebView webView = activity.findViewById(R.id.wvAboutUs);
        ShadowWebView shadow = shadowOf(webView);
        assertEquals("file:///android_asset/font/Hari1/index.html", shadow.getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());

        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        assertEquals("Please wait...", shadowOf(progress).getMessage().toString());
        // Robolectric loads no real page, so onPageFinished is called by hand, and it must dismiss
        // the progress dialog.
        shadow.getWebViewClient().onPageFinished(webView, shadow.getLastLoadedUrl());
        assertFalse(progress.isShowing());

        assertNotNull(((AdView) activity.findViewById(R.id.adView)).request);
        assertEquals(activity.getString(R.string.ad_full_banner), activity.interstitialAd.adUnitId);
        // Both ads must be requested during setup, the interstitial with the ad_full_banner unit.
        assertTrue(activity.interstitialAd.isLoaded());
    }

    @Test
    public void emptyTypeLoadsTheDefaultPage() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), webhtml.class);
        webhtml activity = start(intent.putExtra("type", ""));
        // An empty type falls back to font/1.html, which must exist among the assets.
        assertEquals("file:///android_asset/font/1.html",
                shadowOf((WebView) activity.findViewById(R.id.wvAboutUs)).getLastLoadedUrl());
        activity.getAssets().open("font/1.html").close();
    }

    @Test
    public void backShowsTheInterstitialAndFinishesWhenItCloses() {
        webhtml activity = start(firstDay());
        activity.onBackPressed();
        // Back shows the interstitial instead of finishing. Finishing waits until the posted close
        // reaches onAdClosed when the looper is idled.
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutAnAdBackIsTheOrdinaryBack() {
        Intent intent = firstDay();
        // The intent is taken before going offline, because an offline launch wires no card and
        // firstDay would return null.
        MainActivityTest.offline();
        webhtml activity = start(intent);
        // Offline at start, the banner is hidden and the interstitial is not loaded, so back
        // finishes at once.
        assertEquals(View.GONE, activity.findViewById(R.id.adView).getVisibility());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        // Offline at start, online at back: the interstitial never loaded.
        activity = start(intent);
        MainActivityTest.network(NetworkInfo.State.CONNECTED, NetworkInfo.State.DISCONNECTED);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
