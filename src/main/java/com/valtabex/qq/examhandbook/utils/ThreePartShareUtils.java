/*
 * Builds WeChat share messages and sends them through an IWXAPI, either the caller's or a new one
 * registered with the app id. Mini-program cards go to a chat with no thumbnail, with one scaled
 * from a given bitmap, or with one loaded from a picture address. Web-page cards go to the scene
 * the caller passes, with a loaded thumbnail. Every path builds a WXMediaMessage, wraps it with
 * request and calls sendReq; with a picture address, the send waits until Glide has loaded the
 * image or failed to.
 */
package com.valtabex.qq.examhandbook.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.valtabex.qq.examhandbook.constants.ConstantInfo;

/**
 * Shares to WeChat through the open SDK: mini-program cards to a friend, web pages to a friend
 * (scene 0) or to moments (scene 1).
 */
public class ThreePartShareUtils {

    /** The mini program's original id, and the page that old WeChat versions open instead. */
    private static final String MINI_PROGRAM_ID = "gh_000000000000";
    private static final String MINI_PROGRAM_PAGE = "https://www.example.com";
    /**
     * Width and height in pixels of every thumbnail, used both for the scaled bitmap and for the
     * size Glide is asked to load.
     */
    private static final int THUMB_SIZE = 120;

    /**
     * Sends at once through the caller's API, with an empty description and no thumbnail.
     */
    public static void shareSmallProcess(Activity activity, IWXAPI iwxapi, String path, String title) {
        iwxapi.sendReq(request(miniProgramMessage(path, title, ""), SendMessageToWX.Req.WXSceneSession));
    }

    /**
     * Registers a new API for this one share instead of taking one from the caller.
     */
    public static void shareSmallProcessPicture(Activity activity, String path, String title, String picture, String desc) {
        sendWithThumb(activity, createApi(activity), miniProgramMessage(path, title, desc), picture,
                SendMessageToWX.Req.WXSceneSession);
    }

    public static void shareSmallProcessBitmap(Activity activity, Bitmap bitmap, String path, String title) {
        WXMediaMessage message = miniProgramMessage(path, title, "");
        // Scaled to exactly 120 by 120 whatever the bitmap's shape, so a 240 by 120 bitmap is
        // squeezed to half its width; the last argument turns on filtering.
        message.setThumbImage(Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true));
        createApi(activity).sendReq(request(message, SendMessageToWX.Req.WXSceneSession));
    }

    public static void shareWxMessage(Activity activity, IWXAPI iwxapi, String title, String desc, String thumb,
                                      String url, int scene) {
        sendWithThumb(activity, iwxapi, webpageMessage(title, desc, url), thumb, scene);
    }

    public static void shareWxPictureMessage(Activity activity, IWXAPI iwxapi, String title, String desc,
                                             String picture, String url, int scene) {
        sendWithThumb(activity, iwxapi, webpageMessage(title, desc, url), picture, scene);
    }

    private static IWXAPI createApi(Activity activity) {
        // The app is registered with WeChat under the same id before any sendReq call, so the API
        // is returned only after this step.
        IWXAPI api = WXAPIFactory.createWXAPI(activity, ConstantInfo.APP_ID, true);
        api.registerApp(ConstantInfo.APP_ID);
        return api;
    }

    private static WXMediaMessage miniProgramMessage(String path, String title, String desc) {
        WXMiniProgramObject miniProgram = new WXMiniProgramObject();
        miniProgram.webpageUrl = MINI_PROGRAM_PAGE;
        miniProgram.userName = MINI_PROGRAM_ID;
        miniProgram.path = path;
        miniProgram.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        WXMediaMessage message = new WXMediaMessage(miniProgram);
        message.title = title;
        message.description = desc;
        return message;
    }

    private static WXMediaMessage webpageMessage(String title, String desc, String url) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = title;
        message.description = desc;
        return message;
    }

    private static SendMessageToWX.Req request(WXMediaMessage message, int scene) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Tagged with the send time in milliseconds, so the answer can be told apart from the
        // answers to other requests.
        req.transaction = "share" + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        return req;
    }

    /**
     * Loads the picture as the card's thumbnail, then sends; a picture that cannot be loaded is
     * left out and the card is sent without it.
     */
    private static void sendWithThumb(Activity activity, final IWXAPI iwxapi, final WXMediaMessage message,
                                      String picture, final int scene) {
        // Loading is asynchronous: the method returns before anything is sent, and the callbacks
        // below send later on the main thread.
        Glide.with(activity).asBitmap().load(picture).into(new CustomTarget<Bitmap>(THUMB_SIZE, THUMB_SIZE) {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                message.setThumbImage(resource);
                iwxapi.sendReq(request(message, scene));
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                iwxapi.sendReq(request(message, scene));
            }

            // Nothing is held to release. If Glide clears the request before it finishes, for
            // example when the activity is destroyed, neither callback above runs and the card is
            // never sent.
            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }
}
