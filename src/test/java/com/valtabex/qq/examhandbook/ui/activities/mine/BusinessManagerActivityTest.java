/*
 * Tests BusinessManagerActivity, the merchant screen, against the API server, with WeChat calls
 * captured by ShadowWXAPIFactory. startLoaded builds the screen and waits on two private fields,
 * read through reflection, before anything is clicked. The tests cover navigation, the renewal
 * dialog's totals and payment paths, the share QR code and its saving, and WeChat sharing. Static
 * state is reset in setUp and tearDown so tests do not depend on each other's order.
 */
package com.valtabex.qq.examhandbook.ui.activities.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.valtabex.qq.examhandbook.ApiTestSupport;
import com.valtabex.qq.examhandbook.R;
import com.valtabex.qq.examhandbook.ShadowWXAPIFactory;
import com.valtabex.qq.examhandbook.constants.ConstantInfo;
import com.valtabex.qq.examhandbook.service.model.BusinessManagerDetailEntity;
import com.valtabex.qq.examhandbook.ui.activities.organization.AllEvaluateActivity;
import com.valtabex.qq.examhandbook.utils.EventMessage;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

import stubserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowWXAPIFactory.class)
public class BusinessManagerActivityTest {

    private ApiServer server;
    private BusinessManagerActivity activity;

    @Before
    public void setUp() throws Exception {
        server = ApiTestSupport.startServer();
        // The captured list is static, so requests from earlier tests would shift the indexes used
        // below.
        ShadowWXAPIFactory.sent.clear();
        // This user id reappears as spreadId in every share path and link.
        ConstantInfo.userId = 10086;
        // Starting from false lets renewalRules prove the pay-success event is what sets it.
        ConstantInfo.isUpdateUserInfo = false;
    }

    @After
    public void tearDown() {
        server.stop();
        ConstantInfo.isUpdateUserInfo = false;
    }

    /** Starts the screen and waits for the merchant's details and share URL. */
    private void startLoaded() {
        activity = Robolectric.buildActivity(BusinessManagerActivity.class).setup().get();
        // Both fields are filled by separate server answers, so waiting for both avoids clicking
        // before the dialogs have their data.
        ApiTestSupport.idleUntil(() -> field("mBusinessManagerDetailEntity") != null && field("shareUrlCode") != null);
    }

