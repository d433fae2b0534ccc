/*
 * Shows a single notice. init reads the noticeId extra and sets up three lists: summary rows,
 * attachments, and related courses in a two-column grid. It then attaches two presenters and asks
 * one for the notice detail and the other for an advertisement. The presenters call back into the
 * view methods here. getNoticeDetailDataSuccess builds a WebView for the HTML body, fills the
 * lists, and saves the image and title that the share sheet reads later. getAdvertiseSuccess fills
 * the organization card and stores the id that a tap on the card opens. Clicks arrive through
 * onViewClicked, and onDestroy tears down the WebView before the base class cleanup runs.
 */
package com.valtabex.qq.examhandbook.ui.activities.notice;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeRelativeLayout;
import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.examhandbook.R;
import com.valtabex.qq.examhandbook.base.BaseActivity;
import com.valtabex.qq.examhandbook.constants.ConstantInfo;
import com.valtabex.qq.examhandbook.service.model.AdvertiseEntity;
import com.valtabex.qq.examhandbook.service.model.ArticleClassifyEntity;
import com.valtabex.qq.examhandbook.service.model.ArticleDetailEntity;
import com.valtabex.qq.examhandbook.service.model.CommonIdsEntity;
import com.valtabex.qq.examhandbook.service.model.NewsListEntity;
import com.valtabex.qq.examhandbook.service.model.NoticeDetailEntity;
import com.valtabex.qq.examhandbook.service.model.NoticeEntity;
import com.valtabex.qq.examhandbook.service.model.ProvinceEntity;
import com.valtabex.qq.examhandbook.service.model.YearTiEntity;
import com.valtabex.qq.examhandbook.service.presenter.AdvertisePresenter;
import com.valtabex.qq.examhandbook.service.presenter.NoticePresenter;
import com.valtabex.qq.examhandbook.service.view.AdvertiseView;
import com.valtabex.qq.examhandbook.service.view.NoticeView;
import com.valtabex.qq.examhandbook.ui.activities.organization.OrganizationDetailActivity;
import com.valtabex.qq.examhandbook.ui.activities.shop.GoodsDetailActivity;
import com.valtabex.qq.examhandbook.utils.CommonUtils;
import com.valtabex.qq.examhandbook.utils.EasyWebViewUtil;
import com.valtabex.qq.examhandbook.utils.HtmlUtils;
import com.valtabex.qq.examhandbook.utils.KeyboardUtils;
import com.valtabex.qq.examhandbook.utils.PopDialogUtils;
import com.valtabex.qq.examhandbook.utils.ThreePartShareUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import java.util.List;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

/**
 * Implements both NoticeView and AdvertiseView so that one activity receives callbacks from both
 * presenters. The NoticeView callbacks this screen does not use are left empty.
 */
