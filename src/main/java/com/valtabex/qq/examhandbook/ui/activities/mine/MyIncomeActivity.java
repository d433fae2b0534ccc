/*
 * Shows the wallet screen: a balance and a paged list of income and expense entries fetched
 * through PromotionPresenter. init sets up the presenter and asks once for the balance. It then
 * builds the list adapter and calls getData, which starts a refresh and installs the refresh and
 * load-more listeners. The page and totalPage fields are shared between those listeners and
 * getIncomeDetailDataSuccess. The listeners choose which page to request, and the callback reads
 * page to decide between replacing and appending rows, then updates totalPage from the response.
 * Tapping back closes the screen and tapping withdraw opens WithdrawActivity.
 */
package com.valtabex.qq.examhandbook.ui.activities.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.examhandbook.R;
import com.valtabex.qq.examhandbook.base.BaseActivity;
import com.valtabex.qq.examhandbook.service.model.AgentInfoEntity;
import com.valtabex.qq.examhandbook.service.model.AppUpdateEntity;
import com.valtabex.qq.examhandbook.service.model.DownloadPaperEntity;
import com.valtabex.qq.examhandbook.service.model.IncomeDetailEntity;
import com.valtabex.qq.examhandbook.service.model.MyEquipmentEntity;
import com.valtabex.qq.examhandbook.service.model.MyWalletEntity;
import com.valtabex.qq.examhandbook.service.model.OfficialWXEntity;
import com.valtabex.qq.examhandbook.service.model.PayParamEntity;
import com.valtabex.qq.examhandbook.service.model.PersonalInfoEntity;
import com.valtabex.qq.examhandbook.service.model.PromotionListEntity;
import com.valtabex.qq.examhandbook.service.model.SpreadDataEntity;
import com.valtabex.qq.examhandbook.service.model.VipEntity;
import com.valtabex.qq.examhandbook.service.presenter.PromotionPresenter;
import com.valtabex.qq.examhandbook.service.view.PromotionView;
import com.valtabex.qq.examhandbook.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class MyIncomeActivity extends BaseActivity implements PromotionView {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_total_money)
    TextView mTvTotalMoney;
    @BindView(R.id.rv_income_detail)
    RecyclerView mRvIncomeDetail;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout mSmartLayout;
    private PromotionPresenter mPromotionPresenter;
    private IncomeDetailAdapter mIncomeDetailAdapter;
    /**
     * Page most recently requested, starting at 1; pull-to-refresh resets it to 1 and each
     * load-more advances it by one.
     */
    private int page = 1;
    /**
     * Last page the server reported. It stays 1 until the first response arrives, so a load-more
     * before then pushes page to 2, which is above the bound, and is refused.
     */
    private int totalPage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_income;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("我的钱包");
        //初始化Presenter
        mPromotionPresenter = new PromotionPresenter(this);
        // The presenter is created, told onCreate and given this activity as its view before the
        // first request, so results come back through the PromotionView callbacks below.
        mPromotionPresenter.onCreate();
        mPromotionPresenter.attachView(this);
        // The balance is requested once per screen creation; pulling to refresh reloads only the
        // income list, not the balance.
        mPromotionPresenter.getMyWalletData();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvIncomeDetail.setLayoutManager(linearLayoutManager);
        mIncomeDetailAdapter = new IncomeDetailAdapter(R.layout.item_income_detail);
        mRvIncomeDetail.setAdapter(mIncomeDetailAdapter);
        getData();
    }

    public void getData() {
        mSmartLayout.autoRefresh();
        mSmartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts from the first page, and getIncomeDetailDataSuccess
                // treats page 1 as replacing the list.
                page = 1;
                mPromotionPresenter.getIncomeDetailData(2,page);
            }
        });
        mSmartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The counter advances before the bound check. Example: with totalPage 3 and page
                // 3 already shown, page becomes 4, which exceeds 3, so the footer is stopped and a
                // toast says there are no more entries instead of sending a request.
                page = page + 1;
                if (page > totalPage) {
                    mSmartLayout.finishLoadMore();
                    ToastUtil.showToast("没有更多收益明细了！");
                } else {
                    mPromotionPresenter.getIncomeDetailData(2,page);
                }
            }
        });
    }

    /**
     * Progress hooks are left empty; the refresh layout's header and footer show loading instead.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }


    @OnClick({R.id.iv_back, R.id.stv_withdraw})
    public void onViewClicked(View view) {
        // Back and withdraw share this handler, so the clicked view's id chooses the action.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.stv_withdraw:
                startActivity(new Intent(MyIncomeActivity.this, WithdrawActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * PromotionView callbacks this screen does not use are left empty; only the income-detail and
     * wallet callbacks have bodies here.
     */
    @Override
    public void getAppParamSuccess(PayParamEntity payParamEntity) {

    }

    @Override
    public void getMyAgentInfoSuccess(AgentInfoEntity agentInfoEntity) {

    }

    @Override
    public void bindWechatCodeSuccess() {

    }

    @Override
    public void getAppUpdateInfoSuccess(AppUpdateEntity appUpdateEntity) {

    }

    @Override
    public void getMyAllPromotionPicSuccess(SpreadDataEntity spreadDataEntity) {

    }

    @Override
    public void getIncomeDetailDataSuccess(IncomeDetailEntity incomeDetailEntity) {
        // page still holds the number that was requested, so it tells which indicator to stop:
        // page 1 ends the pull-to-refresh and any later page ends load-more.
        if (page == 1) {
            mSmartLayout.finishRefresh();
        } else {
            mSmartLayout.finishLoadMore();
        }
        // totalPage is updated from every response, so the bound checked in onLoadMore follows the
        // server's latest count.
        totalPage = incomeDetailEntity.getTotalPage();
        // Page 1 replaces the whole list, dropping rows from earlier loads. Later pages are
        // appended, and a null list on a later page adds nothing.
        if (page == 1) {
            mIncomeDetailAdapter.setNewInstance(incomeDetailEntity.getList());
        } else if (incomeDetailEntity.getList() != null) {
            mIncomeDetailAdapter.addData(incomeDetailEntity.getList());
        }
        // The empty layout is set on each response, so the adapter shows it when the resulting
        // list has no rows.
        mIncomeDetailAdapter.setEmptyView(R.layout.layout_empty_no_detail);
    }

    @Override
    public void getMyWalletDataSuccess(MyWalletEntity myWalletEntity) {
        // Concatenating with an empty string turns the balance into text whatever its numeric type
        // is.
        mTvTotalMoney.setText("" + myWalletEntity.getBalance());
    }

    @Override
    public void getVipPackageListSuccess(List<VipEntity> payVipEntities) {

    }

    @Override
    public void getSpreadListDataSuccess(List<PromotionListEntity> promotionListEntities, int type) {

    }

    @Override
    public void getMyDownloadPagerSuccess(List<DownloadPaperEntity> downloadPaperEntities) {

    }

    @Override
    public void getOfficialWXDataSuccess(OfficialWXEntity officialWXEntity, int type) {

    }

    @Override
    public void getMyEquipmentNumSuccess(List<MyEquipmentEntity> myEquipmentEntities) {

    }

    @Override
    public void getMyInfoSuccess(PersonalInfoEntity personalInfoEntity) {

    }

    /**
     * Binds one income entry per row: a signed, coloured amount, its creation time and a title
     * chosen by the entry type.
     */
    private class IncomeDetailAdapter extends BaseQuickAdapter<IncomeDetailEntity.ListBean, BaseViewHolder> {

        public IncomeDetailAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, IncomeDetailEntity.ListBean listBean) {
            TextView tv_income_title = baseViewHolder.getView(R.id.tv_income_title);
            TextView tv_income_money = baseViewHolder.getView(R.id.tv_income_money);
            TextView tv_income_time = baseViewHolder.getView(R.id.tv_income_time);
            // changeType 1 is shown as money going out: an amount of 5 appears as "-5" in
            // textColorTwo. Every other changeType appears as "+5" in blue.
            if (listBean.getChangeType() == 1) {
                tv_income_money.setText("-" + listBean.getMoney());
                tv_income_money.setTextColor(getResources().getColor(R.color.textColorTwo));
            } else {
                tv_income_money.setText("+" + listBean.getMoney());
                tv_income_money.setTextColor(getResources().getColor(R.color.blue));
            }
            tv_income_time.setText(listBean.getCreateTime());
            // Each type from 1 to 11 picks a fixed label, followed by the amount and the "元" unit;
            // for example, an amount of 5 ends the title with "5元".
            if (listBean.getType() == 1) {
                tv_income_title.setText("充值" + listBean.getMoney()+"元");
            } else if (listBean.getType() == 2) {
                tv_income_title.setText("提问" + listBean.getMoney()+"元");
            }else if (listBean.getType() == 3) {
                tv_income_title.setText("买视频" + listBean.getMoney()+"元");
            }else if (listBean.getType() == 4) {
                tv_income_title.setText("卖视频" + listBean.getMoney()+"元");
            }else if (listBean.getType() == 5) {
                tv_income_title.setText("做题得奖励" + listBean.getMoney()+"元");
            }else if (listBean.getType() == 6) {
                tv_income_title.setText("提现" + listBean.getMoney()+"元");
            }else if (listBean.getType() == 7) {
                tv_income_title.setText("推广收益" + listBean.getMoney()+"元");
            }else if (listBean.getType() == 8) {
                tv_income_title.setText("下载收藏" + listBean.getMoney()+"元");
            }else if (listBean.getType() == 9) {
                tv_income_title.setText("下载错题" + listBean.getMoney()+"元");
            }else if (listBean.getType() == 10) {
                tv_income_title.setText("回答问题" + listBean.getMoney()+"元");
            }else if (listBean.getType() == 11) {
                tv_income_title.setText("打卡" + listBean.getMoney()+"元");
            }
        }
    }

}
