/*
 * Runs a merchant's management screen: on start it attaches an OtherMinePresenter and requests the
 * merchant details and a share URL, whose success callbacks store the data that the later dialogs
 * read. Taps open other screens or build one of three AnyLayer dialogs: a renewal dialog, a
 * QR-code dialog and a WeChat share sheet. Confirming a renewal submits an order, and the returned
 * parameters start an Alipay or WeChat payment depending on the payType field. Both payment paths
 * end by setting ConstantInfo.isUpdateUserInfo on success: Alipay through mHandler, WeChat through
 * an EventBus message that the activity receives while registered between init and onDestroy.
 */
package com.valtabex.qq.examhandbook.ui.activities.mine;

import android.Manifest;
import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.allen.library.shape.ShapeRelativeLayout;
import com.allen.library.shape.ShapeTextView;
import com.blankj.utilcode.util.SnackbarUtils;
import com.valtabex.qq.examhandbook.R;
import com.valtabex.qq.examhandbook.base.BaseActivity;
import com.valtabex.qq.examhandbook.constants.ConstantInfo;
import com.valtabex.qq.examhandbook.constants.MyApplication;
import com.valtabex.qq.examhandbook.service.model.BusinessCodeEntity;
import com.valtabex.qq.examhandbook.service.model.BusinessManagerDetailEntity;
import com.valtabex.qq.examhandbook.service.model.CommentMeEntity;
import com.valtabex.qq.examhandbook.service.model.MessageMainListEntity;
import com.valtabex.qq.examhandbook.service.model.MostNewEntity;
import com.valtabex.qq.examhandbook.service.model.OrganizationListEntity;
import com.valtabex.qq.examhandbook.service.model.PayParamEntity;
import com.valtabex.qq.examhandbook.service.presenter.OtherMinePresenter;
import com.valtabex.qq.examhandbook.service.view.OtherMineView;
import com.valtabex.qq.examhandbook.ui.activities.organization.AllEvaluateActivity;
import com.valtabex.qq.examhandbook.utils.CreateUtil;
import com.valtabex.qq.examhandbook.utils.EventMessage;
import com.valtabex.qq.examhandbook.utils.HtmlUtils;
import com.valtabex.qq.examhandbook.utils.SaveLocalPicUtils;
import com.valtabex.qq.examhandbook.utils.ThreePartShareUtils;
import com.valtabex.qq.examhandbook.utils.ToastUtil;
import com.valtabex.qq.examhandbook.wxapi.PayResult;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.tencent.mm.sdk.modelpay.PayReq;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

/**
 * description: 商家管理
 */
public class BusinessManagerActivity extends BaseActivity implements OtherMineView {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    //支付方式 1支付宝 2微信
    private int payType = 1;
    /**
     * Selected renewal items: 0 none, 1 writ only, 2 inter only, 3 both. Only the checkbox
     * listeners in vipPrompt set it, and confirm refuses to submit while it is 0.
     */
    private int authType = 0;
    /**
     * Each field named mAnyLayer… keeps the dialog most recently built by its method; every tap
     * replaces it with a new dialog.
     */
    private Layer mAnyLayerVip;
    private OtherMinePresenter mOtherMinePresenter;
    /**
     * Filled by getShareUrlSuccess and encoded into the QR image each time promptErCode shows its
     * dialog.
     */
    private String shareUrlCode;
    private Layer mAnyLayerErCode;
    /**
     * Stays null until getMerchantShowSuccess runs, so every reader checks it first; the
     * evaluation button, the renewal prices and the QR labels all depend on it.
     */
    private BusinessManagerDetailEntity mBusinessManagerDetailEntity;
    /**
     * Total shown in the renewal dialog only; the order request sends authType and payType, not
     * this amount.
     */
    private float allPrice;
    private Layer mAnyLayerShare;
    private String shareTitle;
    private String shareDesc;
    private String sharePicture;
    /**
     * Stays 0 until the merchant details arrive, so a share made before then carries orgId=0 in
     * its path and link.
     */
    private int orgId;

