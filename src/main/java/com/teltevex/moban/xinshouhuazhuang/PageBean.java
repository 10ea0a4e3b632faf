/*
 * Serializable because it travels inside DataBean in ClassFragment's intent extra; content is read
 * as text or as an image file name according to type.
 */
package com.teltevex.moban.xinshouhuazhuang;

import java.io.Serializable;

/**
 * One page of a lesson: type "1" holds text, type "2" names a picture under images/.
 */
public class PageBean implements Serializable {

	private String type;
	private String content;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