    /**
     * Reads a private field of the current activity. A missing or renamed field turns into an
     * AssertionError, so the test fails instead of every caller having to declare the exception.
     */
    private Object field(String name) {
        try {
            Field f = BusinessManagerActivity.class.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(activity);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View screen(int id) {
        return activity.findViewById(id);
    }

    /**
     * Looks the view up in the most recently shown dialog, so it reads whatever dialog the last
     * click opened.
     */
    private <T extends View> T dialog(int id) {
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    private String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * The view's background must be a GradientDrawable, or the cast throws.
     */
    private int stroke(View view) {
        return shadowOf((GradientDrawable) view.getBackground()).getStrokeColor();
    }

    /**
     * Takes the next started intent off the queue, so each call returns a different one, or null
     * when none is left.
     */
    private Intent next() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startLoadsTheMerchantAndEntriesOpenTheirScreens() {
        startLoaded();
        assertEquals("商家管理", text(screen(R.id.tv_title)));
        click(screen(R.id.tv_glxx));
        assertEquals(ManagerInfoBusinessActivity.class.getName(), next().getComponent().getClassName());
        click(screen(R.id.tv_jhmgl));
        assertEquals(ActivationCodeManagerActivity.class.getName(), next().getComponent().getClassName());
        click(screen(R.id.tv_pjgl));
        Intent evaluate = next();
        assertEquals(AllEvaluateActivity.class.getName(), evaluate.getComponent().getClassName());
        assertEquals(1, evaluate.getIntExtra("type", 0));
        assertEquals(1, evaluate.getIntExtra("id", 0));
        click(screen(R.id.iv_back));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void evaluationIsIgnoredWhileTheDetailsHaveNotLoaded() {
        // Stopping the server before the screen starts makes the details load fail; the toast
        // marks that failure. Evaluation then starts nothing.
        server.stop();
        activity = Robolectric.buildActivity(BusinessManagerActivity.class).setup().get();
        ApiTestSupport.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        click(screen(R.id.tv_pjgl));
        assertNull(next());
    }

    @Test
    public void renewalTotalsTheTickedItemsAndAlipayAnswersUnpaid() {
        startLoaded();
        click(screen(R.id.tv_xfgl));
        Dialog renewal = ShadowDialog.getLatestDialog();
        assertEquals("2024-12-31", text(dialog(R.id.tv_pen_end_time)));
        assertEquals("2024-10-31", text(dialog(R.id.tv_face_end_time)));
        assertEquals("1980.0", text(dialog(R.id.tv_pen_price)));
        assertEquals("2980.0", text(dialog(R.id.tv_face_price)));
        View pen = dialog(R.id.cb_pen), face = dialog(R.id.cb_face);
        // pen, face, pen off, face off, then face first and pen
        View[] taps = {pen, face, pen, face, face, pen};
        String[] totals = {"1980.0", "4960.0", "2980.0", "0.0", "2980.0", "4960.0"};
        int[] authTypes = {1, 3, 2, 0, 2, 3};
        for (int i = 0; i < taps.length; i++) {
            click(taps[i]);
            assertEquals(totals[i], text(dialog(R.id.tv_all_price)));
            assertEquals(authTypes[i], field("authType"));
        }
        // Alipay is the default pay method; confirming closes the dialog, and the payment answer
        // arrives as the failure toast.
        click(dialog(R.id.stv_confirm));
        assertFalse(renewal.isShowing());
        ApiTestSupport.idleUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void renewalRules() {
        startLoaded();
        click(screen(R.id.tv_xfgl));
        Dialog renewal = ShadowDialog.getLatestDialog();
        // nothing ticked
        click(dialog(R.id.stv_confirm));
        assertEquals("请选择续费认证类型！", ShadowToast.getTextOfLatestToast());
        assertTrue(renewal.isShowing());
        // the pay method highlight
        ImageView zfb = dialog(R.id.iv_zfb_select), wx = dialog(R.id.iv_wx_select);
        View alipay = dialog(R.id.srl_click_alipy), wechat = dialog(R.id.srl_click_wechat);
        // The chosen method shows its tick and a blue stroke, while the other gets the divide
        // colour.
        click(wechat);
        assertEquals(View.GONE, zfb.getVisibility());
        assertEquals(View.VISIBLE, wx.getVisibility());
        assertEquals(activity.getColor(R.color.blue), stroke(wechat));
        assertEquals(activity.getColor(R.color.divide), stroke(alipay));
        click(alipay);
        assertEquals(View.VISIBLE, zfb.getVisibility());
        assertEquals(View.GONE, wx.getVisibility());
        assertEquals(activity.getColor(R.color.blue), stroke(alipay));
        // customer service
        click(dialog(R.id.stv_contract_service));
        assertEquals(CustomerServiceActivity.class.getName(), next().getComponent().getClassName());
        // WeChat: the PayReq is filled from the server's answer
        click(dialog(R.id.srl_click_wechat));
        click(dialog(R.id.cb_face));
        click(dialog(R.id.stv_confirm));
        ApiTestSupport.idleUntil(() -> !ShadowWXAPIFactory.sent.isEmpty());
        // The request's fields come from the server's pay answer; appId, partnerId and package are
        // checked exactly.
        PayReq pay = (PayReq) ShadowWXAPIFactory.sent.get(0);
        assertEquals("wx0000000000000000", pay.appId);
        assertEquals("1900000109", pay.partnerId);
        assertTrue(pay.prepayId.startsWith("wxRZ"));
        assertEquals("Sign=WXPay", pay.packageValue);
        // The flag is checked right after post, so the activity's handler has already run by the
        // time post returns.
        EventBus.getDefault().post(new EventMessage(EventMessage.EventState.WECHAT_PAY_SUCCESS, null));
        assertTrue(ConstantInfo.isUpdateUserInfo);
        // a new opening starts from what it shows: nothing ticked, Alipay
        click(screen(R.id.tv_xfgl));
        Dialog again = ShadowDialog.getLatestDialog();
        click(dialog(R.id.stv_confirm));
        assertTrue(again.isShowing());
        click(dialog(R.id.cb_pen));
        click(dialog(R.id.stv_confirm));
        ApiTestSupport.idleUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // Still one captured request: the second payment went through Alipay and sent nothing to
        // WeChat.
        assertEquals(1, ShadowWXAPIFactory.sent.size());
        // a zero price hides its box
        activity.getMerchantShowSuccess(new Gson().fromJson("{id:2,writPrice:1680,interPrice:0}",
                BusinessManagerDetailEntity.class));
        click(screen(R.id.tv_xfgl));
        assertEquals(View.VISIBLE, dialog(R.id.cb_pen).getVisibility());
        // A zero interview price hides the face box, using INVISIBLE rather than GONE; the pen box
        // stays visible.
        assertEquals(View.INVISIBLE, dialog(R.id.cb_face).getVisibility());
    }

    @Test
    public void qrCodeOfTheShareUrlSavedOnlyWithThePermission() throws Exception {
        startLoaded();
        click(screen(R.id.tv_ewm));
        assertEquals("启航公考（朝阳校区）", text(dialog(R.id.tv_organization_name)));
        assertEquals("十年公考培训，笔试面试一站式辅导", text(dialog(R.id.tv_organization_desc)));
        // Decodes the dialog's QR bitmap with ZXing and compares the result with the share URL
        // built on the server's port.
        Bitmap qr = ((BitmapDrawable) ((ImageView) dialog(R.id.iv_orga_code)).getDrawable()).getBitmap();
        int w = qr.getWidth(), h = qr.getHeight();
        int[] pixels = new int[w * h];
        qr.getPixels(pixels, 0, w, 0, 0, w, h);
        String url = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(w, h, pixels)))).getText();
        assertEquals("http://127.0.0.1:" + server.port() + "/share/organ?id=1", url);

        click(dialog(R.id.stv_save_pic));
        assertEquals("请授权,否则无法使用此功能", ShadowToast.getTextOfLatestToast());
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // list() returns null when the folder does not exist yet, so both null and empty mean
        // nothing was saved.
        assertTrue(dir.list() == null || dir.list().length == 0);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(dialog(R.id.stv_save_pic));
        // After the permissions are granted, the same click writes exactly one picture. The toast
        // names its absolute path.
        assertEquals(1, dir.list().length);
        assertEquals("图片已保存至" + new File(dir, dir.list()[0]).getAbsolutePath(), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Opens the share dialog, picks the target, waits until count requests have been captured and
     * returns the newest one. Counts are cumulative within a test.
     */
    private SendMessageToWX.Req share(int option, int count) {
        click(screen(R.id.tv_fxzy));
        click(dialog(option));
        ApiTestSupport.idleUntil(() -> ShadowWXAPIFactory.sent.size() == count);
        return (SendMessageToWX.Req) ShadowWXAPIFactory.sent.get(count - 1);
    }

    @Test
    public void shareToAFriendAndToMomentsWithPicture() {
        startLoaded();
        SendMessageToWX.Req friend = share(R.id.ll_send_friend, 1);
        // A share to a friend is sent as a mini-program path; a share to Moments is sent as a web
        // page link.
        assertEquals(SendMessageToWX.Req.WXSceneSession, friend.scene);
        assertEquals("启航公考（朝阳校区）", friend.message.title);
        assertEquals("十年公考培训，笔试面试一站式辅导", friend.message.description);
        assertEquals("/subTrain/pages/trainDetail?isShare=1&orgId=1&spreadId=10086",
                ((WXMiniProgramObject) friend.message.mediaObject).path);
        SendMessageToWX.Req moments = share(R.id.ll_friend_circle, 2);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, moments.scene);
        assertEquals("https://api.example/h5/organizationDetails.html?id=1&spreadId=10086",
                ((WXWebpageObject) moments.message.mediaObject).webpageUrl);
    }

    @Test
    public void shareWithoutAPicture() {
        startLoaded();
        // Replaces the details with an entity that has no picture and an organisation name
        // containing HTML tags. The Moments title comes out with the tags removed.
        activity.getMerchantShowSuccess(new Gson().fromJson("{id:2,organName:'<b>明德</b>教育'}",
                BusinessManagerDetailEntity.class));
        SendMessageToWX.Req friend = share(R.id.ll_send_friend, 1);
        assertEquals("/subTrain/pages/trainDetail?isShare=1&orgId=2&spreadId=10086",
                ((WXMiniProgramObject) friend.message.mediaObject).path);
        SendMessageToWX.Req moments = share(R.id.ll_friend_circle, 2);
        assertEquals("明德教育", moments.message.title);
        assertEquals("https://api.example/h5/organizationDetails.html?id=2&spreadId=10086",
                ((WXWebpageObject) moments.message.mediaObject).webpageUrl);
    }
}
