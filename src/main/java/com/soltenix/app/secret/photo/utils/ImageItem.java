/*
 * Plain holder for one gallery image: its id, thumbnail path, full-size path and a selection flag.
 */
package com.soltenix.app.secret.photo.utils;

/**
 * 相册里的一张图片，isSelected 为是否已选中。
 */
public class ImageItem {
	public String imageId;
	public String thumbnailPath;
	public String imagePath;
	public boolean isSelected = false;
}
