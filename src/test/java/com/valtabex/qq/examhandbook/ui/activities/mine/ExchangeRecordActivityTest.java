/*
 * Checks the paged exchange-record list against the stub server and holds three static helpers
 * that MyIncomeActivityTest and MyMessageActivityTest import: reading a TextView's text, binding
 * any row off-screen, and asserting that the last page was reached. The test loads a first page of
 * ten, drags up for the last two, drags down to refresh back to ten and loads again. It then
 * checks the end-of-data toast.
 */
package com.valtabex.qq.examhandbook.ui.activities.mine;

import static com.valtabex.qq.examhandbook.ApiTestSupport.dragDown;
import static com.valtabex.qq.examhandbook.ApiTestSupport.dragUp;
import static com.valtabex.qq.examhandbook.ApiTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtabex.qq.examhandbook.ApiTestSupport;
import com.valtabex.qq.examhandbook.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class ExchangeRecordActivityTest {

    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiTestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The row at position as the list's adapter binds it. */
    static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // A new holder is created and bound instead of looking for a laid-out child, so rows
        // beyond the visible area can be read too. The list's own children are not touched.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /**
     * Past the last page: only the toast, and no request (the server is stopped first, so a
     * request would end in a failure toast).
     */
    static void assertNoMorePages(RecyclerView list, ApiServer server, String toast) {
        // With the server stopped, any stray request would fail and show a second toast, which the
        // count check below catches.
        server.stop();
        int shown = ShadowToast.shownToastCount();
        int items = list.getAdapter().getItemCount();
        dragUp(list);
        // There is no state change to wait for, so the looper runs for a fixed half second to let
        // any request surface.
        long end = System.currentTimeMillis() + 500;
        idleUntil(() -> System.currentTimeMillis() > end);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertEquals(shown + 1, ShadowToast.shownToastCount());
        assertEquals(items, list.getAdapter().getItemCount());
    }

    @Test
    public void loadsTheRecordsByPages() {
        ExchangeRecordActivity activity = Robolectric.setupActivity(ExchangeRecordActivity.class);
        RecyclerView list = activity.findViewById(R.id.rv_exchange_record);
        idleUntil(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("兑换记录", text(activity.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("行测专项练习7天", text(list.getChildAt(0), R.id.tv_exchange_title));
        assertEquals("兑换时间：2024-05-12 10:20", text(list.getChildAt(0), R.id.tv_exchange_time));

        dragUp(list);
        idleUntil(() -> list.getAdapter().getItemCount() == 12);
        assertEquals(12, list.getChildCount());
        // Dragging down refreshes from the first page, so the count drops from twelve back to ten.
        dragDown(list);
        idleUntil(() -> list.getAdapter().getItemCount() == 10);
        dragUp(list);
        idleUntil(() -> list.getAdapter().getItemCount() == 12);
        assertNoMorePages(list, server, "没有更多数据了！");
    }
}
