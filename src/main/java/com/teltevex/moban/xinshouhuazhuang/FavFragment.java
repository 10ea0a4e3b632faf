/*
 * Lists the entries whose ids TreeConfig stores as favourites, fetched through TreeDao each time
 * the view is created. A tap opens DetailActivity with the whole list and the tapped position,
 * which DetailActivity reads back under the same keys.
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
import android.widget.TextView;

import java.io.Serializable;
import java.util.List;

public class FavFragment extends Fragment implements AdapterView.OnItemClickListener {

	private View btn_show_menu;
	private TextView nonet_text;
	private ListView list_fav;
	private ClassAdapter mClassAdapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.layout_fav, null);
		btn_show_menu = rootView.findViewById(R.id.btn_show_menu);
		btn_show_menu.setOnClickListener(new View.OnClickListener() {

			// The cast requires MainActivity as the host; this button slides the left menu open.
			@Override
			public void onClick(View v) {
				((MainActivity)getActivity()).showLeft();
			}
		});
		nonet_text = (TextView) rootView.findViewById(R.id.nonet_text);
		
		list_fav = (ListView) rootView.findViewById(R.id.list_fav);
		list_fav.setOnItemClickListener(this);
		mClassAdapter = new ClassAdapter(getActivity());
		list_fav.setAdapter(mClassAdapter);
		// Favourites are read only here. A change made in DetailActivity shows up once
		// MainActivity swaps this fragment back in and the view is rebuilt.
		List<DataBean> items = TreeDao.getInstances().getListByIds(getActivity(),TreeConfig.getFavs(getActivity()));
		// The empty-state text stays visible unless at least one favourite was found, including
		// when the lookup returns null.
		if (items != null) {
			if (!items.isEmpty()) {
				nonet_text.setVisibility(View.GONE);
			}
			mClassAdapter.setData(items);
			mClassAdapter.notifyDataSetChanged();
		}
		return rootView;
	}

	@Override
	public void onStart() {
		super.onStart();
		
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (mClassAdapter != null) {
			Intent intent = new Intent(getActivity(), DetailActivity.class);
			intent.putExtra("position", position);
			// The cast requires the list from TreeDao to be Serializable, or it fails at runtime.
			intent.putExtra("items", (Serializable) mClassAdapter.getData());
			startActivity(intent);
		}
	}

}
