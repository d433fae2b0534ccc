/*
 * Shows the detail page of one mock exam contest, named by the "id" intent extra, and drives
 * sign-up and entry into its exam. init asks SpecialPresenter for the detail.
 * getMKGameDetailSuccess stores the entity and renders it: advertisement, title, headcount, exam
 * time, a status label with a bottom button chosen by status 0–4, and the HTML description in a
 * new WebView. Taps on the bottom button go through methodType, which either confirms sign-up
 * (joinInGame, after which joinInGameSuccess reloads the detail) or opens DoExamDetailActivity
 * under request code 1000. A share layer sends a screenshot or a link that carries the contest id
 * and the current user id.
 */
package com.valtabex.qq.examhandbook.ui.activities.simulate;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.examhandbook.R;
import com.valtabex.qq.examhandbook.base.BaseActivity;
import com.valtabex.qq.examhandbook.constants.ConstantInfo;
import com.valtabex.qq.examhandbook.service.model.DayPracticeRecordEntity;
import com.valtabex.qq.examhandbook.service.model.MKGameDetailEntity;
import com.valtabex.qq.examhandbook.service.model.MKGameEntity;
import com.valtabex.qq.examhandbook.service.model.MyChangeWrongEntity;
import com.valtabex.qq.examhandbook.service.model.MyCouponEntity;
import com.valtabex.qq.examhandbook.service.model.PayParamEntity;
import com.valtabex.qq.examhandbook.service.model.PromptUserDetailEntity;
import com.valtabex.qq.examhandbook.service.model.SpecialOrderEntity;
import com.valtabex.qq.examhandbook.service.presenter.SpecialPresenter;
import com.valtabex.qq.examhandbook.service.view.SpecialView;
import com.valtabex.qq.examhandbook.ui.activities.exam.DoExamDetailActivity;
import com.valtabex.qq.examhandbook.ui.activities.organization.OrganizationDetailActivity;
import com.valtabex.qq.examhandbook.utils.CommonUtils;
import com.valtabex.qq.examhandbook.utils.EasyWebViewUtil;
import com.valtabex.qq.examhandbook.utils.HtmlUtils;
import com.valtabex.qq.examhandbook.utils.PopDialogUtils;
import com.valtabex.qq.examhandbook.utils.SaveLocalPicUtils;
import com.valtabex.qq.examhandbook.utils.ThreePartShareUtils;
import com.valtabex.qq.examhandbook.utils.ToastUtil;

import java.util.List;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

/**
 * 主页--模考大赛
 *
 * @ClassName MainPageSimulateActivity
 * @Description MainPageSimulateActivity
 */
