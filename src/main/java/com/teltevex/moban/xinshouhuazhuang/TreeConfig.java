/*
 * Keeps favourite item ids in a private SharedPreferences file, with each id stored as an int
 * under its own decimal string key. Adding the same id twice overwrites one entry, and removing an
 * id deletes its key. Both HasFav and getFavs count an entry only when its stored value equals the
 * id its key names.
 */
package com.teltevex.moban.xinshouhuazhuang;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TreeConfig {

	private static String UserFavTag = "FavIds";

	public static void addFav(Context context, int id) {
		SharedPreferences sp = context.getSharedPreferences(UserFavTag, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putInt(String.valueOf(id), id);

		// commit() writes synchronously on the calling thread.
		editor.commit();
	}

	public static void removeFav(Context context, int id) {
		SharedPreferences sp = context.getSharedPreferences(UserFavTag, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.remove(String.valueOf(id));
		editor.commit();
	}
	
	public static boolean HasFav(Context context, int id) {
		SharedPreferences sp = context.getSharedPreferences(UserFavTag, Context.MODE_PRIVATE);
		int jid = sp.getInt(String.valueOf(id), -1);
		if(jid==id)
			return true;
		return false;
	}

	public static List<Integer> getFavs(Context context) {
		List<Integer> ids = new ArrayList<Integer>();
		SharedPreferences sp = context.getSharedPreferences(UserFavTag, Context.MODE_PRIVATE);

		Map<String, ?> mids = sp.getAll();
		try {
			// A non-numeric key is skipped by the inner catch. A non-Integer value makes the cast
			// throw, which ends the loop through the outer catch and returns the ids gathered so
			// far, in the map's iteration order.
			for (String tid : mids.keySet()) {
				int id = (Integer)mids.get(tid);
				try {
					int newid = Integer.parseInt(tid);
					if(newid==id)
						ids.add(id);
				}catch(Exception e){
					
				}
				
			}
		} catch (Exception e) {

		}

		return ids;
	}
}
