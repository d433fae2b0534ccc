package com.valtabex.qq.examhandbook;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.valtabex.qq.examhandbook.constants.ConstantInfo;
import com.valtabex.qq.examhandbook.utils.CommonUtils;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import stubserver.ApiServer;

/**
 * For the screens' tests: the stand-in API server (stubs/server) in-process, and waiting for its
 * answers, which arrive on the main looper.
 */
public class ApiTestSupport {

    /**
     * A fresh server (its own copy of the data) on a free port, with the app's base URL pointed at
     * it. The double-tap guard forgets the last tap, as Robolectric's clock restarts with each test.
     */
    public static ApiServer startServer() throws IOException, ReflectiveOperationException {
        Field last = CommonUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
        ApiServer server = ApiServer.start(0);
        ConstantInfo.baseUrl = "http://127.0.0.1:" + server.port() + "/";
        return server;
    }

    /** Runs the main looper until done holds; fails after 10 s. */
    public static void idleUntil(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                fail("no answer within 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * A finger dragged upward over most of the view, as touch events through its window: on a
     * list at its end (or one that does not fill the screen) this asks for the next page.
     */
    public static void dragUp(View view) {
        drag(view, 0.8f, 0.2f);
    }

    /** A finger dragged downward: on a list at its top this refreshes it. */
    public static void dragDown(View view) {
        drag(view, 0.2f, 0.8f);
    }

    private static void drag(View view, float fromShare, float toShare) {
        View window = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float from = at[1] + view.getHeight() * fromShare;
        float to = at[1] + view.getHeight() * toShare;
        long start = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 10; i++) {
            window.dispatchTouchEvent(MotionEvent.obtain(start, start + 20 * i, MotionEvent.ACTION_MOVE,
                    x, from + (to - from) * i / 10, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(start, start + 220, MotionEvent.ACTION_UP, x, to, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The server's live data, for a case the seed data lacks (the answers are still computed from it). */
    public static JsonObject data(ApiServer server) throws ReflectiveOperationException {
        Field db = ApiServer.class.getDeclaredField("db");
        db.setAccessible(true);
        return (JsonObject) db.get(server);
    }
}
