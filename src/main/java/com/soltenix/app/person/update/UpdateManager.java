/*
 * Reads a remote version file off the main thread and, when it reports a higher version than the
 * installed one, offers to open the download link. check starts a worker thread that calls
 * readVersionFile, then posts the result to a main-looper Handler, so toasts and the dialog run on
 * the UI thread. The two public entry points differ only in whether the "failed" and "up to date"
 * toasts appear. The constructor's Context is used for toasts, for AlertDialog.Builder and for
 * starting the link.
 */
package com.soltenix.app.person.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Xml;
import android.widget.Toast;

import com.soltenix.app.HttpUrl;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;
import org.xmlpull.v1.XmlPullParser;

/**
 * 版本更新：后台读取 HttpUrl.UPDATEURL 的版本文件
 * （&lt;update&gt;&lt;version&gt;N&lt;/version&gt;&lt;name&gt;..&lt;/name&gt;&lt;url&gt;..&lt;/url&gt;&lt;/update&gt;），
 * version 比本机 versionCode 大时弹框提示更新。
 */
public class UpdateManager {

	private static Logger logger = LogManager.getLogger(UpdateManager.class);
	private Context mContext;
	/**
	 * Bound to the main looper, so work posted from the worker thread runs on the UI thread
	 * whichever thread created this object.
	 */
	private Handler mHandler = new Handler(Looper.getMainLooper());

	public UpdateManager(Context context) {
		this.mContext = context;
	}

	/**
	 * 启动时的自动检查，已是最新版本时不提示
	 */
	public void checkUpdate2() {
		check(false);
	}

	/**
	 * 手动检查更新，已是最新版本时提示
	 */
	public void checkUpdate() {
		check(true);
	}

	private void check(final boolean manual) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				final String[] info = readVersionFile();
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						if (info == null) {
							if (manual) {
								Toast.makeText(mContext, "检查更新失败，请稍后重试", Toast.LENGTH_SHORT).show();
							}
						} else if (Integer.parseInt(info[0]) > getVersionCode()) {
							showNoticeDialog(info[1], info[2]);
						} else if (manual) {
							Toast.makeText(mContext, "已经是最新版本", Toast.LENGTH_SHORT).show();
						}
					}
				});
			}
		}).start();
	}

	/**
	 * @return {version, name, url}，读取失败返回 null
	 */
	private String[] readVersionFile() {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(HttpUrl.UPDATEURL).openConnection();
			conn.setConnectTimeout(5000);
			conn.setReadTimeout(5000);
			InputStream in = conn.getInputStream();
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, "UTF-8");
			String[] info = new String[3];
			// Any element named version, name or url anywhere in the document is taken, and a
			// later duplicate overwrites an earlier one. A missing name or url stays null.
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event == XmlPullParser.START_TAG) {
					if ("version".equals(parser.getName())) {
						info[0] = parser.nextText();
					} else if ("name".equals(parser.getName())) {
						info[1] = parser.nextText();
					} else if ("url".equals(parser.getName())) {
						info[2] = parser.nextText();
					}
				}
			}
			in.close();
			// Without a version the file cannot be compared, so it counts as a failed read.
			if (info[0] == null) {
				return null;
			}
			// Trimming and reparsing turns " 12 " into "12". A non-numeric value throws
			// NumberFormatException, which the catch turns into null.
			info[0] = String.valueOf(Integer.parseInt(info[0].trim()));
			return info;
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	private int getVersionCode() {
		try {
			return mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			// Returning 0 makes any positive remote version count as newer.
			return 0;
		}
	}

	private void showNoticeDialog(String name, final String url) {
		new AlertDialog.Builder(mContext)
				.setTitle("软件版本更新")
				.setMessage("发现新版本" + (name == null ? "" : name) + "，是否更新？")
				.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						// Hands the link to whatever app handles ACTION_VIEW for that URI.
						mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
					}
				})
				.setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).show();
	}
}
