package com.zaldetec.office.util;

import android.os.Environment;

import java.io.File;

/**
 * 
 * 文件系统辅助工具
 * 
 */
public final class DirectoryUtil {
	/** 图片目录路径 */
	public static final String IMAGE_DIR_PATH = getImageDirectory();
	public static final String MB_TARGET_TYPE_AUDIO = "audio";
	public static final String MB_TARGET_TYPE_VIDEO = "video";
	public static final String MB_TARGET_TYPE_THUMB_IMG = "thumb_img";
	public static final String MB_TARGET_TYPE_ORIGINAL_IMG = "original_img";

	/**
	 * 取得相册路径
	 *
	 * @return 路径字符串
	 */
	public static String getDCIMDirectory() {
		String path = null;
		boolean sdCardExist = Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED); // 判断sd卡是否存在
		if (sdCardExist)// 如果SD卡存在，则获取跟目录
		{
			// The root is DCIM/Camera on external storage. mkdirs creates any missing parents.
			// Without mounted storage, null is returned and no folder is made.
			path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera";
			File file = new File(path);
			
			if(!file.exists())
			{
				file.mkdirs();
			}
		}
		return path;
	}

	/**
	 * 取得图片目录
	 * 
	 * @return 路径
	 */
	public static String getImageDirectory() {
		// IMAGE_DIR_PATH calls this during class initialisation, so the first use of the class
		// already touches storage.
		return getChildDirectory("IMAGES");
	}

	/**
	 * 
	 * 取得公用批次目录
	 * 
	 * @return 公共批次目录
	 */
	public static String getGlobalDirectory() {
		return getChildDirectory("GLOBAL");
	}

	/**
	 * 
	 * 取得App基础数据批次目录
	 * 
	 * @return App批次目录
	 */
	public static String getAppDirectory() {
		return getChildDirectory("APP");
	}
	
	/**
	 * 
	 * 取得用户数据批次目录
	 * 
	 * @return 用户数据批次目录
	 */
	public static String getUserDirectory() {
		return getChildDirectory("USER");
	}
	
	/**
	 * 获取群资料
	 * @return
	 */
	public static String getGroupDirectory(){
		return getChildDirectory("GROUP");
	}
	
	/**
	 * 
	 * 取得消息数据批次目录
	 * 
	 * @return 消息批次目录
	 */
	public static String getMessageDirectory() {
		return getChildDirectory("MESSAGE");
	}
	
	/**
	 * 
	 * 取得日程批次目录
	 * 
	 * @return 日程批次目录
	 */
	public static String getCalendarDirectory() {
		return getChildDirectory("CALENDAR");
	}
	
	/**
	 * 
	 * 取得缓存目录
	 * 
	 * @return 缓存目录
	 */
	public static String getTempDirectory() {
		return getChildDirectory("TEMP");
	}
	/**
	 * 
	 * 取得网盘目录
	 * 
	 * @return 网盘目录
	 */
	public static String getDiskDirectory() {
		return getChildDirectory("DISK");
	}
	
	/**
	 * 
	 * 取得指定子目录
	 * 
	 * @param dirName
	 *            目录名
	 * @return 目录路径
	 */
	private static String getChildDirectory(String dirName) {
		// Without mounted storage the root is null, and so is the result.
		String root = getRootDirectory();
		if (root == null) {
			return null;
		}
		String path = root + "/" + dirName;
		File file = new File(path);
		if (!file.exists()) {
			// mkdir creates only the last level and relies on the root already existing. Its
			// result is not checked, and the path is returned either way.
			file.mkdir();
		}
		return path;
	}

	/**
	 * 
	 * 取得根目录
	 * 
	 * @return 根目录
	 */
	public static String getRootDirectory() {
		return getDCIMDirectory();
	}
	
	/**
	 * 
	 * @Description: 取得下载目录
	 * @return
	 */
	public static String getSDCardDirectory(){
		String path = null;
		boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED); // 判断sd卡是否存在
		if (sdCardExist){//如果SD卡存在，则获取跟目录
			File file = Environment.getExternalStorageDirectory();
			// Download folder under the storage root. It is created if missing, and null is
			// returned when storage is not mounted.
			path =  file.getPath() + "/download";
			
			File dir = new File(path);
			
			if(!dir.exists())
			{
				dir.mkdirs();
			}
		}
		return path;
	}
}
