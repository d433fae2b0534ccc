/*
 * Checks the message tab of the main screen. Each test builds MainActivity, takes its first
 * fragment as the MessageFragment, and waits until the message list has rows. The test object
 * subscribes itself to the default EventBus to record what the fragment posts. tearDown puts back
 * the static ConstantInfo fields that tests change, because those fields outlive a test. Some
 * checks call getMainNoticeCountSuccess directly with lists built by Gson, which drives the
 * fragment's filtering and exam card without the server.
 */
package com.valtabex.qq.examhandbook.ui.fragments;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static com.valtabex.qq.examhandbook.ApiTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valtabex.qq.examhandbook.ApiTestSupport;
import com.valtabex.qq.examhandbook.R;
import com.valtabex.qq.examhandbook.constants.ConstantInfo;
import com.valtabex.qq.examhandbook.service.model.MessageMainListEntity;
import com.valtabex.qq.examhandbook.ui.activities.MainActivity;
import com.valtabex.qq.examhandbook.ui.activities.message.*;
import com.valtabex.qq.examhandbook.ui.activities.mine.MyMessageActivity;
import com.valtabex.qq.examhandbook.ui.activities.organization.OrganizationDetailActivity;
import com.valtabex.qq.examhandbook.ui.activities.shop.MainShopActivity;
import com.valtabex.qq.examhandbook.ui.activities.simulate.*;
import com.valtabex.qq.examhandbook.utils.EventMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import stubserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class MessageFragmentTest {
    private ApiServer server;
    private MainActivity activity;
    private MessageFragment message;
    /**
     * Filled by onEvent in the order posts arrive.
     */
    private final List<EventMessage> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = ApiTestSupport.startServer();
        // Registered before each test and unregistered in tearDown, so events only collect per
        // test.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        server.stop();
        EventBus.getDefault().unregister(this);
        // Restores the online flag and location to fixed values so that one test's changes do not
        // leak into the next.
        ConstantInfo.androidOnline = true;
        ConstantInfo.currentLat = 39.9;
        ConstantInfo.currentLng = 116.4;
    }

    @Subscribe
    public void onEvent(EventMessage event) {
        events.add(event);
    }

    private void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Assumes the first fragment of MainActivity is the message tab, and the cast throws
        // otherwise.
        message = (MessageFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // Rows appear only after the server's reply, so start waits for the first child.
        idleUntil(() -> message.mRvMessageList.getChildCount() > 0);
    }

    private View row(int position) {
        return message.mRvMessageList.getChildAt(position);
    }

    private String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private Intent click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null when the click started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void categoriesLoadWithTheExamCard() {
        // Moves the current place so that the nearest organisation row becomes 致远公考（天津校区）.
        ConstantInfo.currentLat = 39.12;
        ConstantInfo.currentLng = 117.2;
        start();
        assertEquals(VISIBLE, message.sll_exam_info.getVisibility());
        assertEquals("2024年北京市各级机关考试录用公务员公告", message.tv_advertise_title.getText().toString());
        assertEquals("报名中", message.tv_state.getText().toString());
        assertEquals("2024-05-15", message.tv_time.getText().toString());
        // types 2-5 and the organisation nearest to the current place (6); the 8 left the list
        assertEquals(5, message.mRvMessageList.getAdapter().getItemCount());
        String[] labels = {"最新推荐", "系统消息", "简章公告·北京", "学习经验", "致远公考（天津校区）"};
        for (int i = 0; i < labels.length; i++) {
            assertEquals(labels[i], text(row(i), R.id.tv_latest_tj));
        }
        // The system-message row carries an unread count of 7.
        assertEquals("7", text(row(1), R.id.stv_message_num));
        assertEquals("致远公考（天津校区）距离您当前位置最近", text(row(4), R.id.tv_message_content));
        // The organisation row shows an image instead of a count badge.
        assertEquals(GONE, row(4).findViewById(R.id.stv_message_num).getVisibility());
        assertEquals(VISIBLE, row(4).findViewById(R.id.iv_message).getVisibility());
    }

    @Test
    public void offlineDropsEveryType2AndStatesFollowApplyStatus() {
        ConstantInfo.androidOnline = false;
        start();
        // Offline, the 上岸经验 shortcut is hidden, and the first row is 系统消息 because type 2 is
        // dropped.
        assertEquals(GONE, message.mLlSajy.getVisibility());
        assertEquals("系统消息", text(row(0), R.id.tv_latest_tj));
        // two type-2 rows in a row both go, and so does a type 2 after the first 8; a later 8 stays
        List<MessageMainListEntity> list = list("[{type:2},{type:2},{type:3},{type:8,articleNoticeVo:{applyStatus:1}},{type:2},{type:8}]");
        message.getMainNoticeCountSuccess(list);
        // getMainNoticeCountSuccess removes entries from the list it is given, leaving types [3,
        // 8] from the six passed in.
        assertEquals("[3, 8]", types(list));
        String[] states = {"发布", "报名中", "报名结束", "考试结束", "考试结束"};
        // applyStatus 1 to 5 map to the states in order, with both 4 and 5 showing 考试结束.
        for (int status = 1; status <= 5; status++) {
            message.getMainNoticeCountSuccess(list("[{type:8,articleNoticeVo:{applyStatus:" + status + "}}]"));
            assertEquals(states[status - 1], message.tv_state.getText().toString());
        }
    }

    private static List<MessageMainListEntity> list(String json) {
        // The anonymous TypeToken subclass keeps List<MessageMainListEntity> for Gson, which also
        // accepts the unquoted keys.
        return new Gson().fromJson(json, new TypeToken<List<MessageMainListEntity>>() { }.getType());
    }

    private static String types(List<MessageMainListEntity> list) {
        List<Integer> types = new ArrayList<>();
        list.forEach(item -> types.add(item.getType()));
        return types.toString();
    }

    @Test
    public void rowsAndShortcutsOpenTheirScreens() {
        start();
        Class<?>[] screens = {MostNewRecommendActivity.class, MyMessageActivity.class, MessageNoticeActivity.class,
                SuccessListActivity.class, OrganizationDetailActivity.class};
        Intent opened = null;
        for (int i = 0; i < screens.length; i++) {
            // opened keeps the last intent, the organisation row's, for the id check after the
            // loop.
            opened = click(row(i));
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
        }
        assertEquals(1, opened.getIntExtra("id", 0));
        // 3 and 5 post their counts as they open
        assertEquals(2, events.size());
        assertEquals(EventMessage.EventState.MESSAGE_CHANGED, events.get(0).getState());
        assertEquals(7, events.get(0).getObject());
        assertEquals(1, events.get(1).getObject());

        // Each pair holds a shortcut view id and the screen its tap must open.
        Object[][] shortcuts = {{R.id.ll_plwd, EvaluationMineActivity.class}, {R.id.ll_sajy, SuccessListActivity.class},
                {R.id.ll_zlsc, MainShopActivity.class}, {R.id.ll_zms, FindTeacherActivity.class}};
        for (Object[] shortcut : shortcuts) {
            assertEquals(((Class<?>) shortcut[1]).getName(), click(message.getView().findViewById((int) shortcut[0])).getComponent().getClassName());
        }
        // The close icon hides the exam card.
        click(message.mIvClose);
        assertEquals(GONE, message.sll_exam_info.getVisibility());
    }
}
