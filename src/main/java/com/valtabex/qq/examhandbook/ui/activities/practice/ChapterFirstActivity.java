/*
 * Shows a chapter's practice summary and sends the user into one of several practice modes. init
 * reads the chapter id and name from the launching intent, makes this activity the view of a
 * RealTiPresenter and a LoginPresenter, then requests the chapter record and an advert.
 * getChapterRecordDetailSuccess fills the counters, caches the wrong-question count and resume
 * index, and picks which start, continue and again buttons show. Clicks set typeMode and call
 * methodForType, which either opens ChapterPracticePagerActivity with request code 113 or first
 * asks the presenter. onActivityResult uses that code to refresh the record or to repeat the last
 * mode.
 */
package com.valtabex.qq.examhandbook.ui.activities.practice;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.examhandbook.R;
import com.valtabex.qq.examhandbook.base.BaseActivity;
import com.valtabex.qq.examhandbook.constants.ConstantInfo;
import com.valtabex.qq.examhandbook.constants.MyApplication;
import com.valtabex.qq.examhandbook.service.model.AdvertiseEntity;
import com.valtabex.qq.examhandbook.service.model.AnswerCardEntity;
import com.valtabex.qq.examhandbook.service.model.AppConfigInfoEntity;
import com.valtabex.qq.examhandbook.service.model.ChapterDoRecordEntity;
import com.valtabex.qq.examhandbook.service.model.ComboEntity;
import com.valtabex.qq.examhandbook.service.model.CommentEntity;
import com.valtabex.qq.examhandbook.service.model.CommitExamPaperEntity;
import com.valtabex.qq.examhandbook.service.model.ExamQuestionEntity;
import com.valtabex.qq.examhandbook.service.model.ExamRankEntity;
import com.valtabex.qq.examhandbook.service.model.LoginEntity;
import com.valtabex.qq.examhandbook.service.model.PayDiscountEntity;
import com.valtabex.qq.examhandbook.service.model.PayParamEntity;
import com.valtabex.qq.examhandbook.service.model.QuestionNotesEntity;
import com.valtabex.qq.examhandbook.service.model.RealTiEntity;
import com.valtabex.qq.examhandbook.service.model.RegisterEntity;
import com.valtabex.qq.examhandbook.service.model.RightOrWrongNumEntity;
import com.valtabex.qq.examhandbook.service.model.ShiJuanPageEntity;
import com.valtabex.qq.examhandbook.service.model.ThreeLoginEntity;
import com.valtabex.qq.examhandbook.service.model.VideoTeachEntity;
import com.valtabex.qq.examhandbook.service.model.YearTiEntity;
import com.valtabex.qq.examhandbook.service.presenter.LoginPresenter;
import com.valtabex.qq.examhandbook.service.presenter.RealTiPresenter;
import com.valtabex.qq.examhandbook.service.view.LoginView;
import com.valtabex.qq.examhandbook.service.view.RealTiView;
import com.valtabex.qq.examhandbook.ui.activities.mine.MyNotesActivity;
import com.valtabex.qq.examhandbook.ui.activities.notice.NoticeDetailActivity;
import com.valtabex.qq.examhandbook.ui.activities.shop.GoodsDetailActivity;
import com.valtabex.qq.examhandbook.utils.CommonRichTextActivity;
import com.valtabex.qq.examhandbook.utils.CommonUtils;
import com.valtabex.qq.examhandbook.utils.ToastUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

/**
 * Serves as both RealTiView and LoginView, so it must implement every callback of both interfaces,
 * and most of them are left empty.
 */
