/*
 * Answers connectivity questions through the system ConnectivityManager: whether Wi-Fi or mobile
 * data is connected, whether any network is connected, and a label for the active network. The two
 * type checks share getNetworkState, which turns a missing NetworkInfo into null so the comparison
 * with CONNECTED simply yields false. getNetworkType looks at the active network only and logs
 * each step under one tag.
 */
package com.cn.galvatro.library.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.Log;

/**
 * Network connection checker.
 * 
 * 
 */
public class NetworkUtils{

	/**
	 * Check if WiFi is ON.
	 * 
	 * @param context
	 * @return Is WiFi connected
	 */
	public static boolean isWifiConnected(Context context) {

		// False while Wi-Fi is connecting or disconnected, or when the device reports no Wi-Fi
		// network at all.
		return getNetworkState(context, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.CONNECTED;
	}

	/**
	 * Check if Mobile network is ON.
	 * 
	 * @param context
	 * @return Is Mobile connected
	 */
	public static boolean isMobileConnected(Context context) {

		return getNetworkState(context, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.CONNECTED;
	}

	/**
	 * Get the state of the given network type.
	 * 
	 * @param context
	 * @return Network state, or null if the network is unavailable
	 */
	private static NetworkInfo.State getNetworkState(Context context, int networkType) {

		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getNetworkInfo returns null for a type the device does not support, hence the null check
		// below.
		NetworkInfo ni = cm.getNetworkInfo(networkType);
		return ni == null ? null : ni.getState();
	}

	/**
	 * Get the name of the active network type.
	 * 
	 * @param context
	 * @return Network name.
	 */
	@SuppressLint("NewApi")
	public static String getNetworkType(Context context) {
		// Stays empty when there is no active connected network, or when it is neither Wi-Fi nor
		// mobile, so callers must handle an empty label.
		String strNetworkType = "";

		NetworkInfo networkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		if (networkInfo != null && networkInfo.isConnected()) {
			if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
				strNetworkType = "WIFI";
			} else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
				String _strSubTypeName = networkInfo.getSubtypeName();
				// The raw subtype name is the fallback label; the switch below replaces it with a
				// generation label for known subtypes.
				strNetworkType = _strSubTypeName;
				Log.e("cocos2d-x", "Network getSubtypeName : " + _strSubTypeName);

				int networkType = networkInfo.getSubtype();
				// For example, subtype LTE gives "4G", HSPA gives "3G", an unlisted subtype named
				// "WCDMA" gives "3G", and any other unlisted subtype keeps its raw name.
				switch (networkType) {
					case TelephonyManager.NETWORK_TYPE_1xRTT:
					case TelephonyManager.NETWORK_TYPE_CDMA:
					case TelephonyManager.NETWORK_TYPE_EDGE:
					case TelephonyManager.NETWORK_TYPE_GPRS:
					case TelephonyManager.NETWORK_TYPE_IDEN:
						strNetworkType = "2G";
						break;
					case TelephonyManager.NETWORK_TYPE_EVDO_0:
					case TelephonyManager.NETWORK_TYPE_EVDO_A:
					case TelephonyManager.NETWORK_TYPE_EVDO_B:
					case TelephonyManager.NETWORK_TYPE_EHRPD:
					case TelephonyManager.NETWORK_TYPE_HSDPA:
					case TelephonyManager.NETWORK_TYPE_HSPA:
					case TelephonyManager.NETWORK_TYPE_HSPAP:
					case TelephonyManager.NETWORK_TYPE_HSUPA:
					case TelephonyManager.NETWORK_TYPE_UMTS:
						strNetworkType = "3G";
						break;
					case TelephonyManager.NETWORK_TYPE_LTE:
						strNetworkType = "4G";
						break;

					default:
						// Unknown subtypes fall back to matching 3G subtype names
						if (
								_strSubTypeName.equalsIgnoreCase("TD-SCDMA")
								|| _strSubTypeName.equalsIgnoreCase("WCDMA")
								|| _strSubTypeName.equalsIgnoreCase("CDMA2000")) {
							strNetworkType = "3G";
						}
						break;
				}

				Log.e("cocos2d-x", "Network getSubtype : " + Integer.valueOf(networkType).toString());
			}
		}

		Log.e("cocos2d-x", "Network Type : " + strNetworkType);

		return strNetworkType;
	}

	public static boolean isNetworkConnected(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Without a connectivity service no network can be reported, so the answer is false.
		if (manager == null) {
			return false;
		}

		// Checks every network the device knows, not only the active one, so a single CONNECTED
		// entry returns true.
		NetworkInfo[] infos = manager.getAllNetworkInfo();
		if (infos != null) {
			for (NetworkInfo info : infos) {
				if (info.getState() == NetworkInfo.State.CONNECTED) {
					return true;
				}
			}
		}
		return false;
	}

}
