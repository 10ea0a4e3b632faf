/*
 * Inflates the about screen and wires its menu button to MainActivity.showLeft, so the fragment
 * only works when hosted by MainActivity; any other host makes the cast throw ClassCastException
 * on a tap.
 */
package com.teltevex.moban.xinshouhuazhuang;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A short text about the app, with the button that opens the left menu.
 */
public class AboutFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated with a null parent, so layout params set on the root of layout_about are not
		// applied against the container.
		View rootView = inflater.inflate(R.layout.layout_about, null);
		rootView.findViewById(R.id.btn_show_menu).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				((MainActivity)getActivity()).showLeft();
			}
		});
		return rootView;
	}

}
