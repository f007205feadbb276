/*
 * Holds a named bucket of ImageItem entries and a count that starts at zero.
 */
package com.soltenix.app.secret.photo.utils;

import java.util.List;

public class ImageBucket {
	public int count = 0;
	public String bucketName;
	public List<ImageItem> imageList;

}
