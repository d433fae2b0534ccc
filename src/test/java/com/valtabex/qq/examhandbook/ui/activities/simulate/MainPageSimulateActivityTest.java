/*
 * Checks the mock-contest main page against the API server that SimulateTestSupport starts. Each
 * test opens the page with a contest id, waits for the contest to arrive, and then reads views
 * directly through the activity's fields. assertStatus ties a status text to the bottom bar's
 * visibility and to its button's text and colour. tapForExam checks the exam screen that the
 * button starts for a result. Several pieces of static state carry across tests: the WeChat
 * requests collected in sent, ConstantInfo.changeModelPosition, and the system clock read by the
 * paper's repeat guard, so the order in which a test sets them matters.
 */
package com.valtabex.qq.examhandbook.ui.activities.simulate;

import static com.valtabex.qq.examhandbook.ApiTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.valtabex.qq.examhandbook.R;
import com.valtabex.qq.examhandbook.constants.ConstantInfo;
import com.valtabex.qq.examhandbook.ui.activities.exam.DoExamDetailActivity;
import com.valtabex.qq.examhandbook.ui.activities.organization.OrganizationDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class MainPageSimulateActivityTest extends SimulateTestSupport {

    /**
     * The four header text views, in the order texts joins them, so expected strings read
     * title|sign-up count|exam time|status.
     */
    private static final int[] PAGE = {R.id.tv_title, R.id.tv_sign_people, R.id.tv_exam_time, R.id.tv_exam_status};

    private MainPageSimulateActivity open(int id) {
        MainPageSimulateActivity a = open(MainPageSimulateActivity.class, id);
        // setup returns before the server's reply is shown, and an empty title means the contest
        // has not been applied yet. Every assertion after open depends on this wait.
        idleUntil(() -> a.mTvTitle.length() > 0);
        return a;
    }

    /** The status text, then the bottom bar: gone, or its button's text and colour. */
    private static void assertStatus(MainPageSimulateActivity a, String status, String button, int colour) {
        assertEquals(status, a.tv_exam_status.getText().toString());
        // A null button means the whole bottom bar must be gone ("G"); any other value requires it
        // visible ("V").
        assertEquals(button == null ? "G" : "V", shown(a.rl_bottom));
        if (button != null) {
            assertEquals(button, a.stv_wait_exam.getText().toString());
            // Compares resolved colours, not resource ids. The cast throws if the button
            // background is not a GradientDrawable.
            assertEquals(a.getColor(colour), ((GradientDrawable) a.stv_wait_exam.getBackground()).getColor().getDefaultColor());
        }
    }

    /** The content of the one web view on the page. */
    private static String webContent(MainPageSimulateActivity a) {
        // Exactly one child is required, so a reload that appended a second web view instead of
        // replacing the first fails here.
        assertEquals(1, a.ll_add_web.getChildCount());
        // Reads the HTML most recently handed to loadDataWithBaseURL, as recorded by Robolectric's
        // WebView shadow.
        return shadowOf((WebView) a.ll_add_web.getChildAt(0)).getLastLoadDataWithBaseURL().data;
    }

    private static IntentForResult tapForExam(MainPageSimulateActivity a) {
        tap(a.stv_wait_exam);
        // This call consumes the started intent, so a later call returns the next start or null.
        IntentForResult exam = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(DoExamDetailActivity.class.getName(), exam.intent.getComponent().getClassName());
        assertEquals(1000, exam.requestCode);
        // The exam screen receives the page's own "id" extra under the name "mockId".
        assertEquals(a.getIntent().getIntExtra("id", 0), exam.intent.getIntExtra("mockId", 0));
        assertEquals(13, exam.intent.getIntExtra("sourceType", 0));
        return exam;
    }

    @Test
    public void loadsTheContest() throws Exception {
        MainPageSimulateActivity a = open(1);
        // Contest 1 is open for sign-up and has 1268 sign-ups before any join.
        assertEquals("2024国考行测第三季模考大赛|1268|考试时间：2024-06-15 09:00-11:00|考试报名中", texts(a, PAGE));
        assertEquals("<p>全真模拟国考行测，考后公布全国排名。</p>", webContent(a));
        assertEquals("V", shown(a.mRlAdvertise));
        assertEquals("http://127.0.0.1:8089/static/mock1.png", glideModel(a.mIfvAdvertise));
        assertStatus(a, "考试报名中", "报名", R.color.blue);
    }

    @Test
    public void statusSetsTheTextAndTheButton() {
        MainPageSimulateActivity a = open(3);
        // Contest 3 shows no bottom bar, so no button is given and its colour argument of 0 is
        // never read.
        assertStatus(a, "即将开始报名", null, 0);
        assertEquals("G", shown(a.mRlAdvertise)); // no advert image
        assertStatus(open(4), "等待开始模考", "等待开始考试", R.color.color_button);
        assertStatus(open(5), "模考进行中", "开始考试", R.color.blue);
        assertStatus(open(2), "模考已结束", "考试已结束（点击补考）", R.color.color_button);
        assertStatus(open(6), "模考已结束", "考试已结束（点击查看试卷）", R.color.color_button);
    }

    @Test
    public void joiningAfterTheConfirmReloadsTheContest() {
        MainPageSimulateActivity a = open(1);
        tap(a.stv_wait_exam);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Joining and the reload that follows both go through the server, so the test waits for
        // the button text to change.
        idleUntil(() -> "已报名".contentEquals(a.stv_wait_exam.getText()));
        assertStatus(a, "考试报名中", "已报名", R.color.color_button);
        // The reload brings the count from 1268 to 1269.
        assertEquals("1269", a.mTvSignPeople.getText().toString());
        webContent(a); // one web view: the reload replaced it
        tap(a.stv_wait_exam);
        // Once signed up, a tap before the exam starts gives a toast instead of starting an exam.
        assertEquals("考试未开始！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theButtonOpensTheExamOrThePaperOrSaysWhy() {
        MainPageSimulateActivity a = open(5);
        IntentForResult exam = tapForExam(a);
        assertEquals(7, exam.intent.getIntExtra("examPaperId", 0));
        assertFalse(exam.intent.hasExtra("isNoAnswer"));
        // Returning result 1001 for request 1000 makes the page start the exam again with the same
        // request code.
        shadowOf(a).receiveResult(exam.intent, 1001, null);
        assertEquals(1000, shadowOf(a).getNextStartedActivityForResult().requestCode);

        // The paper is guarded against fast repeats by a clock kept across tests: start well past it.
        ShadowSystemClock.advanceBy(Duration.ofHours(1));
        // Set to a non-zero value so the next assertion can show that opening the paper resets it
        // to 0.
        ConstantInfo.changeModelPosition = 3;
        IntentForResult paper = tapForExam(open(6));
        assertEquals(8, paper.intent.getIntExtra("examPaperId", 0));
        // Contest 6 passes isNoAnswer=true, while contest 5 above passed no such extra.
        assertTrue(paper.intent.getBooleanExtra("isNoAnswer", false));
        assertEquals(0, ConstantInfo.changeModelPosition);

        tap(open(4).stv_wait_exam);
        // Contest 4 has not been joined, so its button only explains why.
        assertEquals("您还未报名参加考试！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharesOpensTheAdvertClosesItAndGoesBack() {
        MainPageSimulateActivity a = open(1);
        tap(a.findViewById(R.id.iv_share));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ll_send_friend));
        // spreadId is ConstantInfo.userId, which startServer sets to 10086.
        assertEquals("/subPractice/pages/mockExamFlyleaf?isShare=1&id=1&spreadId=10086",
                ((WXMiniProgramObject) req(0).message.mediaObject).path);
        assertEquals("模考大赛详情", req(0).message.title);
        assertNotNull(req(0).message.thumbData); // the picture of the page

        tap(a.findViewById(R.id.iv_share));
        Dialog layer = ShadowDialog.getLatestDialog();
        tap(layer.findViewById(R.id.ll_friend_circle));
        // The moments share is sent only after the thumbnail loads, so the second request arrives
        // asynchronously.
        idleUntil(() -> sent.size() == 2); // after the thumbnail's load
        assertEquals("https://api.examhandbook.example/h5/modelContest.html?id=1&spreadId=10086",
                ((WXWebpageObject) req(1).message.mediaObject).webpageUrl);
        assertEquals(1, req(1).scene);
        // Picking a target dismisses the share layer.
        assertFalse(layer.isShowing());

        assertOpens(a, a.mRlAdvertise, OrganizationDetailActivity.class, "id", 1);
        // a contest that did not load: its advert area opens nothing
        MainPageSimulateActivity unknown = open(MainPageSimulateActivity.class, 99);
        // Contest 99 is unknown to the server. The wait on the toast makes sure the failed load
        // has finished before the advert is tapped.
        idleUntil(() -> "大赛不存在".equals(ShadowToast.getTextOfLatestToast()));
        tap(unknown.mRlAdvertise);
        assertNull(shadowOf(unknown).getNextStartedActivity());
        tap(a.findViewById(R.id.close_advertise));
        assertEquals("G", shown(a.mRlAdvertise));
        tap(a.findViewById(R.id.iv_back));
        assertTrue(a.isFinishing());
    }
}
