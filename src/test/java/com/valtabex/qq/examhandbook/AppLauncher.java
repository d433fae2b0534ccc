/*
 * Starts the API server, builds MainActivity on a fixed 360×640 dp xhdpi screen with native
 * graphics, and waits until the advert title and profile name both have text. It then records the
 * message tab, clicks the mine button and records that tab. For each tab it prints every shown
 * non-empty text and writes a PNG of the window under target/. The server is stopped at the end,
 * which is reached only if no earlier step throws.
 */
package com.valtabex.qq.examhandbook;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valtabex.qq.examhandbook.constants.ConstantInfo;
import com.valtabex.qq.examhandbook.ui.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import stubserver.ApiServer;

/**
 * The README's start command: the app in Robolectric against the stand-in API server. Not a test
 * (its name keeps it out of the test run).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    @Test
    public void start() throws Exception {
        ApiServer server = ApiTestSupport.startServer();
        // Printed after startServer, so it shows the base URL in effect when the activity makes
        // its requests.
        System.out.println("stub API server: " + ConstantInfo.baseUrl);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView title = activity.findViewById(R.id.tv_advertise_title);
        TextView name = activity.findViewById(R.id.tv_name);
        // Both views are filled from server answers, so the first picture waits until both are
        // non-empty rather than catching an empty screen.
        ApiTestSupport.idleUntil(() -> title.length() > 0 && name.length() > 0);
        show(activity, "message");
        activity.findViewById(R.id.btn_mine).performClick();
        show(activity, "mine");
        server.stop();
    }

    /**
     * Idling the main looper first lets work queued by the preceding click run before the texts
     * are read and the window is drawn. The bitmap takes the decor view's laid-out size, so the
     * view must already have a non-zero width and height.
     */
    private static void show(MainActivity activity, String tab) throws IOException {
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        System.out.println(tab + " tab: " + String.join(" | ", texts(root, new ArrayList<>())));
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, and each run overwrites the
        // previous picture. FileOutputStream throws if target/ does not exist.
        File png = new File("target/tab-" + tab + ".png");
        try (OutputStream os = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println(tab + " tab picture: " + png.getAbsolutePath());
    }

    /**
     * Walks the tree depth-first, parents before children, and appends to the list it is given,
     * returning that same list. isShown is false when any ancestor is hidden, so the hidden tab's
     * texts are left out.
     */
    private static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }
}
