/*
 * Holds an array of classes; two holders are equal when their arrays have the same length and
 * equal classes at every index.
 */
package com.zaldetec.office.util;

/**
 * 对一组Class进行比较
 */
public class ClassesMatcher {
	
	/** 相应的class数组 */
	public Class[] classes;
	
	/**
	 * @param classes Class数组
	 */
	public ClassesMatcher(Class[] classes) {
		this.classes = classes;
	}
	
	/**
	 * 长度相同且每个位置上的Class都相同时返回true
	 */
	@Override
	public boolean equals(Object o) {
		boolean b = true;
		ClassesMatcher that = (ClassesMatcher) o;
		if (classes.length != that.classes.length) {
			return false;
		}
		for (int i = 0; i < classes.length; i++) {
			if (!classes[i].equals(that.classes[i])) {
				b = false;
				break;
			}
		}
		return b;
	}
}
