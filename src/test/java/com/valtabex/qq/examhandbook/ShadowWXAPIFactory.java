/*
 * A Robolectric shadow replaces WXAPIFactory.createWXAPI with a dynamic proxy for IWXAPI. Each
 * sendReq call appends its request to the static list sent; any other method returning boolean
 * answers true, and every other method returns null. Because the list is static and shared, tests
 * clear it before use.
 */
package com.valtabex.qq.examhandbook;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Every WeChat api the app makes records what it is asked to send. */
@Implements(WXAPIFactory.class)
public class ShadowWXAPIFactory {
    /**
     * A thread-safe list, so the test thread can read requests while adds happen on another
     * thread.
     */
    public static final List<BaseReq> sent = new CopyOnWriteArrayList<>();

    @Implementation
    protected static IWXAPI createWXAPI(Context context, String appId, boolean check) {
        // sendReq returns the result of add, which is true for this list, so the app sees every
        // send succeed.
        return (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (proxy, method, args) -> method.getName().equals("sendReq") ? sent.add((BaseReq) args[0])
                        : method.getReturnType() == boolean.class ? Boolean.TRUE : null);
    }
}
