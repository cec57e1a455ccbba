/*
 * Static access to a shared platform input-method manager. showSoftInput delegates to imm, which
 * must be assigned elsewhere in the package or by a subclass first.
 */
package com.zaldetec.office.util;

import android.view.View;

public class InputMethodManager {

	protected static android.view.inputmethod.InputMethodManager imm;//softKeyboard

	public static android.view.inputmethod.InputMethodManager getInputMethodManager(){
		return imm;
	}
	
	public static void hideSoftInputFromWindow(){
	}
	
	public static void showSoftInput(View view,int arg){
		getInputMethodManager().showSoftInput(view, arg);
	}
}
