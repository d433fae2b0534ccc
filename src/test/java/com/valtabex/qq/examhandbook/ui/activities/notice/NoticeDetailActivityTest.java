/*
 * Tests NoticeDetailActivity against the stub server, with ShadowWXAPIFactory recording the share
 * requests sent. open starts the activity for a notice id and waits until both the title and the
 * organisation name are filled. The tests cover the body loaded into a WebView added at run time,
 * attachments with link copying, the summary as a list or as text, related goods, the organisation
 * advert, both share targets, and how leaving clears and destroys the WebView. Some tests edit the
 * server's seed data through data(server) before opening, to reach the empty cases.
 */
package com.valtabex.qq.examhandbook.ui.activities.notice;

import static com.valtabex.qq.examhandbook.ApiTestSupport.data;
import static com.valtabex.qq.examhandbook.ApiTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.valtabex.qq.examhandbook.ApiTestSupport;
import com.valtabex.qq.examhandbook.R;
import com.valtabex.qq.examhandbook.ShadowWXAPIFactory;
import com.valtabex.qq.examhandbook.constants.ConstantInfo;
import com.valtabex.qq.examhandbook.ui.activities.organization.OrganizationDetailActivity;
import com.valtabex.qq.examhandbook.ui.activities.shop.GoodsDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowWXAPIFactory.class)
public class NoticeDetailActivityTest {

