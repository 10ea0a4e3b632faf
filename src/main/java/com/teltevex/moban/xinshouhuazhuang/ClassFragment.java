/*
 * Builds the lesson list screen. The adapter is attached empty, then TaskUtils.doAsync reads the
 * lessons from TreeDao on a worker thread and its callback fills the adapter on the main thread,
 * as TaskUtilsTest checks. A tap hands the adapter's whole list and the tapped position to
 * DetailActivity, which steps through that list. The menu button calls back into MainActivity, so
 * this fragment needs that host.
 */
package com.teltevex.moban.xinshouhuazhuang;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Lists every entry of the "tree" asset, read in the background. Tapping one opens DetailActivity
 * on the whole list.
 */
public class ClassFragment extends Fragment implements AdapterView.OnItemClickListener {

	private View btn_show_menu;
	private ListView list_class;
	private ClassAdapter mClassAdapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.layout_class, null);
		btn_show_menu = rootView.findViewById(R.id.btn_show_menu);
		btn_show_menu.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				((MainActivity)getActivity()).showLeft();
			}
		});
		list_class = (ListView) rootView.findViewById(R.id.list_class);
		list_class.setOnItemClickListener(this);
		// The adapter is set before the load starts, so the list is usable at once and the
		// callback only has to fill it in place.
		mClassAdapter = new ClassAdapter(getActivity());
		list_class.setAdapter(mClassAdapter);
		TaskUtils.doAsync(getActivity(), "正在加载...", new Callable<List<DataBean>>() {

			@Override
			public List<DataBean> call() throws Exception {
				// If the fragment has been detached by the time this runs, getActivity gives null,
				// and getAllData returns null for a null context (TreeDaoTest), which the callback
				// skips.
				return TreeDao.getInstances().getAllData(getActivity());
			}
		}, new TaskUtils.Callback<List<DataBean>>() {

			@Override
			public void onCallback(List<DataBean> items) {
				// A failed read gives the callback null (TaskUtilsTest), so the list just stays
				// empty.
				if (items != null) {
					mClassAdapter.setData(items);
					mClassAdapter.notifyDataSetChanged();
				}
			}
		}, true);
		return rootView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (mClassAdapter != null) {
			Intent intent = new Intent(getActivity(), DetailActivity.class);
			intent.putExtra("position", position);
			// The whole list goes into the intent, so the list getData returns must itself be
			// Serializable or the cast throws; DataBean and PageBean implement Serializable for
			// this.
			intent.putExtra("items", (Serializable) mClassAdapter.getData());
			startActivity(intent);
		}
	}

}
