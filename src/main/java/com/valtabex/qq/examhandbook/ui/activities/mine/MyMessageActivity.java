/*
 * Shows the user's system messages as a paged list fetched through MinePresenter and opens a
 * related detail screen when a message is tapped. init builds the list adapter, sets up the
 * presenter with this activity as its view, and calls getData, which starts a refresh and installs
 * the refresh and load-more listeners. Those listeners and getMessageListSuccess share the page
 * and totalPage fields. The listeners choose the page to request, and the callback uses page to
 * choose between replacing and appending rows. Each row's tap target is decided by the message's
 * skipType and skipId.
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
import com.valtabex.qq.examhandbook.ui.activities.notice.NoticeDetailActivity;
import com.valtabex.qq.examhandbook.ui.activities.organization.OrganizationDetailActivity;
import com.valtabex.qq.examhandbook.ui.activities.shop.GoodsDetailActivity;
import com.valtabex.qq.examhandbook.ui.activities.simulate.SuccessExperienceDetailActivity;
import com.valtabex.qq.examhandbook.ui.activities.special.SpecialSubjectDetailActivity;
import com.valtabex.qq.examhandbook.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class MyMessageActivity extends BaseActivity implements MineView {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_message)
    RecyclerView mRvMessage;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout mSmartLayout;
    private MessageAdapter mMessageAdapter;
    private MinePresenter mMinePresenter;
    /**
     * Page last requested; it is 1 after a refresh and grows by one for each accepted load-more.
     */
    private int page = 1;
    /**
     * Server's page count from the latest response. Until one arrives it is 1, so load-more is
     * refused.
     */
    private int totalPage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_message;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("系统消息");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvMessage.setLayoutManager(linearLayoutManager);
        mMessageAdapter = new MessageAdapter(R.layout.item_message);
        mRvMessage.setAdapter(mMessageAdapter);
        // The presenter gets this activity as its view before getData sends the first list
        // request, so the result reaches getMessageListSuccess.
        mMinePresenter = new MinePresenter(this);
        mMinePresenter.onCreate();
        mMinePresenter.attachView(this);
        getData();
    }

    public void getData() {
        mSmartLayout.autoRefresh();
        mSmartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh always requests page 1, which getMessageListSuccess treats as replacing
                // the list.
                page = 1;
                mMinePresenter.getMyMessageList(page);
            }
        });
        mSmartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Example: with totalPage 2 and page 2 shown, the next load-more makes page 3,
                // which is above 2, so the footer is closed and a toast reports no more messages
                // without any request.
                page = page + 1;
                if (page > totalPage) {
                    mSmartLayout.finishLoadMore();
                    ToastUtil.showToast("没有更多消息了！");
                } else {
                    mMinePresenter.getMyMessageList(page);
                }
            }
        });
    }

    /**
     * MineView callbacks this screen does not use are left empty; getMessageListSuccess is the
     * only one with a body here.
     */
    @Override
    public void checkVerificationCode() {

    }

    @Override
    public void getVerificationCodeSuccess(String code) {

    }

    @Override
    public void verifyOldPhoneSuccess() {

    }

    @Override
    public void updateUserInfoSuccess(String code) {

    }

    @Override
    public void getMyRankDataSuccess(MyRankEntity myRankEntity) {

    }

    @Override
    public void getWrongQuestionListData(List<WrongQuestionEntity> wrongQuestionEntityList) {

    }

    @Override
    public void getMyInfoSuccess(PersonalInfoEntity personalInfoEntity) {

    }

    @Override
    public void getMessageListSuccess(MessageEntity messageEntity) {
        // The empty layout is installed before the rows, so it is in place when page 1 arrives
        // with no messages.
        mMessageAdapter.setEmptyView(R.layout.layout_empty_no_data);
        // page still holds the number just requested: 1 stops the refresh header, and anything
        // higher stops the load-more footer.
        if (page == 1) {
            mSmartLayout.finishRefresh();
        } else {
            mSmartLayout.finishLoadMore();
        }
        // totalPage comes from every response, so the load-more bound follows the server's latest
        // count.
        totalPage = messageEntity.getTotalPage();
        // Page 1 replaces all rows. Later pages are appended, and a later page with a null list
        // adds nothing.
        if (page == 1) {
            mMessageAdapter.setNewInstance(messageEntity.getList());
        } else if (messageEntity.getList() != null) {
            mMessageAdapter.addData(messageEntity.getList());
        }
    }

    @Override
    public void getMyDoExamRecordSuccess(DoExamRecordEntity doExamRecordEntity) {

    }

    @Override
    public void getHelpCenterListDataSuccess(HelpCenterEntity helpCenterEntity) {

    }

    @Override
    public void getMyExchangeRecordSuccess(CodeExchangeRecordEntity codeExchangeRecordEntity) {

    }

    @Override
    public void getActivationCodeSuccess(CodeDetailEntity codeDetailEntity) {

    }


    /**
     * Only the back button is bound, so this handler takes no view and simply closes the screen.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void getDownloadPaperSuccess(String contentUrl) {

    }

    /**
     * Binds each message row to its title and creation time and makes the whole row open a screen
     * chosen by the message.
     */
    private class MessageAdapter extends BaseQuickAdapter<MessageEntity.ListBean, BaseViewHolder> {

        public MessageAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, MessageEntity.ListBean listBean) {
            TextView tv_message_content = baseViewHolder.getView(R.id.tv_message_content);
            TextView tv_news_time = baseViewHolder.getView(R.id.tv_news_time);
            tv_message_content.setText(listBean.getTitle());
            tv_news_time.setText(listBean.getCreateTime());
            // A new listener is set each time a row is bound, so a recycled row opens the target
            // of the message it now shows.
            baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // skipType 1 to 5 selects the detail screen, and skipId is passed as its id.
                    // Type 1 also passes type 1, and type 4 uses the key "noticeId" instead of
                    // "id". Any other skipType makes the tap do nothing.
                    if (listBean.getSkipType() == 1) {
                        startActivity(new Intent(MyMessageActivity.this, OrganizationDetailActivity.class).putExtra("type", 1).putExtra("id", listBean.getSkipId()));
                    }else if (listBean.getSkipType() == 2) {
                        startActivity(new Intent(MyMessageActivity.this, SpecialSubjectDetailActivity.class).putExtra("id", listBean.getSkipId()));
                    }else if (listBean.getSkipType() == 3) {
                        startActivity(new Intent(MyMessageActivity.this, GoodsDetailActivity.class).putExtra("id", listBean.getSkipId()));
                    }else if (listBean.getSkipType() == 4) {
                        startActivity(new Intent(MyMessageActivity.this, NoticeDetailActivity.class).putExtra("noticeId", listBean.getSkipId()));
                    } else if (listBean.getSkipType() == 5) {
                        startActivity(new Intent(MyMessageActivity.this, SuccessExperienceDetailActivity.class).putExtra("id", listBean.getSkipId()));
                    }
                }
            });
        }
    }
}
