/*
 * Writes one value under a key in the private preferences file share_data, choosing the typed
 * setter from the value's runtime class.
 */
package com.valtabex.qq.examhandbook.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.valtabex.qq.examhandbook.constants.MyApplication;

public class SPUtils {

    private static final String FILE_NAME = "share_data";

    public static void put(String key, Object object) {
        SharedPreferences.Editor editor = MyApplication.getContext()
                .getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else {
            // Any other value, Double and null included, is stored as text, so null is saved as
            // "null" and has to be read back with getString.
            editor.putString(key, String.valueOf(object));
        }
        editor.apply();
    }
}
