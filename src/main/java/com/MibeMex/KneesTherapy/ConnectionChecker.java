package com.MibeMex.KneesTherapy;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Looks only at the mobile and Wi-Fi network types.
 */
public class ConnectionChecker {
    public static boolean isConnected(Context context) {

		ConnectivityManager connec = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

		// Returns true only if either type is CONNECTED. Every other state, such as connecting,
		// or a type the device lacks (null info), gives false.
		if (connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null
				&& connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED
				|| connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null
				&& connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED) {
			return true;
		} else if (connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null
				&& connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.DISCONNECTED
				|| connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null
				&& connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.DISCONNECTED) {
			return false;
		}
		return false;
	}
}
