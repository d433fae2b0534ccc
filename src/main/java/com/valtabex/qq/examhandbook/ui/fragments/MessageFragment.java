/*
 * Drives the message tab. initView sets up the list and the presenter, and each onResume asks the
 * presenter for the main notice counts for the current coordinates. The reply arrives in
 * getMainNoticeCountSuccess. It moves the first type 8 entry out of the list and into the exam
 * information card, drops type 2 entries when ConstantInfo.androidOnline is false, and hands the
 * rest to MessageAdapter. The adapter styles each row by its type and opens the matching screen on
 * tap, while four shortcut rows open fixed screens and the close icon hides the exam card.
 */
package com.valtabex.qq.examhandbook.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.examhandbook.R;
import com.valtabex.qq.examhandbook.base.BaseFragment;
import com.valtabex.qq.examhandbook.constants.ConstantInfo;
import com.valtabex.qq.examhandbook.service.model.BusinessCodeEntity;
import com.valtabex.qq.examhandbook.service.model.BusinessManagerDetailEntity;
import com.valtabex.qq.examhandbook.service.model.CommentMeEntity;
import com.valtabex.qq.examhandbook.service.model.MessageMainListEntity;
import com.valtabex.qq.examhandbook.service.model.MostNewEntity;
import com.valtabex.qq.examhandbook.service.model.OrganizationListEntity;
import com.valtabex.qq.examhandbook.service.model.PayParamEntity;
import com.valtabex.qq.examhandbook.service.presenter.OtherMinePresenter;
import com.valtabex.qq.examhandbook.service.view.OtherMineView;
import com.valtabex.qq.examhandbook.ui.activities.message.EvaluationMineActivity;
import com.valtabex.qq.examhandbook.ui.activities.message.MessageNoticeActivity;
import com.valtabex.qq.examhandbook.ui.activities.message.MostNewRecommendActivity;
import com.valtabex.qq.examhandbook.ui.activities.mine.MyMessageActivity;
import com.valtabex.qq.examhandbook.ui.activities.organization.OrganizationDetailActivity;
import com.valtabex.qq.examhandbook.ui.activities.shop.MainShopActivity;
import com.valtabex.qq.examhandbook.ui.activities.simulate.FindTeacherActivity;
import com.valtabex.qq.examhandbook.ui.activities.simulate.SuccessListActivity;
import com.valtabex.qq.examhandbook.utils.EventMessage;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements OtherMineView so the presenter can deliver results here; only the progress methods
 * and getMainNoticeCountSuccess act on them, and the other callbacks have empty bodies.
 */
