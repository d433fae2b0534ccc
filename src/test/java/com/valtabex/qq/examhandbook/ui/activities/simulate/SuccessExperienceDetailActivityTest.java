/*
 * Checks the success-experience detail screen. Each test opens an experience by id and waits until
 * both the experience title and the linked organisation's name are filled. Helpers compare icons
 * by the resource a drawable was created from, read the Glide model of the image browser's first
 * child, and send a share and return the WeChat request it produced. Tests also drive the screen
 * through EventBus posts and by calling getAdvertiseSuccess directly. The sent list and the
 * default EventBus are static and shared across tests.
 */
package com.valtabex.qq.examhandbook.ui.activities.simulate;

import static com.valtabex.qq.examhandbook.ApiTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.valtabex.qq.examhandbook.R;
import com.valtabex.qq.examhandbook.ui.activities.organization.OrganizationDetailActivity;
import com.valtabex.qq.examhandbook.ui.activities.organization.OtherFeedbackActivity;
import com.valtabex.qq.examhandbook.ui.activities.shop.GoodsDetailActivity;
import com.valtabex.qq.examhandbook.ui.activities.special.SpecialSubjectDetailActivity;
import com.valtabex.qq.examhandbook.utils.EventMessage;
import com.valtabex.qq.examhandbook.utils.EventMessage.EventState;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class SuccessExperienceDetailActivityTest extends SimulateTestSupport {

    /**
     * Banner pictures share this prefix, and the tests check the one ending "b.png".
     */
    private static final String PIC = "http://127.0.0.1:8089/static/exp1";

    private SuccessExperienceDetailActivity open(int id) {
        SuccessExperienceDetailActivity a = open(SuccessExperienceDetailActivity.class, id);
        // The experience and its organisation card are checked together, so both texts must be
        // present before open returns.
        idleUntil(() -> a.tv_title.length() > 0 && a.mTvJgName.length() > 0);
        return a;
    }

    private static int resId(Drawable drawable) {
        // Robolectric records the resource id a drawable was inflated from, so icons can be
        // compared by id rather than by pixels.
        return shadowOf(drawable).getCreatedFromResId();
    }

    private static int thumb(SuccessExperienceDetailActivity a) {
        // Index 0 of getCompoundDrawables is the left drawable, the like icon beside the count.
        return resId(a.tv_thumb_num.getCompoundDrawables()[0]);
    }

    /** The picture the image browser shows. */
    private static Object browsed() throws Exception {
        // The browser dialog's content root must hold an ImageView as its first child, or the cast
        // throws.
        ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        return glideModel((ImageView) content.getChildAt(0));
    }

    private static SendMessageToWX.Req share(Activity a, int button) {
        // Recording the count first makes the new request's index equal before, whatever earlier
        // shares sent.
        int before = sent.size();
        tap(a.findViewById(R.id.ll_share));
        tap(ShadowDialog.getLatestDialog().findViewById(button));
        // The request is sent only after the thumbnail loads, so the test waits for the list to
        // grow.
        idleUntil(() -> sent.size() > before); // after the thumbnail's load
        return req(before);
    }

    @Test
    public void loadsTheExperience() throws Exception {
        SuccessExperienceDetailActivity a = open(1);
        assertEquals("三个月行测从60分到80分|小王|报考地区：北京|考试科目：行测|每天坚持两套题，错题当天整理，考前一个月专攻数量关系。"
                + "|发布于北京|来源：启航公考|12|36", texts(a, R.id.tv_title, R.id.tv_name, R.id.tv_exam_area, R.id.tv_exam_subject,
                R.id.tv_detail_content, R.id.tv_release_position, R.id.tv_source, R.id.tv_zf_number, R.id.tv_thumb_num));
        assertEquals("http://127.0.0.1:8089/static/user1.png", glideModel(a.mIfvTeacherIcon));
        // Experience 1 starts not liked, shown by the btn_dz_n icon.
        assertEquals(R.mipmap.btn_dz_n, thumb(a));
        // the banner turns to the second picture; a tap opens the browser there
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        tap(a.mBanner.getChildAt(0));
        assertEquals(PIC + "b.png", browsed());
        // organisation 1: certified 精品 (2), label 推荐 (1); no goods, no special
        assertEquals("启航公考（朝阳校区）|4.8分|128条评价|十年公考培训，笔试面试一站式辅导|10年",
                texts(a, R.id.tv_jg_name_one, R.id.tv_star_score, R.id.tv_evaluate_num, R.id.tv_description, R.id.tv_jp_years));
        // certified, uncertified mark, years, 精品, 战略, goods, special
        assertEquals("VGGVGGG", shown(a.mIvHaveRz, a.mSllWrz, a.mTvNormalYear, a.mLlJp, a.mLlZs, a.mLlGlGoods, a.ll_gl_special));
        assertEquals(R.mipmap.icon_tuijian, resId(a.mIvIsRecommend.getBackground()));
        assertOpens(a, a.mLlGlOrganization, OrganizationDetailActivity.class, "id", 1);
    }

    @Test
    public void linkedCardsShowWhenPresentAndEachOpensItsOwn() {
        // organisation 3 (uncertified, no years, label 精选), goods 1 and special 2
        SuccessExperienceDetailActivity a = open(4);
        // Experience 4 links organisation 3, which is uncertified, so only the uncertified mark
        // shows. Both goods and special cards show.
        assertEquals("GVGVV", shown(a.mIvHaveRz, a.mSllWrz, a.mTvNormalYear, a.mLlGlGoods, a.ll_gl_special));
        assertEquals(R.mipmap.jingxuan, resId(a.mIvIsRecommend.getBackground()));
        assertEquals("2024国考行测系统班|1280.0|862人付款|全国通用|言语理解专项练习|包含4部分|共260题", texts(a, R.id.tv_goods_name,
                R.id.tv_goods_price, R.id.tv_pay_number, R.id.tv_can_use_area, R.id.tv_special_title, R.id.tv_contain_parts, R.id.tv_total_question));
        assertOpens(a, a.mLlGlOrganization, OrganizationDetailActivity.class, "id", 3);
        assertOpens(a, a.mLlGlGoods, GoodsDetailActivity.class, "id", 1);
        assertOpens(a, a.ll_gl_special, SpecialSubjectDetailActivity.class, "id", 2);
        // organisation 2 (战略, label 热门) and goods 3, no special
        a = open(5);
        // Experience 5: the 战略 block with its years replaces the plain years. Goods show, but the
        // special is absent.
        assertEquals("GVVG", shown(a.mTvNormalYear, a.mLlZs, a.mLlGlGoods, a.ll_gl_special));
        assertEquals("6年", texts(a, R.id.tv_zs_years));
        assertEquals(R.mipmap.icon_remen, resId(a.mIvIsRecommend.getBackground()));
        assertOpens(a, a.mLlGlOrganization, OrganizationDetailActivity.class, "id", 2);
        assertOpens(a, a.mLlGlGoods, GoodsDetailActivity.class, "id", 3);
    }

    @Test
    public void likeTogglesOnTheServerAndRatingsIgnoreTouches() {
        SuccessExperienceDetailActivity a = open(1);
        // Each tap goes through the server, so the count is awaited: 36 becomes 37 with the
        // selected icon, and the second tap returns it to 36.
        tap(a.findViewById(R.id.ll_dianzan));
        idleUntil(() -> "37".contentEquals(a.tv_thumb_num.getText()));
        assertEquals(R.mipmap.btn_dz_s, thumb(a));
        tap(a.findViewById(R.id.ll_dianzan));
        idleUntil(() -> "36".contentEquals(a.tv_thumb_num.getText()));
        assertEquals(R.mipmap.btn_dz_n, thumb(a));
        // One ACTION_DOWN at (1,1). A true return means each rating bar consumes the touch itself.
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0);
        assertTrue(a.mSrbStar.dispatchTouchEvent(down));
        assertTrue(a.mSrbStarOne.dispatchTouchEvent(down));
    }

    @Test
    public void sharesWithOrWithoutThePictureAndCountsTheShare() throws Exception {
        SuccessExperienceDetailActivity a = open(1);
        SendMessageToWX.Req req = share(a, R.id.ll_send_friend);
        // The mini-program path carries the experience id and spreadId 10086 from startServer.
        assertEquals("/subTrain/pages/ashoreDetail?isShare=1&id=1&spreadId=10086", ((WXMiniProgramObject) req.message.mediaObject).path);
        assertEquals("三个月行测从60分到80分", req.message.title);
        req = share(a, R.id.ll_friend_circle);
        // The web-page link carries only the id, with no spreadId.
        assertEquals("https://share.example/h5/detailsExperience.html?id=1", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        assertEquals("三个月行测从60分到80分", req.message.description);
        assertEquals(1, req.scene);

        // A SHARE_SUCCESS post closes mCustomDialogOne, and the wait covers delivery on the main
        // looper.
        EventBus.getDefault().post(new EventMessage(EventState.SHARE_SUCCESS, null));
        idleUntil(() -> !a.mCustomDialogOne.isShowing());
        // NEXT_POSITION with 2, then CLICK_IMAGE, opens the browser on the picture ending b.png.
        EventBus.getDefault().post(new EventMessage(EventState.NEXT_POSITION, 2));
        EventBus.getDefault().post(new EventMessage(EventState.CLICK_IMAGE, null));
        assertEquals(PIC + "b.png", browsed());

        // Experience 2 has no picture, so the mini-program title is 上岸经验 instead of the experience
        // title.
        SuccessExperienceDetailActivity b = open(2); // no picture
        assertEquals("上岸经验", share(b, R.id.ll_send_friend).message.title);
        assertEquals("https://share.example/h5/detailsExperience.html?id=2",
                ((WXWebpageObject) share(b, R.id.ll_friend_circle).message.mediaObject).webpageUrl);
        // Reopening experience 1 shows 13 forwards instead of the 12 loaded at first, so the
        // shares were counted.
        assertEquals("13", texts(open(1), R.id.tv_zf_number));
    }

    @Test
    public void advertFeedbackAndBack() {
        SuccessExperienceDetailActivity a = open(1);
        assertEquals("V", shown(a.srl_advertise));
        assertEquals("明德教育（海淀校区）|4.6分|北京市海淀区中关村大街27号|215",
                texts(a, R.id.tv_jg_name, R.id.tv_jg_score, R.id.jg_address, R.id.cb_like));
        // The distance depends on the current location, so only the unit is checked.
        assertTrue(texts(a, R.id.tv_distance).endsWith("km"));
        assertOpens(a, a.srl_advertise, OrganizationDetailActivity.class, "id", 2);
        tap(a.findViewById(R.id.iv_close_advertise));
        assertEquals("G", shown(a.srl_advertise));
        SuccessExperienceDetailActivity b = open(2);
        // A null advert result hides the advert area.
        b.getAdvertiseSuccess(null); // the server has no advert at the position
        assertEquals("G", shown(b.srl_advertise));

        // The feedback entry opens OtherFeedbackActivity with type 3.
        assertOpens(a, a.findViewById(R.id.ll_feedback), OtherFeedbackActivity.class, "type", 3);
        tap(a.findViewById(R.id.iv_back));
        assertTrue(a.isFinishing());
    }
}
