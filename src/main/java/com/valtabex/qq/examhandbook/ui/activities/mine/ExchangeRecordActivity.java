/*
 * Lists the user's code-exchange records page by page inside a SmartRefreshLayout, fetched through
 * MinePresenter with this activity acting as its MineView. init sets up the list and the
 * presenter. getRecordData then starts a refresh and installs the refresh and load-more listeners,
 * which request pages by number. getMyExchangeRecordSuccess appends each returned page to
 * mListBeans, hands that list to the adapter and records the total page count that load-more
 * checks. The other MineView callbacks do nothing here.
 */
package com.valtabex.qq.examhandbook.ui.activities.mine;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.examhandbook.R;
import com.valtabex.qq.examhandbook.base.BaseActivity;
import com.valtabex.qq.examhandbook.service.model.CodeDetailEntity;
import com.valtabex.qq.examhandbook.service.model.CodeExchangeRecordEntity;
import com.valtabex.qq.examhandbook.service.model.DoExamRecordEntity;
import com.valtabex.qq.examhandbook.service.model.HelpCenterEntity;
import com.valtabex.qq.examhandbook.service.model.MessageEntity;
import com.valtabex.qq.examhandbook.service.model.MyRankEntity;
import com.valtabex.qq.examhandbook.service.model.PersonalInfoEntity;
import com.valtabex.qq.examhandbook.service.model.WrongQuestionEntity;
import com.valtabex.qq.examhandbook.service.presenter.MinePresenter;
import com.valtabex.qq.examhandbook.service.view.MineView;
import com.valtabex.qq.examhandbook.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ExchangeRecordActivity extends BaseActivity implements MineView {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_exchange_record)
    RecyclerView mRvExchangeRecord;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;

    private MinePresenter mMinePresenter;

    private ExchangeAdapter mExchangeAdapter;
    /**
     * Page most recently requested, starting at 1. Load-more raises it before checking it against
     * totalPage, and the success callback reads it to tell a refresh from a load-more.
     */
    private int page = 1;
    /**
     * Total page count from the last response; it stays 1 until the first page arrives.
     */
    private int totalPage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange_record;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("兑换记录");

        mListBeans = new ArrayList<>();
        mMinePresenter = new MinePresenter(this);
        mMinePresenter.onCreate();
        mMinePresenter.attachView(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvExchangeRecord.setLayoutManager(linearLayoutManager);
        mExchangeAdapter = new ExchangeAdapter(R.layout.item_exchange_record);
        mRvExchangeRecord.setAdapter(mExchangeAdapter);

        getRecordData();
    }

    /**
     * All records fetched since the last refresh, in page order; the adapter is handed this list
     * after each page.
     */
    private List<CodeExchangeRecordEntity.ListBean> mListBeans;

    private void getRecordData() {
        // autoRefresh starts the refresh indicator; the refresh listener registered below is the
        // code that requests page 1.
        smartLayout.autoRefresh();
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts at page 1 and empties the accumulated list first, so records
                // are not duplicated when the first page arrives again.
                page = 1;
                mListBeans.clear();
                mMinePresenter.getMyExchangeRecord(page);
            }
        });
        smartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is raised even when it passes totalPage. With totalPage 2 and
                // page 2 loaded, a load-more makes page 3, shows the no-more-data toast and
                // requests nothing; a later refresh sets it back to 1.
                page = page + 1;
                if (page > totalPage) {
                    smartLayout.finishLoadMore();
                    ToastUtil.showToast("没有更多数据了！");
                } else {
                    mMinePresenter.getMyExchangeRecord(page);
                }
            }
        });
    }

    @Override
    public void checkVerificationCode() {

    }

    @Override
    public void getVerificationCodeSuccess(String msg) {

    }

    @Override
    public void verifyOldPhoneSuccess() {

    }

    @Override
    public void getHelpCenterListDataSuccess(HelpCenterEntity helpCenterListEntity) {

    }

    @Override
    public void getMessageListSuccess(MessageEntity messageEntity) {

    }

    @Override
    public void getMyInfoSuccess(PersonalInfoEntity personalInfoEntity) {

    }

    @Override
    public void updateUserInfoSuccess(String msg) {

    }

    @Override
    public void getActivationCodeSuccess(CodeDetailEntity codeDetailEntity) {

    }

    @Override
    public void getWrongQuestionListData(List<WrongQuestionEntity> wrongQuestionEntityList) {

    }

    @Override
    public void getMyDoExamRecordSuccess(DoExamRecordEntity doExamRecordEntity) {

    }

    @Override
    public void getMyRankDataSuccess(MyRankEntity mRankEntity) {

    }

    @Override
    public void getMyExchangeRecordSuccess(CodeExchangeRecordEntity codeExchangeRecordEntity) {
        // Because the empty view is set only once a response arrives, no empty-state layout
        // appears while the first request is pending.
        mExchangeAdapter.setEmptyView(R.layout.layout_empty_no_data);
        // page tells which gesture to end: 1 means the response answers a refresh, and any later
        // page means a load-more.
        if (page == 1) {
            smartLayout.finishRefresh();
        } else {
            smartLayout.finishLoadMore();
        }

        // Appends rather than replaces: after page 1 with 10 records and page 2 with 10 more, the
        // list holds 20 and the adapter shows all of them.
        totalPage = codeExchangeRecordEntity.getTotalPage();
        mListBeans.addAll(codeExchangeRecordEntity.getList());
        mExchangeAdapter.setList(mListBeans);
    }

    @Override
    public void getDownloadPaperSuccess(String pdfUrl) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    private class ExchangeAdapter extends BaseQuickAdapter<CodeExchangeRecordEntity.ListBean, BaseViewHolder> {

        public ExchangeAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, CodeExchangeRecordEntity.ListBean listBean) {
            TextView tvExchange = baseViewHolder.getView(R.id.tv_exchange_title);
            TextView tvExchangeTime = baseViewHolder.getView(R.id.tv_exchange_time);

            tvExchange.setText(listBean.getTitle());
            tvExchangeTime.setText("兑换时间：" + listBean.getDate());
        }
    }
}