    /**
     * 支付宝支付结果
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.obj is the result map that submitAuthOrderAppSuccess posts from its Alipay
            // thread, so the cast depends on that being the only sender.
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            /**
             * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
             */
            String resultInfo = payResult.getResult();// 同步返回需要验证的信息
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                ToastUtil.showToast("支付成功");
                // Sets the same shared flag that a WeChat success sets in onMessageEvent, so
                // either payment route leaves the same state.
                ConstantInfo.isUpdateUserInfo = true;
            } else {
                ToastUtil.showToast("支付失败");
            }
        }

    };

    @Override
    protected int getLayoutId() {
        // BaseActivity inflates this layout, and mTvTitle and the @OnClick targets are bound from
        // it.
        return R.layout.activity_business_manager;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // wxInit comes from BaseActivity and is expected to prepare iwxapi, which the WeChat share
        // and pay calls use later.
        mTvTitle.setText("商家管理");
        //微信初始化
        wxInit();
        // Registration is needed for onMessageEvent to receive the WeChat payment result;
        // onDestroy undoes it.
        registerEvent();
        mOtherMinePresenter = new OtherMinePresenter(this);
        mOtherMinePresenter.onCreate();
        // The view is attached before the two requests below, so their success callbacks can reach
        // this activity.
        mOtherMinePresenter.attachView(this);
        mOtherMinePresenter.getMerchantShow();
        mOtherMinePresenter.getShareUrl();
    }

    /**
     * One handler serves every bound button, switching on the view id.
     */
    @OnClick({R.id.iv_back, R.id.tv_glxx, R.id.tv_xfgl, R.id.tv_pjgl, R.id.tv_jhmgl, R.id.tv_ewm, R.id.tv_fxzy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_glxx:
                startActivity(new Intent(this, ManagerInfoBusinessActivity.class));
                break;
            case R.id.tv_xfgl:
                vipPrompt();
                break;
            case R.id.tv_jhmgl:
                startActivity(new Intent(this, ActivationCodeManagerActivity.class));
                break;
            case R.id.tv_pjgl:
                // Until the merchant details have loaded, this tap does nothing; afterwards it
                // opens the evaluations with type 1 and the merchant id.
                if (mBusinessManagerDetailEntity != null) {
                    startActivity(new Intent(this, AllEvaluateActivity.class).putExtra("type", 1).putExtra("id", mBusinessManagerDetailEntity.getId()));
                }
                break;
            case R.id.tv_ewm:
                promptErCode();
                break;
            case R.id.tv_fxzy:
                popLayerShare();
                break;
            default:
                break;
        }
    }

    /**
     * 续费管理
     */
    public void vipPrompt() {
        // Builds a new dialog on every tap. All views and listeners are wired in onShow against
        // that fresh content; the choices start as it shows them: nothing ticked, Alipay.
        allPrice = 0;
        authType = 0;
        payType = 1;
        mAnyLayerVip = AnyLayer.dialog(this)
                .contentView(R.layout.pop_continue_money)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .cancelableOnTouchOutside(true)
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
                    public void onShow(final Layer layer) {
                        ShapeRelativeLayout srl_click_alipy = layer.getView(R.id.srl_click_alipy);
                        ShapeRelativeLayout srl_click_wechat = layer.getView(R.id.srl_click_wechat);
                        ShapeTextView stvContractService = layer.getView(R.id.stv_contract_service);
                        TextView tvPenEndTime = layer.getView(R.id.tv_pen_end_time);
                        CheckBox cb_pen = layer.getView(R.id.cb_pen);
                        TextView ivPenPrice = layer.getView(R.id.tv_pen_price);
                        TextView tvFaceEndTime = layer.getView(R.id.tv_face_end_time);
                        CheckBox cb_face = layer.getView(R.id.cb_face);
                        TextView ivFacePrice = layer.getView(R.id.tv_face_price);
                        TextView tv_all_price = layer.getView(R.id.tv_all_price);
                        ShapeTextView stvConfirm = layer.getView(R.id.stv_confirm);
                        ImageView iv_zfb_select = layer.getView(R.id.iv_zfb_select);
                        ImageView iv_wx_select = layer.getView(R.id.iv_wx_select);
                        ImageView ivClose = layer.getView(R.id.iv_close);
                        stvContractService.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(BusinessManagerActivity.this,CustomerServiceActivity.class));
                            }
                        });
                        // The checkbox listeners are attached only when the details exist. Without
                        // them, ticking changes nothing, authType stays 0 and confirm only shows
                        // the warning toast.
                        if (mBusinessManagerDetailEntity != null) {
                            tvPenEndTime.setText(mBusinessManagerDetailEntity.getWritValidate());
                            tvFaceEndTime.setText(mBusinessManagerDetailEntity.getInterValidate());
                            ivPenPrice.setText(mBusinessManagerDetailEntity.getWritPrice() + "");
                            ivFacePrice.setText(mBusinessManagerDetailEntity.getInterPrice() + "");
                            // A price of 0 hides its checkbox with INVISIBLE, which keeps the
                            // layout space but makes that item impossible to select.
                            if (mBusinessManagerDetailEntity.getWritPrice() == 0) {
                                cb_pen.setVisibility(View.INVISIBLE);
                            } else {
                                cb_pen.setVisibility(View.VISIBLE);
                            }
                            if (mBusinessManagerDetailEntity.getInterPrice() == 0) {
                                cb_face.setVisibility(View.INVISIBLE);
                            } else {
                                cb_face.setVisibility(View.VISIBLE);
                            }
                            // Works out the total and authType from both boxes after a change. For
                            // example, with writ 100 and inter 50: ticking pen while face is
                            // ticked gives 150 and authType 3; unticking pen then leaves 50 and
                            // authType 2.
                            cb_pen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                    if (b) {
                                        if (cb_face.isChecked()) {
                                            allPrice = mBusinessManagerDetailEntity.getWritPrice() + mBusinessManagerDetailEntity.getInterPrice();
                                            authType = 3;
                                            tv_all_price.setText(allPrice + "");
                                        } else {
                                            allPrice = mBusinessManagerDetailEntity.getWritPrice();
                                            authType = 1;
                                            tv_all_price.setText(allPrice + "");
                                        }
                                    } else {
                                        if (cb_face.isChecked()) {
                                            allPrice = mBusinessManagerDetailEntity.getInterPrice();
                                            authType = 2;
                                            tv_all_price.setText(allPrice + "");
                                        } else {
                                            allPrice = 0;
                                            authType = 0;
                                            tv_all_price.setText(allPrice + "");
                                        }
                                    }
                                }
                            });
                            // Mirrors the pen listener with the roles swapped, so either order of
                            // ticking ends in the same total and authType.
                            cb_face.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                    if (b) {
                                        if (cb_pen.isChecked()) {
                                            allPrice = mBusinessManagerDetailEntity.getWritPrice() + mBusinessManagerDetailEntity.getInterPrice();
                                            authType = 3;
                                            tv_all_price.setText(allPrice + "");
                                        } else {
                                            allPrice = mBusinessManagerDetailEntity.getInterPrice();
                                            authType = 2;
                                            tv_all_price.setText(allPrice + "");
                                        }
                                    } else {
                                        if (cb_pen.isChecked()) {
                                            allPrice = mBusinessManagerDetailEntity.getWritPrice();
                                            authType = 1;
                                            tv_all_price.setText(allPrice + "");
                                        } else {
                                            allPrice = 0;
                                            authType = 0;
                                            tv_all_price.setText(allPrice + "");
                                        }
                                    }
                                }
                            });

                        }


                        // Selecting Alipay draws a blue border and a tick on its row, puts the
                        // divider colour on the WeChat row and hides its tick, then records
                        // payType 1.
                        srl_click_alipy.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                srl_click_alipy.getShapeBuilder()
                                        .setShapeStrokeColor(getResources().getColor(R.color.blue))
                                        .into(srl_click_alipy);
                                iv_zfb_select.setVisibility(View.VISIBLE);
                                srl_click_wechat.getShapeBuilder()
                                        .setShapeStrokeColor(getResources().getColor(R.color.divide))
                                        .into(srl_click_wechat);
                                iv_wx_select.setVisibility(View.GONE);
                                payType = 1;
                            }
                        });
                        // The WeChat row does the reverse of the Alipay row and records payType 2.
                        srl_click_wechat.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                srl_click_alipy.getShapeBuilder()
                                        .setShapeStrokeColor(getResources().getColor(R.color.divide))
                                        .into(srl_click_alipy);
                                iv_zfb_select.setVisibility(View.GONE);
                                srl_click_wechat.getShapeBuilder()
                                        .setShapeStrokeColor(getResources().getColor(R.color.blue))
                                        .into(srl_click_wechat);
                                iv_wx_select.setVisibility(View.VISIBLE);
                                payType = 2;
                            }
                        });
                        stvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Blocks an order with nothing ticked; the dialog stays open so a
                                // choice can still be made.
                                if (authType == 0) {
                                    ToastUtil.showToast("请选择续费认证类型！");
                                    return;
                                }
                                // The response arrives in submitAuthOrderAppSuccess, which reads
                                // the payType field at that moment rather than a copy taken here.
                                mOtherMinePresenter.submitAuthOrderApp(authType, payType);
                                layer.dismiss();
                            }
                        });

                        ivClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                layer.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onDismiss(Layer layer) {
                    }
                }).show();
    }

    /**
     * Shows the merchant's name, one-line comment and a QR code of the share URL, with a button to
     * save that image.
     */
    public void promptErCode() {
        mAnyLayerErCode = AnyLayer.dialog(this)
                .contentView(R.layout.pop_er_code)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .cancelableOnTouchOutside(true)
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
                    public void onShow(final Layer layer) {
                        ImageView iv_orga_code = layer.getView(R.id.iv_orga_code);
                        TextView tvOrganizationName = layer.getView(R.id.tv_organization_name);
                        TextView tvOrganizationDesc = layer.getView(R.id.tv_organization_desc);
                        ShapeTextView stvSavePic = layer.getView(R.id.stv_save_pic);
                        if (mBusinessManagerDetailEntity != null) {
                            tvOrganizationName.setText(mBusinessManagerDetailEntity.getOrganName());
                            tvOrganizationDesc.setText(mBusinessManagerDetailEntity.getOneComment());
                        }
                        // Encodes whatever shareUrlCode holds at the moment the dialog is shown,
                        // as a 150 dp square converted to pixels.
                        iv_orga_code.setImageBitmap(CreateUtil.createQRCode(shareUrlCode, MyApplication.getPxFromDp(150), MyApplication.getPxFromDp(150)));
                        ImageView ivClose = layer.getView(R.id.iv_close);
                        ivClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                layer.dismiss();
                            }
                        });
                        stvSavePic.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Passes the ImageView itself, so the saved picture is exactly the
                                // QR bitmap being displayed.
                                checkSavePermission(iv_orga_code);
                            }
                        });

                    }

                    @Override
                    public void onDismiss(Layer layer) {
                    }
                }).show();
    }

    /**
     * 分享
     */
    public void popLayerShare() {
        // Share sheet with two targets: WeChat friends receive a mini-program path, and Moments
        // receives a web page link.
        mAnyLayerShare = AnyLayer.dialog(this)
                .contentView(R.layout.pop_main_share)
                .backgroundColorRes(R.color.dialog_bg)
                //底部弹出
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
                    public void onShow(final Layer layer) {
                        LinearLayout llSendFriend = layer.getView(R.id.ll_send_friend);//发送朋友
                        LinearLayout llFriendCircle = layer.getView(R.id.ll_friend_circle);//朋友圈
                        //分享到微信好友
                        llSendFriend.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // A null or empty merchant image makes the friend share fall back
                                // to the call that takes iwxapi and only a title.
                                if (sharePicture != null && !TextUtils.isEmpty(sharePicture)) {
                                    ThreePartShareUtils.shareSmallProcessPicture(BusinessManagerActivity.this,
                                            "/subTrain/pages/trainDetail?isShare=1&orgId=" + orgId + "&spreadId="+ConstantInfo.userId,
                                            shareTitle,
                                            sharePicture,
                                            shareDesc);
                                } else {
                                    ThreePartShareUtils.shareSmallProcess(BusinessManagerActivity.this,
                                            iwxapi,
                                            "/subTrain/pages/trainDetail?isShare=1&orgId=" + orgId + "&spreadId="+ConstantInfo.userId,
                                            shareTitle);
                                }
                                layer.dismiss();

                            }
                        });

                        llFriendCircle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // For Moments the title has its HTML tags removed, and
                                // ConstantInfo.appShareLogo replaces the picture when the merchant
                                // has none.
                                if (sharePicture != null && !TextUtils.isEmpty(sharePicture)) {
                                    ThreePartShareUtils.shareWxPictureMessage(BusinessManagerActivity.this,
                                            iwxapi,
                                            HtmlUtils.delHTMLTag(shareTitle),
                                            shareDesc,
                                            sharePicture,
                                            "https://api.example/h5/organizationDetails.html?id=" + orgId + "&spreadId="+ConstantInfo.userId,
                                            1);
                                } else {
                                    ThreePartShareUtils.shareWxMessage(BusinessManagerActivity.this,
                                            iwxapi,
                                            HtmlUtils.delHTMLTag(shareTitle),
                                            shareDesc,
                                            ConstantInfo.appShareLogo,
                                            "https://api.example/h5/organizationDetails.html?id=" + orgId + "&spreadId="+ConstantInfo.userId,
                                            1);
                                }
                                layer.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onDismiss(Layer layer) {
                    }
                }).show();
    }

    /**
     * This and the other empty callbacks belong to OtherMineView but are not needed by this
     * screen's requests.
     */
    @Override
    public void myCollectOrganizationPageSuccess(OrganizationListEntity data) {

    }

    @Override
    public void getMainNoticeCountSuccess(List<MessageMainListEntity> data) {

    }

    @Override
    public void getPageCommentReplaySuccess(CommentMeEntity data) {

    }

    @Override
    public void getPageRecommendSuccess(MostNewEntity data) {

    }

    @Override
    public void getActivationCodeUpdateSuccess() {

    }

    @Override
    public void getMerchantShowSuccess(BusinessManagerDetailEntity data) {
        // Caches the fields that the share sheet uses, then keeps the whole entity for the renewal
        // and QR dialogs.
        orgId = data.getId();
        shareTitle = data.getOrganName();
        shareDesc = data.getOneComment();
        sharePicture = data.getOrganImg();
        mBusinessManagerDetailEntity = data;
    }

    @Override
    public void getBusinessCodesSuccess(BusinessCodeEntity data) {

    }

    @Override
    public void getShareUrlSuccess(String data) {
        // The QR dialog reads this value the next time it is built.
        shareUrlCode = data;
    }

    @Override
    public void submitAuthOrderAppSuccess(PayParamEntity data) {
        // Picks the payment route from payType as it stands now. Reopening the renewal dialog
        // before this response arrives resets payType to 1, which would send the order down the
        // Alipay route.
        if (payType == 1) {
            //支付宝支付
            Log.i("msg", data.getAlipay());
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    // payV2 blocks until the user finishes in Alipay, which is why this runs on
                    // its own thread; true asks the SDK to show its loading view.
                    PayTask alipay = new PayTask(BusinessManagerActivity.this);
                    Map<String, String> result = alipay.payV2(data.getAlipay(), true);
                    Log.i("msp", result.toString());

                    // The map goes to mHandler, which belongs to the main thread's looper because
                    // it was created during activity construction, so its toasts run on the UI
                    // thread.
                    Message msg = new Message();
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };

            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else if (payType == 2) {
            //微信支付
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    // Copies the server-issued payment parameters field by field into the WeChat
                    // request.
                    PayReq request = new PayReq();
                    request.appId = data.getAppId();
                    request.partnerId = data.getPartnerId();
                    request.prepayId = data.getPrepayId();
                    request.packageValue = data.getPackageValue();
                    request.nonceStr = data.getNonceStr();
                    request.timeStamp = data.getTimeStamp();
                    request.sign = data.getSign();
                    // Nothing comes back here; the outcome arrives later as an EventMessage
                    // handled in onMessageEvent.
                    iwxapi.sendReq(request);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }

    }

    @Override
    public void showProgress() {
        // mCustomDialogOne is inherited from BaseActivity; the presenter calls these two methods
        // around its requests.
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage message) {
        // Only WECHAT_PAY_SUCCESS is acted on; every other state is ignored by this screen.
        switch (message.getState()) {
            case WECHAT_PAY_SUCCESS:
                ConstantInfo.isUpdateUserInfo = true;
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters to match registerEvent in init, so the finished activity stops receiving
        // events.
        unRegisterEvent();
    }

    /**
     * Asks for storage read and write permission through Acp and saves the given image only once
     * permission is granted.
     */
    private void checkSavePermission(ImageView mPic) {
        Acp.getInstance(this).request(new AcpOptions.Builder()
                .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .build(), new AcpListener() {
            @Override
            public void onGranted() {
                Log.i("权限请求", "1");
                SaveLocalPicUtils.saveImage(BusinessManagerActivity.this, mPic);
            }

            @Override
            public void onDenied(List<String> permissions) {
                // On denial it only tells the user why the save failed and dismisses any snackbar
                // that is showing.
                ToastUtil.showToast("请授权,否则无法使用此功能");
                SnackbarUtils.dismiss();
            }
        });
    }
}
