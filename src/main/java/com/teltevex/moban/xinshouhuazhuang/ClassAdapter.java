/*
 * Binds a list of DataBean entries to rows inflated from list_item, showing each entry's title, a
 * summary taken from its first page, and an icon decoded from the app's assets under images/.
 * Callers hand over the list with setData and then call notifyDataSetChanged so the ListView
 * rereads getCount. Row views are recycled, and the three child views travel with each row in a
 * ViewHolder stored as the view's tag.
 */
package com.teltevex.moban.xinshouhuazhuang;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.InputStream;
import java.util.List;

public class ClassAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private Context context;
	private List<DataBean> items;
	
	/**
	 * Kept as the row view's tag so a recycled row skips the three findViewById lookups.
	 */
	class ViewHolder {
		TextView tv_title;
		TextView tv_content;
		ImageView iv_icon;
	}
	
	public void setData(List<DataBean> items){
		this.items = items;
	}

	/**
	 * Returns the same list reference that setData stored, or null before any data is set.
	 */
	public List<DataBean> getData() {
		if (this.items != null) {
			return this.items;
		} else {
			return null;
		}
	}
	
	public ClassAdapter(Context context){
		this.context = context;
		inflater = LayoutInflater.from(this.context);
	}
	
	@Override
	public int getCount() {
		// A null list and an empty list both give zero rows, so the list is blank until setData
		// and a refresh run.
		int count = 0;
		if (items != null && items.size() > 0) {
			count = items.size();
		}
		return count;
	}

	@Override
	public DataBean getItem(int position) {
		// An out-of-range position is caught and becomes null, which getView treats as a row to
		// return without binding.
		try {
			if (items != null) {
				return items.get(position);
			} 
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0; FavFragment's click handler works from the position instead.
		return 0;
	}

	@Override
	public View getView(int position, View contentView, ViewGroup parent) {
		ViewHolder holder;
		if (contentView == null) {
			holder = new ViewHolder();
			contentView = inflater.inflate(R.layout.list_item, null);
			holder.tv_title = (TextView) contentView.findViewById(R.id.tv_title);
			holder.tv_content = (TextView) contentView.findViewById(R.id.tv_content);
			holder.iv_icon = (ImageView) contentView.findViewById(R.id.iv_icon);
			contentView.setTag(holder);
		} else {
			holder = (ViewHolder) contentView.getTag();
		}
		DataBean item = getItem(position);
		if (item != null) {
			String title = item.getTitle();
			// An empty title leaves the view's text untouched, so a recycled row keeps whatever
			// title it last showed.
			if (!TextUtils.isEmpty(title)) {
				holder.tv_title.setText(title);
			}
			try {
				// Only the first page feeds the summary line, and only when its type is "1". A
				// missing page or a null type ends up in the catch. A recycled row starts blank.
				holder.tv_content.setText("");
				PageBean mPageBean = item.getPages().get(0);
				String content = mPageBean.getContent();
				String type = mPageBean.getType();
				if (type.equals("1")) {
					if (!TextUtils.isEmpty(content)) {
						holder.tv_content.setText(content);
					}
				}
				
			} catch (Exception e) {
				e.printStackTrace();
			}
			/**
			 * icon
			 */
			try {
				String imgPath = item.getItemLogo();
				Bitmap localBitmap;
				try {
					// The icon is looked up by file name under images/ in assets. A missing file
					// throws an IOException that the outer catch absorbs, leaving the recycled
					// view's previous bitmap; a decode that runs out of memory is caught
					// separately by the inner catch.
					InputStream in = context.getResources().getAssets().open("images/"+imgPath);
					localBitmap = BitmapFactory.decodeStream(in);
					in.close();
					holder.iv_icon.setImageBitmap(localBitmap);
				} catch (OutOfMemoryError e) {
					e.printStackTrace();
				} 
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
		return contentView;
	}

}
