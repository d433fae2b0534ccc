// Stand-in for the Tencent X5 SDK's WebView (not served by any registry): the platform WebView
// under the X5 name; its clients are the platform ones (see WebViewClient).
package com.tencent.smtt.sdk;

import android.content.Context;
import android.util.AttributeSet;

public class WebView extends android.webkit.WebView {

    public WebView(Context context) {
        super(context);
    }

    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
