/*
 * Builds MainActivity, polls the main looper until the lesson list's background load arrives, then
 * prints the visible text of the centre frame; it asserts nothing.
 */
package com.teltevex.moban.xinshouhuazhuang;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: launches MainActivity under Robolectric, as the launcher intent does, and prints the
 * text that the first screen shows. Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.list_class);
		// Up to 500 rounds of 10 ms, about five seconds; the loop stops as soon as the adapter has
		// rows, and whatever is shown is printed even if the load never arrived.
		for (int i = 0; i < 500 && list.getAdapter().getCount() == 0; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		print(activity.findViewById(R.id.center_frame));
	}

	private static void print(View view) {
		// Walks the tree depth first, printing shown, non-empty TextViews; a hidden or empty
		// TextView prints nothing, since a TextView is not a ViewGroup.
		if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
			System.out.println(((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
