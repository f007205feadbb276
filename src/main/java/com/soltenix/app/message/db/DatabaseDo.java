/*
 * Wraps one SQLiteDatabase opened through DatabaseHelper on the file "database": the constructor
 * opens it, rawQuery, execSQL and select pass straight through, and closeDataBase releases it, so
 * callers open, work, then close. insert builds one multi-row INSERT from a list of maps.
 */
package com.soltenix.app.message.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 数据修改操作
 */
public class DatabaseDo {
	private SQLiteDatabase data;
	/**
	 * 初始化数据库操作类
	 * 
	 * @param con 默认传入应用上下文
	 * @param type
	 *            读取类型，0为写入数据库和写的操作,其他为读取数据库中的数据
	 */
	public  DatabaseDo(Context con,int type){
		// Type 0 opens for writing; every other value opens for reading.
		switch (type) {
		case 0:
			getSQLWrite(con);
			break;
		case 1:
			getSQLReader(con);
			break;
		default:
			getSQLReader(con);
			break;
		}
	}
	// 获取数据库相关，创建对象
	public SQLiteDatabase getSQLWrite(Context con) {
		DatabaseHelper help = new DatabaseHelper(con, "database", 1);
		try {
			// Any earlier handle is closed first, so the check below always opens a fresh one.
			this.closeDataBase();
			if (this.data == null || !this.data.isOpen()) {
				this.data = help.getWritableDatabase();
			}
		} catch (Exception e) {
			if (this.data != null && this.data.isOpen()) {
				this.data.close();
			}
			this.data = help.getWritableDatabase();

		}
		return this.data;
	}

	public SQLiteDatabase getSQLReader(Context con) {
		DatabaseHelper help = new DatabaseHelper(con, "database", 1);
		try {
			this.closeDataBase();
			if (this.data == null || !this.data.isOpen()) {
				this.data = help.getReadableDatabase();
			}
		} catch (Exception e) {
			if (this.data != null && this.data.isOpen()) {
				this.data.close();
			}
			this.data = help.getReadableDatabase();

		}
		return this.data;
	}

	public Cursor rawQuery(String sql, String[] selectionArgs) {
		return data.rawQuery(sql, selectionArgs);
	}

	public void execSQL(String sql) {
		data.execSQL(sql);
	}

	public void execSQL(String sql, Object[] bindArgs) {
		data.execSQL(sql, bindArgs);
	}

	public Cursor select(String table, String[] columns, String selection,
			String[] selectionArgs, String groupBy, String having,
			String orderBy) {
		return data.query(table, columns, selection, selectionArgs, groupBy,
				having, orderBy);
	}

	/**
	 * 关闭数据库连接
	 */
	public void closeDataBase() {
		if (this.data != null && this.data.isOpen()) {
			this.data.close();
		}
	}

	/**
	 * 把数据写入数据库
	 * 
	 * @param table
	 *            表格
	 * @param lists
	 *            执行数据
	 * @return 执行的状态
	 */
	public boolean insert(boolean isReplace, String table,
			ArrayList<HashMap<String, Object>> lists) {
		// Replace mode clears the table first, even when lists is empty; in that case nothing is
		// inserted and false is returned.
		if (isReplace) {
			data.delete(table, null, null);
		}
		String sql = "";
		for (int i = 0; i < lists.size(); i++) {
			// Only the first map's keys become the column list, so every map needs the same keys,
			// iterated in the same order.
			String[] keysString = lists.get(i).keySet().toArray(new String[0]);
			String keys = this.getString(keysString);
			String values = this.getMapValueString(keysString, lists.get(i));
			if (i == 0) {
				// 初始化的时候添加语句格式
				sql = "insert into " + table + "(" + keys + ") select "
						+ values;
			} else {
				sql += " union all select " + values;
			}
		}
		if (sql.length() > 0) {
			this.data.execSQL(sql);
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Prepends each name, so {a,b,c} gives "c,b,a"; getMapValueString reverses values the same
	 * way, keeping columns and values aligned.
	 */
	private String getString(String[] gets) {
		String s = "";
		for (int i = 0; i < gets.length; i++) {
			if (i == 0) {
				s = gets[i] + s;
			} else {
				s = gets[i] + "," + s;
			}
		}
		return s;
	}

	private String getMapValueString(String[] keys, HashMap<String, Object> map) {
		String values = "";
		if (keys.length == map.size()) {
			for (int i = 0; i < map.size(); i++) {
				// 转义值中的单引号
				String value = String.valueOf(map.get(keys[i])).replace("'", "''");
				if (i == 0) {
					values = "'" + value + "'" + values;
				} else {
					values = "'" + value + "'" + "," + values;
				}
			}
		}
		return values;
	}
}
