/*
 * Robolectric tests for CustomerServiceActivity. setUp writes fixed values into the static
 * ConstantInfo fields, and each test starts the activity with or without the isMain extra, then
 * inspects the shadow of its X5WebView. The tests check which of the two JSON strings is appended
 * to the chat URL and that the loading dialog follows the page start and finish callbacks. They
 * also check that the web view client serves a known font from assets and returns null for an
 * unknown one. tearDown resets both JSON strings because ConstantInfo is static and outlives a
 * single test.
 */
package com.valtabex.qq.examhandbook.ui.activities.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebResourceResponse;
import android.webkit.WebViewClient;

import com.valtabex.qq.examhandbook.R;
import com.valtabex.qq.examhandbook.constants.ConstantInfo;
import com.valtabex.qq.examhandbook.ui.widgets.X5WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CustomerServiceActivityTest {

    /**
     * Expected URL prefix; the uniqueId here equals the userId set in setUp. The assertions append
     * the JSON string unencoded, so any encoding by the activity would fail them.
     */
    private static final String CHAT = "https://service.example/h5/chat.html?uniqueId=10086&customer=";

    @Before
    public void setUp() {
        ConstantInfo.userId = 10086;
        ConstantInfo.hcJson = "{\"kf\":1}";
        ConstantInfo.mainHcJson = "{\"kf\":\"main\"}";
    }

    @After
    public void tearDown() {
        // userId is not reset here because setUp assigns it again before every test.
        ConstantInfo.hcJson = "{}";
        ConstantInfo.mainHcJson = "{}";
    }

    private CustomerServiceActivity start(Intent intent) {
        return Robolectric.buildActivity(CustomerServiceActivity.class, intent).setup().get();
    }

    @Test
    public void opensTheChatPageShowsLoadingAndServesAssetFonts() throws Exception {
        CustomerServiceActivity activity = start(new Intent(RuntimeEnvironment.getApplication(),
                CustomerServiceActivity.class).putExtra("isMain", true));
        X5WebView web = activity.findViewById(R.id.webView_study);
        // With isMain true, mainHcJson is the string appended, not hcJson.
        assertEquals(CHAT + "{\"kf\":\"main\"}", shadowOf(web).getLastLoadedUrl());
        WebViewClient client = shadowOf(web).getWebViewClient();
        // The client callbacks are called directly, so the dialog is expected to show on start and
        // hide on finish without any real page load.
        client.onPageStarted(web, CHAT, null);
        assertTrue(activity.mCustomDialogOne.isShowing());
        client.onPageFinished(web, CHAT);
        assertFalse(activity.mCustomDialogOne.isShowing());
        // A font path is expected to be answered from the app's assets. Reading four bytes and
        // comparing them shows that real file content came back.
        WebResourceResponse font = client.shouldInterceptRequest(web,
                "https://service.example/android_asset_font/fonts/DejaVuSansMono-Oblique.ttf");
        byte[] head = new byte[4];
        assertEquals(4, font.getData().read(head));
        assertArrayEquals(new byte[]{0, 1, 0, 0}, head);
    }

    @Test
    public void withoutIsMainItUsesHcJsonAndAMissingFontLoadsAsUsual() {
        CustomerServiceActivity activity = start(new Intent(RuntimeEnvironment.getApplication(),
                CustomerServiceActivity.class));
        X5WebView web = activity.findViewById(R.id.webView_study);
        assertEquals(CHAT + "{\"kf\":1}", shadowOf(web).getLastLoadedUrl());
        // A font that is absent from assets gives null, which per WebViewClient means the web view
        // fetches the request itself.
        assertNull(shadowOf(web).getWebViewClient().shouldInterceptRequest(web,
                "https://service.example/android_asset_font/fonts/none.ttf"));
    }
}
