/*
 * Shows a customer-service chat page in an X5WebView, with a loading dialog covering each page
 * load. onCreate reads the isMain extra to pick which customer JSON from ConstantInfo goes into
 * the chat URL. initWebView then loads that URL and installs a client that shows the dialog when a
 * page starts, dismisses it when the page finishes, and answers font requests from the app's
 * assets. onDestroy dismisses the dialog and tears the web view down.
 */
package com.valtabex.qq.examhandbook.ui.activities.mine;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.valtabex.qq.examhandbook.R;
import com.valtabex.qq.examhandbook.constants.ConstantInfo;
import com.valtabex.qq.examhandbook.constants.MyApplication;
import com.valtabex.qq.examhandbook.ui.widgets.CustomDialogOne;
import com.valtabex.qq.examhandbook.ui.widgets.X5WebView;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class CustomerServiceActivity extends AppCompatActivity {

    X5WebView mWebViewStudy;
    public CustomDialogOne mCustomDialogOne;
    /**
     * True when the caller passed the isMain extra; it then selects ConstantInfo.mainHcJson
     * instead of ConstantInfo.hcJson as the customer parameter, and it defaults to false.
     */
    private boolean isMain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_service);
        isMain = getIntent().getBooleanExtra("isMain", false);
        mCustomDialogOne = new CustomDialogOne(this, R.style.CustomDialogOne);

        mWebViewStudy = findViewById(R.id.webView_study);
        // Both branches build the same URL with the current userId; only the customer value
        // appended at the end differs.
        if (isMain){
            String customerUrl = "https://service.example/h5/chat.html?uniqueId="+ ConstantInfo.userId +"&customer=" + ConstantInfo.mainHcJson;
            Log.i("customerUrl", customerUrl);
            initWebView(mWebViewStudy, customerUrl);
        }else {
            String customerUrl = "https://service.example/h5/chat.html?uniqueId="+ ConstantInfo.userId +"&customer=" + ConstantInfo.hcJson;
            Log.i("customerUrl", customerUrl);
            initWebView(mWebViewStudy, customerUrl);
        }
    }

    /**
     * Loads the URL and installs the client whose callbacks show the loading dialog at each page
     * start and dismiss it at each page finish.
     */
    private void initWebView(X5WebView webViewStudy, String customerUrl) {
        webViewStudy.loadUrl(customerUrl);
        webViewStudy.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                // Skips showing the dialog once the activity is finishing, because showing a
                // dialog on a window that is going away can fail; onDestroy dismisses the dialog
                // in that case.
                if (isFinishing()) {
                    return;
                }
                super.onPageStarted(webView, s, bitmap);
                mCustomDialogOne.show();
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                mCustomDialogOne.dismiss();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                Log.i("webUrl", url);
                // serve font requests from the app's assets
                if (url != null && url.contains("/android_asset_font/")) {
                    try {
                        // The marker is 20 characters long, so adding 20 to its index keeps only
                        // what follows it: for a URL ending in /android_asset_font/fonts/a.ttf the
                        // asset path is fonts/a.ttf. If the asset is missing, open throws; the
                        // exception is caught and the request falls through to the default
                        // handling below.
                        String assets_path = url.substring(
                                url.indexOf("/android_asset_font/") + 20,
                                url.length());
                        return new WebResourceResponse("application/octet-stream",
                                "UTF8", MyApplication.getContext()
                                .getAssets().open(assets_path));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                return super.shouldInterceptRequest(view, url);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Detaches the clients before destroy so no callback reaches this activity during
        // teardown. onPageFinished then never runs, so the loading dialog is dismissed here.
        // super.onDestroy runs last.
        mCustomDialogOne.dismiss();
        if (mWebViewStudy != null) {
            mWebViewStudy.setWebViewClient(null);
            mWebViewStudy.setWebChromeClient(null);
            mWebViewStudy.getSettings().setJavaScriptEnabled(false);
            mWebViewStudy.clearCache(true);
            mWebViewStudy.destroy();
        }
        super.onDestroy();
    }
}
