/*
 * Shows exam papers for the province and city held in ConstantInfo as a paged, pull-to-refresh
 * list, with an optional advert image above it. init builds the list and two presenters, requests
 * the advert and starts the first refresh. Refresh and load-more both call getRealTiList, and the
 * presenter answers through getRealTiDataSuccess, which appends rows and reads page to decide
 * which spinner to stop. page, totalPage and mDataRealList are the paging state these callbacks
 * share. A row tap opens either the paper or the VIP screen.
 */
package com.valtabex.qq.examhandbook.ui.activities.firstpage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valtabex.qq.examhandbook.R;
import com.valtabex.qq.examhandbook.base.BaseActivity;
import com.valtabex.qq.examhandbook.constants.ConstantInfo;
import com.valtabex.qq.examhandbook.service.model.AdvertiseEntity;
import com.valtabex.qq.examhandbook.service.model.AnswerCardEntity;
import com.valtabex.qq.examhandbook.service.model.ChapterDoRecordEntity;
import com.valtabex.qq.examhandbook.service.model.ComboEntity;
import com.valtabex.qq.examhandbook.service.model.CommentEntity;
import com.valtabex.qq.examhandbook.service.model.CommitExamPaperEntity;
import com.valtabex.qq.examhandbook.service.model.ExamQuestionEntity;
import com.valtabex.qq.examhandbook.service.model.ExamRankEntity;
import com.valtabex.qq.examhandbook.service.model.PayDiscountEntity;
import com.valtabex.qq.examhandbook.service.model.PayParamEntity;
import com.valtabex.qq.examhandbook.service.model.QuestionNotesEntity;
import com.valtabex.qq.examhandbook.service.model.RightOrWrongNumEntity;
import com.valtabex.qq.examhandbook.service.model.ShiJuanPageEntity;
import com.valtabex.qq.examhandbook.service.model.VideoTeachEntity;
import com.valtabex.qq.examhandbook.service.model.YearTiEntity;
import com.valtabex.qq.examhandbook.service.model.RealTiEntity;
import com.valtabex.qq.examhandbook.service.presenter.AdvertisePresenter;
import com.valtabex.qq.examhandbook.service.presenter.RealTiPresenter;
import com.valtabex.qq.examhandbook.service.view.AdvertiseView;
import com.valtabex.qq.examhandbook.service.view.RealTiView;
import com.valtabex.qq.examhandbook.utils.CommonRichTextActivity;
import com.valtabex.qq.examhandbook.utils.CommonUtils;
import com.valtabex.qq.examhandbook.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 模拟考试：当前地区的试卷
 */
