package com.valtabex.qq.examhandbook.ui.activities.simulate;

import static com.valtabex.qq.examhandbook.ApiTestSupport.idleUntil;
import static com.valtabex.qq.examhandbook.ui.activities.simulate.SimulateTestSupport.ShadowWXAPIFactory.sent;
import static com.valtabex.qq.examhandbook.ui.activities.simulate.SimulateTestSupport.glideModel;
import static com.valtabex.qq.examhandbook.ui.activities.simulate.SimulateTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.valtabex.qq.examhandbook.ApiTestSupport;
import com.valtabex.qq.examhandbook.R;
import com.valtabex.qq.examhandbook.constants.ConstantInfo;
import com.valtabex.qq.examhandbook.ui.activities.organization.OrganizationDetailActivity;
import com.valtabex.qq.examhandbook.ui.activities.organization.OtherFeedbackActivity;
import com.valtabex.qq.examhandbook.ui.activities.shop.GoodsDetailActivity;
import com.valtabex.qq.examhandbook.ui.activities.special.SpecialSubjectDetailActivity;
import com.valtabex.qq.examhandbook.utils.EventMessage;
import com.valtabex.qq.examhandbook.utils.EventMessage.EventState;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = SimulateTestSupport.ShadowWXAPIFactory.class)
public class SuccessExperienceDetailActivityTest {

    private static final String PIC = "http://127.0.0.1:8089/static/exp1";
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

    private SuccessExperienceDetailActivity open(int id) {
        ActivityController<SuccessExperienceDetailActivity> controller = Robolectric.buildActivity(
                SuccessExperienceDetailActivity.class, new Intent().putExtra("id", id)).setup();
        opened.add(controller);
        SuccessExperienceDetailActivity activity = controller.get();
        idleUntil(() -> activity.tv_title.length() > 0 && activity.mTvJgName.length() > 0);
        return activity;
    }

    private static String text(Activity a, int id) {
        return ((android.widget.TextView) a.findViewById(id)).getText().toString();
    }

    private static int resId(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    private static int thumb(SuccessExperienceDetailActivity a) {
        return resId(a.tv_thumb_num.getCompoundDrawables()[0]);
    }

    /** The card opens its screen with the id. */
    private static void assertOpens(Activity a, View card, Class<?> screen, int id) {
        tap(card);
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(id, intent.getIntExtra("id", 0));
    }

    /** The picture the image browser shows. */
    private static Object browsed() throws Exception {
        ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        return glideModel((ImageView) content.getChildAt(0));
    }

    @Test
    public void loadsTheExperience() throws Exception {
        SuccessExperienceDetailActivity a = open(1);
        assertEquals("三个月行测从60分到80分", text(a, R.id.tv_title));
        assertEquals("小王", text(a, R.id.tv_name));
        assertEquals("http://127.0.0.1:8089/static/user1.png", glideModel(a.mIfvTeacherIcon));
        assertEquals("报考地区：北京", text(a, R.id.tv_exam_area));
        assertEquals("考试科目：行测", text(a, R.id.tv_exam_subject));
        assertEquals("每天坚持两套题，错题当天整理，考前一个月专攻数量关系。", text(a, R.id.tv_detail_content));
        assertEquals("发布于北京", text(a, R.id.tv_release_position));
        assertEquals("来源：启航公考", text(a, R.id.tv_source));
        assertEquals("12", text(a, R.id.tv_zf_number));
        assertEquals("36", text(a, R.id.tv_thumb_num));
        assertEquals(R.mipmap.btn_dz_n, thumb(a));
        // the banner turns to the second picture; a tap opens the browser there
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        tap(a.mBanner.getChildAt(0));
        assertEquals(PIC + "b.png", browsed());
        // organisation 1: certified 精品 (2), label 推荐 (1); no goods, no special
        assertEquals("启航公考（朝阳校区）", text(a, R.id.tv_jg_name_one));
        assertEquals("4.8分", text(a, R.id.tv_star_score));
        assertEquals("128条评价", text(a, R.id.tv_evaluate_num));
        assertEquals("十年公考培训，笔试面试一站式辅导", text(a, R.id.tv_description));
        assertEquals(View.VISIBLE, a.mIvHaveRz.getVisibility());
        assertEquals(View.GONE, a.mSllWrz.getVisibility());
        assertEquals(View.GONE, a.mTvNormalYear.getVisibility());
        assertEquals(View.VISIBLE, a.mLlJp.getVisibility());
        assertEquals("10年", text(a, R.id.tv_jp_years));
        assertEquals(R.mipmap.icon_tuijian, resId(a.mIvIsRecommend.getBackground()));
        assertEquals(View.GONE, a.mLlGlGoods.getVisibility());
        assertEquals(View.GONE, a.ll_gl_special.getVisibility());
        assertOpens(a, a.mLlGlOrganization, OrganizationDetailActivity.class, 1);
    }

    @Test
    public void linkedCardsShowWhenPresentAndAllOpenWithTheLastId() {
        // organisation 3 (uncertified, no years, label 精选), goods 1 and special 2
        SuccessExperienceDetailActivity a = open(4);
        assertEquals(View.GONE, a.mIvHaveRz.getVisibility());
        assertEquals(View.VISIBLE, a.mSllWrz.getVisibility());
        assertEquals(View.GONE, a.mTvNormalYear.getVisibility());
        assertEquals(R.mipmap.jingxuan, resId(a.mIvIsRecommend.getBackground()));
        assertEquals("2024国考行测系统班", text(a, R.id.tv_goods_name));
        assertEquals("1280.0", text(a, R.id.tv_goods_price));
        assertEquals("862人付款", text(a, R.id.tv_pay_number));
        assertEquals("全国通用", text(a, R.id.tv_can_use_area));
        assertEquals("言语理解专项练习", text(a, R.id.tv_special_title));
        assertEquals("包含4部分", text(a, R.id.tv_contain_parts));
        assertEquals("共260题", text(a, R.id.tv_total_question));
        assertOpens(a, a.mLlGlOrganization, OrganizationDetailActivity.class, 2);
        assertOpens(a, a.mLlGlGoods, GoodsDetailActivity.class, 2);
        assertOpens(a, a.ll_gl_special, SpecialSubjectDetailActivity.class, 2);
        // organisation 2 (战略, label 热门) and goods 3, no special
        a = open(5);
        assertEquals(View.VISIBLE, a.mLlZs.getVisibility());
        assertEquals("6年", text(a, R.id.tv_zs_years));
        assertEquals(View.GONE, a.mTvNormalYear.getVisibility());
        assertEquals(R.mipmap.icon_remen, resId(a.mIvIsRecommend.getBackground()));
        assertEquals(View.GONE, a.ll_gl_special.getVisibility());
        assertOpens(a, a.mLlGlOrganization, OrganizationDetailActivity.class, 3);
    }

    @Test
    public void likeTogglesOnTheServerAndRatingsIgnoreTouches() {
        SuccessExperienceDetailActivity a = open(1);
        tap(a.findViewById(R.id.ll_dianzan));
        idleUntil(() -> "37".contentEquals(a.tv_thumb_num.getText()));
        assertEquals(R.mipmap.btn_dz_s, thumb(a));
        tap(a.findViewById(R.id.ll_dianzan));
        idleUntil(() -> "36".contentEquals(a.tv_thumb_num.getText()));
        assertEquals(R.mipmap.btn_dz_n, thumb(a));
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0);
        assertTrue(a.mSrbStar.dispatchTouchEvent(down));
        assertTrue(a.mSrbStarOne.dispatchTouchEvent(down));
    }

