/*
 * Draws the left menu's three rows (home, favourites, about) and keeps exactly one highlighted.
 * The highlighted row gets orange text, a visible left marker and its _s/_p icons, while the
 * others are grey with _n icons. A click resets every row through setNormalStatus, highlights the
 * clicked one and asks MainActivity for the matching center fragment, so the highlight follows the
 * content shown. Home starts highlighted, matching the ClassFragment that MainActivity installs
 * first.
 */
package com.teltevex.moban.xinshouhuazhuang;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class MenuFragment extends Fragment implements View.OnClickListener {
	/**
	 * Each row has a clickable layout and a label, plus three images: a left marker, a center icon
	 * and a right arrow.
	 */
	private View layout_home,layout_myfav,layout_about;
	private TextView tv_home,tv_myfav,tv_about;
	private ImageView iv_home_left_select,iv_myfav_left_select,iv_about_left_select;
	private ImageView iv_home_center_select,iv_myfav_center_select,iv_about_center_select;
	private ImageView iv_home_right_select,iv_myfav_right_select,iv_about_right_select;
	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.layout_menu, null);
		layout_home = view.findViewById(R.id.layout_home);
		iv_home_left_select = (ImageView) view.findViewById(R.id.iv_home_left_select);
		iv_home_center_select = (ImageView) view.findViewById(R.id.iv_home_center_select);
		iv_home_right_select = (ImageView) view.findViewById(R.id.iv_home_right_select);
		tv_home = (TextView) view.findViewById(R.id.tv_home);
		layout_myfav = view.findViewById(R.id.layout_myfav);
		iv_myfav_left_select = (ImageView) view.findViewById(R.id.iv_myfav_left_select);
		iv_myfav_center_select = (ImageView) view.findViewById(R.id.iv_myfav_center_select);
		iv_myfav_right_select = (ImageView) view.findViewById(R.id.iv_myfav_right_select);
		tv_myfav = (TextView) view.findViewById(R.id.tv_myfav);
		layout_about = view.findViewById(R.id.layout_about);
		iv_about_left_select = (ImageView) view.findViewById(R.id.iv_about_left_select);
		iv_about_center_select = (ImageView) view.findViewById(R.id.iv_about_center_select);
		iv_about_right_select = (ImageView) view.findViewById(R.id.iv_about_right_select);
		tv_about = (TextView) view.findViewById(R.id.tv_about);
		// This duplicates the home branch of onClick, so a change to the highlight style must be
		// made in both places.
		tv_home.setTextColor(Color.parseColor("#FF7E00"));
		iv_home_left_select.setVisibility(View.VISIBLE);
		iv_home_center_select.setImageResource(R.drawable.ic_redwine_group_s);
		iv_home_right_select.setImageResource(R.drawable.ic_menu_arrow_p);
		return view;
	}
	
	/**
	 * Every onClick branch calls this first, so only the newly clicked row ends up highlighted.
	 * INVISIBLE keeps the markers' space, so the rows do not shift.
	 */
	private void setNormalStatus() {
		iv_home_left_select.setVisibility(View.INVISIBLE);
		iv_myfav_left_select.setVisibility(View.INVISIBLE);
		iv_about_left_select.setVisibility(View.INVISIBLE);
		iv_home_center_select.setImageResource(R.drawable.ic_redwine_group_n);
		iv_myfav_center_select.setImageResource(R.drawable.ic_myfav_n);
		iv_about_center_select.setImageResource(R.drawable.ic_redwine_friends_n);
		iv_home_right_select.setImageResource(R.drawable.ic_menu_arrow_n);
		iv_myfav_right_select.setImageResource(R.drawable.ic_menu_arrow_n);
		iv_about_right_select.setImageResource(R.drawable.ic_menu_arrow_n);
		tv_home.setTextColor(Color.parseColor("#313131"));
		tv_myfav.setTextColor(Color.parseColor("#313131"));
		tv_about.setTextColor(Color.parseColor("#313131"));
	}

	@Override
	public void onStart() {
		super.onStart();
		// Listeners are attached after onCreateView has found the rows, and they are set again on
		// every start.
		layout_home.setOnClickListener(this);
		layout_myfav.setOnClickListener(this);
		layout_about.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_home:
			setNormalStatus();
			tv_home.setTextColor(Color.parseColor("#FF7E00"));
			iv_home_left_select.setVisibility(View.VISIBLE);
			iv_home_center_select.setImageResource(R.drawable.ic_redwine_group_s);
			iv_home_right_select.setImageResource(R.drawable.ic_menu_arrow_p);
			((MainActivity) getActivity()).showClass();
			break;
		case R.id.layout_myfav:
			setNormalStatus();
			tv_myfav.setTextColor(Color.parseColor("#FF7E00"));
			iv_myfav_left_select.setVisibility(View.VISIBLE);
			iv_myfav_center_select.setImageResource(R.drawable.ic_myfav_s);
			iv_myfav_right_select.setImageResource(R.drawable.ic_menu_arrow_p);
			((MainActivity) getActivity()).showFav();
			break;
		case R.id.layout_about:
			setNormalStatus();
			tv_about.setTextColor(Color.parseColor("#FF7E00"));
			iv_about_left_select.setVisibility(View.VISIBLE);
			iv_about_center_select.setImageResource(R.drawable.ic_redwine_friends_s);
			iv_about_right_select.setImageResource(R.drawable.ic_menu_arrow_p);
			((MainActivity) getActivity()).showAbout();
			break;
		// Only the three rows register this listener, so any other id is ignored.
		default:
			break;
		}
	}

}
