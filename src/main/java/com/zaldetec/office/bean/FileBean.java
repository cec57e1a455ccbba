/*
 * Serializable record of one file-list entry holding name, path, time and date strings, a size and
 * a type code. Each value is exposed both as a public field and through a getter and setter pair
 * that reads and writes that same field.
 */
package com.zaldetec.office.bean;

import java.io.Serializable;

/**
 * 文件信息，file_type为0时是文件夹，否则是文件
 */
public class FileBean implements Serializable {

	/**
	 * Fixed serialization ID; changing it makes instances serialized before the change fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 1L;

	public String file_name;
	public String file_path;
	public String file_time;
	public String file_date;
	public long file_size;
	public int file_type;

	public String getFile_name() {
		return file_name;
	}

	public void setFile_name(String file_name) {
		this.file_name = file_name;
	}

	public String getFile_path() {
		return file_path;
	}

	public void setFile_path(String file_path) {
		this.file_path = file_path;
	}

	public String getFile_time() {
		return file_time;
	}

	public void setFile_time(String file_time) {
		this.file_time = file_time;
	}

	public String getFile_date() {
		return file_date;
	}

	public void setFile_date(String file_date) {
		this.file_date = file_date;
	}

	public long getFile_size() {
		return file_size;
	}

	public void setFile_size(long file_size) {
		this.file_size = file_size;
	}

	public int getFile_type() {
		return file_type;
	}

	public void setFile_type(int file_type) {
		this.file_type = file_type;
	}
}