public class MessageFragment extends BaseFragment implements OtherMineView {
    @BindView(R.id.ll_plwd)
    LinearLayout mLlPlwd;
    @BindView(R.id.ll_sajy)
    LinearLayout mLlSajy;
    @BindView(R.id.ll_zlsc)
    LinearLayout mLlZlsc;
    @BindView(R.id.ll_zms)
    LinearLayout mLlZms;
    @BindView(R.id.rv_message_list)
    RecyclerView mRvMessageList;
    /**
     * Created in initView; getMainNoticeCountSuccess replaces its rows on every reply.
     */
    private MessageAdapter mMessageAdapter;
    /**
     * Set in initView and used by every onResume, so initView has to run before the first resume
     * or the call there hits a null reference.
     */
    private OtherMinePresenter mOtherMinePresenter;
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.tv_advertise_title)
    TextView tv_advertise_title;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.tv_time)
    TextView tv_time;
    /**
     * Card filled from the first type 8 entry of a reply and hidden again by the close icon.
     */
    @BindView(R.id.sll_exam_info)
    ShapeLinearLayout sll_exam_info;

    @Override
    public int initLayout() {
        return R.layout.fragment_message;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        //设置列表
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        mRvMessageList.setLayoutManager(manager);
        // Each row inflates item_message_main; the list stays empty until the first notice reply
        // arrives.
        mMessageAdapter = new MessageAdapter(R.layout.item_message_main);
        mRvMessageList.setAdapter(mMessageAdapter);
        mOtherMinePresenter = new OtherMinePresenter(getActivity());
        mOtherMinePresenter.onCreate();
        mOtherMinePresenter.attachView(this);
        // The same flag that shows this shortcut also decides whether type 2 entries survive in
        // getMainNoticeCountSuccess.
        if (ConstantInfo.androidOnline) {
            mLlSajy.setVisibility(View.VISIBLE);
        } else {
            mLlSajy.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        /****
         * 获取主要提醒数量
         */
        mOtherMinePresenter.getMainNoticeCount(String.valueOf(ConstantInfo.currentLat),String.valueOf(ConstantInfo.currentLng));
    }

    @Override
    public void showProgress() {
        // mCustomDialogOne comes from BaseFragment; the view interface pairs this call with
        // hideProgress.
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }



    /**
     * All five ids share this one handler; MessageFragment_ViewBinding routes their clicks here.
     */
    @OnClick({R.id.ll_plwd, R.id.ll_sajy, R.id.ll_zlsc, R.id.ll_zms, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //评论我的
            case R.id.ll_plwd:
                startActivity(new Intent(getActivity(), EvaluationMineActivity.class));
                break;
            //上岸经验
            case R.id.ll_sajy:
                startActivity(new Intent(getActivity(), SuccessListActivity.class));
                break;
            case R.id.ll_zlsc:
                startActivity(new Intent(getActivity(), MainShopActivity.class));
                break;
            case R.id.ll_zms:
                startActivity(new Intent(getActivity(), FindTeacherActivity.class));
                break;
            case R.id.iv_close:   //关闭考试信息
                // The card stays hidden only until getMainNoticeCountSuccess next finds a type 8
                // entry, which sets it visible again.
                sll_exam_info.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }


    @Override
    public void submitAuthOrderAppSuccess(PayParamEntity entity) {

    }

    @Override
    public void getPageRecommendSuccess(MostNewEntity entity) {

    }

    @Override
    public void getPageCommentReplaySuccess(CommentMeEntity entity) {

    }

    @Override
    public void myCollectOrganizationPageSuccess(OrganizationListEntity entity) {

    }

    //获取主要提醒列表数据
    @Override
    public void getMainNoticeCountSuccess(List<MessageMainListEntity> list) {
        //针对于简章提高到了顶部处理
        int i = 0;
        // The method changes the list it receives in place and then passes that same list to the
        // adapter. Trace with androidOnline false and types [8, 2, 8, 3]: index 0 is a type 8 and
        // no card is filled yet, so it fills the card and is removed, leaving [2, 8, 3]; the type
        // 2 now at index 0 is removed, leaving [8, 3]; that type 8 is stepped over because
        // cardFilled is true, and so is the 3, so the adapter gets [8, 3].
        boolean cardFilled = false;
        // Every entry is checked for type 2 removal, those after the first type 8 too.
        while (i < list.size()) {
            // Every entry except the first type 8 takes this branch, so later type 8 entries are
            // kept and passed to the adapter.
            if (list.get(i).getType() != 8 || cardFilled) {
                //在线考试已经屏蔽了  在线课程
                if (!ConstantInfo.androidOnline && list.get(i).getType() == 2) {
                    list.remove(i);
                    continue;
                }
                // After a removal the next entry has moved down to index i, so i is only
                // advanced when nothing was removed.
                i++;
                continue;
            }
            // Only the first type 8 entry reaches here, and its getArticleNoticeVo supplies the
            // title, status and time.
            tv_advertise_title.setText(list.get(i).getArticleNoticeVo().getTitle());
            // An applyStatus outside 1 to 4 sets no text, so tv_state keeps whatever it showed
            // before.
            if (list.get(i).getArticleNoticeVo().getApplyStatus() == 1) {
                tv_state.setText("发布");
            } else if (list.get(i).getArticleNoticeVo().getApplyStatus() == 2) {
                tv_state.setText("报名中");
            } else if (list.get(i).getArticleNoticeVo().getApplyStatus() == 3) {
                tv_state.setText("报名结束");
            } else if (list.get(i).getArticleNoticeVo().getApplyStatus() == 4) {
                tv_state.setText("考试结束");
            }
            tv_time.setText(list.get(i).getArticleNoticeVo().getCreateTime());
            sll_exam_info.setVisibility(View.VISIBLE);
            // The entry is removed so it does not also appear as a row; i stays where it is, so
            // the following entry is checked next.
            list.remove(i);
            cardFilled = true;
        }
        // If the reply has no type 8 entry, the card keeps its previous visibility and text.
        mMessageAdapter.setNewInstance(list);
    }

    /**
     * Quick adapter bound to item_message_main; convert runs for each row as it is bound and reads
     * only the item passed to it.
     */
    private class MessageAdapter extends BaseQuickAdapter<MessageMainListEntity, BaseViewHolder> {

        public MessageAdapter(int layoutResId) {
            super(layoutResId);
        }

        /**
         * Rows are recycled, so every branch sets all three visibilities and the label. A type
         * outside 2 to 7 keeps the label, background icon and visibilities of the row's previous
         * item.
         */
        @Override
        protected void convert(BaseViewHolder holder, final MessageMainListEntity item) {
            TextView tvMessageContent = holder.getView(R.id.tv_message_content);
            TextView tvMessageTime = holder.getView(R.id.tv_message_time);
            TextView tvLatestTj = holder.getView(R.id.tv_latest_tj);
            ShapeTextView stvMessageNum = holder.getView(R.id.stv_message_num);
            ImageFilterView ifvIcon = holder.getView(R.id.ifv_icon);
            TextView tvNormalYear = holder.getView(R.id.tv_normal_year);
            TextView tvOffice = holder.getView(R.id.tv_office);
            ImageView iv_message = holder.getView(R.id.iv_message);
            tvMessageTime.setText(item.getTime());
            // A count of 0 hides the badge; any other value, e.g. 3, shows it with the text "3".
            if (item.getCount() == 0) {
                stvMessageNum.setVisibility(View.GONE);
            } else {
                stvMessageNum.setVisibility(View.VISIBLE);
                stvMessageNum.setText(item.getCount() + "");
            }
            // Types 6 and 7 later overwrite this title with text built from the organisation name.
            tvMessageContent.setText(item.getTitle());
            // The organisation image that a type 6 or 7 item loaded would cover the category icon.
            Glide.with(MessageFragment.this).clear(ifvIcon);
            if (item.getType() == 2) {
                tvLatestTj.setText("最新推荐");
                iv_message.setVisibility(View.GONE);
                tvOffice.setVisibility(View.VISIBLE);
                tvNormalYear.setVisibility(View.GONE);
                ifvIcon.setBackgroundResource(R.mipmap.icon_zxtj);
            } else if (item.getType() == 3) {
                tvLatestTj.setText("系统消息");
                iv_message.setVisibility(View.GONE);
                tvOffice.setVisibility(View.GONE);
                tvNormalYear.setVisibility(View.GONE);
                ifvIcon.setBackgroundResource(R.mipmap.icon_xtxx);
            } else if (item.getType() == 4) {
                if (item.getArticleNoticeVo() != null) {
                    tvLatestTj.setText("简章公告·" + item.getArticleNoticeVo().getCityName());
                } else {
                    tvLatestTj.setText("简章公告");
                }
                iv_message.setVisibility(View.GONE);
                tvOffice.setVisibility(View.GONE);
                tvNormalYear.setVisibility(View.GONE);
                ifvIcon.setBackgroundResource(R.mipmap.icon_jzgg);
            } else if (item.getType() == 5) {
                tvLatestTj.setText("学习经验");
                iv_message.setVisibility(View.GONE);
                tvOffice.setVisibility(View.GONE);
                tvNormalYear.setVisibility(View.GONE);
                ifvIcon.setBackgroundResource(R.mipmap.icon_xxjy);
            } else if (item.getType() == 6) {
                // Types 6 and 7 both read item.getOrgan(); type 6 differs only in showing
                // iv_message and tvNormalYear and in the closing phrase of the content text.
                tvLatestTj.setText(item.getOrgan().getOrganName());
                loadImage(item.getOrgan().getOrganImg(), ifvIcon);
                iv_message.setVisibility(View.VISIBLE);
                tvOffice.setVisibility(View.GONE);
                tvNormalYear.setVisibility(View.VISIBLE);
                tvMessageContent.setText(item.getOrgan().getOrganName() + "距离您当前位置最近");
            } else if (item.getType() == 7) {
                tvLatestTj.setText(item.getOrgan().getOrganName());
                loadImage(item.getOrgan().getOrganImg(), ifvIcon);
                iv_message.setVisibility(View.GONE);
                tvOffice.setVisibility(View.GONE);
                tvNormalYear.setVisibility(View.GONE);
                tvMessageContent.setText(item.getOrgan().getOrganName() + "向您发出了邀请");
            }
            // A new listener is set on every bind and replaces the one left by the row's previous
            // item, so a tap acts on the item the row now shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.getType() == 2) {
                        startActivity(new Intent(getActivity(), MostNewRecommendActivity.class));
                    } else if (item.getType() == 3) {
                        startActivity(new Intent(getActivity(), MyMessageActivity.class));
                        // Types 3 and 5 post MESSAGE_CHANGED with this row's count after starting
                        // their screen; types 2 and 4 post nothing.
                        EventBus.getDefault().post(new EventMessage(EventMessage.EventState.MESSAGE_CHANGED, item.getCount()));
                    } else if (item.getType() == 4) {
                        startActivity(new Intent(getActivity(), MessageNoticeActivity.class));
                    } else if (item.getType() == 5) {
                        startActivity(new Intent(getActivity(), SuccessListActivity.class));
                        EventBus.getDefault().post(new EventMessage(EventMessage.EventState.MESSAGE_CHANGED, item.getCount()));
                    } else {
                        // Any type other than 2 to 5 lands here; this branch reads item.getOrgan()
                        // and passes its id as the "id" extra.
                        startActivity(new Intent(getActivity(), OrganizationDetailActivity.class).putExtra("id", item.getOrgan().getId()));
                    }
                }
            });
        }
    }

    @Override
    public void getShareUrlSuccess(String url) {

    }

    @Override
    public void getBusinessCodesSuccess(BusinessCodeEntity entity) {

    }

    @Override
    public void getMerchantShowSuccess(BusinessManagerDetailEntity entity) {

    }

    @Override
    public void getActivationCodeUpdateSuccess() {

    }
}
