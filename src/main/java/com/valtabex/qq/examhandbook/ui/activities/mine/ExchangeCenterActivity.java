/*
 * Lets the user redeem an activation code in two steps through MinePresenter, with this activity
 * acting as its MineView. A commit click stores the typed code and asks the presenter to look it
 * up. getActivationCodeSuccess then opens a dialog built by vipPrompt that describes what the code
 * grants, and its confirm button asks the presenter to exchange the same stored code. Closing that
 * dialog with either button finishes the activity. The right title text opens
 * ExchangeRecordActivity; of the MineView callbacks, only the code lookup and the progress pair do
 * anything here.
 */
package com.valtabex.qq.examhandbook.ui.activities.mine;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.examhandbook.R;
import com.valtabex.qq.examhandbook.base.BaseActivity;
import com.valtabex.qq.examhandbook.constants.ConstantInfo;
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
import com.valtabex.qq.examhandbook.utils.KeyboardUtils;
import com.valtabex.qq.examhandbook.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

public class ExchangeCenterActivity extends BaseActivity implements MineView {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.edt_input_code)
    EditText mEdtInputCode;
    @BindView(R.id.stv_commit)
    ShapeTextView stv_commit;

    private MinePresenter mMinePresenter;

    /**
     * Adapter index of the highlighted subject in the dialog's grid. It starts at 0, so the first
     * subject is highlighted when the grid first appears, and it keeps its value across dialogs.
     */
    private int currentPos;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange_center;
    }

    /**
     * The presenter is created, its onCreate is run, and only then is this view attached, all
     * before any click can send a request through it.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("兑换中心");
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText("兑换记录");

        mMinePresenter = new MinePresenter(this);
        mMinePresenter.onCreate();
        mMinePresenter.attachView(this);
    }

    @OnClick({R.id.iv_back, R.id.stv_commit, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.stv_commit:
                // The typed text is kept in the code field because the dialog's confirm button
                // later sends this same value for the exchange step. An empty input only shows a
                // toast asking for a code and sends nothing.
                code = mEdtInputCode.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showToast("请输入兑换码");
                } else {
                    KeyboardUtils.hideKeyboard(stv_commit);
                    mMinePresenter.getActivationCode(code);
                }
                break;
            case R.id.tv_right:
                startActivity(new Intent(this, ExchangeRecordActivity.class));
                break;
        }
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

    /**
     * Called by the presenter when a code lookup succeeds; it passes the organization name,
     * content text and type to vipPrompt, which shows them for confirmation.
     */
    @Override
    public void getActivationCodeSuccess(CodeDetailEntity codeDetailEntity) {
        vipPrompt(codeDetailEntity.getOrganName(), codeDetailEntity.getContent(), codeDetailEntity.getType());
    }

    /**
     * Last code submitted from the input. It is written on each commit click and read by the
     * dialog's confirm button, so a second commit before confirming replaces the value that gets
     * sent.
     */
    private String code = "";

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

    }

    @Override
    public void getDownloadPaperSuccess(String msg) {

    }

    /**
     * Shows the mCustomDialogOne loading dialog while the presenter runs a request; the field is
     * inherited from BaseActivity, since this class declares none. hideProgress dismisses it.
     */
    @Override
    public void showProgress() {
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    private Layer mAnyLayerVip;

    /**
     * Builds and shows a centred dialog that slides in from the bottom and cannot be closed by
     * touching outside it. onShow fills its views from the arguments captured here each time the
     * layer is shown. onDismiss finishes the activity, so the activity ends whether the user
     * cancels or confirms.
     */
    public void vipPrompt(String title, String content, int type) {
        mAnyLayerVip = AnyLayer.dialog(this)
                .contentView(R.layout.item_select_subject)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .cancelableOnTouchOutside(false)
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
                        RecyclerView rvSelectSubject = layer.getView(R.id.rv_select_subject);
                        TextView tvOrganizationName = layer.getView(R.id.tv_organization_name);
                        TextView tvContent = layer.getView(R.id.tv_content);
                        TextView tvCancel = layer.getView(R.id.tv_cancel);
                        TextView tvConfirmSubject = layer.getView(R.id.tv_confirm_subject);

                        rvSelectSubject.setLayoutManager(new GridLayoutManager(ExchangeCenterActivity.this, 3));
                        SelectSubjectAdapter mSelectSubjectAdapter = new SelectSubjectAdapter(R.layout.item_second_subject);
                        rvSelectSubject.setAdapter(mSelectSubjectAdapter);
                        mSelectSubjectAdapter.setNewInstance(ConstantInfo.testData);

                        // A null title hides the organization line instead of showing the word
                        // null.
                        if (title != null) {
                            tvOrganizationName.setVisibility(View.VISIBLE);
                            tvOrganizationName.setText("所属机构：" + title);
                        } else {
                            tvOrganizationName.setVisibility(View.GONE);
                        }
                        // type picks the label for content: 1 labels it as goods, 2 as a topic,
                        // and any other value, including 0 or a negative, as a subject.
                        if (type == 1) {
                            tvContent.setText("兑换商品：" +  content);
                        } else if (type == 2) {
                            tvContent.setText("兑换专题 ：" + content);
                        } else {
                            tvContent.setText("兑换科目 ：" + content);
                        }

                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                layer.dismiss();
                            }
                        });

                        tvConfirmSubject.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Dismisses before sending the exchange request. The dismiss
                                // triggers onDismiss and so finish, but the request still goes out
                                // with the stored code.
                                layer.dismiss();
                                mMinePresenter.exchangeActivationCode(code);
                            }
                        });
                    }

                    @Override
                    public void onDismiss(Layer layer) {
                        finish();
                    }
                });
        mAnyLayerVip.show();
    }

    /**
     * Grid adapter for subject names. It paints the item at currentPos blue with white text and
     * every other item in the normal background and text colours.
     */
    private class SelectSubjectAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public SelectSubjectAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, String s) {
            ShapeTextView shapeTextView = baseViewHolder.getView(R.id.stv_subject);
            shapeTextView.setText(s);

            if (currentPos == baseViewHolder.getAdapterPosition()) {
                shapeTextView.getShapeBuilder()
                        .setShapeSolidColor(getResources().getColor(R.color.blue)).into(shapeTextView);
                shapeTextView.setTextColor(getResources().getColor(R.color.white));
            } else {
                shapeTextView.getShapeBuilder()
                        .setShapeSolidColor(getResources().getColor(R.color.background_color)).into(shapeTextView);
                shapeTextView.setTextColor(getResources().getColor(R.color.textColor));
            }

            // A click stores the tapped position and redraws the whole list, so the previously
            // highlighted item is repainted as unselected in the same pass. For example, tapping
            // the third item sets currentPos to 2, and the first item loses its blue.
            baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    currentPos = baseViewHolder.getAdapterPosition();
                    notifyDataSetChanged();
                }
            });
        }
    }


}
