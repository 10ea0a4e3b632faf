/*
 * Holds one lesson as TreeDao reads it from the tree asset: its id (equal to its position in the
 * asset, per TreeDaoTest), title, logo file name and ordered pages. It is Serializable so
 * ClassFragment can pass a whole list of lessons to DetailActivity as an intent extra.
 */
package com.teltevex.moban.xinshouhuazhuang;

import java.io.Serializable;
import java.util.List;

/**
 * One lesson of the "tree" asset: its position as id, title, logo file under images/ and pages.
 */
public class DataBean implements Serializable {

	private int id;
	private String title;
	private String itemLogo;
	private List<PageBean> pages;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getItemLogo() {
		return itemLogo;
	}

	public void setItemLogo(String itemLogo) {
		this.itemLogo = itemLogo;
	}

	public List<PageBean> getPages() {
		return pages;
	}

	public void setPages(List<PageBean> pages) {
		this.pages = pages;
	}
}
