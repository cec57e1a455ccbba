/*
 * Opens the SQLite database for favourited documents and keeps one writable handle in a public
 * field for subclasses. On first open it creates its table from an SQL statement kept in string
 * resources.
 */
package com.zaldetec.office.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zaldetec.office.R;

/**
 * 收藏文档数据库
 */
public class FileManagerDB extends SQLiteOpenHelper {
	/**
	 * 版本号
	 */
	public static final int VERSION = 1;
	/**
	 * 数据库名称
	 */
	public static final String DATABASE_NAME = "ManagerDB";
	public SQLiteDatabase mSQLiteDB;
	public Context context;

	public FileManagerDB(Context context) {
		super(context, DATABASE_NAME, null, VERSION);
		// Must be set before the database is opened below, because a first open runs onCreate,
		// which reads that SQL through this context.
		this.context = context;
		mSQLiteDB = this.getWritableDatabase();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		try {
			String file_sql = getStringValue(R.string.file_sql);
			db.execSQL(file_sql);
			mSQLiteDB = db;
		} catch (Exception e) {
			e.toString();
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * 读取资源文件
	 * 
	 * @param reId
	 * @return
	 */
	public String getStringValue(int reId) {
		return context.getResources().getString(reId);
	}
}
