/*
 * Holds static shared state: a process-wide Activity list and a number that defaults to three.
 */
package com.soltenix.app.secret.photo.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class PublicWay {

	/**
	 * 存放Activity
	 */
	public static List<Activity> activityList = new ArrayList<Activity>();
	
	public static int num = 3;
}
