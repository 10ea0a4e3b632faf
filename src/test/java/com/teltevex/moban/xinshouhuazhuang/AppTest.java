/*
 * Drives the app end to end under Robolectric. start builds MainActivity and polls the main looper
 * until the background lesson load fills the list; openDetail taps a row and builds DetailActivity
 * from the intent that tap started. The tests then check the list, the sliding menu and its
 * selection marks, detail paging, favourites, the exit dialog and the ad paths. MobclickAgent's
 * adwdj1 parameter switches the ad paths on, and clearParams sets it back to null after every test
 * so the next one starts with ads off.
 */
package com.teltevex.moban.xinshouhuazhuang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brarofen.ads.sdk.Ads;
import com.umeng.analytics.MobclickAgent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** The app's screens as a person uses them, started from MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

	/**
	 * Text colours of the selected and the unselected entry in the menu and on the favourite
	 * button.
	 */
	private static final int ORANGE = Color.parseColor("#FF7E00");
	private static final int GREY = Color.parseColor("#313131");

	@After
	public void clearParams() {
		MobclickAgent.setConfigParams("adwdj1", null);
	}

	/**
	 * Runs every task already posted to the main looper, such as fragment transactions and the
	 * load's callback.
	 */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Starts the app and waits for the list's background load. */
	private static MainActivity start() throws InterruptedException {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.list_class);
		// Polls up to 500 times at 10 ms, about five seconds, because the load runs on a worker
		// thread and only reaches the adapter when the main looper runs its callback.
		for (int i = 0; i < 500 && list.getAdapter().getCount() == 0; i++) {
			Thread.sleep(10);
			idle();
		}
		return activity;
	}

	/**
	 * Checks that the tap started DetailActivity with the tapped position, then builds the
	 * activity from that very intent so it gets the same list extra.
	 */
	private static DetailActivity openDetail(MainActivity activity, int listId, int position) {
		ListView list = (ListView) activity.findViewById(listId);
		shadowOf(list).performItemClick(position);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(position, intent.getIntExtra("position", -1));
		return Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
	}

	private static int resOf(View imageView) {
		// Gives the drawable resource id an ImageView was set from, so icons can be compared with
		// R.drawable ids.
		return shadowOf(((ImageView) imageView).getDrawable()).getCreatedFromResId();
	}

	private static String text(android.app.Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void startListsEveryLessonWithSummaryAndLogo() throws Exception {
		MainActivity activity = start();
		assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.left_frame) instanceof MenuFragment);
		assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.center_frame) instanceof ClassFragment);
		ListView list = (ListView) activity.findViewById(R.id.list_class);
		// Four lessons, the same count TreeDaoTest reads from the tree asset.
		assertEquals(4, list.getAdapter().getCount());
		String[] titles = {"护肤打底", "粉底上妆", "眉毛画法", "口红涂抹"};
		View row = null;
		for (int i = 0; i < titles.length; i++) {
			// Each row is recycled into the next, as a scrolling list does.
			row = list.getAdapter().getView(i, row, list);
			assertEquals(titles[i], ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
			assertTrue(((ImageView) row.findViewById(R.id.iv_icon)).getDrawable() != null);
			String summary = ((TextView) row.findViewById(R.id.tv_content)).getText().toString();
			// The third lesson starts with a picture page, so it has no summary.
			assertEquals(i == 2, summary.isEmpty());
		}
	}

	@Test
	public void menuOpensAndItsEntriesSwapTheCentreAndRepaint() throws Exception {
		MainActivity activity = start();
		// The translation of the centre frame's parent tells whether the menu is open: above zero
		// means the content is shifted right to show the menu.
		View content = (View) activity.findViewById(R.id.center_frame).getParent();
		activity.findViewById(R.id.btn_show_menu).performClick();
		idle();
		assertTrue(content.getTranslationX() > 0);

		// Choosing an entry closes the menu and swaps the centre fragment; with no favourites
		// saved yet, the favourites screen shows its no-content text.
		activity.findViewById(R.id.layout_myfav).performClick();
		idle();
		assertEquals(0f, content.getTranslationX(), 0f);
		assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.center_frame) instanceof FavFragment);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.nonet_text).getVisibility());
		// The selected entry turns orange with its left mark shown and selected icons, while home
		// turns grey with its mark hidden.
		assertEquals(ORANGE, ((TextView) activity.findViewById(R.id.tv_myfav)).getCurrentTextColor());
		assertEquals(GREY, ((TextView) activity.findViewById(R.id.tv_home)).getCurrentTextColor());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_myfav_left_select).getVisibility());
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.iv_home_left_select).getVisibility());
		assertEquals(R.drawable.ic_myfav_s, resOf(activity.findViewById(R.id.iv_myfav_center_select)));
		assertEquals(R.drawable.ic_menu_arrow_p, resOf(activity.findViewById(R.id.iv_myfav_right_select)));
		assertEquals(R.drawable.ic_redwine_group_n, resOf(activity.findViewById(R.id.iv_home_center_select)));

		activity.findViewById(R.id.btn_show_menu).performClick();
		activity.findViewById(R.id.layout_about).performClick();
		idle();
		assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.center_frame) instanceof AboutFragment);
		// Choosing about moves the selected icon from favourites to about.
		assertEquals(R.drawable.ic_redwine_friends_s, resOf(activity.findViewById(R.id.iv_about_center_select)));
		assertEquals(R.drawable.ic_myfav_n, resOf(activity.findViewById(R.id.iv_myfav_center_select)));
		assertEquals(0f, content.getTranslationX(), 0f);
	}

	@Test
	public void rowOpensDetailWithTextAndImagePages() throws Exception {
		// Row 1 is the second lesson, whose three pages are text, picture, text.
		DetailActivity detail = openDetail(start(), R.id.list_class, 1);
		assertEquals("粉底上妆", text(detail, R.id.tv_title));
		assertEquals("粉底上妆", text(detail, R.id.detail_content_title));
		ViewGroup pages = (ViewGroup) detail.findViewById(R.id.show_detail_content);
		assertEquals(3, pages.getChildCount());
		assertTrue(((TextView) pages.getChildAt(0)).getText().toString().startsWith("选比肤色"));
		ImageView picture = (ImageView) pages.getChildAt(1);
		// Picture pages take the full screen width and a height of width*60/80; on a
		// 320-pixel-wide screen that is 240.
		int width = detail.getResources().getDisplayMetrics().widthPixels;
		assertEquals(width, picture.getLayoutParams().width);
		assertEquals(width * 60 / 80, picture.getLayoutParams().height);
		assertTrue(pages.getChildAt(2) instanceof TextView);

		// Back only finishes DetailActivity.
		detail.findViewById(R.id.btn_back).performClick();
		assertTrue(detail.isFinishing());
	}

	@Test
	public void previousAndNextStepThroughTheListAndToastAtTheEnds() throws Exception {
		DetailActivity detail = openDetail(start(), R.id.list_class, 0);
		// At the first lesson, previous shows the end toast and leaves the title unchanged.
		detail.findViewById(R.id.btn_pre).performClick();
		assertEquals("没有上一条了", ShadowToast.getTextOfLatestToast());
		assertEquals("护肤打底", text(detail, R.id.tv_title));
		// Next walks the lessons in list order, updating the title at each step.
		for (String title : new String[] {"粉底上妆", "眉毛画法", "口红涂抹"}) {
			detail.findViewById(R.id.btn_next).performClick();
			assertEquals(title, text(detail, R.id.tv_title));
		}
		// The last lesson's "list" is one object: one text page.
		assertEquals(1, ((ViewGroup) detail.findViewById(R.id.show_detail_content)).getChildCount());
		// At the last lesson next only shows the other end toast, and previous still steps back.
		detail.findViewById(R.id.btn_next).performClick();
		assertEquals("没有下一条了", ShadowToast.getTextOfLatestToast());
		detail.findViewById(R.id.btn_pre).performClick();
		assertEquals("眉毛画法", text(detail, R.id.tv_title));
	}

	@Test
	public void favouriteTogglesAndShowsInTheFavouritesList() throws Exception {
		MainActivity activity = start();
		DetailActivity detail = openDetail(activity, R.id.list_class, 0);
		// The favourite is set on the second lesson, reached by next, so the saved lesson is the
		// one shown, not the one first tapped.
		detail.findViewById(R.id.btn_next).performClick();
		detail.findViewById(R.id.layout_fav).performClick();
		assertEquals("已添加收藏", ShadowToast.getTextOfLatestToast());
		// A saved favourite shows as orange text and the pressed icon.
		assertEquals(ORANGE, ((TextView) detail.findViewById(R.id.tv_fav)).getCurrentTextColor());
		assertEquals(R.drawable.ic_cache_p, resOf(detail.findViewById(R.id.iv_fav)));

		activity.findViewById(R.id.layout_myfav).performClick();
		idle();
		// The favourites screen now lists the saved lesson and hides its no-content text.
		assertEquals(View.GONE, activity.findViewById(R.id.nonet_text).getVisibility());
		ListView favs = (ListView) activity.findViewById(R.id.list_fav);
		assertEquals(1, favs.getAdapter().getCount());
		assertEquals("粉底上妆", ((DataBean) favs.getAdapter().getItem(0)).getTitle());
		DetailActivity favDetail = openDetail(activity, R.id.list_fav, 0);
		assertEquals("粉底上妆", text(favDetail, R.id.tv_title));
		// A detail opened from favourites steps only through the favourites list, so with one
		// entry next is already at the end.
		favDetail.findViewById(R.id.btn_next).performClick();
		assertEquals("没有下一条了", ShadowToast.getTextOfLatestToast());

		// Tapping favourite again removes the lesson from TreeConfig, leaving none saved.
		favDetail.findViewById(R.id.layout_fav).performClick();
		assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
		assertEquals(GREY, ((TextView) favDetail.findViewById(R.id.tv_fav)).getCurrentTextColor());
		assertEquals(R.drawable.ic_cache_n, resOf(favDetail.findViewById(R.id.iv_fav)));
		assertTrue(TreeConfig.getFavs(activity).isEmpty());
	}

	@Test
	public void backShowsTheExitDialog() throws Exception {
		MainActivity activity = start();
		// Counted before the key events, so only the dialog the back key opens is measured.
		int shown = ShadowDialog.getShownDialogs().size();
		assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
		assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("退出?", shadowOf(dialog).getMessage().toString());
		assertEquals("退出软件", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		assertEquals("继续使用", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		// With the ad parameter off, the dialog has no custom view and the activity keeps running.
		assertNull(shadowOf(dialog).getView());
		assertTrue(!activity.isFinishing());
	}

	@Test
	public void adParameterOnPutsTheWidgetInTheExitDialog() throws Exception {
		// Set before start, so the exit dialog built afterwards carries the ad widget, whose first
		// child shows Ads.AD_TEXT.
		MobclickAgent.setConfigParams("adwdj1", "on");
		MainActivity activity = start();
		// A key-down alone is enough here to show the dialog.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("试试我们为您精心推荐的应用吧。", shadowOf(dialog).getMessage().toString());
		ViewGroup widget = (ViewGroup) shadowOf(dialog).getView();
		assertEquals(Ads.AD_TEXT, ((TextView) widget.getChildAt(0)).getText().toString());
	}

	@Test
	public void delayedFullScreenAdNeedsParameterAndNetwork() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// With the parameter unset, nothing shows even after three seconds.
		Tool.showDelayedFullScreenAd(context);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertNull(ShadowToast.getTextOfLatestToast());

		MobclickAgent.setConfigParams("adwdj1", "on");
		Tool.showDelayedFullScreenAd(context);
		// With it on, the full-screen ad is delayed: nothing at 1.9 s, the toast by 2.1 s, so the
		// delay lies between the two.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
		assertNull(ShadowToast.getTextOfLatestToast());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		assertEquals(Ads.AD_TEXT, ShadowToast.getTextOfLatestToast());

		// The toast record is reset first so the earlier ad toast can't pass the check; with no
		// active network the ad is then skipped even with the parameter on.
		ShadowToast.reset();
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
		Tool.showDelayedFullScreenAd(context);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertNull(ShadowToast.getTextOfLatestToast());
	}
}
