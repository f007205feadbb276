package com.soltenix.app.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats epoch milliseconds as local wall-clock strings in two fixed patterns. A new formatter is
 * built per call because SimpleDateFormat is not thread-safe.
 */
public class TimeUtil {

	/**
	 * 消息上显示的时间，如 2015-03-02 10:20
	 */
	public static String getTime(long time) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(time));
	}

	/**
	 * 存库用的时间，与 SQLite 的 datetime('now', 'localtime') 同格式，如 2015-03-02 10:20:11
	 */
	public static String getTime3(long time) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(time));
	}
}