public class MainPageSimulateActivity extends BaseActivity implements SpecialView {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_sign_people)
    TextView mTvSignPeople;
    @BindView(R.id.tv_exam_time)
    TextView mTvExamTime;
    @BindView(R.id.tv_exam_desc)
    TextView mTvExamDesc;
    @BindView(R.id.ifv_advertise)
    ImageFilterView mIfvAdvertise;
    @BindView(R.id.rl_advertise)
    RelativeLayout mRlAdvertise;
    @BindView(R.id.ll_add_web)
    LinearLayout ll_add_web;
    @BindView(R.id.tv_exam_status)
    TextView tv_exam_status;
    @BindView(R.id.stv_wait_exam)
    ShapeTextView stv_wait_exam;
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    @BindView(R.id.nsv_main)
    NestedScrollView nsv_main;

    /**
     * Created in init; its results come back through the SpecialView callbacks below, and only the
     * detail and join callbacks act on them here.
     */
    private SpecialPresenter mSpecialPresenter;
    /**
     * Null until the first detail response arrives, so the advertisement click and methodType
     * ignore taps made before loading finishes.
     */
    private MKGameDetailEntity mMKGameDetailEntity;
    /**
     * Contest id from the intent, 0 when the extra is absent; reused to reload after joining and
     * in both share links.
     */
    private int id;
    /**
     * Replaced on every detail response rather than updated in place.
     */
    private WebView commonWeb;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_page_simulate;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        wxInit();
        id = getIntent().getIntExtra("id", 0);
        mSpecialPresenter = new SpecialPresenter(this);
        // The presenter is set up and this view attached before the first request is issued on the
        // next line.
        mSpecialPresenter.onCreate();
        mSpecialPresenter.attachView(this);
        mSpecialPresenter.getMKGameDetail(id);
    }


    @OnClick({R.id.close_advertise, R.id.iv_back, R.id.iv_share, R.id.rl_advertise, R.id.stv_wait_exam})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.stv_wait_exam:
                // What the button does depends on both the status and the join flag; see
                // methodType.
                methodType();
                break;
            case R.id.close_advertise:
                mRlAdvertise.setVisibility(View.GONE);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                popLayerShare();
                break;
            case R.id.rl_advertise:
                // Nothing happens until the detail has loaded. linkTo 7 deliberately does nothing.
                // linkTo 9 opens the organization page, with objectId parsed to an int for its
                // "id" extra.
                if (mMKGameDetailEntity == null) {
                    break;
                }
                switch (mMKGameDetailEntity.getLinkTo()) {
                    case 7:
                        break;
                    case 9:
                        startActivity(new Intent(this, OrganizationDetailActivity.class)
                                .putExtra("id", Integer.parseInt(mMKGameDetailEntity.getObjectId())));
                        break;
                }
                break;
        }
    }


    @Override
    public void getMKPageQuerySuccess(MKGameEntity mkGameEntity) {

    }

    @Override
    public void getMKGameDetailSuccess(MKGameDetailEntity mMKGameDetailEntity) {
        // The parameter shadows the field; it is stored first so later taps and methodType work on
        // the newest detail.
        this.mMKGameDetailEntity = mMKGameDetailEntity;
        //广告
        if (mMKGameDetailEntity.getAdverImg() != null && !TextUtils.isEmpty(mMKGameDetailEntity.getAdverImg())) {
            loadImage(mMKGameDetailEntity.getAdverImg(), mIfvAdvertise);
        } else {
            mRlAdvertise.setVisibility(View.GONE);
        }
        mTvTitle.setText(mMKGameDetailEntity.getMockName());
        // Concatenating with an empty string turns the count into text before it is shown.
        mTvSignPeople.setText(mMKGameDetailEntity.getPeopleNum() + "");
        mTvExamTime.setText("考试时间：" + mMKGameDetailEntity.getExamTime());
        // Status picks the label and the bottom bar: 0 hides the bar, 1 shows sign-up or signed-up
        // depending on the join flag, 2 waits, 3 offers starting the exam in blue, 4 shows the
        // finished text. A status outside 0–4 leaves the label and bar as they were.
        if (this.mMKGameDetailEntity.getStatus() == 0) {
            tv_exam_status.setText("即将开始报名");
            rl_bottom.setVisibility(View.GONE);
        } else if (this.mMKGameDetailEntity.getStatus() == 1) {
            tv_exam_status.setText("考试报名中");
            // A blue button invites sign-up; once joined the same button turns to the neutral
            // colour and reads as already signed up.
            if (!this.mMKGameDetailEntity.isJoinIn()) {
                rl_bottom.setVisibility(View.VISIBLE);
                stv_wait_exam.setText("报名");
                stv_wait_exam.getShapeBuilder()
                        .setShapeSolidColor(getResources().getColor(R.color.blue))
                        .into(stv_wait_exam);
            } else {
                rl_bottom.setVisibility(View.VISIBLE);
                stv_wait_exam.setText("已报名");
                stv_wait_exam.getShapeBuilder()
                        .setShapeSolidColor(getResources().getColor(R.color.color_button))
                        .into(stv_wait_exam);
            }
        } else if (this.mMKGameDetailEntity.getStatus() == 2) {
            tv_exam_status.setText("等待开始模考");
            rl_bottom.setVisibility(View.VISIBLE);
            stv_wait_exam.setText("等待开始考试");
            stv_wait_exam.getShapeBuilder()
                    .setShapeSolidColor(getResources().getColor(R.color.color_button))
                    .into(stv_wait_exam);
        } else if (this.mMKGameDetailEntity.getStatus() == 3) {
            tv_exam_status.setText("模考进行中");
            rl_bottom.setVisibility(View.VISIBLE);
            stv_wait_exam.setText("开始考试");
            stv_wait_exam.getShapeBuilder()
                    .setShapeSolidColor(getResources().getColor(R.color.blue))
                    .into(stv_wait_exam);
        } else if (this.mMKGameDetailEntity.getStatus() == 4) {
            tv_exam_status.setText("模考已结束");
            rl_bottom.setVisibility(View.VISIBLE);
            // Joined users are offered a make-up attempt; others can only look at the paper.
            if(this.mMKGameDetailEntity.isJoinIn()){
                stv_wait_exam.setText("考试已结束（点击补考）");
            }else {
                stv_wait_exam.setText("考试已结束（点击查看试卷）");
            }

            stv_wait_exam.getShapeBuilder()
                    .setShapeSolidColor(getResources().getColor(R.color.color_button))
                    .into(stv_wait_exam);
        }
        // Clearing first keeps a reload, such as the one after joining, from stacking a second
        // WebView under the first.
        ll_add_web.removeAllViews();
        // The description HTML is rendered by EasyWebViewUtil, which is also handed the progress
        // dialog.
        commonWeb = EasyWebViewUtil.initWeb(mMKGameDetailEntity.getMockComment(), this, mCustomDialogOne);
        ll_add_web.addView(commonWeb);
    }

    @Override
    public void getSpecialOrderPayParamSuccess(PayParamEntity payParamEntity) {

    }

    @Override
    public void confirmSubjectSuccess(SpecialOrderEntity specialOrderEntity) {

    }

    @Override
    public void getMyCouponEntityDataSuccess(List<MyCouponEntity> myCouponEntities, int type) {

    }

    @Override
    public void joinInGameSuccess() {
        // Fetching the detail again refreshes the join flag, label and button so the page reflects
        // the new sign-up.
        mSpecialPresenter.getMKGameDetail(id);
    }

    @Override
    public void getSpreadDetailListSuccess(List<PromptUserDetailEntity> promptUserDetailEntities) {

    }

    @Override
    public void getMyCorrectingQuestionSuccess(MyChangeWrongEntity myChangeWrongEntity) {

    }

    @Override
    public void clearOrRecordCardSuccess() {

    }

    @Override
    public void getRandomRecordSuccess(DayPracticeRecordEntity dayPracticeRecordEntity) {

    }

    @Override
    public void showProgress() {
        // The progress dialog comes from BaseActivity and is shown while a presenter request runs.
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        // Hides the same inherited dialog when the request finishes.
        mCustomDialogOne.dismiss();
    }

    /**
     * 分享弹框
     */
    private Layer mAnyLayerShare;

    public void popLayerShare() {
        // A new layer is built on every call; it slides in from the bottom over a dimmed
        // background.
        mAnyLayerShare = AnyLayer.dialog(this)
                .contentView(R.layout.pop_main_share)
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
                        // Listeners are wired in onShow because the layer's views are only
                        // available once it is displayed.
                        LinearLayout ll_send_friend = layer.getView(R.id.ll_send_friend);
                        LinearLayout ll_friend_circle = layer.getView(R.id.ll_friend_circle);
                        ll_send_friend.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Captures the current rendering of the scroll view as the preview
                                // image and builds a share path from the contest id with the
                                // current user id as spreadId.
                                ThreePartShareUtils.shareSmallProcessBitmap(MainPageSimulateActivity.this, SaveLocalPicUtils.getBitmapFromRootView(nsv_main),
                                        "/subPractice/pages/mockExamFlyleaf?isShare=1&id=" + id + "&spreadId=" + ConstantInfo.userId, "模考大赛详情");
                                // The layer closes after the share call returns.
                                layer.dismiss();
                            }
                        });
                        ll_friend_circle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Shares a web link built the same way from the contest id and
                                // user id, with the title passed through HTML tag removal.
                                ThreePartShareUtils.shareWxMessage(MainPageSimulateActivity.this, iwxapi, HtmlUtils.delHTMLTag("模考大赛详情"), "",
                                        ConstantInfo.appShareLogo, "https://api.examhandbook.example/h5/modelContest.html?id=" + id + "&spreadId=" + ConstantInfo.userId, 1);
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1000 is used by both exam launches in methodType. A result of 1001 runs
        // methodType again, which reopens the exam from the cached detail.
        switch (requestCode) {
            case 1000:
                if (resultCode == 1001) {
                    methodType();
                }
                break;
        }
    }

    public void methodType() {
        // Nothing happens until the detail has loaded.
        if (mMKGameDetailEntity != null) {
            if (mMKGameDetailEntity.isJoinIn()) {
                // Joined users may enter only while the exam runs (3) or after it ends (4);
                // earlier statuses just show a toast.
                if (this.mMKGameDetailEntity.getStatus() == 3 || this.mMKGameDetailEntity.getStatus() == 4) {
                    // getExamPaper() is dereferenced here, so the detail must carry an exam paper
                    // whenever this branch is reached.
                    startActivityForResult(new Intent(this, DoExamDetailActivity.class).putExtra
                            ("mockId", this.mMKGameDetailEntity.getId()).putExtra("examPaperId", this.mMKGameDetailEntity.getExamPaper().getId())
                            .putExtra("sourceType", 13), 1000);
                } else {
                    ToastUtil.showToast("考试未开始！");
                }
            } else {
                // Users who have not joined can sign up only in status 1, and only after
                // confirming the dialog.
                if (this.mMKGameDetailEntity.getStatus() == 1) {
                    PopDialogUtils.popCommonDialog(this, "您确定要报名参加模考大赛吗？", new PopDialogUtils.OnConfirmClick() {
                        @Override
                        public void OnConfirmClickListener() {
                            mSpecialPresenter.joinInGame(mMKGameDetailEntity.getId());
                        }
                    });
                } else if (this.mMKGameDetailEntity.getStatus() == 4) {
                    // After the end (status 4) a non-joined user may still open the paper with
                    // isNoAnswer set. The double-click guard keeps a double tap from starting two
                    // activities, and changeModelPosition is reset to 0 before launch.
                    if (!CommonUtils.isFastDoubleClick()) {
                        ConstantInfo.changeModelPosition = 0;
                        startActivityForResult(new Intent(this, DoExamDetailActivity.class).putExtra
                                ("mockId", this.mMKGameDetailEntity.getId()).putExtra("examPaperId", this.mMKGameDetailEntity.getExamPaper().getId())
                                .putExtra("sourceType", 13).putExtra("isNoAnswer", true), 1000);
                    }
                } else {
                    // Reached for a non-joined user in status 0, 2 or 3.
                    ToastUtil.showToast("您还未报名参加考试！");
                }
            }
        }
    }
}
