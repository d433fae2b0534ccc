/*
 * Two helpers over system services: one puts plain text on the clipboard, the other hides the soft
 * keyboard for the window a view belongs to.
 */
package com.valtabex.qq.examhandbook.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    public static void copyText(String text, Context context) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The view must be attached to a window, since the token comes from it.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
