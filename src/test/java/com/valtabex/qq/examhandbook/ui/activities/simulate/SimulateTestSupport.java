package com.valtabex.qq.examhandbook.ui.activities.simulate;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.valtabex.qq.examhandbook.ApiTestSupport;
import com.valtabex.qq.examhandbook.ShadowWXAPIFactory;
import com.valtabex.qq.examhandbook.constants.ConstantInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import stubserver.ApiServer;

/**
 * What the tests of the mock-contest and experience screens share: a fresh API server per test,
 * the screens they opened closed after it, and the WeChat requests the app sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowWXAPIFactory.class)
public abstract class SimulateTestSupport {

    static final List<BaseReq> sent = ShadowWXAPIFactory.sent;

    /** The i-th request sent to WeChat. */
    static SendMessageToWX.Req req(int i) {
        return (SendMessageToWX.Req) sent.get(i);
    }

    private ApiServer server;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = ApiTestSupport.startServer();
        sent.clear();
        ConstantInfo.userId = 10086;
    }

    @After
    public void stopAll() {
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
        server.stop();
    }

    <A extends Activity> A open(Class<A> screen, int id) {
        ActivityController<A> controller = Robolectric.buildActivity(screen, new Intent().putExtra("id", id)).setup();
        opened.add(controller);
        return controller.get();
    }

    /** A tap, then the main looper idled (ButterKnife's debouncing re-arms there). */
    static void tap(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** The texts of the views, joined by "|". */
    static String texts(Activity a, int... ids) {
        StringBuilder out = new StringBuilder();
        for (int id : ids) {
            out.append(out.length() == 0 ? "" : "|").append(((TextView) a.findViewById(id)).getText());
        }
        return out.toString();
    }

    /** The views' visibility, a letter each: V visible, G gone. */
    static String shown(View... views) {
        StringBuilder out = new StringBuilder();
        for (View view : views) {
            out.append(view.getVisibility() == View.VISIBLE ? 'V' : 'G');
        }
        return out.toString();
    }

    /** The tap opened the screen with the extra. */
    static void assertOpens(Activity a, View view, Class<?> screen, String extra, int value) {
        tap(view);
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(value, intent.getIntExtra(extra, 0));
    }

    /** The address Glide was last asked to load into the view. */
    static Object glideModel(ImageView view) throws Exception {
        Object request = view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        return model.get(request);
    }
}
