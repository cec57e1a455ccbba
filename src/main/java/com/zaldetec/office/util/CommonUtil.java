/*
 * Gives each visible view in a group a background chosen by its position, and reads string and
 * string-array resources through the application instance in BaseApplication.Instance.
 */
package com.zaldetec.office.util;

import android.view.View;

import com.zaldetec.office.BaseApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * 公共方法存放类 
 *
 */
public class CommonUtil {
	/**
	 * 
	 * @Description: 设置背景
	 * @param viewArray 对象数组
	 * @param bgRes 根据不同的情况添加不同的背景
	 */
	public static void setViewBg(View[] viewArray, int[] bgRes){
		
		List<View> layout = new ArrayList<View>();
		int i = 0;
		//过滤不可见的图层
		for(i = 0; i < viewArray.length; i++){
			View v = viewArray[i];
			if(v.getVisibility() == View.VISIBLE){
				layout.add(v);
			}
		}
		i = 0;
		int count = layout.size();
		// Only visible views count. A lone view gets bgRes[0]. With several views, the first gets
		// bgRes[1], the last gets bgRes[3] and any in between get bgRes[2]. For example, three
		// visible views use 1, 2, 3, and two use 1 and 3.
		for(; i < count; i++){
			View view = layout.get(i);
			if(count == 1){
				view.setBackgroundResource(bgRes[0]);
			}else if(count >= 2 && i == 0){
				view.setBackgroundResource(bgRes[1]);
			}else if(count >= 2 && i == count-1){
				view.setBackgroundResource(bgRes[3]);
			}else{
				view.setBackgroundResource(bgRes[2]);
			}
		}
	}
	
	
	/**
	 * 
	 * @Description: 获取Strings中的String值
	 * @param reId
	 * @return
	 */
	public static String getStringValue(int reId){
		return BaseApplication.Instance.getResources().getString(reId);
	}
	
	/**
	 * 
	 * @Description: 获取Strings中的String数组
	 * @param reId
	 * @return
	 */
	public static String[] getStringArray(int reId){
		return BaseApplication.Instance.getResources().getStringArray(reId);
	}
}
