// Stand-in for Google's mobile ads SDK: onAdClosed() is called when an ad is closed.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdClosed() {
    }
}