public class ChapterFirstActivity extends BaseActivity implements RealTiView, LoginView {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ifv_head)
    ImageFilterView mIfvHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_all_questions)
    TextView mTvAllQuestions;
    @BindView(R.id.tv_done_questions)
    TextView mTvDoneQuestions;
    @BindView(R.id.tv_wrong_questions)
    TextView tv_wrong_questions;
    @BindView(R.id.iv_advertise)
    ImageView mIvAdvertise;
    @BindView(R.id.cv_advertise)
    CardView mCvAdvertise;
    /**
     * Its checked state is read at each record request and passed as isObject to the pager in
     * continue and wrong-question modes. Toggling it therefore changes both the counts shown and
     * the questions that open.
     */
    @BindView(R.id.cb_only_look_kg)
    CheckBox cb_only_look_kg;
    @BindView(R.id.stv_start_practice)
    ShapeTextView stv_start_practice;
    @BindView(R.id.stv_continue_practice)
    ShapeTextView stv_continue_practice;
    @BindView(R.id.stv_again_practice)
    ShapeTextView stv_again_practice;
    private RealTiPresenter mRealTiPresenter;
    /**
     * Chapter id from the "id" extra, 0 when the extra is absent. It is sent to every presenter
     * call and to the pager as examPaperId or objectId.
     */
    private int id;
    private String name;
    /**
     * Last mode chosen: 1 continue, 2 start or restart, 3 chapter wrong questions, 4 sequential, 5
     * collection. It stays set after methodForType, so a 1001 result can repeat the same mode.
     */
    private int typeMode = 0;
    private LoginPresenter mLoginPresenter;
    /**
     * Latest advert from getAdvertiseSuccess. It is null until that arrives, and the advert click
     * does nothing while it or its content is null.
     */
    private AdvertiseEntity mAdvertiseEntity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chapter_first;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        id = getIntent().getIntExtra("id", 0);
        name = getIntent().getStringExtra("name");
        mTvTitle.setText(name);

        // attachView comes before getChapterRecord so the record callback can reach this activity.
        // The first request uses the checkbox's state from the layout.
        mRealTiPresenter = new RealTiPresenter(this);
        mRealTiPresenter.onCreate();
        mRealTiPresenter.attachView(this);
        mRealTiPresenter.getChapterRecord(id, cb_only_look_kg.isChecked());

        mLoginPresenter = new LoginPresenter(this);
        mLoginPresenter.onCreate();
        mLoginPresenter.attachView(this);
        mLoginPresenter.getAdvertisePicOne(10);

    }

    @OnClick({R.id.iv_back, R.id.iv_advertise, R.id.iv_delete_advertise, R.id.rl_chapter_wrongs, R.id.ll_sjlx, R.id.cb_only_look_kg, R.id.ll_wdsc, R.id.stv_again_practice,
            R.id.stv_continue_practice, R.id.ll_wdbj, R.id.stv_start_practice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_wdbj:
                // Notes screen for this chapter, with mockId 0 and source 1, the same values the
                // collection pager launch uses.
                startActivity(new Intent(this, MyNotesActivity.class)
                        .putExtra("mockId", 0)//0表示不是模考
                        .putExtra("objectId", id)//章节id
                        .putExtra("source", 1));

                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_delete_advertise:
                // Hides the card only for this screen instance; a later getAdvertiseSuccess with
                // data would show it again.
                mCvAdvertise.setVisibility(View.GONE);
                break;
            case R.id.iv_advertise:
                // linkTo picks the target. Values 1 and 4 open the rich-text screen with type 3 or
                // 2, 6 launches a WeChat mini program, and 7 and 8 open the goods or notice page
                // by numeric id. Any other value does nothing.
                if (mAdvertiseEntity != null && mAdvertiseEntity.getContent() != null) {
                    if (mAdvertiseEntity.getLinkTo() == 1) {//富文本信息
                        startActivityForResult(new Intent(this, CommonRichTextActivity.class)
                                .putExtra("type", 3)
                                .putExtra("title", mAdvertiseEntity.getTitle())
                                .putExtra("rich", mAdvertiseEntity.getContent()), 100);
                    } else if (mAdvertiseEntity.getLinkTo() == 4) {//资讯
                        startActivityForResult(new Intent(this, CommonRichTextActivity.class)
                                .putExtra("type", 2)
                                .putExtra("title", mAdvertiseEntity.getTitle())
                                .putExtra("rich", mAdvertiseEntity.getContent()), 100);
                    } else if (mAdvertiseEntity.getLinkTo() == 6) {//跳转到小程序
                        //启动小程序
                        IWXAPI api = WXAPIFactory.createWXAPI(MyApplication.getContext(), ConstantInfo.APP_ID);
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        req.userName = mAdvertiseEntity.getContent(); //原始ID
                        req.path = mAdvertiseEntity.getUrl();         //路径
                        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                        api.sendReq(req);
                    } else if (mAdvertiseEntity.getLinkTo() == 7) {//资料页
                        startActivity(new Intent(this, GoodsDetailActivity.class)
                                .putExtra("id", Integer.parseInt(mAdvertiseEntity.getContent()))
                        );
                    } else if (mAdvertiseEntity.getLinkTo() == 8) {//公告ID
                        startActivity(new Intent(this, NoticeDetailActivity.class)
                                .putExtra("noticeId", Integer.parseInt(mAdvertiseEntity.getContent()))
                        );
                    }
                }
                break;
            case R.id.stv_start_practice: //开始练习
                typeMode = 2;
                methodForType();
                break;
            case R.id.stv_continue_practice: //继续练习
                typeMode = 1;
                methodForType();
                break;
            // Restart sets the same mode 2 as start, so both go through the same presenter reset.
            case R.id.stv_again_practice: //重新练习
                typeMode = 2;
                methodForType();
                break;
            case R.id.rl_chapter_wrongs: //章节错题
                typeMode = 3;
                methodForType();
                break;
            case R.id.ll_sjlx: //顺序练习
                typeMode = 4;
                methodForType();
                break;
            case R.id.cb_only_look_kg: //只看客观题
                // A CheckBox toggles before its click listener runs, so isChecked already holds
                // the new state and the record is reloaded for it.
                mRealTiPresenter.getChapterRecord(id, cb_only_look_kg.isChecked());
                break;
            case R.id.ll_wdsc: //我的收藏
                typeMode = 5;
                methodForType();
                break;
        }
    }

    @Override
    public void getVideoTeachDataSuccess(List<VideoTeachEntity> data) {

    }

    @Override
    public void getYearListDataSuccess(List<YearTiEntity> data) {

    }

    @Override
    public void getRealTiDataSuccess(RealTiEntity data) {

    }

    @Override
    public void getCommentDataSuccess(List<CommentEntity> data) {

    }

    /**
     * Both are cached from the last chapter record: incorrectCount gates wrong-question mode and
     * currentPosition is the resume index for continue mode. Both stay 0 until a record arrives.
     */
    private int incorrectCount;
    private int currentPosition;

    /**
     * The total shown is answered plus unanswered; for example, 12 answered and 30 not answered
     * display 42.
     */
    @Override
    public void getChapterRecordDetailSuccess(ChapterDoRecordEntity data) {
        mTvName.setText(data.getUserName());
        // When the icon is null or empty, the head view keeps its layout image.
        if (data.getUserIcon() != null && !TextUtils.isEmpty(data.getUserIcon())) {
            loadImage(data.getUserIcon(), mIfvHead);
        }
        incorrectCount = data.getIncorrectCount();
        currentPosition = data.getQuestionIndex();
        mTvDoneQuestions.setText(data.getAnswerCount() + "");
        mTvAllQuestions.setText((data.getNoAnswerCount() + data.getAnswerCount()) + "");
        tv_wrong_questions.setText(data.getIncorrectCount() + "");
        // Any answered question replaces the single start button with continue plus again; zero
        // answers show only start.
        if (data.getAnswerCount() > 0) {
            stv_continue_practice.setVisibility(View.VISIBLE);
            stv_again_practice.setVisibility(View.VISIBLE);
            stv_start_practice.setVisibility(View.GONE);
        } else {
            stv_continue_practice.setVisibility(View.GONE);
            stv_again_practice.setVisibility(View.GONE);
            stv_start_practice.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getQuestionNoteSuccess(QuestionNotesEntity data) {

    }

    @Override
    public void collectOrCancelTiSuccess(int data) {

    }

    @Override
    public void getCorrectTypeSuccess(List<String> data) {

    }

    @Override
    public void getExamPaperAnswerCardSuccess(AnswerCardEntity data) {

    }

    @Override
    public void getExamPaperRankSuccess(ExamRankEntity data) {

    }

    /**
     * Opens the pager in collection mode (sourceType 14) only for a non-empty list, and an empty
     * list only shows a toast. The list itself is not passed on, only the chapter id as a string.
     */
    @Override
    public void getExamPagerQuestionSuccess(List<ExamQuestionEntity> data) {
        if (data.size() == 0) {
            ToastUtil.showToast("本章没有收藏的题目！");
        } else {
            startActivityForResult(new Intent(this, ChapterPracticePagerActivity.class)
                    .putExtra("objectId", String.valueOf(id))
                    .putExtra("mockId", 0)
                    .putExtra("source", 1)
                    .putExtra("sourceType", 14), 113);
        }
    }

    @Override
    public void getExamPaperRecordPosition(int data) {

    }

    /**
     * Opens a fresh chapter session. Unlike continue mode, it passes no index, continue flag or
     * isObject extra. The two ConstantInfo counters are reset first, as in the launches from
     * methodForType.
     */
    @Override
    public void clearOrRecordCardSuccess() {
        ConstantInfo.countOnCreate = 0;
        ConstantInfo.changeModelPosition = 0;
        startActivityForResult(new Intent(this, ChapterPracticePagerActivity.class)
                        .putExtra("chapterName", name)//currentTitle
                        .putExtra("examPaperId", id)//objectId
                        .putExtra("sourceType", 1)
                , 113);
    }

    @Override
    public void confirmRealTiAnswerSuccess(RightOrWrongNumEntity data) {

    }

    @Override
    public void getVerificationCodeSuccess(String data) {

    }

    @Override
    public void registerSuccess(RegisterEntity data) {

    }

    @Override
    public void forgetPassSuccess() {

    }

    @Override
    public void passwordJudge(String data) {

    }

    @Override
    public void checkVerificationCode() {

    }

    @Override
    public void loginAppFailed(String msg, LoginEntity data) {

    }

    @Override
    public void loginAppSuccess(LoginEntity data) {

    }

    @Override
    public void getAppConfig(AppConfigInfoEntity data) {

    }

    @Override
    public void threeLoginAppSuccess(ThreeLoginEntity data) {

    }

    @Override
    public void showProgress() {
        // mCustomDialogOne comes from the base class; this activity does not create it.
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    @Override
    public void getAppParamSuccess(PayParamEntity data) {

    }

    @Override
    public void promptBuyPointSuccess() {

    }

    @Override
    public void getComboDataSuccess(ComboEntity data) {

    }

    @Override
    public void getPayDiscountSuccess(List<PayDiscountEntity> data) {

    }

    @Override
    public void commitExamPagerSuccess(CommitExamPaperEntity data) {

    }

    @Override
    public void getShiJuanPageDataSuccess(ShiJuanPageEntity data) {

    }

    @Override
    public void buyVideoSuccess(View view) {

    }

    @Override
    public void getAdvertiseSuccess(AdvertiseEntity data) {
        // A null advert hides the card. A non-null one shows the card even with an empty image,
        // and in that case the image view keeps its current drawable.
        mAdvertiseEntity = data;
        if (mAdvertiseEntity != null) {
            mCvAdvertise.setVisibility(View.VISIBLE);
            if (mAdvertiseEntity.getImage() != null && !TextUtils.isEmpty(mAdvertiseEntity.getImage())) {
                loadImage(mAdvertiseEntity.getImage(), mIvAdvertise);
            }
        } else {
            mCvAdvertise.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 113 && resultCode == 114) { //答题界面返回到本章界面
            mRealTiPresenter.getChapterRecord(id, cb_only_look_kg.isChecked());
        } else if (requestCode == 113 && resultCode == 1001) {
            methodForType();
        }
    }

    /**
     * Dispatches on typeMode. Modes 1, 3 and 4 open ChapterPracticePagerActivity directly with
     * request code 113. Mode 2 only calls the presenter's reset, and the pager is opened in
     * clearOrRecordCardSuccess. Modes 1 to 4 skip the work when CommonUtils.isFastDoubleClick
     * reports a double click; mode 5 has no such check. Any other value, such as 0 before any
     * click, does nothing.
     */
    public void methodForType() {
        if (typeMode == 1) { //继续练习
            if (!CommonUtils.isFastDoubleClick()) {
                ConstantInfo.countOnCreate = 0;
                ConstantInfo.changeModelPosition = 0;
                startActivityForResult(new Intent(this, ChapterPracticePagerActivity.class)
                                .putExtra("chapterName", name)//currentTitle
                                .putExtra("examPaperId", id)//objectId
                                .putExtra("index", currentPosition)
                                .putExtra("continue", true)
                                .putExtra("sourceType", 1)
                                .putExtra("isObject", cb_only_look_kg.isChecked()), 113//是否为客观题
                );
            }
        } else if (typeMode == 2) {//开始练习
            if (!CommonUtils.isFastDoubleClick()) {
                mRealTiPresenter.recordChapterPracticeOrAgain(id, 0);
            }
        } else if (typeMode == 3) {//章节错题
            if (!CommonUtils.isFastDoubleClick()) {
                // incorrectCount comes from the last record, so with 0 wrong answers, or before
                // the record loads, only a toast appears.
                if (incorrectCount > 0) {
                    ConstantInfo.countOnCreate = 0;
                    ConstantInfo.changeModelPosition = 0;
                    startActivityForResult(new Intent(this, ChapterPracticePagerActivity.class)
                            .putExtra("chapterName", name)//currentTitle
                            .putExtra("examPaperId", id)//objectId
                            .putExtra("sourceType", 1)
                            .putExtra("localOrLineWrong", 1)//本章错题
                            .putExtra("isObject", cb_only_look_kg.isChecked()), 113//是否为客观题
                    );
                } else {
                    ToastUtil.showToast("您本章暂无错题喔~");
                }
            }
        } else if (typeMode == 4) {//顺序练习
            if (!CommonUtils.isFastDoubleClick()) {
                ConstantInfo.countOnCreate = 0;
                ConstantInfo.changeModelPosition = 0;
                // Sequential mode always starts at index 0 with continue false and sourceType 16,
                // and passes no isObject extra.
                startActivityForResult(new Intent(this, ChapterPracticePagerActivity.class)
                        .putExtra("chapterName", name)//currentTitle
                        .putExtra("examPaperId", id)//objectId
                        .putExtra("index", 0)
                        .putExtra("continue", false)
                        .putExtra("sourceType", 16), 113);
            }
        } else if (typeMode == 5) {//我的收藏
            mRealTiPresenter.getMyCollectQuestionData(0, 1, String.valueOf(id));
        }
    }
}
