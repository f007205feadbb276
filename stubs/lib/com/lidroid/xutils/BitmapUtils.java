// Stand-in for xUtils' com.lidroid.xutils.BitmapUtils (the library is not available here):
// loads the image at a URL on a background thread and sets it on the view on the main thread.
package com.lidroid.xutils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.view.View;
import android.widget.ImageView;

public class BitmapUtils {

	private static final ExecutorService LOADER = Executors.newFixedThreadPool(3);
	private static final LruCache<String, Bitmap> MEMORY = new LruCache<String, Bitmap>(40);
	private static final Map<View, String> WANTED = new WeakHashMap<View, String>();

	private final Context context;

	public BitmapUtils(Context context) {
		this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
	}

	/** Shows the image at url on the view: an ImageView's image, any other view's background. */
	public void display(final View view, final String url) {
		synchronized (WANTED) {
			// a recycled view with no image must not get the image it asked for before
			WANTED.put(view, url);
		}
		if (url == null || url.length() == 0) {
			return;
		}
		Bitmap cached = MEMORY.get(url);
		if (cached != null) {
			show(view, cached);
			return;
		}
		LOADER.execute(new Runnable() {
			@Override
			public void run() {
				final Bitmap bitmap = load(url);
				if (bitmap == null) {
					return;
				}
				MEMORY.put(url, bitmap);
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						// a recycled list row may since have been given another URL
						synchronized (WANTED) {
							if (!url.equals(WANTED.get(view))) {
								return;
							}
						}
						show(view, bitmap);
					}
				});
			}
		});
	}

	public void clearMemoryCache() {
		MEMORY.evictAll();
	}

	/** There is no disk cache here. */
	public void clearDiskCache() {
	}

	private void show(View view, Bitmap bitmap) {
		if (view instanceof ImageView) {
			((ImageView) view).setImageBitmap(bitmap);
		} else {
			view.setBackground(new BitmapDrawable(context.getResources(), bitmap));
		}
	}

	private static Bitmap load(String url) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			InputStream in = conn.getInputStream();
			try {
				return BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
