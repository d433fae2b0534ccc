/*
 * Shows alert dialogs built on an activity: a notice with a single button, and a two-button
 * question whose positive button calls back through OnConfirmClick.
 */
package com.valtabex.qq.examhandbook.utils;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public class PopDialogUtils {

    public interface OnConfirmClick {
        void OnConfirmClickListener();
    }

    /**
     * Tells the user what was copied.
     */
    public static void copyPrompt(Activity activity, String content) {
        new AlertDialog.Builder(activity)
                .setTitle("复制成功")
                .setMessage(content)
                .setPositiveButton("确定", null)
                .show();
    }

    /**
     * Asks the question; confirming calls the listener.
     */
    public static void popCommonDialog(Activity activity, String content, final OnConfirmClick onConfirmClick) {
        new AlertDialog.Builder(activity)
                .setMessage(content)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Runs after the tap; onConfirmClick must not be null, or this throws a
                        // NullPointerException.
                        onConfirmClick.OnConfirmClickListener();
                    }
                })
                .show();
    }
}
