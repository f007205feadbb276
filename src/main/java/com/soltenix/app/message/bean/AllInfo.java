/*
 * Keeps app-wide static state, such as login flags and current user data, plus a helper that finds
 * the download folder on external storage.
 */
package com.soltenix.app.message.bean;

import android.os.Environment;

import java.io.File;

public class AllInfo {
	public static final String ACTION_KEY = "com.grass.dahuozu_key_1";
	public static final String MESSAGE_KEY = "dahuozu_key_1";
	/**
	 * Returns null when external storage is not mounted; otherwise returns the XMPP/DownLoad
	 * folder under the storage root, creating it if absent.
	 */
	public static File getBaseDir() {
		File baseDir = null;

		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {

			String fileName = "/XMPP/DownLoad";
			String sdPath = Environment.getExternalStorageDirectory()
					+ fileName;

			baseDir = new File(sdPath);
			if (!baseDir.exists()) {
				baseDir.mkdirs();
				System.out.println(baseDir.mkdirs());

			}
			System.out.println("file    " + baseDir);
		}

		return baseDir;
	}
	public static boolean IS_SHOWING = true;// true表示当前页面可以展示，false表示当前页面不展示通知

	/**
	 * These fields are static and mutable, so any code may change them and every reader sees the
	 * latest value.
	 */
	public static String nickname;


	
	
	public static String USERING;// 当前用户是否使用状态
	// 后台传过来的数据
	public static int userid;
	public static boolean islogin = false;
	public static String username;
	public static String userpic;

}