public class SimulationExamActivity extends BaseActivity implements RealTiView, AdvertiseView {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.stv_province)
    TextView mStvProvince;
    @BindView(R.id.stv_city)
    TextView mStvCity;
    @BindView(R.id.tv_all_year)
    CheckBox mTvAllYear;
    @BindView(R.id.rv_exam_paper)
    RecyclerView mRvExamPaper;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.ll_top)
    RelativeLayout ll_top;
    /**
     * Shown or hidden by getAdvertiseSuccess; tapping it opens the stored advert as rich text.
     */
    @BindView(R.id.ifv_advertise)
    ImageFilterView ifv_advertise;
    @BindView(R.id.tv_upload_ti)
    ImageView tv_upload_ti;
    @BindView(R.id.tv_search)
    ImageView tv_search;

    /**
     * 1-based number of the page last requested; refresh sets it to 1 and load-more raises it
     * before asking.
     */
    private int page = 1;
    /**
     * Page count from the newest response; it starts at 1, so a load-more before any data arrives
     * stops at once (page becomes 2, which is greater than 1).
     */
    private int totalPage = 1;
    /**
     * All rows loaded so far, in page order. Refresh clears it and each response appends, and this
     * whole list is what the adapter receives.
     */
    private List<RealTiEntity.ListBean> mDataRealList = new ArrayList<>();
    private ExamPaperAdapter mExamPaperAdapter;
    private RealTiPresenter mRealTiPresenter;
    private AdvertisePresenter mAdvertisePresenter;
    /**
     * The last advert delivered, kept for the advert click; a null delivery is stored too.
     */
    private AdvertiseEntity mAdvertiseEntity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simulation_exam;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("模拟考试");
        // The labels come from the same ConstantInfo values whose codes drive the list queries.
        mStvProvince.setText(ConstantInfo.welcomeProvinceMain);
        mStvCity.setText(ConstantInfo.welcomeCity);

        mRvExamPaper.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mExamPaperAdapter = new ExamPaperAdapter(R.layout.item_collect_exam_paper);
        mRvExamPaper.setAdapter(mExamPaperAdapter);

        // Each presenter is created, started with onCreate and then given this activity as its
        // view; results come back through the RealTiView and AdvertiseView callbacks below.
        mRealTiPresenter = new RealTiPresenter(this);
        mRealTiPresenter.onCreate();
        mRealTiPresenter.attachView(this);

        mAdvertisePresenter = new AdvertisePresenter(this);
        mAdvertisePresenter.onCreate();
        mAdvertisePresenter.attachView(this);
        // Requests the advert picture with the argument 30; the answer arrives in
        // getAdvertiseSuccess.
        mAdvertisePresenter.getAdvertisePic(30);

        // 同真题搜索：刷新从第1页重来，加载更多取下一页
        smartLayout.autoRefresh();
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Paging is reset and old rows are dropped before the request, so the page-1
                // response replaces the list instead of extending it.
                page = 1;
                mDataRealList.clear();
                // City and province codes come from ConstantInfo; the other empty-string and zero
                // arguments are the same in both calls here.
                mRealTiPresenter.getRealTiList(page, ConstantInfo.codeCityMain, ConstantInfo.codeProvinceMain, "", 0, "", 0, 0);
            }
        });
        smartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is raised before the check. With totalPage 3 and page 3, a pull makes page
                // 4, which fails the test, stops the spinner and shows the toast without a
                // request. page stays above totalPage until the next refresh resets it.
                page++;
                if (page > totalPage) {
                    smartLayout.finishLoadMore();
                    ToastUtil.showToast("没有更多数据了！");
                } else {
                    mRealTiPresenter.getRealTiList(page, ConstantInfo.codeCityMain, ConstantInfo.codeProvinceMain, "", 0, "", 0, 0);
                }
            }
        });
    }

    /**
     * One handler serves four views, chosen by id: back closes the screen, search and upload open
     * their screens, and the advert opens CommonRichTextActivity.
     */
    @OnClick({R.id.iv_back, R.id.tv_search, R.id.tv_upload_ti, R.id.ifv_advertise})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                startActivity(new Intent(this, SearchRealTiActivity.class));
                break;
            case R.id.tv_upload_ti:
                startActivity(new Intent(this, UpdateQuestionActivity.class));
                break;
            case R.id.ifv_advertise:
                // Sends type 3 plus the stored advert's title and content as the rich text;
                // mAdvertiseEntity is read at tap time.
                startActivity(new Intent(this, CommonRichTextActivity.class)
                        .putExtra("type", 3)
                        .putExtra("title", mAdvertiseEntity.getTitle())
                        .putExtra("rich", mAdvertiseEntity.getContent()));
                break;
        }
    }

    /**
     * Binds each paper row from a RealTiEntity.ListBean using the item_collect_exam_paper layout.
     */
    private class ExamPaperAdapter extends BaseQuickAdapter<RealTiEntity.ListBean, BaseViewHolder> {
        public ExamPaperAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, RealTiEntity.ListBean item) {
            helper.setText(R.id.tv_ti_title, item.getName());
            // For a paper with 1200 learners and 50 questions, the labels read 等1200人学习 and 共50题.
            helper.setText(R.id.tv_study_people, "等" + item.getTotalPeople() + "人学习");
            helper.setText(R.id.tv_question_num, "共" + item.getQuestionCount() + "题");
            // Captured so that the listener reads the button's text when the row is tapped, not
            // when it is bound.
            TextView stv_right_answer = helper.getView(R.id.stv_right_answer);
            // 同真题搜索：按钮为“立即学习”时打开试卷，否则去开通会员
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isFastDoubleClick filters repeated taps, and a filtered tap does nothing.
                    if (!CommonUtils.isFastDoubleClick()) {
                        if ("立即学习".equals(stv_right_answer.getText().toString().trim())) {
                            // The item's id goes out as the examId extra.
                            startActivity(new Intent(SimulationExamActivity.this, ExamPaperDetailActivity.class).putExtra("examId", item.getId()));
                        } else {
                            // Request code 190 tags this VIP launch for the result that comes
                            // back.
                            startActivityForResult(new Intent(SimulationExamActivity.this, UpgradeVipActivity.class), 190);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void getRealTiDataSuccess(RealTiEntity realTiEntity) {
        // page still holds the number just requested, so 1 means this answers a refresh and
        // anything higher a load-more; each case stops its own spinner.
        if (page == 1) {
            smartLayout.finishRefresh();
        } else {
            smartLayout.finishLoadMore();
        }
        // Taken fresh from each response, so the next load-more check uses the newest count.
        totalPage = realTiEntity.getTotalPage();
        mDataRealList.addAll(realTiEntity.getList());
        mExamPaperAdapter.setList(mDataRealList);
    }

    /**
     * The RealTiView callbacks from here through getShiJuanPageDataSuccess have empty bodies; the
     * only call this screen makes on the presenter is getRealTiList.
     */
    @Override
    public void promptBuyPointSuccess() {
    }

    @Override
    public void confirmRealTiAnswerSuccess(RightOrWrongNumEntity entity) {
    }

    @Override
    public void getExamPaperRankSuccess(ExamRankEntity entity) {
    }

    @Override
    public void collectOrCancelTiSuccess(int type) {
    }

    @Override
    public void getVideoTeachDataSuccess(List<VideoTeachEntity> list) {
    }

    @Override
    public void getComboDataSuccess(ComboEntity entity) {
    }

    @Override
    public void getCommentDataSuccess(List<CommentEntity> list) {
    }

    @Override
    public void getExamPagerQuestionSuccess(List<ExamQuestionEntity> list) {
    }

    @Override
    public void commitExamPagerSuccess(CommitExamPaperEntity entity) {
    }

    @Override
    public void getExamPaperAnswerCardSuccess(AnswerCardEntity entity) {
    }

    @Override
    public void getExamPaperRecordPosition(int toAnswerType) {
    }

    @Override
    public void clearOrRecordCardSuccess() {
    }

    @Override
    public void buyVideoSuccess(View view) {
    }

    @Override
    public void getAppParamSuccess(PayParamEntity entity) {
    }

    @Override
    public void getYearListDataSuccess(List<YearTiEntity> list) {
    }

    @Override
    public void getCorrectTypeSuccess(List<String> list) {
    }

    @Override
    public void getPayDiscountSuccess(List<PayDiscountEntity> list) {
    }

    @Override
    public void getQuestionNoteSuccess(QuestionNotesEntity entity) {
    }

    @Override
    public void getChapterRecordDetailSuccess(ChapterDoRecordEntity entity) {
    }

    @Override
    public void getShiJuanPageDataSuccess(ShiJuanPageEntity entity) {
    }

    /**
     * The entity is stored before the check, so a null delivery also replaces any earlier advert.
     */
    @Override
    public void getAdvertiseSuccess(AdvertiseEntity entity) {
        // 没有广告或广告没有图片时不显示
        mAdvertiseEntity = entity;
        if (entity != null && entity.getImage() != null) {
            ifv_advertise.setVisibility(View.VISIBLE);
            // loadImage comes from BaseActivity and fills the view from the entity's image value.
            loadImage(entity.getImage(), ifv_advertise);
        } else {
            ifv_advertise.setVisibility(View.GONE);
        }
    }

    /**
     * The progress callbacks show and dismiss BaseActivity's mCustomDialogOne.
     */
    @Override
    public void showProgress() {
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }
}
