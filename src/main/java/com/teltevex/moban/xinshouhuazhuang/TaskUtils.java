/*
 * Runs a Callable on a background thread with AsyncTask and passes its result to a Callback on the
 * UI thread, optionally showing a progress dialog while it runs. If the callable throws, the
 * exception is printed and the callback receives null, so a null result can mean either a null
 * return or a failure.
 */
package com.teltevex.moban.xinshouhuazhuang;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.util.concurrent.Callable;

public class TaskUtils {

	public static <T> void doAsync(final Context pContext,
                                   final CharSequence pMessage, final Callable<T> pCallable,
                                   final Callback<T> pCallback, final boolean showDialog) {
		new AsyncTask<Void, Void, T>() {
			private ProgressDialog dialog;
			private boolean onCancel = false;

			@Override
			public void onPreExecute() {
				if (showDialog)
					try {
						// The arguments make the dialog indeterminate-off and cancelable, so the
						// user can dismiss it, but nothing here ties that dismissal to cancelling
						// the task.
						dialog = ProgressDialog.show(pContext, "", pMessage,
								false, true);
					} catch (Exception e) {
						e.printStackTrace();
					}
				super.onPreExecute();
			}

			@Override
			public T doInBackground(Void... params) {
				// Stays null when call() throws.
				T result = null;
				try {
					result = pCallable.call();
				} catch (Exception e) {
					e.printStackTrace();
				}
				return result;
			}

			@Override
			protected void onCancelled() {
				onCancel = true;
			};

			@Override
			public void onPostExecute(T result) {
				try {
					// The dialog is null when showDialog was false or show() threw.
					if (dialog != null)
						dialog.dismiss();
				} catch (Exception e) {
					Log.e("Error", e.toString());
				}
				if (onCancel) {
					if (pCallback != null)
						pCallback.onCallback(null);
				} else if (pCallback != null)
					pCallback.onCallback(result);
				super.onPostExecute(result);
			}
		}.execute((Void[]) null);
	}

	public interface Callback<T> {
		void onCallback(T pCallbackValue);
	}

}