    private static SendMessageToWX.Req share(Activity a, int button) {
        int before = sent.size();
        tap(a.findViewById(R.id.ll_share));
        tap(ShadowDialog.getLatestDialog().findViewById(button));
        idleUntil(() -> sent.size() > before); // after the thumbnail's load
        return sent.get(before);
    }

    @Test
    public void sharesWithOrWithoutThePictureAndCountsTheShare() throws Exception {
        SuccessExperienceDetailActivity a = open(1);
        SendMessageToWX.Req req = share(a, R.id.ll_send_friend);
        assertEquals("/subTrain/pages/ashoreDetail?isShare=1&id=1&spreadId=10086", ((WXMiniProgramObject) req.message.mediaObject).path);
        assertEquals("三个月行测从60分到80分", req.message.title);
        req = share(a, R.id.ll_friend_circle);
        assertEquals("https://share.example/h5/detailsExperience.html?id=1", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        assertEquals("三个月行测从60分到80分", req.message.description);
        assertEquals(1, req.scene);

        EventBus.getDefault().post(new EventMessage(EventState.SHARE_SUCCESS, null));
        idleUntil(() -> !a.mCustomDialogOne.isShowing());
        EventBus.getDefault().post(new EventMessage(EventState.NEXT_POSITION, 2));
        EventBus.getDefault().post(new EventMessage(EventState.CLICK_IMAGE, null));
        assertEquals(PIC + "b.png", browsed());

        SuccessExperienceDetailActivity b = open(2); // no picture
        assertEquals("上岸经验", share(b, R.id.ll_send_friend).message.title);
        assertEquals("https://share.example/h5/detailsExperience.html?id=2",
                ((WXWebpageObject) share(b, R.id.ll_friend_circle).message.mediaObject).webpageUrl);
        assertEquals("13", text(open(1), R.id.tv_zf_number));
    }

    @Test
    public void advertFeedbackAndBack() {
        SuccessExperienceDetailActivity a = open(1);
        assertEquals(View.VISIBLE, a.srl_advertise.getVisibility());
        assertEquals("明德教育（海淀校区）", text(a, R.id.tv_jg_name));
        assertEquals("4.6分", text(a, R.id.tv_jg_score));
        assertEquals("北京市海淀区中关村大街27号", text(a, R.id.jg_address));
        assertTrue(text(a, R.id.tv_distance).endsWith("km"));
        assertEquals("215", a.mCbLike.getText().toString());
        assertOpens(a, a.srl_advertise, OrganizationDetailActivity.class, 2);
        tap(a.findViewById(R.id.iv_close_advertise));
        assertEquals(View.GONE, a.srl_advertise.getVisibility());
        a.srl_advertise.setVisibility(View.VISIBLE);
        a.getAdvertiseSuccess(null); // no advert at the position
        assertEquals(View.GONE, a.srl_advertise.getVisibility());

        tap(a.findViewById(R.id.ll_feedback));
        Intent feedback = shadowOf(a).getNextStartedActivity();
        assertEquals(OtherFeedbackActivity.class.getName(), feedback.getComponent().getClassName());
        assertEquals(3, feedback.getIntExtra("type", 0));
        tap(a.findViewById(R.id.iv_back));
        assertTrue(a.isFinishing());
    }
}
