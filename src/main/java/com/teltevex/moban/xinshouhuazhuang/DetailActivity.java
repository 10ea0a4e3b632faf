/*
 * Shows one entry from a list passed in by intent extras, under the keys "items" and "position".
 * onStart renders the entry's title and then its pages in order, either as text or as asset images
 * scaled to the screen width. The prev and next buttons move pos and render again. The favourite
 * toggle reads and writes TreeConfig by the entry's id. Decoded bitmaps are tracked so onDestroy
 * can recycle them, and Umeng analytics follows onResume and onPause.
 */
package com.teltevex.moban.xinshouhuazhuang;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class DetailActivity extends Activity implements View.OnClickListener {

	/**
	 * pos indexes this list and curId mirrors items.get(pos).getId(); doNext and doPre update both
	 * before calling loadData.
	 */
	private List<DataBean> items;
	private int pos;
	private ScrollView mScrollView;
	private TextView detail_content_title;
	private LinearLayout show_detail_content;
	private View btn_pre, btn_share, btn_next;
	/**
	 * Gets one weak reference for every page image decoded by loadData, and entries are never
	 * removed. It exists only so onDestroy can recycle the bitmaps still reachable.
	 */
	private ArrayList<WeakReference<Bitmap>> cache = new ArrayList<WeakReference<Bitmap>>();
	private TextView tv_title,tv_fav;
	private ImageView iv_fav;
	private int curId;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_content);
		mScrollView = (ScrollView) findViewById(R.id.mScrollView);
		pos = getIntent().getIntExtra("position", 0);
		try {
			// If the extra is missing or pos is out of range, the catch leaves items null or curId
			// at 0. loadData's lookup then throws inside its own catch and the page stays empty.
			items = (List<DataBean>) getIntent().getSerializableExtra("items");
			if (items != null) {
				curId = items.get(pos).getId();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} 
		detail_content_title = (TextView) findViewById(R.id.detail_content_title);
		show_detail_content = (LinearLayout) findViewById(R.id.show_detail_content);
		btn_pre = findViewById(R.id.btn_pre);
		btn_share = findViewById(R.id.btn_share);
		btn_next = findViewById(R.id.btn_next);
		btn_pre.setOnClickListener(this);
		btn_share.setOnClickListener(this);
		btn_next.setOnClickListener(this);
		findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_fav = (TextView) findViewById(R.id.tv_fav);
		iv_fav= (ImageView) findViewById(R.id.iv_fav);
		View layout_fav = findViewById(R.id.layout_fav);
		layout_fav.setOnClickListener(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Rendering runs on every start, so returning to this screen rebuilds the pages and
		// scrolls back to the top.
		loadData();
	}

	private void loadData() {
		mScrollView.scrollTo(0, 0);
		try {
			DataBean mDataBean = items.get(pos);
			setFav(mDataBean.getId());
			String title = mDataBean.getTitle();//标题
			if (tv_title != null) {
				tv_title.setText(title);
			}
			if (detail_content_title != null) {
				detail_content_title.setText(title);
			}
			if (show_detail_content != null) {
				// Prev and next reuse this container, so the previous entry's views are cleared
				// before the new pages are added.
				show_detail_content.removeAllViews();
				List<PageBean> mpages = mDataBean.getPages();
				for (PageBean mPageBean : mpages) {
					String type = mPageBean.getType();
					String content = mPageBean.getContent();
					//1 --> TextView
					//2 --> ImageView
					if (type.trim().equals("1")) {
						TextView mTextView = new TextView(DetailActivity.this);
						mTextView.setLineSpacing(10, 1.5f);
						mTextView.setTextSize(16f);
						mTextView.setTextColor(Color.BLACK);
						mTextView.setText(content);
						show_detail_content.addView(mTextView);
					} else if (type.trim().equals("2")) {
						ImageView mImageView = new ImageView(DetailActivity.this);
						mImageView.setAdjustViewBounds(true);
						// A missing asset throws here and stops the loop, so the pages after it
						// are not added.
						InputStream in = getResources().getAssets().open("images/"+content);
						Bitmap mBitmap = BitmapFactory.decodeStream(in);
						in.close();
						int bmpW=mBitmap.getWidth();
						int bmpH=mBitmap.getHeight();
						int parentWidth=getResources().getDisplayMetrics().widthPixels;
						// Keeps the image's aspect ratio at full screen width. For example, a
						// 400x300 bitmap on a 1080-pixel-wide screen gives bscale 0.75 and a
						// height of 810.
						float bscale=(float)bmpH/bmpW;
						int imgHeight=(int)(parentWidth*bscale);
						LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(parentWidth,imgHeight);
						mImageView.setLayoutParams(lParams);
						WeakReference<Bitmap> mWeakReference =  new WeakReference<Bitmap>(mBitmap);
						cache.add(mWeakReference);
						if (mWeakReference.get() != null) {
							mImageView.setImageBitmap(mWeakReference.get());
						}
						show_detail_content.addView(mImageView);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Every render, including each prev or next step, posts a full-screen ad request one
		// second later.
		new Handler().postDelayed(new Runnable(){

			@Override
			public void run() {
				Tool.showDelayedFullScreenAd(getApplicationContext());
			}
			
		}, 1000);
	}

	/**
	 * Orange text with the _p icon when TreeConfig lists the id as a favourite, and grey text with
	 * the _n icon otherwise.
	 */
	private void setFav(int lid) {
		boolean isFav = TreeConfig.HasFav(this, lid);
		if (isFav) {
			tv_fav.setTextColor(Color.parseColor("#FF7E00"));
			iv_fav.setImageResource(R.drawable.ic_cache_p);
		} else {
			tv_fav.setTextColor(Color.parseColor("#313131"));
			iv_fav.setImageResource(R.drawable.ic_cache_n);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_fav:
			// The state is read fresh from TreeConfig before toggling, then redrawn through setFav
			// after the write.
			boolean isFav = TreeConfig.HasFav(getApplicationContext(), curId);
			if (isFav) {
				TreeConfig.removeFav(getApplicationContext(), curId);
				Toast.makeText(getApplicationContext(), "已取消收藏", Toast.LENGTH_LONG).show();
			} else {
				TreeConfig.addFav(getApplicationContext(), curId);
				Toast.makeText(getApplicationContext(), "已添加收藏", Toast.LENGTH_LONG).show();
			}
			setFav(curId);
			break;
		case R.id.btn_pre:
			doPre();
			break;
		case R.id.btn_next:
			doNext();
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (cache != null) {
			for (WeakReference<Bitmap> mWeakReference : cache) {
				Bitmap mBitmap = mWeakReference.get();
				// Recycles only bitmaps that are still reachable and not yet recycled, so a
				// repeated call or a collected bitmap is skipped.
				if (mBitmap != null && !mBitmap.isRecycled()) {
					mBitmap.recycle();
				}
			}
		}
	}
	
	
	private void doNext() {
		if (items != null) {
			// pos stays within 0..size-1; at either end a toast is shown and nothing is reloaded.
			if (pos + 1 < items.size()) {
				pos = pos + 1;
				try {
					curId = items.get(pos).getId();
					loadData();
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				Toast.makeText(this, "没有下一条了", Toast.LENGTH_LONG).show();
			} 
		}
	}

	private void doPre() {
		if (items != null) {
			if (pos > 0) {
				pos = pos - 1;
				try {
					curId = items.get(pos).getId();
					loadData();
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				Toast.makeText(this, "没有上一条了", Toast.LENGTH_LONG).show();
			}
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Umeng session tracking pairs this call with the one in onPause.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

}
