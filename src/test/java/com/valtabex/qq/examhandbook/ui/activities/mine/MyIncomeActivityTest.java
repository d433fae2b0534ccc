/*
 * Tests the wallet screen of MyIncomeActivity against the stub server, reusing the helpers of
 * ExchangeRecordActivityTest. setUp starts the server and the activity and waits until the first
 * page of ten income rows is bound, so each test begins from that page. One test checks the
 * balance, the first row, a second page of three rows, the end-of-list toast and the withdraw
 * button. The other reads the title of every seeded row type and the sign and colour given by the
 * change type.
 */
package com.valtabex.qq.examhandbook.ui.activities.mine;

import static com.valtabex.qq.examhandbook.ApiTestSupport.dragUp;
import static com.valtabex.qq.examhandbook.ApiTestSupport.idleUntil;
import static com.valtabex.qq.examhandbook.ui.activities.mine.ExchangeRecordActivityTest.assertNoMorePages;
import static com.valtabex.qq.examhandbook.ui.activities.mine.ExchangeRecordActivityTest.row;
import static com.valtabex.qq.examhandbook.ui.activities.mine.ExchangeRecordActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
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

import stubserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class MyIncomeActivityTest {

    private ApiServer server;
    private MyIncomeActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        server = ApiTestSupport.startServer();
        activity = Robolectric.setupActivity(MyIncomeActivity.class);
        list = activity.findViewById(R.id.rv_income_detail);
        idleUntil(() -> list.getAdapter().getItemCount() == 10);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsTheBalanceAndTheIncomeDetailsByPagesAndOpensWithdraw() {
        TextView balance = activity.findViewById(R.id.tv_total_money);
        // The balance is filled separately from the list, so it gets its own wait even though
        // setUp already waited for the rows.
        idleUntil(() -> balance.length() > 0);
        assertEquals("我的钱包", text(activity.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("129.4", balance.getText().toString());
        View first = list.getChildAt(0);
        assertEquals("充值100.0元", text(first, R.id.tv_income_title));
        assertEquals("+100.0", text(first, R.id.tv_income_money));
        assertEquals("2024-05-20 10:12", text(first, R.id.tv_income_time));

        dragUp(list);
        idleUntil(() -> list.getAdapter().getItemCount() == 13);
        // Row 12 is read through row, which binds it off-screen whether or not the list has a
        // child view for it.
        assertEquals("充值50.0元", text(row(list, 12), R.id.tv_income_title));
        assertNoMorePages(list, server, "没有更多收益明细了！");

        // assertNoMorePages has already stopped the server, so this check needs withdraw to open
        // WithdrawActivity without a request.
        activity.findViewById(R.id.stv_withdraw).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(WithdrawActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachRowIsTitledByItsTypeAndSignedByItsChangeType() {
        dragUp(list);
        // The rows of both pages are loaded so that all eleven seeded types can be bound.
        idleUntil(() -> list.getAdapter().getItemCount() == 13);
        // The seeded rows 0-10 have types 1-11 in order.
        String[] titles = {"充值100.0元", "提问9.9元", "买视频19.9元", "卖视频12.0元", "做题得奖励0.5元", "提现50.0元",
                "推广收益30.0元", "下载收藏2.0元", "下载错题2.0元", "回答问题5.0元", "打卡0.2元"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], text(row(list, i), R.id.tv_income_title));
        }
        // Worked pair: row 1 is an outgoing change, shown as -9.9 in textColorTwo, and row 0 is
        // incoming, shown as +100.0 in blue.
        TextView out = row(list, 1).findViewById(R.id.tv_income_money);
        assertEquals("-9.9", out.getText().toString());
        assertEquals(activity.getColor(R.color.textColorTwo), out.getCurrentTextColor());
        TextView in = row(list, 0).findViewById(R.id.tv_income_money);
        assertEquals("+100.0", in.getText().toString());
        assertEquals(activity.getColor(R.color.blue), in.getCurrentTextColor());
    }
}
