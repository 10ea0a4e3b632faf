/*
 * Reads the tree asset through TreeDao and exercises TreeConfig favourites against the Robolectric
 * application context. The asset holds four lessons whose ids equal their positions, and
 * getListByIds filters them by id while keeping asset order.
 */
package com.teltevex.moban.xinshouhuazhuang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** TreeDao on the shipped "tree" asset, and TreeConfig's favourites. */
@RunWith(RobolectricTestRunner.class)
public class TreeDaoTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void getAllDataReadsEveryLessonWithItsPagesInOrder() {
		List<DataBean> items = TreeDao.getInstances().getAllData(context);
		assertEquals(4, items.size());
		DataBean first = items.get(0);
		assertEquals(0, first.getId());
		assertEquals("logo_base.png", first.getItemLogo());
		// The first lesson's pages run text, picture, text, and a picture page's content is its
		// file name.
		assertEquals(Arrays.asList("1", "2", "1"), typesOf(first));
		assertEquals("step_base.png", first.getPages().get(1).getContent());
		// "list" as a single object gives one page.
		DataBean last = items.get(3);
		assertEquals(3, last.getId());
		assertEquals("口红涂抹", last.getTitle());
		assertEquals(Arrays.asList("1"), typesOf(last));
	}

	@Test
	public void getListByIdsKeepsAssetOrderAndIgnoresUnknownIds() {
		// Ids 3 and 1 exist; 9 is past the end and -1 below it, so both are dropped, and the
		// result comes back as 1 then 3 whatever order the ids were asked in.
		List<DataBean> items = TreeDao.getInstances().getListByIds(context, Arrays.asList(3, 9, 1, -1));
		assertEquals(2, items.size());
		assertEquals(1, items.get(0).getId());
		assertEquals("粉底上妆", items.get(0).getTitle());
		assertEquals(3, items.get(1).getId());
		assertEquals(Arrays.asList("1"), typesOf(items.get(1)));
	}

	@Test
	public void nullContextGivesNull() {
		// Both give null rather than an empty list, so callers such as ClassFragment's callback
		// must check for null.
		assertNull(TreeDao.getInstances().getAllData(null));
		assertNull(TreeDao.getInstances().getListByIds(null, Arrays.asList(0)));
	}

	@Test
	public void favouritesAreAddedFoundListedAndRemoved() {
		assertFalse(TreeConfig.HasFav(context, 2));
		TreeConfig.addFav(context, 2);
		TreeConfig.addFav(context, 0);
		assertTrue(TreeConfig.HasFav(context, 2));
		// Adds 2 then 0; containsAll is used because this test does not fix the order of getFavs,
		// and after removing 2 only 0 is left.
		List<Integer> favs = TreeConfig.getFavs(context);
		assertEquals(2, favs.size());
		assertTrue(favs.containsAll(Arrays.asList(0, 2)));
		TreeConfig.removeFav(context, 2);
		assertFalse(TreeConfig.HasFav(context, 2));
		assertEquals(Arrays.asList(0), TreeConfig.getFavs(context));
	}

	/**
	 * Collects each page's type in order so a lesson's page layout can be compared as a list such
	 * as 1, 2, 1.
	 */
	private static List<String> typesOf(DataBean item) {
		String[] types = new String[item.getPages().size()];
		for (int i = 0; i < types.length; i++) {
			types[i] = item.getPages().get(i).getType();
		}
		return Arrays.asList(types);
	}
}
