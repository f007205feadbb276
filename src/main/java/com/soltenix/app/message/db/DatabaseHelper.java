/*
 * Creates the app's SQLite schema: on first open of a database file, onCreate builds the message,
 * userlog and attention tables, while the constructors only pass name, cursor factory and version
 * on to SQLiteOpenHelper.
 */
package com.soltenix.app.message.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 创建数据库表格
 */
public class DatabaseHelper extends SQLiteOpenHelper {
	/**
	 * Used only by the two-argument constructor; DatabaseDo passes version 1 itself.
	 */
	private static final int VERSION = 1;// 版本号

	public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
			int version) {
		super(context, name, factory, version);
	}

	public DatabaseHelper(Context context, String name, int version) {
		this(context, name, null, version);
	}

	public DatabaseHelper(Context context, String name) {
		this(context, name, VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Every table uses IF NOT EXISTS and defaults its time column to local time via
		// datetime('now', 'localtime').
		db.execSQL("CREATE table IF NOT EXISTS message(" + "id INTEGER primary key autoincrement,"
				+ "user_main TEXT," + "msg_people TEXT," + "msg_from TEXT," + "msg_to TEXT,"
				+ "msg_type INTEGER," + "msg_info TEXT," + "msg_time datatime default (datetime('now', 'localtime'))"
				+")");
		db.execSQL("CREATE table IF NOT EXISTS userlog(" + "id INTEGER primary key autoincrement,"
				+ "user_main TEXT," + "user_name varchar(50) ," + "msg_num INTEGER," + "msg_info TEXT, "
				+ "user_icon BLOB,"
				+ "user_nickname varchar(300) NOT NULL,"
				+"is_planner varchar(30),"
				+"msg_time datatime default (datetime('now', 'localtime'))"
				+")");
		// feelingNum is declared varchar, yet PushReceiver adds 1 to it in SQL, where SQLite
		// converts the text to a number before adding.
		db.execSQL("CREATE table IF NOT EXISTS attention(" + 
				"id INTEGER primary key autoincrement , " + 
				"context TEXT , " + 
				"memberId varchar(100) NOT NULL , " + 
				"feelingId varchar(100) NOT NULL ,"+
				"feelingLocation varchar(100) NOT NULL,"+
				"feelingCity varchar(100) NOT NULL,"+
				"feelingNum varchar(100) NOT NULL,"+
				"isMyself varchar(100) NOT NULL,"+
				"date datatime default (datetime('now', 'localtime'))"+
				")");
	}

	/**
	 * Empty, so raising the version number would leave existing tables unchanged.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	@Override
	protected void finalize() {
	}
}
