package com.zaldetec.office.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * 图片处理工具
 */
public class BitmapUtil {

	/**
	 * 将图片旋转指定角度
	 * 
	 * @param bitmap 原图
	 * @param degrees 旋转角度
	 * @return 旋转后的新图片
	 */
	public static Bitmap getRotateBitmap(Bitmap bitmap, int degrees) {
		// The angle is in degrees. createBitmap fits the result to the rotated bounds, so 90 on a
		// 200x100 image gives 100x200.
		Matrix matrix = new Matrix();
		matrix.postRotate(degrees);
		// filter=true smooths the resampled pixels. bitmap must not be null.
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}
}