    private ApiServer server;
    private ActivityController<NoticeDetailActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = ApiTestSupport.startServer();
        // sent is static, so it is cleared to keep requests from earlier tests out of the counts.
        ShadowWXAPIFactory.sent.clear();
        ConstantInfo.userId = 10086;
        ConstantInfo.subjectId = 1;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private NoticeDetailActivity open(int noticeId) {
        // The controller is kept so that the share test can drive pause, stop and destroy itself.
        controller = Robolectric.buildActivity(NoticeDetailActivity.class, new Intent().putExtra("noticeId", noticeId)).setup();
        NoticeDetailActivity a = controller.get();
        idleUntil(() -> a.mTvNoticeTitle.length() > 0 && a.mTvJgName.length() > 0);
        return a;
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View row(RecyclerView list, int position) {
        // Measuring and laying out in a tall frame makes the layout manager create views for the
        // positions asked for. Without this, findViewByPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void detailShowsContentAttachmentsSummaryAndGoods() {
        NoticeDetailActivity a = open(1);
        assertEquals("2024年北京市各级机关考试录用公务员公告", text(a.mTvNoticeTitle));
        assertEquals("2024-05-15     发布人：北京市公务员局", text(a.mTvPublishData));
        assertEquals("公务员", text(a.mStvNoticeClassify));
        assertEquals("阅读量：1025", text(a.mTvReadNums));
        // The body WebView is the first child added to mLlAddWeb, and its HTML is read from the
        // last loadDataWithBaseURL call.
        WebView web = (WebView) a.mLlAddWeb.getChildAt(0);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("北京市2024年度考试录用公务员工作即将开始"));

        assertEquals(View.VISIBLE, a.tv_fj_text.getVisibility());
        assertEquals("附件", a.tv_fj_text.getText().toString());
        View attachment = row(a.mRvAttachment, 1);
        assertEquals("报名入口", text(attachment.findViewById(R.id.tv_fj_name)));
        // Copying puts the link on the clipboard and also shows the same link in a dialog.
        click(attachment.findViewById(R.id.tv_copy_link));
        String value = "http://127.0.0.1:8089/static/apply";
        assertEquals(value, a.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(value, text(ShadowDialog.getLatestDialog().findViewById(android.R.id.message)));

        // When the summary comes as a list, the plain text view stays hidden.
        assertEquals(View.GONE, a.tv_value.getVisibility());
        assertEquals(4, a.rv_summary_list.getAdapter().getItemCount());
        assertEquals("考试时间：", text(row(a.rv_summary_list, 1).findViewById(R.id.tv_key)));

        View goods = row(a.mRvCorrelationCourse, 1);
        assertEquals("北京市考申论精批班", text(goods.findViewById(R.id.tv_course_name)));
        assertEquals("￥ 899.0", text(goods.findViewById(R.id.tv_price)));
        click(goods);
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(2, started.getIntExtra("id", 0));
    }

    @Test
    public void sectionsShowOnlyWithTheirDataAndUnknownIdShowsTheMessage() throws Exception {
        NoticeDetailActivity a = open(2); // summary text, no attachments, no goods
        assertEquals("报名时间5月10日至5月16日，笔试6月8日。", text(a.tv_value));
        assertEquals(View.GONE, a.rv_summary_list.getVisibility());
        assertEquals(View.GONE, a.tv_fj_text.getVisibility());
        assertEquals(View.GONE, a.mRvAttachment.getVisibility());
        assertEquals(View.GONE, a.rl_xg_goods.getVisibility());

        a = open(3); // summaryShow false
        assertEquals(View.GONE, a.rl_summary.getVisibility());
        assertEquals(View.VISIBLE, a.rl_xg_goods.getVisibility());

        data(server).getAsJsonArray("notices").get(1).getAsJsonObject().add("summary", null);
        // Notice 2 sits at index 1 of the seeded notices array.
        assertEquals(View.GONE, open(2).rl_summary.getVisibility()); // shown, but neither list nor text

        // For an unknown id, the toast is the only signal and no WebView is added.
        NoticeDetailActivity unknown = Robolectric.buildActivity(NoticeDetailActivity.class, new Intent().putExtra("noticeId", 99)).setup().get();
        idleUntil(() -> "公告不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, unknown.mLlAddWeb.getChildCount());
    }

    @Test
    public void organisationAdvertShowsAndOpensTheOrganisation() throws Exception {
        NoticeDetailActivity a = open(1);
        // The five advert fields are joined with | so that one assertion reports every mismatch at
        // once.
        assertEquals("启航公考（朝阳校区）|4.8分|北京市朝阳区建国路88号|5.1km|326", text(a.mTvJgName) + "|" + text(a.mTvJgScore)
                + "|" + text(a.mJgAddress) + "|" + text(a.mTvDistance) + "|" + text(a.mCbLike));
        click(a.srl_advertise);
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(OrganizationDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("id", 0));

        data(server).getAsJsonArray("adverts").remove(1); // position 23
        NoticeDetailActivity none = Robolectric.buildActivity(NoticeDetailActivity.class, new Intent().putExtra("noticeId", 1)).setup().get();
        // With that advert removed there is none for the slot, and the advert view ends up hidden.
        idleUntil(() -> none.srl_advertise.getVisibility() == View.GONE);
    }

    @Test
    public void shareSendsToFriendsAndMomentsThenLeavingTearsTheWebViewDown() {
        NoticeDetailActivity a = open(1);
        Dialog share = shareDialog(a);
        // Each pick of a target dismisses the dialog, so shareDialog taps share again before the
        // next pick.
        click(share.findViewById(R.id.ll_send_friend));
        assertFalse(share.isShowing());
        click(shareDialog(a).findViewById(R.id.ll_friend_circle));
        share = shareDialog(a);
        click(share.findViewById(R.id.tv_dismiss));
        assertFalse(share.isShowing());
        idleUntil(() -> ShadowWXAPIFactory.sent.size() == 2);
        SendMessageToWX.Req friend = (SendMessageToWX.Req) ShadowWXAPIFactory.sent.get(0);
        assertEquals(SendMessageToWX.Req.WXSceneSession, friend.scene);
        // The friends share is a mini-program object whose path carries the notice id and, as
        // spreadId, the userId set in setUp.
        assertEquals("/subPractice/pages/noticeDetail?isShare=1&id=1&spreadId=10086", ((WXMiniProgramObject) friend.message.mediaObject).path);
        assertEquals(text(a.mTvNoticeTitle), friend.message.title);
        SendMessageToWX.Req moments = (SendMessageToWX.Req) ShadowWXAPIFactory.sent.get(1);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, moments.scene);
        // The moments share is a web page whose URL carries the same noticeId and spreadId.
        assertEquals("https://notice-share.example/h5/notice.html?appid=1&noticeId=1&spreadId=10086",
                ((WXWebpageObject) moments.message.mediaObject).webpageUrl);

        WebView web = (WebView) a.mLlAddWeb.getChildAt(0);
        click(a.findViewById(R.id.iv_back));
        assertTrue(a.isFinishing());
        // Back only marks the activity finishing, so the controller runs the remaining lifecycle.
        // Destroying then detaches the WebView, destroys it and loads empty data into it.
        controller.pause().stop().destroy();
        assertNull(web.getParent());
        assertTrue(shadowOf(web).wasDestroyCalled());
        assertEquals("", shadowOf(web).getLastLoadDataWithBaseURL().data);
    }

    private static Dialog shareDialog(NoticeDetailActivity a) {
        // Returns the newest dialog after tapping share, which is the share dialog this tap
        // opened.
        click(a.findViewById(R.id.tv_share_detail));
        return ShadowDialog.getLatestDialog();
    }
}
