/*
 * Reads and writes favourite-file rows as FileBean objects through the writable handle opened by
 * the parent helper, with table and column names taken from string resources. Every query goes
 * through cursor2List, which turns each row into a bean and then closes the cursor. Membership
 * checks, deletion and updates all match rows by file path.
 */
package com.zaldetec.office.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.zaldetec.office.R;
import com.zaldetec.office.bean.FileBean;

import java.util.ArrayList;

/**
 * 收藏文件的数据库操作类
 */
public class FileManagerDao extends FileManagerDB {

	public Context context;
	public String tableName;

	public FileManagerDao(Context ctx) {
		super(ctx);
		this.context = ctx;
		tableName = getStringValue(R.string.file_table);
	}

	/**
	 * 数据库读取数据返回的Cursor转化为ArrayList<FileBean>
	 * 
	 * @param cursor
	 * @return
	 */
	public ArrayList<FileBean> cursor2List(Cursor cursor) {

		// Columns are read here by literal names such as fileName and filePath, while writes use
		// names from string resources, so the two must agree. An empty cursor gives an empty list,
		// and the cursor is closed either way, so callers must not reuse it.
		ArrayList<FileBean> beanList = new ArrayList<FileBean>();
		if (cursor.moveToFirst()) {
			do {
				String filename = cursor.getString(cursor
						.getColumnIndex("fileName"));
				String filepath = cursor.getString(cursor
						.getColumnIndex("filePath"));
				String filetime = cursor.getString(cursor
						.getColumnIndex("fileTime"));
				String filedate = cursor.getString(cursor
						.getColumnIndex("fileDate"));
				long filesize = cursor.getLong(cursor
						.getColumnIndex("fileSize"));
				int filetype = cursor.getInt(cursor.getColumnIndex("fileType"));
				FileBean bean = new FileBean();
				bean.setFile_name(filename);
				bean.setFile_path(filepath);
				bean.setFile_time(filetime);
				bean.setFile_date(filedate);
				bean.setFile_size(filesize);
				bean.setFile_type(filetype);
				beanList.add(bean);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return beanList;
	}

	/**
	 * 是否为收藏文件
	 * 
	 * @param file_path
	 * @return
	 */
	public boolean isStarFile(String file_path) {
		boolean isSucc = false;

		// Returns true when at least one row stores this exact path; the matching rows are turned
		// into beans only so they can be counted.
		String sql = "select * from " + tableName + " where "
				+ getStringValue(R.string.filepath) + " = ?";
		Cursor cursor = mSQLiteDB.rawQuery(sql,
				new String[] { String.valueOf(file_path) });
		ArrayList<FileBean> list = cursor2List(cursor);
		if (list.size() > 0) {
			isSucc = true;
		}

		return isSucc;
	}

	/**
	 * 查询所有的收藏文件
	 * 
	 * @return
	 */
	public ArrayList<FileBean> findData() {
		// Null columns, selection and ordering return every row, in whatever order SQLite yields
		// them.
		Cursor cursor = mSQLiteDB.query(tableName, null, null, null, null,
				null, null);
		ArrayList<FileBean> list = cursor2List(cursor);
		return list;
	}

	/**
	 * 插入数据
	 * 
	 * @param bean
	 * @return
	 */
	public long insertData(FileBean bean) {
		ContentValues cv = new ContentValues();
		// Stays 0 if insert throws, while SQLiteDatabase.insert itself returns -1 on failure, so
		// callers may see either value for a failed insert.
		long row = 0;
		cv.put(getStringValue(R.string.filename), bean.getFile_name());
		cv.put(getStringValue(R.string.filepath), bean.getFile_path());
		cv.put(getStringValue(R.string.filetime), bean.getFile_time());
		cv.put(getStringValue(R.string.filedate), bean.getFile_date());
		cv.put(getStringValue(R.string.filesize), bean.getFile_size());
		cv.put(getStringValue(R.string.filetype), bean.getFile_type());
		try {
			row = mSQLiteDB.insert(tableName, null, cv);
		} catch (Exception e) {
			e.toString();
		}
		return row;
	}

	/**
	 * 删除bean对应的数据
	 * 
	 * @param bean
	 */
	public void deleteData(FileBean bean) {
		String whereClause = getStringValue(R.string.filepath) + " = ? ";
		String[] whereArg = new String[] { String.valueOf(bean.getFile_path()) };
		// Removes every row whose stored path equals the bean's path, not only one.
		mSQLiteDB.delete(tableName, whereClause, whereArg);
	}

	/**
	 * 删除file_path对应的数据
	 * 
	 * @param file_path
	 */
	public void deleteData(String file_path) {
		String whereClause = getStringValue(R.string.filepath) + " = ? ";
		String[] whereArg = new String[] { file_path };
		mSQLiteDB.delete(tableName, whereClause, whereArg);
	}

	/**
	 * 更新数据
	 * 
	 * @param bean
	 */
	public void updateData(FileBean bean) {
		ContentValues cv = new ContentValues();
		cv.put(getStringValue(R.string.filename), bean.getFile_name());
		cv.put(getStringValue(R.string.filepath), bean.getFile_path());
		cv.put(getStringValue(R.string.filetime), bean.getFile_time());
		cv.put(getStringValue(R.string.filedate), bean.getFile_date());
		cv.put(getStringValue(R.string.filesize), bean.getFile_size());
		cv.put(getStringValue(R.string.filetype), bean.getFile_type());
		String whereClause = getStringValue(R.string.filepath) + " = ? ";
		// Rows are found by the same path that is written above, so an update cannot move an
		// existing row to a new path; a bean whose path has changed updates no old row.
		String[] whereArg = new String[] { String.valueOf(bean.getFile_path()) };
		mSQLiteDB.update(tableName, cv, whereClause, whereArg);
	}
}
