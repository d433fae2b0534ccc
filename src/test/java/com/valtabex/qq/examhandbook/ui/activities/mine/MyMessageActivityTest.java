/*
 * Tests the system-message list of MyMessageActivity: paging from ten to twelve rows with the
 * end-of-list toast, and the screen that each row's skipType opens. setUp waits for the first page
 * of ten before every test. Rows are bound with the shared row helper and clicked directly, and
 * the started intent is read from the activity's shadow.
 */
package com.valtabex.qq.examhandbook.ui.activities.mine;

import static com.valtabex.qq.examhandbook.ApiTestSupport.dragUp;
import static com.valtabex.qq.examhandbook.ApiTestSupport.idleUntil;
import static com.valtabex.qq.examhandbook.ui.activities.mine.ExchangeRecordActivityTest.assertNoMorePages;
import static com.valtabex.qq.examhandbook.ui.activities.mine.ExchangeRecordActivityTest.row;
import static com.valtabex.qq.examhandbook.ui.activities.mine.ExchangeRecordActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.valtabex.qq.examhandbook.ApiTestSupport;
import com.valtabex.qq.examhandbook.R;
import com.valtabex.qq.examhandbook.ui.activities.notice.NoticeDetailActivity;
import com.valtabex.qq.examhandbook.ui.activities.organization.OrganizationDetailActivity;
import com.valtabex.qq.examhandbook.ui.activities.shop.GoodsDetailActivity;
import com.valtabex.qq.examhandbook.ui.activities.simulate.SuccessExperienceDetailActivity;
import com.valtabex.qq.examhandbook.ui.activities.special.SpecialSubjectDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class MyMessageActivityTest {

    private ApiServer server;
    private MyMessageActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        server = ApiTestSupport.startServer();
        activity = Robolectric.setupActivity(MyMessageActivity.class);
        list = activity.findViewById(R.id.rv_message);
        idleUntil(() -> list.getAdapter().getItemCount() == 10);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void loadsTheMessagesByPages() {
        assertEquals("系统消息", text(activity.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("您收藏的机构启航公考发布了新课程", text(list.getChildAt(0), R.id.tv_message_content));
        assertEquals("2024-05-20 09:30", text(list.getChildAt(0), R.id.tv_news_time));
        dragUp(list);
        idleUntil(() -> list.getAdapter().getItemCount() == 12);
        // Row 11 is on the second page, so it is bound through row rather than read from the
        // children.
        assertEquals("欢迎使用考试手册", text(row(list, 11), R.id.tv_message_content));
        assertNoMorePages(list, server, "没有更多消息了！");
    }

    @Test
    public void aRowOpensTheScreenOfItsSkipType() {
        // The seeded rows 0-4 have skipType 1-5 and skipId 1; row 11 has skipType 0.
        Class<?>[] screens = {OrganizationDetailActivity.class, SpecialSubjectDetailActivity.class,
                GoodsDetailActivity.class, NoticeDetailActivity.class, SuccessExperienceDetailActivity.class};
        for (int i = 0; i < screens.length; i++) {
            row(list, i).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // intent its own click started.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            // Worked case: at i = 3 the notice screen reads noticeId, while the other screens read
            // id. Only i = 0, the organisation screen, carries a second extra, type = 1, so its
            // extras count is 2.
            assertEquals(1, intent.getIntExtra(i == 3 ? "noticeId" : "id", 0));
            assertEquals(i == 0 ? 2 : 1, intent.getExtras().size());
            if (i == 0) {
                assertEquals(1, intent.getIntExtra("type", 0));
            }
        }
        dragUp(list);
        idleUntil(() -> list.getAdapter().getItemCount() == 12);
        // skipType 0 starts nothing, so the queue of started activities stays empty.
        row(list, 11).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
