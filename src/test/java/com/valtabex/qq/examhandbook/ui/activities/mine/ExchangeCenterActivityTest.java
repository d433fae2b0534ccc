/*
 * Exercises the redeem-code flow of ExchangeCenterActivity against a stub ApiServer that is
 * started before and stopped after each test. The helpers type a code, tap commit and run the main
 * looper until either the redeem dialog or a new toast appears. The redeem dialog is told apart
 * from the progress dialog by having tv_content. The tests cover the empty-input toast, server
 * refusals, labels by code type, single selection in the subject grid, and confirm and cancel,
 * both of which finish the activity. They also check that a redeemed code then heads
 * ExchangeRecordActivity's list.
 */
package com.valtabex.qq.examhandbook.ui.activities.mine;

import static com.valtabex.qq.examhandbook.ApiTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import stubserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class ExchangeCenterActivityTest {

    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiTestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void click(View view) {
        // Idling the main looper lets click handlers that post work finish before the caller
        // asserts.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the code, taps 兑换 and waits for the answer: the dialog, or else a toast. */
    private static Dialog lookUp(ExchangeCenterActivity activity, String code) {
        // The toast count is taken before the tap, so a toast left from an earlier look-up can't
        // end the wait early.
        int toasts = ShadowToast.shownToastCount();
        ((EditText) activity.findViewById(R.id.edt_input_code)).setText(code);
        click(activity.findViewById(R.id.stv_commit));
        idleUntil(() -> redeemDialog() != null || ShadowToast.shownToastCount() > toasts);
        return redeemDialog();
    }

    /** The showing redeem dialog (not the progress dialog), or null. */
    private static Dialog redeemDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Requiring isShowing skips dialogs from earlier look-ups that are no longer on
            // screen.
            if (dialog.isShowing() && dialog.findViewById(R.id.tv_content) != null) {
                return dialog;
            }
        }
        return null;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static int gridTextColor(RecyclerView grid, int position) {
        // The item view of each grid cell is itself the TextView. The holder exists only for
        // positions that have been laid out, hence the idle before the first call.
        return ((TextView) grid.findViewHolderForAdapterPosition(position).itemView).getCurrentTextColor();
    }

    @Test
    public void redeemsALookedUpCodeWhichThenLeadsTheRecords() {
        ExchangeCenterActivity activity = Robolectric.setupActivity(ExchangeCenterActivity.class);
        // Empty input gives only a toast, and no request is made, so no dialog follows.
        click(activity.findViewById(R.id.stv_commit));
        assertEquals("请输入兑换码", ShadowToast.getTextOfLatestToast());
        assertNull(redeemDialog());

        Dialog dialog = lookUp(activity, "QH2024A001");
        assertEquals("所属机构：启航公考（朝阳校区）", text(dialog, R.id.tv_organization_name));
        assertEquals("兑换商品：兑换后获得行测专项练习30天使用权", text(dialog, R.id.tv_content));
        RecyclerView grid = dialog.findViewById(R.id.rv_select_subject);
        // Lets the grid lay out its cells before holders are looked up by position.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(6, grid.getAdapter().getItemCount());
        assertEquals("常识", ((TextView) grid.findViewHolderForAdapterPosition(5).itemView).getText().toString());
        int white = activity.getColor(R.color.white);
        assertEquals(white, gridTextColor(grid, 0));
        // Selection moves: tapping cell 2 turns it white and turns cell 0, selected by default,
        // back to textColor, so only one subject is marked at a time.
        click(grid.findViewHolderForAdapterPosition(2).itemView);
        assertEquals(white, gridTextColor(grid, 2));
        assertEquals(activity.getColor(R.color.textColor), gridTextColor(grid, 0));

        // Confirming finishes the activity at once, while the success toast only arrives after the
        // server replies, hence the wait after the finish check.
        click(dialog.findViewById(R.id.tv_confirm_subject));
        assertTrue(activity.isFinishing());
        idleUntil(() -> "兑换成功".equals(ShadowToast.getTextOfLatestToast()));

        ExchangeRecordActivity records = Robolectric.setupActivity(ExchangeRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.rv_exchange_record);
        // The code just redeemed must come first, at position 0, with today's date at the start of
        // its time text.
        idleUntil(() -> list.getChildCount() > 0);
        assertEquals("行测专项练习30天", ((TextView) list.getChildAt(0).findViewById(R.id.tv_exchange_title)).getText().toString());
        assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.tv_exchange_time)).getText().toString()
                .startsWith("兑换时间：" + new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
    }

    @Test
    public void lookUpShowsTheLabelByTypeAndTheServersRefusals() {
        ExchangeCenterActivity activity = Robolectric.setupActivity(ExchangeCenterActivity.class);
        // A refused code yields no dialog, and the server's message is shown as a toast.
        assertNull(lookUp(activity, "NOSUCHCODE"));
        assertEquals("激活码不存在", ShadowToast.getTextOfLatestToast());
        assertNull(lookUp(activity, "QH2023Z009"));
        assertEquals("该激活码已被使用", ShadowToast.getTextOfLatestToast());

        // Robolectric records the intent that tv_right starts instead of launching the records
        // screen.
        click(activity.findViewById(R.id.tv_right));
        assertEquals(ExchangeRecordActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        Dialog dialog = lookUp(activity, "QH2024A002");
        assertEquals("兑换专题 ：兑换后获得申论精批5次", text(dialog, R.id.tv_content));
        // Cancelling both dismisses the dialog and finishes the activity, so a fresh activity is
        // set up before the next look-up.
        click(dialog.findViewById(R.id.tv_cancel));
        assertTrue(!dialog.isShowing() && activity.isFinishing());

        // No organisation: its line is hidden; type 3 is labelled a subject.
        activity = Robolectric.setupActivity(ExchangeCenterActivity.class);
        dialog = lookUp(activity, "KS2024P001");
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_organization_name).getVisibility());
        assertEquals("兑换科目 ：兑换后获得公基高频考点题库", text(dialog, R.id.tv_content));
    }
}
