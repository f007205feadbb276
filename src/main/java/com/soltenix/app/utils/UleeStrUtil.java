package com.soltenix.app.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Turns a stored or displayed time string into a relative Chinese label. toDate tries each pattern
 * in FORMATS strictly and in order. friendly_time then picks a bucket, first by elapsed time and
 * then by calendar days before today's midnight.
 */
public class UleeStrUtil {

	/** 依次尝试的格式：库里的 msg_time，以及列表里格式化后的时间 */
	private static final String[] FORMATS = { "yyyy-MM-dd HH:mm:ss", "yy-MM-dd HH:mm" };

	/**
	 * 以友好的方式显示时间：刚刚、N分钟前、N小时前、昨天、前天、N天前，更早的显示日期。
	 * 无法解析时原样返回，null 返回空串。
	 */
	public static String friendly_time(String sdate) {
		if (sdate == null) {
			return "";
		}
		Date time = toDate(sdate);
		if (time == null) {
			return sdate;
		}
		long now = System.currentTimeMillis();
		long diff = now - time.getTime();
		// A time in the future gives a negative diff and also lands here as just now.
		if (diff < 60000L) {
			return "刚刚";
		}
		if (diff < 3600000L) {
			return diff / 60000L + "分钟前";
		}
		Calendar today = Calendar.getInstance();
		today.setTimeInMillis(now);
		today.set(Calendar.HOUR_OF_DAY, 0);
		today.set(Calendar.MINUTE, 0);
		today.set(Calendar.SECOND, 0);
		today.set(Calendar.MILLISECOND, 0);
		// Anything since midnight but over an hour old reads as whole hours, so 3.5 hours gives 3.
		if (time.getTime() >= today.getTimeInMillis()) {
			return diff / 3600000L + "小时前";
		}
		// Counts the midnights crossed. 1 ms before midnight gives (1-1)/86400000+1 = 1, and
		// exactly 24 h before gives (86400000-1)/86400000+1 = 1; both read as yesterday.
		int days = (int) ((today.getTimeInMillis() - time.getTime() - 1) / 86400000L) + 1;
		if (days == 1) {
			return "昨天";
		} else if (days == 2) {
			return "前天";
		} else if (days <= 10) {
			return days + "天前";
		}
		return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(time);
	}

	private static Date toDate(String sdate) {
		for (String format : FORMATS) {
			try {
				SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
				// Strict parsing rejects out-of-range fields such as month 13 instead of rolling
				// them over.
				sdf.setLenient(false);
				return sdf.parse(sdate);
			} catch (ParseException e) {
			}
		}
		return null;
	}
}
