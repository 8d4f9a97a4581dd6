// Stand-in for Google's mobile ads SDK: the ad counts as loaded, isLoaded(), once it was asked to
// load with an ad unit set; show() stands for an ad that is closed at once: it posts the close to
// the main thread, which tells the listener.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    public String adUnitId;
    private boolean loaded;
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String id) {
        adUnitId = id;
    }

    public void loadAd(AdRequest adRequest) {
        // The ad loads at once here, unlike the SDK, which loads over the network and reports
        // later; with no ad unit set, the ad simply stays unloaded.
        loaded = adUnitId != null;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    public void show() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (listener != null) {
                    listener.onAdClosed();
                }
            }
        });
    }
}
