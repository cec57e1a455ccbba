package com.zaldetec.office.util;

import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * 生成用系统中其他应用打开各类文件的Intent
 */
public class SysOpenFileUtil {

	/** 用ACTION_VIEW以指定类型打开文件 */
	private static Intent getViewIntent(File file, String type) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		// NEW_TASK lets the intent be started from a non-activity Context such as the Application,
		// which otherwise throws.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// setDataAndType sets both values at once; separate setData and setType calls would each
		// clear the other.
		intent.setDataAndType(Uri.fromFile(file), type);
		return intent;
	}

	/** 图片文件 */
	public static Intent getImageFileIntent(File file) {
		return getViewIntent(file, "image/*");
	}

	/** 网页文件 */
	public static Intent getHtmlFileIntent(File file) {
		return getViewIntent(file, "text/html");
	}

	/** apk安装包 */
	public static Intent getApkFileIntent(File file) {
		return getViewIntent(file, "application/vnd.android.package-archive");
	}

	/** 音频文件 */
	public static Intent getAudioFileIntent(File file) {
		return getViewIntent(file, "audio/*");
	}

	/** 视频文件 */
	public static Intent getVideoFileIntent(File file) {
		return getViewIntent(file, "video/*");
	}

	/** 文本文件 */
	public static Intent getTextFileIntent(File file) {
		return getViewIntent(file, "text/plain");
	}

	/** pdf文件 */
	public static Intent getPdfFileIntent(File file) {
		return getViewIntent(file, "application/pdf");
	}

	/** word文件 */
	public static Intent getWordFileIntent(File file) {
		return getViewIntent(file, "application/msword");
	}

	/** excel文件 */
	public static Intent getExcelFileIntent(File file) {
		return getViewIntent(file, "application/vnd.ms-excel");
	}

	/** ppt文件 */
	public static Intent getPPTFileIntent(File file) {
		return getViewIntent(file, "application/vnd.ms-powerpoint");
	}
}
