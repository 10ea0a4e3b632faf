/*
 * Hosts a sliding left menu (MenuFragment) beside a center frame that shows one of three
 * fragments. All three are created once in onCreate and swapped in by showClass, showFav and
 * showAbout, each of which then slides the menu shut. MenuFragment and FavFragment reach these
 * public methods by casting their activity. Back is routed to an exit dialog, and Umeng handles
 * update checks and session analytics.
 */
package com.teltevex.moban.xinshouhuazhuang;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;

import com.slidingmenu.lib.SlidingMenu;
import com.slidingmenu.lib.app.SlidingFragmentActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

public class MainActivity extends SlidingFragmentActivity {
	private MenuFragment mMenuFragment;
	private ClassFragment mClassFragment;
	private FavFragment mFavFragment;
	private AboutFragment mAboutFragment;
	private FragmentManager ftMgr;
	private SlidingMenu mSlidingMenu;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//Version Update
		UmengUpdateAgent.update(this);
		
		setContentView(R.layout.center_frame);
		setBehindContentView(R.layout.left_frame);

		ftMgr = getSupportFragmentManager();
		// One transaction fills both frames. The show methods reuse these same fragment instances,
		// so their fields survive swaps while their views are recreated.
		FragmentTransaction ft = ftMgr.beginTransaction();
		mMenuFragment = new MenuFragment();
		mClassFragment = new ClassFragment();
		mFavFragment = new FavFragment();
		mAboutFragment = new AboutFragment();
		ft.replace(R.id.left_frame, mMenuFragment);
		ft.replace(R.id.center_frame, mClassFragment);
		ft.commit();

		mSlidingMenu = getSlidingMenu();
		mSlidingMenu.setMode(SlidingMenu.LEFT);
		// On a 1080-pixel-wide display, integer division gives a 21-pixel shadow here and a
		// 216-pixel behind offset below.
		mSlidingMenu.setShadowWidth(getWindowManager().getDefaultDisplay().getWidth() / 50);
		mSlidingMenu.setShadowDrawable(R.drawable.shadow);
		mSlidingMenu.setBehindOffset(getWindowManager().getDefaultDisplay().getWidth() / 5);
		mSlidingMenu.setFadeEnabled(true);
		mSlidingMenu.setFadeDegree(0.4f);
		// A scale of 0 keeps the menu still while the content slides over it.
		mSlidingMenu.setBehindScrollScale(0.0f);
		mSlidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
		
		Tool.showDelayedFullScreenAd(this);
	}

	/**
	 * Skips the transaction if ftMgr was never set, but closes the menu either way.
	 */
	public void showClass() {
		if (ftMgr != null) {
			FragmentTransaction ft = ftMgr.beginTransaction();
			if (mClassFragment != null) {
				ft.replace(R.id.center_frame, mClassFragment);
				ft.commit();
			}
		}
		closedLeftView();
	}

	public void showFav() {
		if (ftMgr != null) {
			FragmentTransaction ft = ftMgr.beginTransaction();
			if (mFavFragment != null) {
				ft.replace(R.id.center_frame, mFavFragment);
				ft.commit();
			}
		}
		closedLeftView();
	}

	public void showAbout() {
		if (ftMgr != null) {
			FragmentTransaction ft = ftMgr.beginTransaction();
			if (mAboutFragment != null) {
				ft.replace(R.id.center_frame, mAboutFragment);
				ft.commit();
			}
		}
		closedLeftView();
	}

	/**
	 * Called from FavFragment's menu button.
	 */
	public void showLeft() {
		if (mSlidingMenu != null) {
			mSlidingMenu.showMenu(true);
		}
	}

	public void closedLeftView() {
		if (mSlidingMenu != null) {
			mSlidingMenu.showContent(true);
		}
	}
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean handled = false;
		// A Back press opens the exit dialog on its key-down; both its events are consumed, so the
		// default back handling never runs.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			if (event.getAction() == KeyEvent.ACTION_DOWN) {
				Tool.showExitDialog(this);
			}
			handled = true;
		} else {
			handled = super.dispatchKeyEvent(event);
		}
		return handled;
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	/**
	 * Ends the Umeng session that onResume started.
	 */
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
