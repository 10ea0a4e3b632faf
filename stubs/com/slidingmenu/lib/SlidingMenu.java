/*
 * Stand-in for the sliding menu library's SlidingMenu: a small working replacement with only the
 * members this app calls. The menu (behind view) lies under the content (above view); showMenu
 * moves the content right so that behindOffset of it stays in view, showContent moves it back.
 */
package com.slidingmenu.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {

	public static final int LEFT = 0;
	public static final int TOUCHMODE_FULLSCREEN = 1;

	private final FrameLayout behind;
	private final FrameLayout above;
	private final int touchSlop;
	private int touchModeAbove;
	private int shadowWidth;
	private Drawable shadowDrawable;
	private int behindOffset;
	private boolean menuShowing;
	private float downX;

	public SlidingMenu(Context context) {
		super(context);
		behind = new FrameLayout(context);
		above = new FrameLayout(context);
		addView(behind, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(above, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		setWillNotDraw(false);
	}

	/** Puts the content into the above view. */
	public void setContent(View content) {
		above.removeAllViews();
		above.addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/** Puts the menu into the behind view. */
	public void setMenu(View menu) {
		behind.removeAllViews();
		behind.addView(menu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/** The menu is always on the left here. */
	public void setMode(int mode) {
	}

	public void setShadowWidth(int shadowWidth) {
		this.shadowWidth = shadowWidth;
		invalidate();
	}

	public void setShadowDrawable(int resId) {
		shadowDrawable = getResources().getDrawable(resId);
		invalidate();
	}

	public void setBehindOffset(int behindOffset) {
		this.behindOffset = behindOffset;
		((LayoutParams) behind.getLayoutParams()).rightMargin = behindOffset;
		behind.requestLayout();
		placeAbove();
	}

	/** The menu neither fades nor scrolls here, so the next three settings have no effect. */
	public void setFadeEnabled(boolean fadeEnabled) {
	}

	public void setFadeDegree(float fadeDegree) {
	}

	public void setBehindScrollScale(float behindScrollScale) {
	}

	public void setTouchModeAbove(int touchModeAbove) {
		this.touchModeAbove = touchModeAbove;
	}

	/**
	 * The animate flag is ignored and the content jumps to its place at once, whereas the
	 * library's SlidingMenu scrolls it smoothly when asked to animate.
	 */
	public void showMenu(boolean animate) {
		menuShowing = true;
		placeAbove();
	}

	public void showContent(boolean animate) {
		menuShowing = false;
		placeAbove();
	}

	private void placeAbove() {
		above.setTranslationX(menuShowing ? Math.max(0, getWidth() - behindOffset) : 0);
		invalidate();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		placeAbove();
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (shadowDrawable != null && shadowWidth > 0) {
			int left = (int) (above.getLeft() + above.getTranslationX());
			shadowDrawable.setBounds(left - shadowWidth, 0, left, getHeight());
			shadowDrawable.draw(canvas);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Every touch mode but full screen takes no touches here, whereas the library's margin
		// mode still lets a swipe from the edge open the menu.
		if (touchModeAbove != TOUCHMODE_FULLSCREEN) {
			return false;
		}
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downX = ev.getX();
		}
		return ev.getAction() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > touchSlop;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (touchModeAbove != TOUCHMODE_FULLSCREEN) {
			return false;
		}
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downX = ev.getX();
		} else if (ev.getAction() == MotionEvent.ACTION_UP) {
			float dx = ev.getX() - downX;
			if (dx > touchSlop) {
				showMenu(true);
			} else if (dx < -touchSlop) {
				showContent(true);
			}
		}
		return true;
	}
}
