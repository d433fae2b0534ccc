/*
 * Shows one success-experience post, together with any organization, product and special-practice
 * item linked to it, and an advertised organization card. init reads the post id from the Intent
 * and asks two presenters for the post details and for the advertisement, and their callbacks fill
 * the views. The callbacks also store the ids that the click handler later puts into Intents for
 * the detail screens. Liking re-requests the whole post, so one rendering path covers both the
 * first load and refreshes. Event-bus messages, registered in init and unregistered in onDestroy,
 * count shares and open the image browser at the current banner page.
 */
package com.valtabex.qq.examhandbook.ui.activities.simulate;

import android.animation.Animator;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeRelativeLayout;
import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.examhandbook.R;
import com.valtabex.qq.examhandbook.base.BaseActivity;
import com.valtabex.qq.examhandbook.constants.ConstantInfo;
import com.valtabex.qq.examhandbook.service.model.AdvertiseEntity;
import com.valtabex.qq.examhandbook.service.model.AllClassEntity;
import com.valtabex.qq.examhandbook.service.model.CommentStatusEntity;
import com.valtabex.qq.examhandbook.service.model.CorrelationOrganizationEntity;
import com.valtabex.qq.examhandbook.service.model.EvaluationTagsNumEntity;
import com.valtabex.qq.examhandbook.service.model.EvaluationTypeEntity;
import com.valtabex.qq.examhandbook.service.model.FeedbackTypeEntity;
import com.valtabex.qq.examhandbook.service.model.FirstBannerEntity;
import com.valtabex.qq.examhandbook.service.model.OrganizationDetailEntity;
import com.valtabex.qq.examhandbook.service.model.OrganizationEvaluationListEntity;
import com.valtabex.qq.examhandbook.service.model.OrganizationListEntity;
import com.valtabex.qq.examhandbook.service.model.OrganizationNoticeEntity;
import com.valtabex.qq.examhandbook.service.model.OrganizationRealEntity;
import com.valtabex.qq.examhandbook.service.model.ProvinceEntity;
import com.valtabex.qq.examhandbook.service.model.SAExperienceDetailEntity;
import com.valtabex.qq.examhandbook.service.model.SAExperienceEntity;
import com.valtabex.qq.examhandbook.service.model.SubjectEntity;
import com.valtabex.qq.examhandbook.service.model.TeacherDetailEntity;
import com.valtabex.qq.examhandbook.service.model.TeacherListEntity;
import com.valtabex.qq.examhandbook.service.model.TeacherSubjectEntity;
import com.valtabex.qq.examhandbook.service.presenter.AdvertisePresenter;
import com.valtabex.qq.examhandbook.service.presenter.OrganizationOtherPresenter;
import com.valtabex.qq.examhandbook.service.view.AdvertiseView;
import com.valtabex.qq.examhandbook.service.view.OrganizationOtherView;
import com.valtabex.qq.examhandbook.ui.activities.organization.OrganizationDetailActivity;
import com.valtabex.qq.examhandbook.ui.activities.organization.OtherFeedbackActivity;
import com.valtabex.qq.examhandbook.ui.activities.shop.GoodsDetailActivity;
import com.valtabex.qq.examhandbook.ui.activities.special.SpecialSubjectDetailActivity;
import com.valtabex.qq.examhandbook.utils.BannerGlideImageLoader;
import com.valtabex.qq.examhandbook.utils.EventMessage;
import com.valtabex.qq.examhandbook.utils.GlideImageEngine;
import com.valtabex.qq.examhandbook.utils.HtmlUtils;
import com.valtabex.qq.examhandbook.utils.StringToListUtil;
import com.valtabex.qq.examhandbook.utils.ThreePartShareUtils;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

/**
 * 上岸经验详情
 */
public class SuccessExperienceDetailActivity extends BaseActivity implements OrganizationOtherView, AdvertiseView {

