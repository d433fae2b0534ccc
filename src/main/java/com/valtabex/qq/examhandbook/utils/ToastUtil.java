/*
 * Shows a short toast through MyApplication's context, so callers need no activity.
 */
package com.valtabex.qq.examhandbook.utils;

import android.widget.Toast;

import com.valtabex.qq.examhandbook.constants.MyApplication;

public class ToastUtil {

    public static void showToast(String msg) {
        Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