public class NoticeDetailActivity extends BaseActivity implements NoticeView, AdvertiseView {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ll_add_web)
    LinearLayout mLlAddWeb;
    @BindView(R.id.tv_read_nums)
    TextView mTvReadNums;
    @BindView(R.id.rv_attachment)
    RecyclerView mRvAttachment;
    @BindView(R.id.rv_correlation_course)
    RecyclerView mRvCorrelationCourse;
    /**
     * Created and attached in init. Its results come back through the NoticeView methods below.
     */
    private NoticePresenter mNoticePresenter;
    private AttachmentAdapter mAttachmentAdapter;
    private CourseAdapter mCourseAdapter;

    private AdvertisePresenter mAdvertisePresenter;
    @BindView(R.id.tv_notice_title)
    TextView mTvNoticeTitle;
    @BindView(R.id.tv_publish_data)
    TextView mTvPublishData;
    @BindView(R.id.tv_fj_text)
    TextView tv_fj_text;
    @BindView(R.id.stv_notice_classify)
    ShapeTextView mStvNoticeClassify;
    @BindView(R.id.srl_advertise)
    ShapeRelativeLayout srl_advertise;
    @BindView(R.id.tv_jg_name)
    TextView mTvJgName;
    @BindView(R.id.srb_star)
    SimpleRatingBar mSrbStar;
    @BindView(R.id.tv_jg_score)
    TextView mTvJgScore;
    @BindView(R.id.jg_address)
    TextView mJgAddress;
    @BindView(R.id.tv_distance)
    TextView mTvDistance;
    @BindView(R.id.cb_like)
    CheckBox mCbLike;
    @BindView(R.id.tv_value)
    TextView tv_value;
    /**
     * Set only in getAdvertiseSuccess. If no advertisement has been stored, it keeps its default
     * of 0, and a tap on the card passes that 0 as the "id" extra.
     */
    private int organizationId;
    /**
     * Read from the launching intent in init and also embedded in both share links. It stays 0
     * when the extra is absent.
     */
    private int noticeId = 0;
    @BindView(R.id.rl_summary)
    RelativeLayout rl_summary;
    @BindView(R.id.rv_summary_list)
    RecyclerView rv_summary_list;
    @BindView(R.id.rl_xg_goods)
    RelativeLayout rl_xg_goods;
    private NoticeSummaryAdapter mNoticeSummaryAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        wxInit();
        mTvTitle.setText("详情");
        // A missing extra gives 0, and that 0 is still sent to getNoticeDetailData.
        noticeId = getIntent().getIntExtra("noticeId", 0);
        // Follows the same sequence as the advertise presenter below: construct, call onCreate,
        // then attachView with this activity.
        mNoticePresenter = new NoticePresenter(this);
        mNoticePresenter.onCreate();
        mNoticePresenter.attachView(this);
        // Each RecyclerView gets its own LayoutManager instance, because one manager cannot be
        // attached to two RecyclerViews.
        LinearLayoutManager summaryLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_summary_list.setLayoutManager(summaryLayoutManager);
        mNoticeSummaryAdapter = new NoticeSummaryAdapter(R.layout.item_zj_notice_big_second);
        rv_summary_list.setAdapter(mNoticeSummaryAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvAttachment.setLayoutManager(linearLayoutManager);
        mAttachmentAdapter = new AttachmentAdapter(R.layout.item_attachment);
        mRvAttachment.setAdapter(mAttachmentAdapter);

        // Span count 2, so related products fill rows of two cells.
        GridLayoutManager courseLayoutManager = new GridLayoutManager(this, 2);
        mRvCorrelationCourse.setLayoutManager(courseLayoutManager);
        mCourseAdapter = new CourseAdapter(R.layout.item_correlation_course);
        mRvCorrelationCourse.setAdapter(mCourseAdapter);

        // The request is sent only after all three adapters exist, because the success callback
        // pushes data straight into them.
        mNoticePresenter.getNoticeDetailData(noticeId);

        mAdvertisePresenter = new AdvertisePresenter(this);
        mAdvertisePresenter.onCreate();
        mAdvertisePresenter.attachView(this);
        // The result arrives in getAdvertiseSuccess, which hides the card when the entity is null.
        mAdvertisePresenter.getAdvertisePic(23);
    }

    /**
     * Fills the screen from the notice detail. The HTML content goes into a new WebView, and each
     * of the attachment, summary and related-goods sections is shown or hidden depending on
     * whether its data is present. sharePicture and currentTitle are saved here because
     * popLayerShare reads them later; if the user shares before this callback runs, both are still
     * null.
     */
    @Override
    public void getNoticeDetailDataSuccess(NoticeDetailEntity noticeDetailEntity) {
        sharePicture = noticeDetailEntity.getImage();
        //每次初始化的时候都创建一个新的webview
        commonWeb = EasyWebViewUtil.initWeb(noticeDetailEntity.getContent(), this, mCustomDialogOne);
        // The WebView is built in code and appended to this placeholder layout. onDestroy later
        // detaches it from this same parent.
        mLlAddWeb.addView(commonWeb);
        // Null and empty lists are treated alike: both hide the attachment heading and the list.
        if (noticeDetailEntity.getAttachList() != null && noticeDetailEntity.getAttachList().size() > 0){
            mAttachmentAdapter.setNewInstance(noticeDetailEntity.getAttachList());
            tv_fj_text.setVisibility(View.VISIBLE);
            mRvAttachment.setVisibility(View.VISIBLE);
        }else {
            tv_fj_text.setVisibility(View.GONE);
            mRvAttachment.setVisibility(View.GONE);
        }

        // The structured summary list wins over the plain summary text. For example, summaryShow
        // true with a two-row summaryList and non-null summary shows the two rows and hides
        // tv_value. With an empty list and a null summary, the whole block is hidden.
        if (!noticeDetailEntity.isSummaryShow()){//不展示摘要内容
            rl_summary.setVisibility(View.GONE);
        }else {//展示摘要内容
            if (noticeDetailEntity.getSummaryList() != null && noticeDetailEntity.getSummaryList().size() > 0) {
                tv_value.setVisibility(View.GONE);
                rv_summary_list.setVisibility(View.VISIBLE);
                rl_summary.setVisibility(View.VISIBLE);
                mNoticeSummaryAdapter.setNewInstance(noticeDetailEntity.getSummaryList());
            } else if (noticeDetailEntity.getSummary() != null) {
                tv_value.setVisibility(View.VISIBLE);
                rv_summary_list.setVisibility(View.GONE);
                rl_summary.setVisibility(View.VISIBLE);
                tv_value.setText(noticeDetailEntity.getSummary());
            } else {
                rl_summary.setVisibility(View.GONE);
            }
        }
        if (noticeDetailEntity.getProductVos() != null && noticeDetailEntity.getProductVos().size() > 0) {
            rl_xg_goods.setVisibility(View.VISIBLE);
        } else {
            rl_xg_goods.setVisibility(View.GONE);
        }
        // Called for null or empty lists too. The visibility of rl_xg_goods above decides whether
        // the section is shown at all.
        mCourseAdapter.setNewInstance(noticeDetailEntity.getProductVos());
        mTvNoticeTitle.setText(noticeDetailEntity.getTitle());
        // Date and publisher share one line, joined by five spaces and a fixed label.
        mTvPublishData.setText(noticeDetailEntity.getPublishDate() + "     发布人：" + noticeDetailEntity.getPublishBy());
        mStvNoticeClassify.setText(noticeDetailEntity.getCategoryName());
        mTvReadNums.setText("阅读量：" + noticeDetailEntity.getReadNum());
        currentTitle = noticeDetailEntity.getTitle();
    }

    /**
     * The remaining NoticeView callbacks have no use on this screen and do nothing.
     */
    @Override
    public void getArticleClassifyDataSuccess(List<ArticleClassifyEntity> mArticleClassifyEntityList) {

    }

    @Override
    public void getPageArticleNoticeSuccess(NoticeEntity mNoticeEntity) {

    }

    @Override
    public void getNewsListSuccess(NewsListEntity mNewsListEntity) {

    }

    @Override
    public void getYearListDataSuccess(List<YearTiEntity> mYearTiEntityList) {

    }

    @Override
    public void getAllTargetSuccess(List<CommonIdsEntity> list, int type) {

    }

    @Override
    public void getArticleDetailDataSuccess(ArticleDetailEntity mArticleDetailEntity) {

    }

    @Override
    public void getProvinceData(List<ProvinceEntity> mProvinceEntityList) {

    }

    @Override
    public void getCityData(List<ProvinceEntity> mProvinceEntityList) {

    }

    /**
     * Each attachment row shows its title. Tapping the copy link passes the attachment value to
     * KeyboardUtils.copyText and then to PopDialogUtils.copyPrompt.
     */
    private class AttachmentAdapter extends BaseQuickAdapter<NoticeDetailEntity.AttachListBean, BaseViewHolder> {

        public AttachmentAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, NoticeDetailEntity.AttachListBean attachList) {
            TextView tvCopyLink = helper.getView(R.id.tv_copy_link);
            TextView tv_fj_name = helper.getView(R.id.tv_fj_name);
            tv_fj_name.setText(attachList.getTitle());
            // The listener is replaced on every bind, so a recycled row always acts on the item it
            // currently shows.
            tvCopyLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    KeyboardUtils.copyText(attachList.getValue(), NoticeDetailActivity.this);
                    PopDialogUtils.copyPrompt(NoticeDetailActivity.this, attachList.getValue());
                }
            });
        }
    }
    /**
     * Binds one related product per grid cell: image through the inherited loadImage, name, sales
     * count, and price with a currency sign. Tapping a cell opens GoodsDetailActivity with the
     * product id under the "id" extra, unless isFastDoubleClick reports a fast repeat.
     */
    private class CourseAdapter extends BaseQuickAdapter<NoticeDetailEntity.ProductVosBean, BaseViewHolder> {

        public CourseAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, NoticeDetailEntity.ProductVosBean productVosBean) {
            ImageView ivCourse = helper.getView(R.id.iv_course);
            TextView tvCourseName = helper.getView(R.id.tv_course_name);
            TextView tvSalesNum = helper.getView(R.id.tv_sales_num);
            TextView tvPrice = helper.getView(R.id.tv_price);
            loadImage(productVosBean.getPicture(), ivCourse);
            tvCourseName.setText(productVosBean.getName());
            tvSalesNum.setText("销量 " + productVosBean.getSaleCount());
            tvPrice.setText("￥ " + productVosBean.getPrice());
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!CommonUtils.isFastDoubleClick()) {
                        startActivity(new Intent(NoticeDetailActivity.this, GoodsDetailActivity.class).putExtra("id", productVosBean.getId()));
                    }
                }
            });
        }
    }

    /**
     * showProgress and hideProgress both drive the same inherited dialog, which
     * getNoticeDetailDataSuccess also hands to the WebView helper.
     */
    @Override
    public void showProgress() {
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    /**
     * One handler serves three views, each routed here by the binding class through a debouncing
     * listener. The advertise case passes organizationId, which is still 0 if no advertisement has
     * been stored.
     */
    @OnClick({R.id.iv_back, R.id.tv_share_detail, R.id.srl_advertise})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.srl_advertise:
                startActivity(new Intent(this, OrganizationDetailActivity.class).putExtra("id", organizationId));
                break;
            case R.id.tv_share_detail:
                popLayerShare();
                break;
        }
    }

    /**
     * Holds the most recent share sheet. Each call to popLayerShare builds a new one and
     * overwrites this field.
     */
    private Layer mAnyLayerShare;

    /**
     * Builds a bottom-anchored dialog that slides in and out from the bottom. The listeners for
     * its two share targets and its dismiss text are looked up in onShow, once the layer's content
     * view is in place.
     */
    public void popLayerShare() {
        mAnyLayerShare = AnyLayer.dialog(this)
                .contentView(R.layout.pop_zt_share)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL)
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
                        LinearLayout llSendFriend = layer.getView(R.id.ll_send_friend);
                        LinearLayout llFriendCircle = layer.getView(R.id.ll_friend_circle);
                        TextView tvDismiss = layer.getView(R.id.tv_dismiss);
                        llSendFriend.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The first target shares a page path built from noticeId and
                                // ConstantInfo.userId. For example, noticeId 42 and userId 7 give
                                // "/subPractice/pages/noticeDetail?isShare=1&id=42&spreadId=7". A
                                // non-empty cover image selects the picture variant; otherwise the
                                // variant taking iwxapi and no picture is used.
                                if (sharePicture != null && !TextUtils.isEmpty(sharePicture)) {
                                    //分享小程序并加载封面图片路径
                                    ThreePartShareUtils.shareSmallProcessPicture(NoticeDetailActivity.this, "/subPractice"+"/pages/noticeDetail?isShare=1&id=" + noticeId + "&spreadId=" + ConstantInfo.userId, currentTitle, sharePicture, currentTitle);
                                } else {
                                    //分享小程序并加载默认图片
                                    ThreePartShareUtils.shareSmallProcess(NoticeDetailActivity.this, iwxapi, "/subPractice"+"/pages/noticeDetail?isShare=1&id=" + noticeId + "&spreadId=" + ConstantInfo.userId, currentTitle);
                                }
                                // Runs after either branch, so the sheet closes once the share
                                // call returns.
                                layer.dismiss();

                            }
                        });
                        llFriendCircle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The second target shares a web link carrying subjectId, noticeId
                                // and userId. The title has its HTML tags stripped for the first
                                // text argument and is passed unchanged for the second. Without a
                                // cover image, ConstantInfo.appShareLogo takes the picture's
                                // place.
                                if (sharePicture != null && !TextUtils.isEmpty(sharePicture)) {
                                    ThreePartShareUtils.shareWxPictureMessage(NoticeDetailActivity.this, iwxapi, HtmlUtils.delHTMLTag(currentTitle), currentTitle, sharePicture,
                                            "https://notice-share.example/h5/notice.html?appid=" + ConstantInfo.subjectId + "&noticeId=" + noticeId + "&spreadId=" + ConstantInfo.userId, 1);
                                } else {
                                    ThreePartShareUtils.shareWxMessage(NoticeDetailActivity.this, iwxapi, HtmlUtils.delHTMLTag(currentTitle), currentTitle, ConstantInfo.appShareLogo,
                                            "https://notice-share.example/h5/notice.html?appid=" + ConstantInfo.subjectId + "&noticeId=" + noticeId + "&spreadId=" + ConstantInfo.userId, 1);
                                }
                                layer.dismiss();

                            }
                        });
                        tvDismiss.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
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
     * Created for each notice detail response and destroyed in onDestroy. It is null before the
     * first response and again after teardown.
     */
    private WebView commonWeb;
    /**
     * Cover image of the notice. A null or empty value selects the default-image share calls.
     */
    private String sharePicture;
    /**
     * Notice title, reused as the share title. It is null until the detail has loaded.
     */
    private String currentTitle;

    /**
     * A null entity hides the card. Otherwise organizationId is stored for the click handler, and
     * the organization fields are shown. getOrganMessage must be non-null here, since every field
     * is read from it without a check. The score feeds both the star bar and the text: for
     * example, 4.5 gives 4.5 stars and "4.5" followed by the points label.
     */
    @Override
    public void getAdvertiseSuccess(AdvertiseEntity advertiseEntity) {
        if (advertiseEntity == null) {
            srl_advertise.setVisibility(View.GONE);
        } else {
            organizationId = advertiseEntity.getOrganId();
            srl_advertise.setVisibility(View.VISIBLE);
            mTvJgName.setText(advertiseEntity.getOrganMessage().getOrganName());
            mSrbStar.setRating(advertiseEntity.getOrganMessage().getScore());
            mTvJgScore.setText(advertiseEntity.getOrganMessage().getScore() + "分");
            mJgAddress.setText(advertiseEntity.getOrganMessage().getTrainAddress());
            mTvDistance.setText(advertiseEntity.getOrganMessage().getDistance());
            // Concatenating with an empty string turns the count into text. If the count is an
            // int, passing it straight to setText would be treated as a string resource id.
            mCbLike.setText("" + advertiseEntity.getOrganMessage().getCollectNum());
        }
    }

    /**
     * Renders one summary row as an icon, then the title followed by a full-width colon, then the
     * value.
     */
    private class NoticeSummaryAdapter extends BaseQuickAdapter<NoticeDetailEntity.SummaryListBean, BaseViewHolder> {

        public NoticeSummaryAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, NoticeDetailEntity.SummaryListBean summaryListBean) {
            ImageView iv_icon = helper.getView(R.id.iv_icon);
            TextView tv_key = helper.getView(R.id.tv_key);
            // This is the row's own view. It shadows the activity field of the same name.
            TextView tv_value = helper.getView(R.id.tv_value);
            // The title must be non-null. Keywords are checked in this order, and the first match
            // picks the icon; a title with none of them shows no icon.
            if (summaryListBean.getTitle().contains("报名时间")) {
                iv_icon.setBackgroundResource(R.mipmap.icon_bmsj);
            } else if (summaryListBean.getTitle().contains("考试时间")) {
                iv_icon.setBackgroundResource(R.mipmap.icon_kssj);
            } else if (summaryListBean.getTitle().contains("招聘人数")) {
                iv_icon.setBackgroundResource(R.mipmap.icon_zprs);
            } else if (summaryListBean.getTitle().contains("考试内容")) {
                iv_icon.setBackgroundResource(R.mipmap.icon_ksnr);
            } else {
                // Resetting to 0 clears an icon left over from an earlier binding of a recycled
                // row.
                iv_icon.setBackgroundResource(0);
            }
            tv_key.setText(summaryListBean.getTitle() + "：");
            tv_value.setText(summaryListBean.getValue());
        }
    }

    /**
     * Event unregistration runs first and super.onDestroy runs last, so the WebView is torn down
     * while the activity is still intact.
     */
    @Override
    public void onDestroy() {
        unRegisterEvent();
        if (commonWeb != null) {
            // The WebView is blanked and its history cleared. Then it is removed from its parent
            // before destroy, because WebView.destroy expects the view to be out of the view
            // hierarchy already.
            commonWeb.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            commonWeb.clearHistory();
            ((ViewGroup) commonWeb.getParent()).removeView(commonWeb);
            commonWeb.destroy();
            commonWeb = null;
        }
        super.onDestroy();
    }
}
