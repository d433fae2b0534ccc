/*
 * Checks that MainActivity shows exactly one of its two tabs at a time, both when first started
 * and after it is recreated. It uses the advert title as the marker for the message tab and the
 * profile name for the mine tab. Each button click is followed by a main-looper idle so the tab
 * switch completes before anything is checked.
 */
package com.valtabex.qq.examhandbook.ui.activities;

import static com.valtabex.qq.examhandbook.ApiTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.valtabex.qq.examhandbook.ApiTestSupport;
import com.valtabex.qq.examhandbook.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import stubserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void showsTheMessageTabAndTheProfileOnTheOther() throws Exception {
        ApiServer server = ApiTestSupport.startServer();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        TextView title = activity.findViewById(R.id.tv_advertise_title);
        TextView name = activity.findViewById(R.id.tv_name);
        // Waiting on both views means the server's answers for both tabs have arrived. After that,
        // visibility alone tells which tab is in front.
        idleUntil(() -> title.length() > 0 && name.length() > 0);
        assertTrue(title.isShown());
        assertFalse(name.isShown());

        activity.findViewById(R.id.btn_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(title.isShown());
        assertTrue(name.isShown());
        // The name comes from the server's profile data.
        assertEquals("李明", name.getText().toString());

        // recreated (as on rotation): still one tab at a time, and the buttons switch them
        MainActivity recreated = controller.recreate().get();
        assertEquals("[MineFragment]", shownTabs(recreated));
        recreated.findViewById(R.id.btn_message).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[MessageFragment]", shownTabs(recreated));
        server.stop();
    }

    /**
     * Lists the simple class names of the visible fragments, for example "[MineFragment]". A
     * result with two names would mean both tabs are showing at once.
     */
    private static String shownTabs(MainActivity activity) {
        List<String> shown = new ArrayList<>();
        for (Fragment tab : activity.getSupportFragmentManager().getFragments()) {
            if (tab.isVisible()) {
                shown.add(tab.getClass().getSimpleName());
            }
        }
        return shown.toString();
    }
}
