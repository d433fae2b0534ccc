package com.valtabex.qq.examhandbook.ui.activities.simulate;

import static com.valtabex.qq.examhandbook.ApiTestSupport.idleUntil;
import static com.valtabex.qq.examhandbook.ui.activities.simulate.SimulateTestSupport.ShadowWXAPIFactory.sent;
import static com.valtabex.qq.examhandbook.ui.activities.simulate.SimulateTestSupport.glideModel;
import static com.valtabex.qq.examhandbook.ui.activities.simulate.SimulateTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.valtabex.qq.examhandbook.ApiTestSupport;
import com.valtabex.qq.examhandbook.R;
import com.valtabex.qq.examhandbook.constants.ConstantInfo;
import com.valtabex.qq.examhandbook.ui.activities.exam.DoExamDetailActivity;
import com.valtabex.qq.examhandbook.ui.activities.organization.OrganizationDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = SimulateTestSupport.ShadowWXAPIFactory.class)
public class MainPageSimulateActivityTest {

    private ApiServer server;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = ApiTestSupport.startServer();
        sent.clear();
        ConstantInfo.userId = 10086;
    }

    @After
    public void tearDown() {
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
        server.stop();
    }

    private MainPageSimulateActivity open(int id) {
        ActivityController<MainPageSimulateActivity> controller = Robolectric.buildActivity(MainPageSimulateActivity.class,
                new Intent().putExtra("id", id)).setup();
        opened.add(controller);
        MainPageSimulateActivity activity = controller.get();
        idleUntil(() -> activity.mTvTitle.length() > 0);
        return activity;
    }

    private static void assertButton(MainPageSimulateActivity a, String text, int colour) {
        assertEquals(View.VISIBLE, a.rl_bottom.getVisibility());
        assertEquals(text, a.stv_wait_exam.getText().toString());
        assertEquals(a.getColor(colour), ((GradientDrawable) a.stv_wait_exam.getBackground()).getColor().getDefaultColor());
    }

    private static String webContent(MainPageSimulateActivity a) {
        assertEquals(1, a.ll_add_web.getChildCount());
        return shadowOf((WebView) a.ll_add_web.getChildAt(0)).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void loadsTheContest() throws Exception {
        MainPageSimulateActivity a = open(1);
        assertEquals("2024国考行测第三季模考大赛", a.mTvTitle.getText().toString());
        assertEquals("1268", a.mTvSignPeople.getText().toString());
        assertEquals("考试时间：2024-06-15 09:00-11:00", a.mTvExamTime.getText().toString());
        assertEquals("<p>全真模拟国考行测，考后公布全国排名。</p>", webContent(a));
        assertEquals(View.VISIBLE, a.mRlAdvertise.getVisibility());
        assertEquals("http://127.0.0.1:8089/static/mock1.png", glideModel(a.mIfvAdvertise));
        assertEquals("考试报名中", a.tv_exam_status.getText().toString());
        assertButton(a, "报名", R.color.blue);
    }

    @Test
    public void statusSetsTheTextAndTheButton() {
        MainPageSimulateActivity a = open(3);
        assertEquals("即将开始报名", a.tv_exam_status.getText().toString());
        assertEquals(View.GONE, a.rl_bottom.getVisibility());
        assertEquals(View.GONE, a.mRlAdvertise.getVisibility()); // no advert image
        a = open(4);
        assertEquals("等待开始模考", a.tv_exam_status.getText().toString());
        assertButton(a, "等待开始考试", R.color.color_button);
        a = open(5);
        assertEquals("模考进行中", a.tv_exam_status.getText().toString());
        assertButton(a, "开始考试", R.color.blue);
        a = open(2);
        assertEquals("模考已结束", a.tv_exam_status.getText().toString());
        assertButton(a, "考试已结束（点击补考）", R.color.color_button);
        assertButton(open(6), "考试已结束（点击查看试卷）", R.color.color_button);
    }

    @Test
    public void joiningAfterTheConfirmReloadsTheContest() {
        MainPageSimulateActivity a = open(1);
        tap(a.stv_wait_exam);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> "已报名".contentEquals(a.stv_wait_exam.getText()));
        assertButton(a, "已报名", R.color.color_button);
        assertEquals("1269", a.mTvSignPeople.getText().toString());
        webContent(a); // one web view: the reload replaced it
        tap(a.stv_wait_exam);
        assertEquals("考试未开始！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theButtonOpensTheExamOrThePaperOrSaysWhy() {
        MainPageSimulateActivity a = open(5);
        tap(a.stv_wait_exam);
        IntentForResult exam = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(1000, exam.requestCode);
        assertEquals(DoExamDetailActivity.class.getName(), exam.intent.getComponent().getClassName());
        assertEquals(5, exam.intent.getIntExtra("mockId", 0));
        assertEquals(7, exam.intent.getIntExtra("examPaperId", 0));
        assertEquals(13, exam.intent.getIntExtra("sourceType", 0));
        assertFalse(exam.intent.hasExtra("isNoAnswer"));
        shadowOf(a).receiveResult(exam.intent, 1001, null);
        assertEquals(1000, shadowOf(a).getNextStartedActivityForResult().requestCode);

        // The paper is guarded against fast repeats by a clock kept across tests: start well past it.
        ShadowSystemClock.advanceBy(Duration.ofHours(1));
        ConstantInfo.changeModelPosition = 3;
        a = open(6);
        tap(a.stv_wait_exam);
        IntentForResult paper = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(8, paper.intent.getIntExtra("examPaperId", 0));
        assertTrue(paper.intent.getBooleanExtra("isNoAnswer", false));
        assertEquals(0, ConstantInfo.changeModelPosition);

        tap(open(4).stv_wait_exam);
        assertEquals("您还未报名参加考试！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharesOpensTheAdvertClosesAndGoesBack() {
        MainPageSimulateActivity a = open(1);
        tap(a.findViewById(R.id.iv_share));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ll_send_friend));
        WXMiniProgramObject card = (WXMiniProgramObject) sent.get(0).message.mediaObject;
        assertEquals("/subPractice/pages/mockExamFlyleaf?isShare=1&id=1&spreadId=10086", card.path);
        assertEquals("模考大赛详情", sent.get(0).message.title);
        assertNotNull(sent.get(0).message.thumbData); // the picture of the page

        tap(a.findViewById(R.id.iv_share));
        Dialog layer = ShadowDialog.getLatestDialog();
        tap(layer.findViewById(R.id.ll_friend_circle));
        idleUntil(() -> sent.size() == 2); // after the thumbnail's load
        assertEquals("https://api.examhandbook.example/h5/modelContest.html?id=1&spreadId=10086",
                ((WXWebpageObject) sent.get(1).message.mediaObject).webpageUrl);
        assertEquals(1, sent.get(1).scene);
        assertFalse(layer.isShowing());

        tap(a.mRlAdvertise);
        Intent organ = shadowOf(a).getNextStartedActivity();
        assertEquals(OrganizationDetailActivity.class.getName(), organ.getComponent().getClassName());
        assertEquals(1, organ.getIntExtra("id", 0));
        tap(a.findViewById(R.id.close_advertise));
        assertEquals(View.GONE, a.mRlAdvertise.getVisibility());
        tap(a.findViewById(R.id.iv_back));
        assertTrue(a.isFinishing());
    }
}
