/*
 * Runs a search screen for exam papers that switches between a landing panel and a paged list of
 * results. init wires five RecyclerViews to their adapters and attaches two presenters: a
 * RealTiPresenter that returns pages of papers, and a FirstPresenter that supplies the user's
 * subjects, the hot words, and the landing panel's organizations and ads. It then installs the
 * refresh and load-more handlers. Searches go through smartLayout.autoRefresh(), whose refresh
 * handler resets paging and sends the current search text and subject id to the paper presenter;
 * the search box, hot-word chips, subject tabs and clear icon all trigger it. The fields search,
 * searchAppid, page, totalPage and currentPos carry that state between the handlers and the
 * presenter callbacks. getRealTiDataSuccess closes the refresh or load-more, picks which panel to
 * show, and appends the page to the accumulated list.
 */
package com.valtabex.qq.examhandbook.ui.activities.firstpage;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.examhandbook.R;
import com.valtabex.qq.examhandbook.base.BaseActivity;
import com.valtabex.qq.examhandbook.constants.ConstantInfo;
import com.valtabex.qq.examhandbook.service.model.AdvertiseEntity;
import com.valtabex.qq.examhandbook.service.model.AnswerCardEntity;
import com.valtabex.qq.examhandbook.service.model.ChapterDoRecordEntity;
import com.valtabex.qq.examhandbook.service.model.ChapterPromptEntity;
import com.valtabex.qq.examhandbook.service.model.ComboEntity;
import com.valtabex.qq.examhandbook.service.model.CommentEntity;
import com.valtabex.qq.examhandbook.service.model.CommitExamPaperEntity;
import com.valtabex.qq.examhandbook.service.model.CommonIdsEntity;
import com.valtabex.qq.examhandbook.service.model.ExamQuestionEntity;
import com.valtabex.qq.examhandbook.service.model.ExamRankEntity;
import com.valtabex.qq.examhandbook.service.model.FirstBannerEntity;
import com.valtabex.qq.examhandbook.service.model.FirstChapterListEntity;
import com.valtabex.qq.examhandbook.service.model.FirstClassifyEntity;
import com.valtabex.qq.examhandbook.service.model.FirstPageParamEntity;
import com.valtabex.qq.examhandbook.service.model.FirstSearchQuestionEntity;
import com.valtabex.qq.examhandbook.service.model.HotWordEntity;
import com.valtabex.qq.examhandbook.service.model.NewsListEntity;
import com.valtabex.qq.examhandbook.service.model.PayDiscountEntity;
import com.valtabex.qq.examhandbook.service.model.PayParamEntity;
import com.valtabex.qq.examhandbook.service.model.ProvinceEntity;
import com.valtabex.qq.examhandbook.service.model.QuestionNotesEntity;
import com.valtabex.qq.examhandbook.service.model.RandomEntity;
import com.valtabex.qq.examhandbook.service.model.RealTiEntity;
import com.valtabex.qq.examhandbook.service.model.RightOrWrongNumEntity;
import com.valtabex.qq.examhandbook.service.model.SearchCurrentPageEntity;
import com.valtabex.qq.examhandbook.service.model.SecondProvinceEntity;
import com.valtabex.qq.examhandbook.service.model.ShiJuanPageEntity;
import com.valtabex.qq.examhandbook.service.model.SpecialTiEntity;
import com.valtabex.qq.examhandbook.service.model.SubjectEntity;
import com.valtabex.qq.examhandbook.service.model.TopClassifyEntity;
import com.valtabex.qq.examhandbook.service.model.VideoTeachEntity;
import com.valtabex.qq.examhandbook.service.model.YearTiEntity;
import com.valtabex.qq.examhandbook.service.presenter.FirstPresenter;
import com.valtabex.qq.examhandbook.service.presenter.RealTiPresenter;
import com.valtabex.qq.examhandbook.service.view.FirstView;
import com.valtabex.qq.examhandbook.service.view.RealTiView;
import com.valtabex.qq.examhandbook.ui.activities.organization.OrganizationDetailActivity;
import com.valtabex.qq.examhandbook.utils.CommonUtils;
import com.valtabex.qq.examhandbook.utils.KeyboardUtils;
import com.valtabex.qq.examhandbook.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 真题搜索页面
 */
