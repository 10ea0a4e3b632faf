/*
 * Reads the bundled asset named tree as JSON and turns its items into DataBean objects, each
 * carrying its PageBean pages. Each public method reads and parses the whole asset on every call.
 * getListByIds keeps only the items whose array index appears in ids, while getAllData keeps all
 * of them.
 */
package com.teltevex.moban.xinshouhuazhuang;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TreeDao {
	private static TreeDao instances;

	private TreeDao() {
	}

	public static TreeDao getInstances() {
		if (instances == null) {
			instances = new TreeDao();
		}
		return instances;
	}

	/**
	 * @param is为流
	 * 转换为String
	 */
	private String convertStreamToString(InputStream is) {
		/*
		 * To convert the InputStream to String we use the
		 * BufferedReader.readLine() method. We iterate until the BufferedReader
		 * return null which means there's no more data to read. Each line will
		 * appended to a StringBuilder and returned as String.
		 */
		BufferedReader reader = new BufferedReader(new InputStreamReader(is));
		// Every line gets a trailing newline, so line endings become \n. Bytes are decoded with
		// the platform default charset.
		StringBuilder sb = new StringBuilder();

		String line = null;
		try {
			while ((line = reader.readLine()) != null) {
				sb.append(line + "\n");
			}
		} catch (IOException e) {
			// On a read error, the text read so far is returned, and the stream is still closed
			// below.
			e.printStackTrace();
		} finally {
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return sb.toString();
	}

	/**
	 * @param ids为需求的id集合
	 * 根据传入的参数返回需求的数据
	 */
	public List<DataBean> getListByIds(Context context, List<Integer> ids) {
		try {
			
			// With a null context nothing is read, and the method returns null.
			if (context != null) {
				InputStream open = context.getAssets().open("tree");
				String convertStreamToString = convertStreamToString(open);
				JSONObject itemJsonObject = new JSONObject(convertStreamToString);
				JSONObject jsonObject = itemJsonObject.getJSONObject("items");
				JSONArray itemArray = jsonObject.getJSONArray("item");
				List<DataBean> dbList = new ArrayList<DataBean>();
				// 得到item的长度
				for (int i = 0; i < itemArray.length(); i++) {
					// ids are matched against array positions, so results follow array order
					// whatever the order of ids. For example, ids [2, 0] on three items yields
					// beans with ids 0 and 2, and duplicate ids add nothing.
					if (ids.contains(i)) {
						JSONObject jsonObject1 = itemArray.getJSONObject(i);
						String title = jsonObject1.getString("title");
						String itemLogo = jsonObject1.getString("itemLogo");
						DataBean dataBean = new DataBean();
						dataBean.setId(i);
						dataBean.setItemLogo(itemLogo);
						dataBean.setTitle(title);
						List<PageBean> pageBeans = new ArrayList<PageBean>();
						// The bean holds this same list, so pages added after the bean joins
						// dbList still appear in it.
						dataBean.setPages(pageBeans);
						dbList.add(dataBean);
						try {
							JSONObject contentListjsonObject = jsonObject1
									.getJSONObject("contentList");
							JSONArray jsonArray = contentListjsonObject
									.getJSONArray("list");
							for (int j = 0; j < jsonArray.length(); j++) {
								PageBean pageBean = new PageBean();
								String type = jsonArray.getJSONObject(j)
										.getString("type");
								String content = jsonArray.getJSONObject(j)
										.getString("content");
								pageBean.setType(type);
								pageBean.setContent(content);
								pageBeans.add(pageBean);
							}
						} catch (JSONException e) {
							// Reached when list is a single object instead of an array, which
							// becomes one page. If this also fails, the exception reaches the
							// outer catch and the whole call returns null.
							JSONObject contentListjsonObject = jsonObject1
									.getJSONObject("contentList");
							JSONObject object = contentListjsonObject
									.getJSONObject("list");
							String type = object.getString("type");
							String content = object.getString("content");
							PageBean pageBean = new PageBean();
							pageBean.setType(type);
							pageBean.setContent(content);
							pageBeans.add(pageBean);
						}
					}
				}
				return dbList;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached on a null context or any exception, so null, unlike an empty list, means nothing
		// could be read.
		return null;
	}

	
	
	/**
	 * 返回所有的数据
	 */
	public List<DataBean> getAllData(Context context){
		try {
			if (context != null) {
				InputStream open = context.getAssets().open("tree");
				String convertStreamToString = convertStreamToString(open);
				JSONObject itemJsonObject = new JSONObject(convertStreamToString);
				JSONObject jsonObject = itemJsonObject.getJSONObject("items");
				JSONArray itemArray = jsonObject.getJSONArray("item");
				List<DataBean> dbList = new ArrayList<DataBean>();
				// 得到item的长度
				for (int i = 0; i < itemArray.length(); i++) {
						JSONObject jsonObject1 = itemArray.getJSONObject(i);
						String title = jsonObject1.getString("title");
						String itemLogo = jsonObject1.getString("itemLogo");
						DataBean dataBean = new DataBean();
						// The id is the item's array index, the same numbering getListByIds
						// filters on.
						dataBean.setId(i);
						dataBean.setItemLogo(itemLogo);
						dataBean.setTitle(title);
						List<PageBean> pageBeans = new ArrayList<PageBean>();
						dataBean.setPages(pageBeans);
						dbList.add(dataBean);
						try {
							JSONObject contentListjsonObject = jsonObject1
									.getJSONObject("contentList");
							JSONArray jsonArray = contentListjsonObject
									.getJSONArray("list");
							for (int j = 0; j < jsonArray.length(); j++) {
								PageBean pageBean = new PageBean();
								String type = jsonArray.getJSONObject(j)
										.getString("type");
								String content = jsonArray.getJSONObject(j)
										.getString("content");
								pageBean.setType(type);
								pageBean.setContent(content);
								pageBeans.add(pageBean);
							}
						} catch (JSONException e) {
							JSONObject contentListjsonObject = jsonObject1
									.getJSONObject("contentList");
							JSONObject object = contentListjsonObject
									.getJSONObject("list");
							String type = object.getString("type");
							String content = object.getString("content");
							PageBean pageBean = new PageBean();
							pageBean.setType(type);
							pageBean.setContent(content);
							pageBeans.add(pageBean);
						}
					}
					// An item array with no entries gives an empty list, not null.
					return dbList;
				}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}

}
