package com.valtabex.qq.examhandbook.ui.activities;

import static android.os.Looper.getMainLooper;
import static com.valtabex.qq.examhandbook.ApiTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valtabex.qq.examhandbook.ApiTestSupport;
import com.valtabex.qq.examhandbook.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void showsTheMessageTabAndTheProfileOnTheOther() throws Exception {
        ApiServer server = ApiTestSupport.startServer();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<Fragment> tabs = activity.getSupportFragmentManager().getFragments();
        TextView title = activity.findViewById(R.id.tv_advertise_title);
        TextView name = activity.findViewById(R.id.tv_name);
        idleUntil(() -> title.length() > 0 && name.length() > 0);
        assertTrue(tabs.get(0).isVisible());
        assertTrue(tabs.get(1).isHidden());
        assertTrue(title.isShown());
        assertEquals(5, ((RecyclerView) activity.findViewById(R.id.rv_message_list)).getAdapter().getItemCount());

        activity.findViewById(R.id.btn_mine).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(tabs.get(0).isHidden());
        assertTrue(name.isShown());
        assertEquals("李明", name.getText().toString());
        server.stop();
    }
}