    /**
     * Title of the post, filled from getTitleName, which is also reused as the share description.
     */
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Author avatar; init loads a fixed picture into it, and the details callback replaces it with
     * the author's head image.
     */
    @BindView(R.id.ifv_teacher_icon)
    ImageFilterView mIfvTeacherIcon;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_bt_icon)
    ImageView mIvBtIcon;
    @BindView(R.id.tv_exam_area)
    TextView mTvExamArea;//报考地区
    @BindView(R.id.tv_exam_subject)
    TextView mTvExamSubject;//考试科目
    /**
     * Picture carousel built in getExperienceDetailsSuccess from the post's image string; tapping
     * a page opens a full-screen image browser.
     */
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.tv_detail_content)
    TextView tv_detail_content;//上岸经验详情
    /**
     * Card for the organization linked to the post; hidden when the post has no organization, and
     * tapping it opens that organization by jumpId.
     */
    @BindView(R.id.ll_gl_organization)
    LinearLayout mLlGlOrganization;
    /**
     * Shows the advertised organization's collect count as text; it is not used to toggle any
     * state here.
     */
    @BindView(R.id.cb_like)
    CheckBox mCbLike;
    //机构
    @BindView(R.id.iv_is_recommend)
    ImageView mIvIsRecommend;
    @BindView(R.id.rl_picture)
    RelativeLayout mRlPicture;
    @BindView(R.id.ifv_picture)
    ImageFilterView mIfvPicture;
    @BindView(R.id.tv_jg_name_one)
    TextView mTvJgNameOne;
    @BindView(R.id.iv_have_rz)
    ImageView mIvHaveRz;
    @BindView(R.id.tv_normal_year)
    TextView mTvNormalYear;
    /**
     * Badge row shown only for certification type 2, holding the train-year text.
     */
    @BindView(R.id.ll_jp)
    LinearLayout mLlJp;
    @BindView(R.id.tv_jp_years)
    TextView mTvJpYears;
    /**
     * Badge row shown only for certification type 3, holding the train-year text.
     */
    @BindView(R.id.ll_zs)
    LinearLayout mLlZs;
    @BindView(R.id.tv_zs_years)
    TextView mTvZsYears;
    /**
     * Shown only when the linked organization is uncertified (type 0); it is swapped with
     * mIvHaveRz.
     */
    @BindView(R.id.sll_wrz)
    ShapeLinearLayout mSllWrz;
    /**
     * Rating bar of the linked organization; init makes it ignore touches, so it only displays the
     * score.
     */
    @BindView(R.id.srb_star_one)
    SimpleRatingBar mSrbStarOne;
    @BindView(R.id.tv_star_score)
    TextView mTvStarScore;//上岸机构评分
    @BindView(R.id.tv_evaluate_num)
    TextView mTvEvaluateNum;
    @BindView(R.id.tv_description)
    TextView mTvDescription;//上岸机构评语
    //商品
    @BindView(R.id.ll_gl_goods)
    LinearLayout mLlGlGoods;
    /**
     * Product card image; the product card itself is hidden when the post has no product, and
     * tapping it opens the product by goodsId.
     */
    @BindView(R.id.ifv_goods_img)
    ImageFilterView mIfvGoodsImg;
    @BindView(R.id.tv_goods_name)
    TextView mTvGoodsName;
    @BindView(R.id.tv_goods_desc)
    TextView mTvGoodsDesc;
    @BindView(R.id.tv_goods_price)
    TextView mTvGoodsPrice;
    @BindView(R.id.tv_release_position)
    TextView mTvReleasePosition;
    @BindView(R.id.tv_source)
    TextView mTvSource;
    /**
     * Like count, whose left drawable switches between the liked and not-liked icons on every
     * details load.
     */
    @BindView(R.id.tv_thumb_num)
    TextView tv_thumb_num;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.tv_pay_number)
    TextView tv_pay_number;//付款人数
    @BindView(R.id.tv_can_use_area)
    TextView tv_can_use_area;//可用地区
    @BindView(R.id.tv_zf_number)
    TextView tv_zf_number;//转发数量
    @BindView(R.id.ll_share)
    LinearLayout mLlShare;
    //专项演练
    @BindView(R.id.ll_gl_special)
    LinearLayout ll_gl_special;
    /**
     * Part count of the special-practice item, rendered as "包含N部分".
     */
    @BindView(R.id.tv_contain_parts)
    TextView tv_contain_parts;//包含部分
    @BindView(R.id.tv_total_question)
    TextView tv_total_question;//总题数
    @BindView(R.id.ifv_special_pic)
    ImageFilterView ifv_special_pic;//专项演练图片
    @BindView(R.id.tv_special_title)
    TextView tv_special_title;//专项名称

    /**
     * Advertised-organization card; hidden when the advert response is null or the close icon is
     * tapped, and tapping it opens the organization stored in organizationId.
     */
    @BindView(R.id.srl_advertise)
    ShapeRelativeLayout srl_advertise;
    @BindView(R.id.stv_coupon_flag)
    ShapeTextView stv_coupon_flag;
    @BindView(R.id.tv_jg_name)
    TextView mTvJgName;
    /**
     * Rating bar of the advertised organization, also made read-only in init.
     */
    @BindView(R.id.srb_star)
    SimpleRatingBar mSrbStar;
    @BindView(R.id.tv_jg_score)
    TextView mTvJgScore;//广告机构评分
    @BindView(R.id.jg_address)
    TextView mJgAddress;
    @BindView(R.id.tv_distance)
    TextView mTvDistance;//距离


    /**
     * Read from the Intent extra "id" and defaulting to 0 if the extra is absent; used for every
     * detail, like and share-count request and in both share targets.
     */
    private int id;//上岸经验id
    private OrganizationOtherPresenter mOrganizationOtherPresenter;
    private AdvertisePresenter mAdvertisePresenter;
    /**
     * Organization id from the advertisement response, used only by the advert card click; it
     * stays 0 until getAdvertiseSuccess receives a non-null entity.
     */
    private int organizationId;
    /**
     * Id of the organization linked to the post, set only when the details carry an organization;
     * it is separate from organizationId, which belongs to the advert.
     */
    private int jumpId;
    /**
     * Product id from the post details; it stays 0 if no product was returned.
     */
    private int goodsId;
    /**
     * Special-practice id from the post details; it stays 0 if no special item was returned.
     */
    private int specialId;

    /**
     * Holds the most recently built share dialog; popLayerShare builds a new one on every tap of
     * the share button.
     */
    private Layer mAnyLayerShare;
    /**
     * Starts empty and becomes the post title after the first successful load, so a share made
     * before then has an empty description.
     */
    private String shareDesc = "";
    /**
     * First banner image URL, set only when the post has a non-empty image list; its presence
     * picks the picture-based share over the plain one.
     */
    private String sharePicture;

    @Override
    protected void init(Bundle savedInstanceState) {
        wxInit();
        // Registers this activity on the event bus so onMessageEvent receives share and banner
        // events; onDestroy undoes this.
        registerEvent();
        loadImage(ConstantInfo.testPicThree, mIfvTeacherIcon);

        // Read before the presenter is created, because the first details request needs it.
        id = getIntent().getIntExtra("id", 0);
        //请求上岸经验详情
        mOrganizationOtherPresenter = new OrganizationOtherPresenter(this);
        // Each presenter is created, started and attached to this view before its request is sent,
        // which matches the callbacks arriving on this activity.
        mOrganizationOtherPresenter.onCreate();
        mOrganizationOtherPresenter.attachView(this);
        mOrganizationOtherPresenter.getExperienceDetails(id);
        //请求广告数据
        mAdvertisePresenter = new AdvertisePresenter(this);
        mAdvertisePresenter.onCreate();
        mAdvertisePresenter.attachView(this);
        // Requests the advertisement for a fixed position value; the result arrives in
        // getAdvertiseSuccess.
        mAdvertisePresenter.getAdvertisePic(24);
        // Returning true consumes every touch event, so the rating bar never handles the gesture
        // and the user cannot change the shown stars.
        mSrbStar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
        // Same touch blocking for the linked organization's rating bar.
        mSrbStarOne.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_success_experience_detail;
    }

    /**
     * One handler for all clickable views; each target id comes from a field filled by an earlier
     * callback, so a tap before the data arrives sends id 0.
     */
    @OnClick({R.id.iv_back, R.id.srl_advertise, R.id.iv_close_advertise, R.id.ll_feedback, R.id.ll_dianzan, R.id.ll_share, R.id.ll_gl_organization, R.id.ll_gl_goods, R.id.ll_gl_special})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.srl_advertise:
                startActivity(new Intent(this, OrganizationDetailActivity.class).putExtra("id", organizationId));//跳转到相关机构详情
                break;
            case R.id.iv_close_advertise:
                // Hides the advert card only for the life of this screen; nothing records the
                // choice.
                srl_advertise.setVisibility(View.GONE);
                break;
            case R.id.ll_feedback:
                Intent intent = new Intent(this, OtherFeedbackActivity.class);
                // Passes a fixed feedback type to the feedback screen.
                intent.putExtra("type", 3);//反馈类型
                startActivity(intent);
                break;
            case R.id.ll_dianzan:
                // Toggles the like on the server; the icon and count refresh only after
                // experienceLikeOrHateSuccess reloads the details.
                mOrganizationOtherPresenter.experienceLikeOrHate(id);
                break;
            case R.id.ll_share:
                popLayerShare();
                break;
            case R.id.ll_gl_organization:
                startActivity(new Intent(this, OrganizationDetailActivity.class).putExtra("id", jumpId));
                break;
            case R.id.ll_gl_goods:
                startActivity(new Intent(this, GoodsDetailActivity.class).putExtra("id", goodsId));
                break;
            case R.id.ll_gl_special:
                startActivity(new Intent(this, SpecialSubjectDetailActivity.class).putExtra("id", specialId));
                break;
            default:
                break;
        }
    }

    /**
     * 获取上岸经验详情成功的回调
     */
    @Override
    public void getExperienceDetailsSuccess(SAExperienceDetailEntity data) {
        // Picks the like icon from the user's own like state rather than from the count, so a
        // count of 0 can still show the liked icon.
        if (data.isThumbUp()) {
            Drawable drawable_dz_s = getResources().getDrawable(R.mipmap.btn_dz_s);
            tv_thumb_num.setCompoundDrawablesWithIntrinsicBounds(drawable_dz_s, null, null, null);
        } else {
            Drawable drawable_dz_n = getResources().getDrawable(R.mipmap.btn_dz_n);
            tv_thumb_num.setCompoundDrawablesWithIntrinsicBounds(drawable_dz_n, null, null, null);
        }
        //Banner的图片集合
        if (data.getImg() != null && !TextUtils.isEmpty(data.getImg())) {
            // Splits the image string into the URL list used both by the banner pages and by its
            // click handler.
            List<String> bannerList = StringToListUtil.strToList(data.getImg());
            mBanner.setImageLoader(new BannerGlideImageLoader())
                    .setImages(bannerList)
                    .isAutoPlay(true)
                    .setDelayTime(2000)
                    .setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            // Opens the browser at the tapped page index over the same list; the
                            // cast needs strToList to return an ArrayList at runtime, or a
                            // ClassCastException is thrown on tap.
                            MNImageBrowser.with(SuccessExperienceDetailActivity.this)
                                    //展示图片的位置索引
                                    .setCurrentPosition(position)
                                    //设置图片加载引擎
                                    .setImageEngine(new GlideImageEngine())
                                    //图片资源,支持网络图片和本地图片
                                    .setImageList((ArrayList<String>) bannerList).show(mBanner);
                        }
                    }).start();
            // Guards get(0) against a string that splits into no URLs.
            if (bannerList.size() > 0) {
                sharePicture = bannerList.get(0);
            }
        }
        //轮播图集合信息
        mBannerPicList.clear();
        if (data.getImg() != null && !TextUtils.isEmpty(data.getImg())) {
            // Parses the same image string again into the list used by the CLICK_IMAGE event path.
            mBannerPicList.addAll(StringToListUtil.strToList(data.getImg()));
        }
        //头像
        loadImage(data.getHeadImage(), mIfvTeacherIcon);
        //名称
        mTvName.setText(data.getUserName());
        //上岸标题
        tv_title.setText(data.getTitleName());
        //报考地区
        mTvExamArea.setText("报考地区：" + data.getAddress());
        //报考科目
        mTvExamSubject.setText("考试科目：" + data.getAppidName());
        //上岸经验详情
        tv_detail_content.setText(data.getComment());
        //上岸经验转发数量
        tv_zf_number.setText(data.getShareNum() + "");
        //发布地址
        mTvReleasePosition.setText("发布于" + data.getReleaseCity());
        //来源名称
        mTvSource.setText("来源：" + data.getSourceName());
        //点赞数量
        tv_thumb_num.setText(data.getThumbUp() + "");
        //分享描述
        shareDesc = data.getTitleName();

        // Each linked section (organization, product, special) is shown or hidden by whether its
        // object is null, so the three cards are independent of each other.
        if (data.getOrgan() == null) {//机构为空,隐藏
            mLlGlOrganization.setVisibility(View.GONE);
        } else {//机构不空,显示
            jumpId = data.getOrgan().getId();
            mLlGlOrganization.setVisibility(View.VISIBLE);
            //是否有培训年限
            if (data.getOrgan().getTrainYear() == null) {
                mTvNormalYear.setVisibility(View.GONE);
            } else {
                mTvNormalYear.setVisibility(View.VISIBLE);
            }
            //机构认证类型 0.未认证 2.精品 3.战略
            if (data.getOrgan().getOrganWrit() == 0) {//未认证
                mIvHaveRz.setVisibility(View.GONE);
                mSllWrz.setVisibility(View.VISIBLE);
            } else {//已认证,显示不同的认证标志
                mIvHaveRz.setVisibility(View.VISIBLE);
                mSllWrz.setVisibility(View.GONE);
                if (data.getOrgan().getOrganWrit() == 2) {//精品
                    mTvNormalYear.setVisibility(View.GONE);
                    mLlJp.setVisibility(View.VISIBLE);
                    mTvJpYears.setText(data.getOrgan().getTrainYear());
                } else if (data.getOrgan().getOrganWrit() == 3) {//战略
                    mTvNormalYear.setVisibility(View.GONE);
                    mLlZs.setVisibility(View.VISIBLE);
                    mTvZsYears.setText(data.getOrgan().getTrainYear());
                }
            }
            //星级
            mSrbStarOne.setRating(data.getOrgan().getScore());
            //名称
            mTvJgNameOne.setText(data.getOrgan().getOrganName());
            //图片
            loadImage(data.getOrgan().getOrganImg(), mIfvPicture);
            //评分
            mTvStarScore.setText(data.getOrgan().getScore() + "分");
            //评论数量
            mTvEvaluateNum.setText(data.getOrgan().getCommentNum() + "条评价");
            //机构推荐语
            mTvDescription.setText(data.getOrgan().getOneComment());
            //左上角的推荐标签 1.推荐  2.热门 3.精选 其他不显示
            if ("1".equals(data.getOrgan().getWritLabel())) {
                mIvIsRecommend.setBackgroundResource(R.mipmap.icon_tuijian);
                mIvIsRecommend.setVisibility(View.VISIBLE);
            } else if ("2".equals(data.getOrgan().getWritLabel())) {
                mIvIsRecommend.setBackgroundResource(R.mipmap.icon_remen);
                mIvIsRecommend.setVisibility(View.VISIBLE);
            } else if ("3".equals(data.getOrgan().getWritLabel())) {
                mIvIsRecommend.setBackgroundResource(R.mipmap.jingxuan);
                mIvIsRecommend.setVisibility(View.VISIBLE);
            } else {
                mIvIsRecommend.setVisibility(View.GONE);
            }
        }
        if (data.getProduct() == null) {//商品为空,隐藏
            mLlGlGoods.setVisibility(View.GONE);
        } else {//商品不空,显示
            goodsId = data.getProduct().getId();
            mLlGlGoods.setVisibility(View.VISIBLE);
            loadImage(data.getProduct().getOrganImg(), mIfvGoodsImg);
            mTvGoodsName.setText(data.getProduct().getName());
            mTvGoodsDesc.setText(data.getProduct().getOneComment());
            // Price is turned into text by string concatenation, with no currency or formatting
            // added.
            mTvGoodsPrice.setText(data.getProduct().getPrice() + "");
            // Pay count is shown as e.g. "12人付款" for 12.
            tv_pay_number.setText(data.getProduct().getPayNums() + "人付款");
            tv_can_use_area.setText(data.getProduct().getCityName());

        }
        //专项演练
        if (data.getSpecial() == null) {
            ll_gl_special.setVisibility(View.GONE);
        } else {
            specialId = data.getSpecial().getId();
            ll_gl_special.setVisibility(View.VISIBLE);
            //包括几部分
            tv_contain_parts.setText("包含" + data.getSpecial().getChildCount() + "部分");
            //共计多少题
            tv_total_question.setText("共" + data.getSpecial().getQuestionCount() + "题");
            //演练图片
            loadImage(data.getSpecial().getImg(), ifv_special_pic);
            //专项名称
            tv_special_title.setText(data.getSpecial().getName());
        }
    }

    /**
     * 上岸经验点赞,喜欢成功
     */
    @Override
    public void experienceLikeOrHateSuccess() {
        // Reloads the full details so the like icon and count come from the server rather than
        // being toggled locally.
        mOrganizationOtherPresenter.getExperienceDetails(id);
    }

    @Override
    public void showProgress() {
        // Uses the progress dialog inherited from the base class, shown and dismissed around
        // presenter requests.
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    /**
     * 弹出分享图层
     */
    public void popLayerShare() {
        // Builds a bottom-anchored dialog over a tinted background with slide-in and slide-out
        // animations, then shows it.
        mAnyLayerShare = AnyLayer.dialog(this)
                //内容布局
                .contentView(R.layout.pop_main_share)
                //半透明背景色
                .backgroundColorRes(R.color.dialog_bg)
                //内容位置
                .gravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL)
                //内容动画
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(View target) {
                        return AnimatorHelper.createBottomInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(View target) {
                        return AnimatorHelper.createBottomOutAnim(target);
                    }
                })
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(Layer layer) {
                        // The two option views are looked up in onShow, after the content layout
                        // is inflated, so the listeners attach to live views.
                        LinearLayout sendFriendView = layer.getView(R.id.ll_send_friend);
                        LinearLayout friendCircleView = layer.getView(R.id.ll_friend_circle);
                        sendFriendView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //发送给朋友
                                if (sharePicture != null && !TextUtils.isEmpty(sharePicture)) {//包含图片
                                    ThreePartShareUtils.shareSmallProcessPicture(SuccessExperienceDetailActivity.this, "/subTrain/pages/ashoreDetail?" + "isShare=1" + "&id=" + id + "&spreadId=" + ConstantInfo.userId, shareDesc, sharePicture, shareDesc);
                                } else {
                                    ThreePartShareUtils.shareSmallProcess(SuccessExperienceDetailActivity.this, iwxapi, "/subTrain/pages/ashoreDetail?" + "isShare=1" + "&id=" + id + "&spreadId=" + ConstantInfo.userId, "上岸经验");
                                }
                                // Closes the dialog after starting the share, whichever branch
                                // ran.
                                layer.dismiss();
                            }
                        });
                        friendCircleView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //发送给朋友圈
                                if (sharePicture != null && !TextUtils.isEmpty(sharePicture)) {//包含图片
                                    // The feed share uses the first banner image when present and
                                    // the app logo otherwise; both point to a page keyed by the
                                    // post id.
                                    ThreePartShareUtils.shareWxPictureMessage(SuccessExperienceDetailActivity.this, iwxapi, HtmlUtils.delHTMLTag("上岸经验"), shareDesc, sharePicture, "https://share.example/h5/detailsExperience.html?id=" + id, 1);
                                } else {
                                    ThreePartShareUtils.shareWxMessage(SuccessExperienceDetailActivity.this, iwxapi, HtmlUtils.delHTMLTag("上岸经验"), shareDesc, ConstantInfo.appShareLogo, "https://share.example/h5/detailsExperience.html?id=" + id, 1);
                                }
                                layer.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onDismiss(Layer layer) {

                    }
                });

        mAnyLayerShare.show();
    }

    /**
     * 获取广告数据接口成功
     */
    @Override
    public void getAdvertiseSuccess(AdvertiseEntity entity) {
        // A null entity hides the card; a non-null one is read through getOrganMessage for every
        // text, so that nested object must be present.
        if (entity == null) {
            srl_advertise.setVisibility(View.GONE);
        } else {
            organizationId = entity.getOrganId();
            srl_advertise.setVisibility(View.VISIBLE);
            mTvJgName.setText(entity.getOrganMessage().getOrganName());
            mSrbStar.setRating(entity.getOrganMessage().getScore());
            mTvJgScore.setText(entity.getOrganMessage().getScore() + "分");
            mJgAddress.setText(entity.getOrganMessage().getTrainAddress());
            // Distance is set as it comes from the server, with no unit added.
            mTvDistance.setText(entity.getOrganMessage().getDistance());
            mCbLike.setText(entity.getOrganMessage().getCollectNum() + "");
        }
    }

    /**
     * Runs on the main thread because of ThreadMode.MAIN, so the view work in the CLICK_IMAGE
     * branch is allowed here.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage message) {
        switch (message.getState()) {
            case SHARE_SUCCESS:
                //分享次数
                mOrganizationOtherPresenter.experienceShareAddCount(id);
                break;
            case NEXT_POSITION:
                // Keeps the latest page value sent with the event; the cast needs the event object
                // to be an Integer.
                bannerPosition = (int) message.getObject();
                break;
            case CLICK_IMAGE:
                MNImageBrowser.with(this)
                        //展示图片的位置索引
                        .setCurrentPosition(bannerPosition - 1)
                        //设置图片加载引擎
                        .setImageEngine(new GlideImageEngine())
                        //图片资源,支持网络图片和本地图片
                        .setImageList((ArrayList<String>) mBannerPicList).show(mBanner);
                break;
            default:
                break;
        }
    }

    /**
     * Last page value received through NEXT_POSITION, read only by the CLICK_IMAGE branch.
     */
    private int bannerPosition;
    /**
     * Image URLs for the event-driven browser, rebuilt on each details load.
     */
    private List<String> mBannerPicList = new ArrayList<>();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from the event bus after the base teardown, so this activity gets no more
        // events.
        unRegisterEvent();
    }

    /**
     * The remaining callbacks are required by the two view interfaces but unused by this screen;
     * their empty bodies ignore those results.
     */
    @Override
    public void experienceDeleteSuccess() {

    }

    @Override
    public void getExperiencePageSuccess(SAExperienceEntity data) {

    }

    @Override
    public void getExperienceOrganListSuccess(List<CorrelationOrganizationEntity> data) {

    }

    @Override
    public void getOrgDetailsSuccess(OrganizationDetailEntity data) {

    }

    @Override
    public void organCommentListSuccess(OrganizationEvaluationListEntity data) {

    }

    @Override
    public void pageArticleNoticeSuccess(OrganizationNoticeEntity data) {

    }

    @Override
    public void likeOrHateSuccess() {

    }

    @Override
    public void getTeacherDetailDataSuccess(TeacherDetailEntity entity) {

    }

    @Override
    public void getPageExamPaperSuccess(OrganizationRealEntity data) {

    }

    @Override
    public void getFeedbackTypeSuccess(List<FeedbackTypeEntity> data) {

    }

    @Override
    public void updateSinglePicSuccess(String url, int type) {

    }

    @Override
    public void getCommentConfigSuccess(CommentStatusEntity data) {

    }

    @Override
    public void updateAllImagesSuccess(String urlArray, int type) {

    }

    @Override
    public void getCommentLabelList(List<EvaluationTypeEntity> list) {

    }

    @Override
    public void getCommentLabelNumsSuccess(List<EvaluationTagsNumEntity> data) {

    }

    /**
     * Subject, class, teacher and city list results are likewise ignored here.
     */
    @Override
    public void getAllSubjectsSuccess(List<SubjectEntity> list) {

    }

    @Override
    public void getOrganClassListSuccess(List<AllClassEntity> list) {

    }

    @Override
    public void getAllTeacherListSuccess(TeacherListEntity entity) {

    }

    @Override
    public void getCityData(List<ProvinceEntity> list) {

    }

    @Override
    public void getTeacherSubjectsSuccess(List<TeacherSubjectEntity> list) {

    }

    @Override
    public void getFirstBannerData(List<FirstBannerEntity> list) {

    }

    /**
     * Last required callback; an organization list result has no effect on this screen.
     */
    @Override
    public void getOrganizationListSuccess(OrganizationListEntity data) {

    }
}
