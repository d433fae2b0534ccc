package com.valtabex.qq.examhandbook.utils;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StringToListUtil {

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /**
     * Splits a comma-separated string, such as a list of picture URLs.
     */
    public static List<String> strToList(String str) {
        return new ArrayList<>(Arrays.asList(str.split(",")));
    }
}
