/*
 * Wires a SuccessExperienceDetailActivity to its layout. The constructor finds fifty views by id
 * and stores them in the activity's fields, and it attaches one debouncing listener to nine views,
 * five of which are also among those fields. The binding keeps its own references to the nine
 * clickable views, because unbind must detach the listener from each of them. The layout must
 * exist before construction; after unbind, every field the constructor set is null and the binding
 * cannot be used again.
 */
package com.valtabex.qq.examhandbook.ui.activities.simulate;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeRelativeLayout;
import com.allen.library.shape.ShapeTextView;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.valtabex.qq.examhandbook.R;
import com.youth.banner.Banner;

/**
 * Looks up the experience detail's views and routes its nine taps to onViewClicked(View).
 * unbind undoes all of it.
 */
public class SuccessExperienceDetailActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; the null check in unbind relies on this to reject a second call.
     */
    private SuccessExperienceDetailActivity target;

    /**
     * References to the nine click targets, kept only so that unbind can clear their listeners;
     * four of them have no matching field on the activity.
     */
    private View ivBackView;
    private View srlAdvertiseView;
    private View ivCloseAdvertiseView;
    private View llFeedbackView;
    private View llDianzanView;
    private View llShareView;
    private View llGlOrganizationView;
    private View llGlGoodsView;
    private View llGlSpecialView;

    /**
     * Uses the window's decor view as the search root, so setContentView must already have run.
     */
    public SuccessExperienceDetailActivity_ViewBinding(SuccessExperienceDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * final lets the shared listener below call target.onViewClicked.
     */
    public SuccessExperienceDetailActivity_ViewBinding(final SuccessExperienceDetailActivity target, View source) {
        this.target = target;

        // One debouncing listener serves all nine click targets; onViewClicked switches on the id.
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            // Runs only for clicks that the debouncing base lets through, so a quick double tap on
            // any of the nine views reaches onViewClicked once.
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        };
        // Reused as scratch space for each click target found below.
        View view;
        // Each lookup throws if the id is missing from the layout or the view has another type;
        // the quoted text names the field in the error message. The forty-five lookups from here
        // down only set fields and attach no listeners.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.mIfvTeacherIcon = Utils.findRequiredViewAsType(source, R.id.ifv_teacher_icon, "field 'mIfvTeacherIcon'", ImageFilterView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mIvBtIcon = Utils.findRequiredViewAsType(source, R.id.iv_bt_icon, "field 'mIvBtIcon'", ImageView.class);
        target.mTvExamArea = Utils.findRequiredViewAsType(source, R.id.tv_exam_area, "field 'mTvExamArea'", TextView.class);
        target.mTvExamSubject = Utils.findRequiredViewAsType(source, R.id.tv_exam_subject, "field 'mTvExamSubject'", TextView.class);
        // Banner, ShapeLinearLayout, SimpleRatingBar and ShapeTextView come from third-party
        // libraries, so the layout must declare those exact view classes for these casts to
        // succeed.
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
        target.tv_detail_content = Utils.findRequiredViewAsType(source, R.id.tv_detail_content, "field 'tv_detail_content'", TextView.class);
        target.mCbLike = Utils.findRequiredViewAsType(source, R.id.cb_like, "field 'mCbLike'", CheckBox.class);
        target.mIvIsRecommend = Utils.findRequiredViewAsType(source, R.id.iv_is_recommend, "field 'mIvIsRecommend'", ImageView.class);
        target.mRlPicture = Utils.findRequiredViewAsType(source, R.id.rl_picture, "field 'mRlPicture'", RelativeLayout.class);
        target.mIfvPicture = Utils.findRequiredViewAsType(source, R.id.ifv_picture, "field 'mIfvPicture'", ImageFilterView.class);
        target.mTvJgNameOne = Utils.findRequiredViewAsType(source, R.id.tv_jg_name_one, "field 'mTvJgNameOne'", TextView.class);
        target.mIvHaveRz = Utils.findRequiredViewAsType(source, R.id.iv_have_rz, "field 'mIvHaveRz'", ImageView.class);
        target.mTvNormalYear = Utils.findRequiredViewAsType(source, R.id.tv_normal_year, "field 'mTvNormalYear'", TextView.class);
        target.mLlJp = Utils.findRequiredViewAsType(source, R.id.ll_jp, "field 'mLlJp'", LinearLayout.class);
        target.mTvJpYears = Utils.findRequiredViewAsType(source, R.id.tv_jp_years, "field 'mTvJpYears'", TextView.class);
        target.mLlZs = Utils.findRequiredViewAsType(source, R.id.ll_zs, "field 'mLlZs'", LinearLayout.class);
        target.mTvZsYears = Utils.findRequiredViewAsType(source, R.id.tv_zs_years, "field 'mTvZsYears'", TextView.class);
        target.mSllWrz = Utils.findRequiredViewAsType(source, R.id.sll_wrz, "field 'mSllWrz'", ShapeLinearLayout.class);
        target.mSrbStarOne = Utils.findRequiredViewAsType(source, R.id.srb_star_one, "field 'mSrbStarOne'", SimpleRatingBar.class);
        target.mTvStarScore = Utils.findRequiredViewAsType(source, R.id.tv_star_score, "field 'mTvStarScore'", TextView.class);
        target.mTvEvaluateNum = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_num, "field 'mTvEvaluateNum'", TextView.class);
        target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'mTvDescription'", TextView.class);
        target.mIfvGoodsImg = Utils.findRequiredViewAsType(source, R.id.ifv_goods_img, "field 'mIfvGoodsImg'", ImageFilterView.class);
        target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mTvGoodsName'", TextView.class);
        target.mTvGoodsDesc = Utils.findRequiredViewAsType(source, R.id.tv_goods_desc, "field 'mTvGoodsDesc'", TextView.class);
        target.mTvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'mTvGoodsPrice'", TextView.class);
        target.mTvReleasePosition = Utils.findRequiredViewAsType(source, R.id.tv_release_position, "field 'mTvReleasePosition'", TextView.class);
        target.mTvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'mTvSource'", TextView.class);
        target.tv_thumb_num = Utils.findRequiredViewAsType(source, R.id.tv_thumb_num, "field 'tv_thumb_num'", TextView.class);
        target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
        target.tv_pay_number = Utils.findRequiredViewAsType(source, R.id.tv_pay_number, "field 'tv_pay_number'", TextView.class);
        target.tv_can_use_area = Utils.findRequiredViewAsType(source, R.id.tv_can_use_area, "field 'tv_can_use_area'", TextView.class);
        target.tv_zf_number = Utils.findRequiredViewAsType(source, R.id.tv_zf_number, "field 'tv_zf_number'", TextView.class);
        target.tv_contain_parts = Utils.findRequiredViewAsType(source, R.id.tv_contain_parts, "field 'tv_contain_parts'", TextView.class);
        target.tv_total_question = Utils.findRequiredViewAsType(source, R.id.tv_total_question, "field 'tv_total_question'", TextView.class);
        target.ifv_special_pic = Utils.findRequiredViewAsType(source, R.id.ifv_special_pic, "field 'ifv_special_pic'", ImageFilterView.class);
        target.tv_special_title = Utils.findRequiredViewAsType(source, R.id.tv_special_title, "field 'tv_special_title'", TextView.class);
        target.stv_coupon_flag = Utils.findRequiredViewAsType(source, R.id.stv_coupon_flag, "field 'stv_coupon_flag'", ShapeTextView.class);
        target.mTvJgName = Utils.findRequiredViewAsType(source, R.id.tv_jg_name, "field 'mTvJgName'", TextView.class);
        target.mSrbStar = Utils.findRequiredViewAsType(source, R.id.srb_star, "field 'mSrbStar'", SimpleRatingBar.class);
        target.mTvJgScore = Utils.findRequiredViewAsType(source, R.id.tv_jg_score, "field 'mTvJgScore'", TextView.class);
        target.mJgAddress = Utils.findRequiredViewAsType(source, R.id.jg_address, "field 'mJgAddress'", TextView.class);
        target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mTvDistance'", TextView.class);
        // iv_back is found as a plain View and attached only to the listener; the activity gets no
        // field for it.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(click);
        // srl_advertise is both a field and a click target. findRequiredView locates it, then
        // castView checks its type and assigns the field, and the description text covers both
        // uses for the error message.
        view = Utils.findRequiredView(source, R.id.srl_advertise, "field 'srl_advertise' and method 'onViewClicked'");
        target.srl_advertise = Utils.castView(view, R.id.srl_advertise, "field 'srl_advertise'", ShapeRelativeLayout.class);
        srlAdvertiseView = view;
        view.setOnClickListener(click);
        // The close-advert, feedback and like views from here on are click targets only, with no
        // field on the activity.
        view = Utils.findRequiredView(source, R.id.iv_close_advertise, "method 'onViewClicked'");
        ivCloseAdvertiseView = view;
        view.setOnClickListener(click);
        view = Utils.findRequiredView(source, R.id.ll_feedback, "method 'onViewClicked'");
        llFeedbackView = view;
        view.setOnClickListener(click);
        view = Utils.findRequiredView(source, R.id.ll_dianzan, "method 'onViewClicked'");
        llDianzanView = view;
        view.setOnClickListener(click);
        // ll_share follows the same two-step pattern as srl_advertise: it is found once, cast into
        // mLlShare and given the listener.
        view = Utils.findRequiredView(source, R.id.ll_share, "field 'mLlShare' and method 'onViewClicked'");
        target.mLlShare = Utils.castView(view, R.id.ll_share, "field 'mLlShare'", LinearLayout.class);
        llShareView = view;
        view.setOnClickListener(click);
        // The organization, goods and special rows are both fields and click targets, bound in the
        // same find, cast and listen order.
        view = Utils.findRequiredView(source, R.id.ll_gl_organization, "field 'mLlGlOrganization' and method 'onViewClicked'");
        target.mLlGlOrganization = Utils.castView(view, R.id.ll_gl_organization, "field 'mLlGlOrganization'", LinearLayout.class);
        llGlOrganizationView = view;
        view.setOnClickListener(click);
        view = Utils.findRequiredView(source, R.id.ll_gl_goods, "field 'mLlGlGoods' and method 'onViewClicked'");
        target.mLlGlGoods = Utils.castView(view, R.id.ll_gl_goods, "field 'mLlGlGoods'", LinearLayout.class);
        llGlGoodsView = view;
        view.setOnClickListener(click);
        view = Utils.findRequiredView(source, R.id.ll_gl_special, "field 'll_gl_special' and method 'onViewClicked'");
        target.ll_gl_special = Utils.castView(view, R.id.ll_gl_special, "field 'll_gl_special'", LinearLayout.class);
        llGlSpecialView = view;
        view.setOnClickListener(click);
    }

    /**
     * Meant to run once; a second call throws instead of clearing anything twice.
     */
    @Override
    public void unbind() {
        SuccessExperienceDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means any later call fails the null check above.
        this.target = null;

        // Each of the fifty fields set in the constructor is nulled here, in a different order, so
        // any binding added above needs a matching line here.
        target.tv_title = null;
        target.mIfvTeacherIcon = null;
        target.mTvName = null;
        target.mIvBtIcon = null;
        target.mTvExamArea = null;
        target.mTvExamSubject = null;
        target.mBanner = null;
        target.tv_detail_content = null;
        target.mLlGlOrganization = null;
        target.mCbLike = null;
        target.mIvIsRecommend = null;
        target.mRlPicture = null;
        target.mIfvPicture = null;
        target.mTvJgNameOne = null;
        target.mIvHaveRz = null;
        target.mTvNormalYear = null;
        target.mLlJp = null;
        target.mTvJpYears = null;
        target.mLlZs = null;
        target.mTvZsYears = null;
        target.mSllWrz = null;
        target.mSrbStarOne = null;
        target.mTvStarScore = null;
        target.mTvEvaluateNum = null;
        target.mTvDescription = null;
        target.mLlGlGoods = null;
        target.mIfvGoodsImg = null;
        target.mTvGoodsName = null;
        target.mTvGoodsDesc = null;
        target.mTvGoodsPrice = null;
        target.mTvReleasePosition = null;
        target.mTvSource = null;
        target.tv_thumb_num = null;
        target.mLlBottom = null;
        target.tv_pay_number = null;
        target.tv_can_use_area = null;
        target.tv_zf_number = null;
        target.mLlShare = null;
        target.ll_gl_special = null;
        target.tv_contain_parts = null;
        target.tv_total_question = null;
        target.ifv_special_pic = null;
        target.tv_special_title = null;
        target.srl_advertise = null;
        target.stv_coupon_flag = null;
        target.mTvJgName = null;
        target.mSrbStar = null;
        target.mTvJgScore = null;
        target.mJgAddress = null;
        target.mTvDistance = null;

        // Removes the shared listener from each of the nine views, because that listener holds
        // target; their references are then dropped.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        srlAdvertiseView.setOnClickListener(null);
        srlAdvertiseView = null;
        ivCloseAdvertiseView.setOnClickListener(null);
        ivCloseAdvertiseView = null;
        llFeedbackView.setOnClickListener(null);
        llFeedbackView = null;
        llDianzanView.setOnClickListener(null);
        llDianzanView = null;
        llShareView.setOnClickListener(null);
        llShareView = null;
        llGlOrganizationView.setOnClickListener(null);
        llGlOrganizationView = null;
        llGlGoodsView.setOnClickListener(null);
        llGlGoodsView = null;
        llGlSpecialView.setOnClickListener(null);
        llGlSpecialView = null;
    }
}
