/*
 * Shows ads only when an online config parameter read through MobclickAgent equals "on", either
 * inside the exit confirmation dialog or as a full-screen ad after a delay. The key is "adwdj"
 * followed by the app's version code, so a version code of 3 reads the key "adwdj3". Both ad entry
 * points rewrite the shared static pkey before reading it, so the key always tracks the running
 * version.
 */
package com.teltevex.moban.xinshouhuazhuang;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.LinearLayout;

import com.umeng.analytics.MobclickAgent;
import com.brarofen.ads.sdk.Ads;

/**
 * pkey是友盟在线参数的键，其值为"on"时显示广告<br>
 * pkey的值是由一个字符串和app的version组成
 */
public class Tool {

	/********************* 广告相关变量 ***************************/
	public static final String aid = "YOUR_WANDOUJIA_APP_ID";
	/**
	 * The aid and secret values are passed to Ads.init, and adkey is passed to every showAppWidget
	 * call.
	 */
	public static final String secret = "YOUR_WANDOUJIA_SECRET";
	public static final String adkey = "YOUR_WANDOUJIA_AD_KEY";

	public static String pkey = "adwdj";

	/**
	 * 获得app的version
	 */
	public static int getVersionCode(Context context) {
		// Returns 0 if the package lookup fails, which makes the config key "adwdj0".
		int versionCode = 0;
		try {
			// 获取软件版本号
			PackageInfo pi = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0);
			versionCode = pi.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionCode;
	}

	/**
	 * 检查当前网络是否可用
	 * 
	 * @param context
	 * @return true : 网络可用 <br>
	 * false : 网络不可用
	 */
	public static boolean isNetworkConnected(Context context) {
		// Returns false for a null context or when there is no active network, and otherwise
		// returns whether that network is available.
		if (context != null) {
			ConnectivityManager mConnectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo mNetworkInfo = mConnectivityManager
					.getActiveNetworkInfo();
			if (mNetworkInfo != null) {
				return mNetworkInfo.isAvailable();
			}
		}
		return false;
	}
	/**
	 * 退出对话框
	 */
	public static void showExitDialog(final Activity activity) {
		pkey = "adwdj"+Tool.getVersionCode(activity);
		MobclickAgent.updateOnlineConfig(activity);
		String adback = MobclickAgent.getConfigParams(activity,
				pkey);
        Log.d("log", "adback = "+adback);
        Log.d("log", "pkey = "+pkey);
		AlertDialog.Builder builder = new AlertDialog.Builder(activity)
				.setTitle("").setMessage("退出?")
				.setNegativeButton("退出软件", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								// The exit button ends the whole process. The continue button has
								// an empty handler, so it only closes the dialog.
								System.exit(0);
								activity.finish();
							}
						})
				.setPositiveButton("继续使用", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
							}
						});
		// When ads are on, a failure in Ads.init is only printed and the widget is still
		// requested. The widget fills the width inside a LinearLayout, and the dialog's message is
		// replaced.
		if(adback.equals("on")){
			try {
				Ads.init(activity, aid, secret);
			} catch (Exception e) {
				e.printStackTrace();
			}
			LinearLayout viewLayout = new LinearLayout(activity);
			viewLayout.addView(
					Ads.showAppWidget(activity, null, adkey, Ads.ShowMode.WIDGET),
					new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			builder.setView(viewLayout);
			builder.setMessage("试试我们为您精心推荐的应用吧。");
		}
		AlertDialog dialog = builder.create();
		dialog.show();
	}
	/**
	 * 2秒后延迟出现全屏广告
	 */
	static public void showDelayedFullScreenAd(final Context context) {
		pkey = "adwdj"+Tool.getVersionCode(context);
		MobclickAgent.updateOnlineConfig(context);
		String adback = MobclickAgent.getConfigParams(context,
				pkey);
        Log.d("log", "adwdj = "+adback);
        Log.d("log", "pkey = "+pkey);

		if(adback.equals("on")){
			try {
				Ads.init(context, aid, secret);

				// The Handler binds to the calling thread's Looper. Called from a thread without
				// one, the constructor throws, the catch below swallows the exception, and no ad
				// is scheduled.
				new Handler(){

					@Override
					public void handleMessage(Message msg) {
						super.handleMessage(msg);
						switch (msg.what) {
						// Message 111 arrives 2000 ms after scheduling. Connectivity is checked at
						// that moment, not when scheduled, so the ad is skipped if the device has
						// gone offline.
						case 111:
							if(isNetworkConnected(context)){
								Ads.showAppWidget(context, null, adkey,
										Ads.ShowMode.FULL_SCREEN);
							}
							break;
						default:
							break;
						}
					}
				}.sendEmptyMessageDelayed(111, 2000);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}


	}


}
