/*
 * Stores and reads one paste string in the private "FileManager" preferences file under the key
 * "paste". getInstance keeps the context from its first call for the life of the process and
 * ignores later ones. The public constructor builds separate instances.
 */
package com.zaldetec.office.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefManager {

    private static SharedPrefManager instance;
    private Context context;

    public SharedPrefManager(Context context) {
        this.context = context;
    }

    public static SharedPrefManager getInstance(Context context) {
        if(instance==null) {
            instance = new SharedPrefManager(context);
        }
        return instance;
    }

    public void setPasteText(String text) {
        SharedPreferences sp = context.getSharedPreferences("FileManager", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("paste", text);
        // commit writes synchronously on the calling thread.
        editor.commit();
    }

    public String getPasteText() {
        SharedPreferences sp = context.getSharedPreferences("FileManager", Context.MODE_PRIVATE);
        // Returns null when nothing has been stored yet.
        return sp.getString("paste", null);
    }
}