public class SearchRealTiActivity extends BaseActivity implements RealTiView, FirstView {

    @BindView(R.id.edt_search_content)
    EditText mEdtSearchContent;
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.rv_history)
    RecyclerView mRvHistory;
    @BindView(R.id.tv_current_search)
    TextView mTvCurrentSearch;
    @BindView(R.id.rv_you_like)
    RecyclerView mRvYouLike;
    @BindView(R.id.rv_recommend_jg)
    RecyclerView mRvRecommendJg;
    @BindView(R.id.rv_search_result_classify)
    RecyclerView mRvSearchResultClassify;
    @BindView(R.id.rv_have_search_real)
    RecyclerView mRvHaveSearchReal;
    /**
     * 1-based page number sent with each paper request; the refresh handler resets it to 1, and
     * the load-more handler raises it before comparing it with totalPage.
     */
    private int page = 1;
    /**
     * Papers from every page loaded since the last refresh. The refresh handler clears it, and
     * getRealTiDataSuccess appends each page and hands the whole list to mExamPaperAdapter.
     */
    private List<RealTiEntity.ListBean> mDataRealList;
    @BindView(R.id.ll_search_result)
    LinearLayout mLlSearchResult;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    /**
     * Search text sent with each request. It changes only on a search submit, a hot-word tap, or
     * an emptied box, so plain typing leaves the previous query in place for tab switches and
     * load-more.
     */
    private String search;
    private RealTiPresenter mRealTiPresenter;
    private ExamPaperAdapter mExamPaperAdapter;
    /**
     * Page count from the latest response, read by the load-more handler to decide whether another
     * page exists.
     */
    private int totalPage = 1;
    private TopClassAdapter mTopClassAdapter;
    /**
     * Backing list for the subject tabs; getUserSelectSubjectsSuccess refills it and passes this
     * same list to mTopClassAdapter.
     */
    private List<SubjectEntity> haveSelectList = new ArrayList<>();
    private FirstPresenter mFirstPresenter;
    private HistoryAdapter mHistoryAdapter;
    /**
     * Adapter position of the highlighted subject tab; starts at the first tab.
     */
    private int currentPos = 0;
    private MyLikeAdapter mMyLikeAdapter;
    private LocationRecommendAdapter mLocationRecommendAdapter;
    @BindView(R.id.ll_current_search)
    LinearLayout mLlCurrentSearch;
    @BindView(R.id.tv_like)
    TextView mTvLike;
    @BindView(R.id.cv_advertise)
    CardView mCvAdvertise;
    @BindView(R.id.iv_delete_advertise)
    ImageView mIvDeleteAdvertise;
    @BindView(R.id.iv_advertise)
    ImageView mIvAdvertise;
    @BindView(R.id.nsv_search_main)
    NestedScrollView nsv_search_main;
    /**
     * Stays 0 until a subject tab supplies an id, and is sent as the last argument of every paper
     * request.
     */
    private int searchAppid;//搜索科目id

    @Override
    protected int getLayoutId() {
        // Layout resource id handed to BaseActivity for this screen.
        return R.layout.activity_search_real_ti;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind looks up the annotated views in this activity's content and attaches
        // the @OnClick handler, so it runs after super.onCreate; every handler below reads those
        // bound fields.
        ButterKnife.bind(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Created before any adapter or callback can append to it.
        mDataRealList = new ArrayList<>();

        //设置布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRvHaveSearchReal.setLayoutManager(linearLayoutManager);
        // Vertical list of matching papers; rows are bound by ExamPaperAdapter.
        mExamPaperAdapter = new ExamPaperAdapter(R.layout.item_collect_exam_paper);
        mRvHaveSearchReal.setAdapter(mExamPaperAdapter);

        //初始化分类标题
        LinearLayoutManager topLinearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        mRvSearchResultClassify.setLayoutManager(topLinearLayoutManager);
        // Horizontal strip of the user's subjects; the tab at currentPos is drawn highlighted.
        mTopClassAdapter = new TopClassAdapter(R.layout.item_subject_classify);
        mRvSearchResultClassify.setAdapter(mTopClassAdapter);

        // Each presenter is created, started and given this activity as its view; results come
        // back through the ...Success methods below.
        mRealTiPresenter = new RealTiPresenter(this);
        mRealTiPresenter.onCreate();
        mRealTiPresenter.attachView(this);

        mFirstPresenter = new FirstPresenter(this);
        mFirstPresenter.onCreate();
        mFirstPresenter.attachView(this);
        // The subject tabs come from the user's selected subjects. Once they arrive, the first
        // one becomes the search filter and the first load is sent.
        mFirstPresenter.getUserSelectSubjects();

        //设置内容输入框
        mEdtSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An emptied box, whether by deleting or by the close icon, resets search and
                // reloads, and getRealTiDataSuccess answers that by showing the landing panel
                // again. Any other text only shows the close icon and does not search.
                if (s.toString().equals("")) {
                    search = "";
                    smartLayout.autoRefresh();
                    mIvClose.setVisibility(View.GONE);
                } else {
                    mIvClose.setVisibility(View.VISIBLE);
                }
            }
        });

        mEdtSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Enter arrives with a KeyEvent, the soft keyboard's search action without one.
                    // Returning false lets the editor carry on with its default handling.
                    if (event != null || actionId == EditorInfo.IME_ACTION_SEARCH) {
                        //点击软键盘搜索
                        search = mEdtSearchContent.getText().toString();

                        // An empty submit only shows a toast and keeps the previous search and
                        // results. Otherwise the reload sends the new text and the keyboard is
                        // hidden.
                        if (TextUtils.isEmpty(search)) {
                            ToastUtil.showToast("请输入搜索内容");
                        } else {
                            smartLayout.autoRefresh();
                            KeyboardUtils.hideKeyboard(mEdtSearchContent);
                        }

                    }
                }
                return false;
            }
        });

        //历史搜索
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setAlignItems(AlignItems.CENTER);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        mRvHistory.setLayoutManager(flexboxLayoutManager);
        //适配器
        mHistoryAdapter = new HistoryAdapter(R.layout.item_search_history);
        mRvHistory.setAdapter(mHistoryAdapter);

        //猜你喜欢
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        //设置布局管理器
        mRvYouLike.setLayoutManager(gridLayoutManager);
        //适配器
        mMyLikeAdapter = new MyLikeAdapter(R.layout.item_my_like);
        mRvYouLike.setAdapter(mMyLikeAdapter);

        //机构推荐
        GridLayoutManager gridLayoutManagerj = new GridLayoutManager(this, 2);
        //设置布局管理器
        mRvRecommendJg.setLayoutManager(gridLayoutManagerj);
        //适配器
        mLocationRecommendAdapter = new LocationRecommendAdapter(R.layout.item_location_recommend);
        mRvRecommendJg.setAdapter(mLocationRecommendAdapter);

        // These two requests fill the landing panel. getData only installs handlers and sends no
        // request itself.
        mFirstPresenter.getSearchParamData();
        mFirstPresenter.getHotSearchWords();
        getData();
    }

    /**
     * 历史搜索适配器
     */
    private class HistoryAdapter extends BaseQuickAdapter<HotWordEntity, BaseViewHolder> {

        public HistoryAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, HotWordEntity item) {
            TextView stv_history = helper.getView(R.id.stv_history);
            ImageView iv_fire = helper.getView(R.id.iv_fire);
            // Only words flagged as hot show the fire icon; GONE frees its space for the text.
            if (item.isHot()) {
                iv_fire.setVisibility(View.VISIBLE);
            } else {
                iv_fire.setVisibility(View.GONE);
            }

            stv_history.setText(item.getTitle());
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Setting the text fires the text watcher, which shows the close icon for
                    // non-empty text. The cursor is moved to the end, and the reload sends the
                    // tapped word as the search.
                    search = item.getTitle();
                    mEdtSearchContent.setText(search);
                    mEdtSearchContent.setSelection(mEdtSearchContent.getText().toString().length());
                    smartLayout.autoRefresh();
                }
            });
        }
    }

    /**
     * 猜你喜欢适配器
     */
    private class MyLikeAdapter extends BaseQuickAdapter<SearchCurrentPageEntity.WordAdvertiseBean, BaseViewHolder> {

        public MyLikeAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, SearchCurrentPageEntity.WordAdvertiseBean item) {
            TextView tv_advertise_text = helper.getView(R.id.tv_advertise_text);

            // Only the title is shown, and these rows get no click handler here.
            tv_advertise_text.setText(item.getTitle());
        }
    }

    /**
     * 机构推荐适配器
     */
    private class LocationRecommendAdapter extends BaseQuickAdapter<SearchCurrentPageEntity.OrganMessageVosBean, BaseViewHolder> {

        public LocationRecommendAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, SearchCurrentPageEntity.OrganMessageVosBean item) {
            ImageFilterView ifv_picture = helper.getView(R.id.ifv_picture);
            loadImage(item.getOrganImg(), ifv_picture);

            TextView tv_jg_name = helper.getView(R.id.tv_jg_name);
            tv_jg_name.setText(item.getOrganName());

            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The organization's id is passed under the extra key "id" to open its detail
                    // screen.
                    startActivity(new Intent(SearchRealTiActivity.this, OrganizationDetailActivity.class).putExtra("id", item.getId()));
                }
            });
        }
    }

    /**
     * 顶部分类的适配器
     */
    private class TopClassAdapter extends BaseQuickAdapter<SubjectEntity, BaseViewHolder> {

        public TopClassAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, SubjectEntity item) {
            TextView tv_title = helper.getView(R.id.tv_title);
            ShapeTextView stv_indicator = helper.getView(R.id.stv_indicator);
            tv_title.setText(item.getName());
            // Only the row at currentPos is styled as selected: 17dp bold with the indicator
            // visible. Other rows get 16dp normal text with the indicator INVISIBLE, which keeps
            // its space so all rows keep the same height.
            if (helper.getAdapterPosition() == currentPos) {
                tv_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                tv_title.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                stv_indicator.setVisibility(View.VISIBLE);

                // Binding the highlighted row also sets the subject filter.
                searchAppid = item.getId();
            } else {
                tv_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                tv_title.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                stv_indicator.setVisibility(View.INVISIBLE);
            }

            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position and subject id are stored before autoRefresh so the request
                    // uses the new subject; notifyDataSetChanged then rebinds every tab so the old
                    // highlight is cleared.
                    currentPos = helper.getAdapterPosition();
                    searchAppid = item.getId();
                    smartLayout.autoRefresh();
                    notifyDataSetChanged();
                }
            });
        }
    }

    @OnClick({R.id.iv_close, R.id.tv_cancel})
    public void onViewClicked(View view) {
        // Clearing the text goes through the text watcher, which resets search and reloads; cancel
        // closes the screen.
        switch (view.getId()) {
            case R.id.iv_close:
                mEdtSearchContent.setText("");
                break;
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    /**
     * Rows of the result list, each showing the paper's name, its learner count and its question
     * count.
     */
    private class ExamPaperAdapter extends BaseQuickAdapter<RealTiEntity.ListBean, BaseViewHolder> {
        public ExamPaperAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, RealTiEntity.ListBean item) {
            TextView tv_study_people = helper.getView(R.id.tv_study_people);
            TextView tv_question_num = helper.getView(R.id.tv_question_num);

            TextView tv_ti_title = helper.getView(R.id.tv_ti_title);
            ShapeTextView stv_right_answer = helper.getView(R.id.stv_right_answer);
            ShapeTextView stv_year_flag = helper.getView(R.id.stv_year_flag);

            // Only the first row gets the year flag, and its title is prefixed with full-width
            // spaces while the flag is shown. All other rows hide the flag and show the plain
            // name.
            if (helper.getAdapterPosition() == 0) {
                stv_year_flag.setVisibility(View.VISIBLE);
                tv_ti_title.setText("　　　　　" + item.getName());
            } else {
                stv_year_flag.setVisibility(View.GONE);
                tv_ti_title.setText(item.getName());
            }

            tv_study_people.setText("等" + item.getTotalPeople() + "人学习");
            tv_question_num.setText("共" + item.getQuestionCount() + "题");

            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isFastDoubleClick filters repeated taps. The target depends on the label
                    // stv_right_answer currently shows, which convert does not set. The matching
                    // label opens the paper detail with the paper id as examId; any other label
                    // opens the upgrade screen for a result under request code 190.
                    if (!CommonUtils.isFastDoubleClick()) {
                        if ("立即学习".equals(stv_right_answer.getText().toString().trim())) {
                            startActivity(new Intent(SearchRealTiActivity.this, ExamPaperDetailActivity.class).putExtra("examId", item.getId()));
                        } else {
                            startActivityForResult(new Intent(SearchRealTiActivity.this, UpgradeVipActivity.class), 190);
                        }
                    }
                }
            });
        }
    }

    /**
     * Installs the handlers; the first load waits for the subject tabs. A refresh searches from the
     * start, and a load-more fetches the next page while pages remain.
     */
    public void getData() {
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always starts over with page 1 and an empty list, so its response
                // replaces the results instead of extending them. The arguments 0, "", 0 are the
                // same in every request.
                page = 1;
                mDataRealList.clear();
                mRealTiPresenter.getRealTiList(page, ConstantInfo.codeCityMain, ConstantInfo.codeProvinceMain, search, 0, "", 0, searchAppid);
            }

        });
        smartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is raised before the check. With totalPage 3 and page 3, it becomes 4, and
                // 4 > 3, so loading stops with a toast and no request is sent. page then stays
                // past totalPage until the next refresh resets it. With page 2 it becomes 3, and
                // page 3 is requested.
                page++;
                if (page > totalPage) {
                    smartLayout.finishLoadMore();
                    ToastUtil.showToast("没有更多数据了！");
                } else {
                    mRealTiPresenter.getRealTiList(page, ConstantInfo.codeCityMain, ConstantInfo.codeProvinceMain, search, 0, "", 0, searchAppid);
                }
            }
        });
    }

    @Override
    public void getRealTiDataSuccess(RealTiEntity realTiEntity) {
        // Set on every response; the adapter shows this view when its list is empty.
        mExamPaperAdapter.setEmptyView(R.layout.layout_empty_no_data);
        // page shows which gesture to close: 1 comes from a refresh, anything higher from
        // load-more.
        if (page == 1) {
            smartLayout.finishRefresh();
        } else {
            smartLayout.finishLoadMore();
        }

        // Checked before this page is appended, so it is true for the first page after a refresh
        // whatever that page holds. With a search text, that page shows the result panel. With an
        // empty search, the landing panel comes back instead. In both cases the hot words are
        // requested again. Later pages always keep the result panel.
        if (mDataRealList.size() == 0) {
            mLlSearchResult.setVisibility(View.VISIBLE);
            mIvClose.setVisibility(View.VISIBLE);
            nsv_search_main.setVisibility(View.GONE);

            if (TextUtils.isEmpty(search)) {
                mLlSearchResult.setVisibility(View.GONE);
                mIvClose.setVisibility(View.GONE);
                nsv_search_main.setVisibility(View.VISIBLE);
            }
            //获取热搜
            mFirstPresenter.getHotSearchWords();
        } else {
            mLlSearchResult.setVisibility(View.VISIBLE);
            mIvClose.setVisibility(View.VISIBLE);
            nsv_search_main.setVisibility(View.GONE);
        }

        //设置响应的数据
        totalPage = realTiEntity.getTotalPage();
        mDataRealList.addAll(realTiEntity.getList());
        // The whole accumulated list is passed each time. For example, 10 papers on page 1 plus 10
        // on page 2 give 20 rows.
        mExamPaperAdapter.setList(mDataRealList);
    }

    /**
     * These empty overrides are view callbacks that this screen does not react to.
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
    public void saveUserCityInfoSuccess() {

    }

    @Override
    public void getCityData(List<ProvinceEntity> provinceEntityList) {

    }

    @Override
    public void getVideoTeachDataSuccess(List<VideoTeachEntity> list) {

    }

    @Override
    public void getComboDataSuccess(ComboEntity entity) {

    }

    @Override
    public void getFirstBannerData(List<FirstBannerEntity> bannerList) {

    }

    @Override
    public void getFirstSearchSuccess(FirstSearchQuestionEntity entity) {

    }

    @Override
    public void getHomePageData(FirstPageParamEntity entity) {

    }

    @Override
    public void getAllSubjectsSuccess(List<SubjectEntity> list) {

    }

    @Override
    public void getFirstClassifyList(List<FirstClassifyEntity> classifyEntityList) {

    }

    @Override
    public void getTopicModuleTypeListSuccess(List<TopClassifyEntity> list) {

    }

    @Override
    public void getCommentDataSuccess(List<CommentEntity> entity) {

    }

    @Override
    public void getExamPagerQuestionSuccess(List<ExamQuestionEntity> examPaperEntity) {

    }

    @Override
    public void commitExamPagerSuccess(CommitExamPaperEntity commitExamPaperEntity) {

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
    public void getUserSelectSubjectsSuccess(List<SubjectEntity> list) {
        // The shared list is cleared and refilled, then given to the tab adapter.
        haveSelectList.clear();
        haveSelectList.addAll(list);
        mTopClassAdapter.setNewInstance(haveSelectList);
        // The first load is sent once the tabs are in, filtered by the highlighted subject.
        if (currentPos < haveSelectList.size()) {
            searchAppid = haveSelectList.get(currentPos).getId();
        }
        smartLayout.autoRefresh();
    }

    @Override
    public void getAppParamSuccess(PayParamEntity payParamEntity) {

    }

    @Override
    public void getAdvertiseSuccess(AdvertiseEntity entity) {

    }

    @Override
    public void getLocationProvinceSuccess(ProvinceEntity provinceEntity) {

    }

    @Override
    public void getMySpecialSubjectSuccess(List<SpecialTiEntity> specialTiEntities) {

    }

    @Override
    public void getYearListDataSuccess(List<YearTiEntity> list) {

    }

    @Override
    public void getCorrectTypeSuccess(List<String> stringList) {

    }

    @Override
    public void getPayDiscountSuccess(List<PayDiscountEntity> list) {

    }

    @Override
    public void getQuestionNoteSuccess(QuestionNotesEntity questionNotesEntity) {

    }

    @Override
    public void getHotSearchWordsSuccess(List<HotWordEntity> list) {
        // An empty list leaves the header and any earlier words as they were; only a non-empty
        // list replaces them.
        if (list.size() > 0) {
            mTvCurrentSearch.setVisibility(View.VISIBLE);
            mHistoryAdapter.setNewInstance(list);
        }
    }

    @Override
    public void getSearchParamDataSuccess(SearchCurrentPageEntity entity) {
        // Organizations are set from every response, before the ad checks.
        mLocationRecommendAdapter.setNewInstance(entity.getOrganMessageVos());

        // The ad card is shown only when both the ad and its image are present; in every other
        // case it is hidden.
        if (entity.getAdvertise() != null) {
            if (entity.getAdvertise().getImage() != null) {
                mCvAdvertise.setVisibility(View.VISIBLE);
                loadImage(entity.getAdvertise().getImage(), mIvAdvertise);
            } else {
                mCvAdvertise.setVisibility(View.GONE);
            }
        } else {
            mCvAdvertise.setVisibility(View.GONE);
        }

        // Text ads and their header are updated only for a non-empty list; otherwise both keep
        // their earlier state.
        if (entity.getWordAdvertise() != null && entity.getWordAdvertise().size() > 0) {
            mMyLikeAdapter.setNewInstance(entity.getWordAdvertise());
            mTvLike.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getChapterPromptSuccess(ChapterPromptEntity entity) {

    }

    @Override
    public void getChapterSetSuccess(RandomEntity entity) {

    }

    @Override
    public void getNewsListSuccess(NewsListEntity entity) {

    }

    @Override
    public void getChapterRecordDetailSuccess(ChapterDoRecordEntity entity) {

    }

    @Override
    public void getShiJuanPageDataSuccess(ShiJuanPageEntity entity) {

    }

    @Override
    public void getProvinceMap(List<SecondProvinceEntity> list) {

    }

    @Override
    public void getAllTargetSuccess(List<CommonIdsEntity> list, int position) {

    }

    @Override
    public void getProvinceData(List<ProvinceEntity> list) {

    }

    @Override
    public void getFirstChapterList(List<FirstChapterListEntity> list) {

    }

    @Override
    public void showProgress() {
        // showProgress and hideProgress show and dismiss mCustomDialogOne, a dialog that is not
        // declared in this class.
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }
}
