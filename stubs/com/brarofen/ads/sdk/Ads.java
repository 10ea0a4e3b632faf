/*
 * Stand-in for the ad SDK: no ad service here. WIDGET gives a plain view with a word on it,
 * FULL_SCREEN shows a toast with a word.
 */
package com.brarofen.ads.sdk;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class Ads {

	public static final String AD_TEXT = "推荐应用";

	public enum ShowMode {
		WIDGET, FULL_SCREEN
	}

	public static void init(Context context, String appId, String secret) {
	}

	public static View showAppWidget(Context context, Object listener, String adKey, ShowMode mode) {
		TextView view = new TextView(context);
		view.setText(AD_TEXT);
		if (mode == ShowMode.FULL_SCREEN) {
			Toast.makeText(context, AD_TEXT, Toast.LENGTH_LONG).show();
		}
		return view;
	}
}
