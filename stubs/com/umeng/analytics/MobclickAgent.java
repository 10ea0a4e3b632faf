/*
 * Stand-in for the analytics and online-parameter SDK. There is no parameter server here: the
 * parameters are held in memory, empty until a test's own call to setConfigParams sets one.
 */
package com.umeng.analytics;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class MobclickAgent {

	private static final Map<String, String> params = new HashMap<String, String>();

	/**
	 * Records nothing, unlike the SDK, which marks a session's start here and its end in onPause.
	 */
	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}

	public static void updateOnlineConfig(Context context) {
	}

	/** Returns "" for a key that has no value. */
	public static String getConfigParams(Context context, String key) {
		String value = params.get(key);
		return value == null ? "" : value;
	}

	/** For tests only: sets (or, with null, clears) one online parameter. */
	public static void setConfigParams(String key, String value) {
		if (value == null) {
			params.remove(key);
		} else {
			params.put(key, value);
		}
	}
}
