/*
 * Holds a feeling's image list. The list stays null until setImages runs, so callers must check it
 * before iterating.
 */
package com.soltenix.app.secret.view;

import java.io.Serializable;
import java.util.List;

/**
 * 心情图片，FeelingMaster.feelingImage 的 JSON：{"images":["图片地址",...]}。
 */
public class ImageUrl implements Serializable {

	private static final long serialVersionUID = 1L;
	private List<String> images;

	public List<String> getImages() {
		return images;
	}

	public void setImages(List<String> images) {
		this.images = images;
	}
}
