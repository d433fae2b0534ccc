/*
 * Creates a web view in code, full width and as tall as its content, and loads an HTML string into
 * it while the caller's dialog is shown.
 */
package com.valtabex.qq.examhandbook.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.valtabex.qq.examhandbook.ui.widgets.CustomDialogOne;

public class EasyWebViewUtil {

    /**
     * A new web view that shows the HTML content, with the loading dialog up while the page loads.
     */
    public static WebView initWeb(String html, Activity activity, final CustomDialogOne dialog) {
        WebView webView = new WebView(activity);
        webView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Runs for every page the view starts, not only the first one, so following a link
                // shows the dialog again.
                dialog.show();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                dialog.dismiss();
            }
        });
        // With a null base URL, relative links and images in the HTML have no site to resolve
        // against.
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        return webView;
    }
}
