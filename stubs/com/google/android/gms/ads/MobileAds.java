// Stand-in for Google's mobile ads SDK: initialize(context, id) starts the SDK; here it only
// keeps the id.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static String id;

    public static void initialize(Context context, String appId) {
        id = appId;
    }
}
