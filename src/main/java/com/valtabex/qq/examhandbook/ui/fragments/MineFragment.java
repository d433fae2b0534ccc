/*
 * Shows the signed-in user's profile page and sends taps on its entries to other screens. initView
 * creates a MinePresenter and attaches this fragment as its MineView, and onResume asks the
 * presenter for the profile on every resume. getMyInfoSuccess then fills in the avatar, name, id,
 * badge, VIP panel and adverts, and switches rows by the returned identity. It also writes shared
 * state: ConstantInfo.headIcon, userId, isVip and mainHcJson, and the VIP flag in SPUtils. Tapping
 * the scan icon shows a permission explanation at the top, requests the camera permission and,
 * once it is granted, opens the scanner for a result; most other taps start an activity behind a
 * double-click guard.
 */
package com.valtabex.qq.examhandbook.ui.fragments;

import android.Manifest;
import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeTextView;
import com.blankj.utilcode.util.SnackbarUtils;
import com.valtabex.qq.examhandbook.R;
import com.valtabex.qq.examhandbook.base.BaseFragment;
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
import com.valtabex.qq.examhandbook.ui.activities.firstpage.PaperRankActivity;
import com.valtabex.qq.examhandbook.ui.activities.firstpage.ScanActivity;
import com.valtabex.qq.examhandbook.ui.activities.firstpage.UpdateQuestionActivity;
import com.valtabex.qq.examhandbook.ui.activities.firstpage.UpgradeVipActivity;
import com.valtabex.qq.examhandbook.ui.activities.mine.BusinessManagerActivity;
import com.valtabex.qq.examhandbook.ui.activities.mine.CustomerServiceActivity;
import com.valtabex.qq.examhandbook.ui.activities.mine.ExchangeCenterActivity;
import com.valtabex.qq.examhandbook.ui.activities.mine.FeedbackActivity;
import com.valtabex.qq.examhandbook.ui.activities.mine.HelpCenterActivity;
import com.valtabex.qq.examhandbook.ui.activities.mine.MyCouponActivity;
import com.valtabex.qq.examhandbook.ui.activities.mine.MyCourseActivity;
import com.valtabex.qq.examhandbook.ui.activities.mine.MySpreadCodeActivity;
import com.valtabex.qq.examhandbook.ui.activities.mine.PersonalInfoActivity;
import com.valtabex.qq.examhandbook.ui.activities.mine.SystemSetActivity;
import com.valtabex.qq.examhandbook.ui.activities.organization.OrganizationCollectActivity;
import com.valtabex.qq.examhandbook.ui.activities.organization.OrganizationDetailActivity;
import com.valtabex.qq.examhandbook.ui.activities.shop.MallOrderListActivity;
import com.valtabex.qq.examhandbook.ui.activities.simulate.SuccessListActivity;
import com.valtabex.qq.examhandbook.ui.activities.special.MySpecialListActivity;
import com.valtabex.qq.examhandbook.utils.CommonUtils;
import com.valtabex.qq.examhandbook.utils.KeyboardUtils;
import com.valtabex.qq.examhandbook.utils.SPUtils;
import com.valtabex.qq.examhandbook.utils.StringToListUtil;
import com.valtabex.qq.examhandbook.utils.ToastUtil;
import com.google.gson.Gson;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

/**
 * Acts as the MineView of a MinePresenter; the presenter is created in initView and used in
 * onResume, so onResume must not run before initView has set mMinePresenter.
 */
public class MineFragment extends BaseFragment implements MineView {


    @BindView(R.id.ifv_user_icon)
    ImageFilterView mIfvUserIcon;
    @BindView(R.id.tv_business_manager)
    TextView tv_business_manager;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_id)
    TextView mTvId;
    @BindView(R.id.tv_number_id)
    TextView mTvNumberId;
    @BindView(R.id.tv_open_vip)
    ShapeTextView tv_open_vip;
    @BindView(R.id.rl_have_open_vip)
    RelativeLayout rl_have_open_vip;
    @BindView(R.id.rl_no_open_vip)
    RelativeLayout rl_no_open_vip;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.iv_mine_advertise)
    ImageView iv_mine_advertise;
    @BindView(R.id.ifv_advertise_two)
    ImageFilterView mIfvAdvertiseTwo;
    @BindView(R.id.tv_contract_us)
    TextView tv_contract_us;
    @BindView(R.id.v_kf)
    View v_kf;
    @BindView(R.id.tv_empty_one)
    TextView tv_empty_one;
    @BindView(R.id.tv_empty_two)
    TextView tv_empty_two;
    @BindView(R.id.tv_jg_collect)
    TextView tv_jg_collect;
    @BindView(R.id.cv_advertise)
    CardView cv_advertise;
    @BindView(R.id.ifv_advertise_one)
    ImageFilterView mIfvAdvertiseOne;
    @BindView(R.id.tv_bind_jg)
    TextView tv_bind_jg;
    @BindView(R.id.rl_advertise)
    RelativeLayout rl_advertise;
    @BindView(R.id.rl_provide_real)
    RelativeLayout rl_provide_real;
    @BindView(R.id.rl_click_person)
    RelativeLayout rl_click_person;


    /**
     * Text form of the profile id, copied to the clipboard when the id label is tapped; it stays
     * null until getMyInfoSuccess has run.
     */
    private String idStr;

    /**
     * Created and attached once in initView, then asked for fresh profile data on each onResume.
     */
    private MinePresenter mMinePresenter;
    /**
     * Organization id from the profile; the bind-organization tap treats 0 as no organization
     * bound. It is 0 until the first profile arrives.
     */
    private int organId;

    @Override
    public int initLayout() {
        return R.layout.fragment_mine;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // When the fragment is shown again after being hidden, the provide-real row is synced
        // again with ConstantInfo.isProvideReal, because initView applies that flag only once; the
        // customer-service entry is not checked again here.
        if (!hidden) {
            if (ConstantInfo.isProvideReal) {
                rl_provide_real.setVisibility(View.VISIBLE);
            }else {
                rl_provide_real.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // The presenter is built on the host activity, set up with onCreate and only then given
        // this fragment as its view.
        mMinePresenter = new MinePresenter(getActivity());
        mMinePresenter.onCreate();
        mMinePresenter.attachView(this);


        // Both visibility choices read static ConstantInfo flags when the view is created; the
        // customer-service flag is not read again while this view exists.
        if (ConstantInfo.isProvideReal) {
            rl_provide_real.setVisibility(View.VISIBLE);
        }else {
            rl_provide_real.setVisibility(View.GONE);
        }

        //初始化是否有客服入口
        if (ConstantInfo.isServiceOpen) {
            tv_contract_us.setVisibility(View.VISIBLE);
            v_kf.setVisibility(View.VISIBLE);
        } else {
            tv_contract_us.setVisibility(View.GONE);
            v_kf.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The profile is requested again on every resume, so returning from PersonalInfoActivity
        // or UpgradeVipActivity refreshes name, avatar and VIP state once getMyInfoSuccess is
        // called.
        mMinePresenter.getMyInfoDetail();
    }


    /**
     * Listed ids with no matching case below fall through the switch and do nothing; iv_scan and
     * tv_number_id are the only handled ids that skip the double-click guard.
     */
    @OnClick({R.id.iv_ewm, R.id.tv_continue_vip, R.id.tv_open_vip, R.id.iv_scan, 2131363739, 2131363751,
            R.id.tv_exchange_center, R.id.tv_feedback, R.id.tv_my_coupon, R.id.tv_my_course,
            R.id.tv_my_special, R.id.tv_my_order, R.id.tv_help_center, R.id.rl_provide_real,
            R.id.tv_contract_us, R.id.tv_system_set, 2131363536, R.id.tv_share_app, R.id.ifv_advertise_one,
            R.id.ifv_advertise_two, R.id.rl_click_person, R.id.tv_my_experience, R.id.tv_business_manager,
            2131363585, R.id.tv_my_rank, R.id.tv_bind_jg, R.id.tv_jg_collect, R.id.tv_number_id})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_click_person: //个人信息
                // isFastDoubleClick works as a gate: when it returns true the tap starts nothing,
                // so one quick double tap cannot open the screen twice.
                if (!CommonUtils.isFastDoubleClick()) {
                    startActivity(new Intent(getActivity(), PersonalInfoActivity.class));
                }
                break;
            case R.id.rl_provide_real: //题库更新
                if (!CommonUtils.isFastDoubleClick()) {
                    startActivity(new Intent(getActivity(), UpdateQuestionActivity.class));
                }
                break;
            case R.id.tv_exchange_center: //兑换中心
                if (!CommonUtils.isFastDoubleClick()) {
                    startActivity(new Intent(getActivity(), ExchangeCenterActivity.class));
                }
                break;
            case R.id.tv_bind_jg: //绑定机构
                if (!CommonUtils.isFastDoubleClick()) {
                    // organId 0 means no organization, so a profile without one only produces the
                    // toast; any other value is passed as the "id" extra to
                    // OrganizationDetailActivity.
                    if (organId == 0) {
                        ToastUtil.showToast("您还未绑定机构");
                    } else {
                        startActivity(new Intent(getActivity(), OrganizationDetailActivity.class).putExtra("id", organId));
                    }
                }

                break;
            case R.id.tv_jg_collect:
                if (!CommonUtils.isFastDoubleClick()) {
                    startActivity(new Intent(getActivity(), OrganizationCollectActivity.class));
                }

                break;
            case R.id.tv_contract_us:
                if (!CommonUtils.isFastDoubleClick()) {
                    startActivity(new Intent(getActivity(), CustomerServiceActivity.class).putExtra("isMain", true));
                }

                break;
            case R.id.iv_ewm:
            // iv_ewm and the share entry both open the same spread-code screen.
            case R.id.tv_share_app:
                if (!CommonUtils.isFastDoubleClick()) {
                    startActivity(new Intent(getActivity(), MySpreadCodeActivity.class));
                }

                break;
            case R.id.tv_number_id:
                // Copies idStr, which holds the id set by the last getMyInfoSuccess.
                KeyboardUtils.copyText(idStr, getActivity());
                break;
            case R.id.iv_scan:
                // Starts the explanation layer and the camera permission request; this path has no
                // double-click guard.
                checkSavePermission(getActivity());
                break;
            case R.id.tv_my_rank:
                if (!CommonUtils.isFastDoubleClick()) {
                    startActivity(new Intent(getActivity(), PaperRankActivity.class));
                }

                break;
            case R.id.tv_my_special: //我的专项
                if (!CommonUtils.isFastDoubleClick()) {
                    startActivity(new Intent(getActivity(), MySpecialListActivity.class));
                }
                break;
            case R.id.tv_my_course://我的课程
                if (!CommonUtils.isFastDoubleClick()) {
                    startActivity(new Intent(getActivity(), MyCourseActivity.class));
                }
                break;
            case R.id.tv_my_order://我的商城订单
                if (!CommonUtils.isFastDoubleClick()) {
                    startActivity(new Intent(getActivity(), MallOrderListActivity.class));
                }
                break;
            case R.id.tv_business_manager://商务经理
                if (!CommonUtils.isFastDoubleClick()) {
                    startActivity(new Intent(getActivity(), BusinessManagerActivity.class));
                }
                break;
            case R.id.tv_my_experience://我的体验
                if (!CommonUtils.isFastDoubleClick()) {
                    startActivity(new Intent(getActivity(), SuccessListActivity.class).putExtra("type", 1));
                }

                break;
            case R.id.tv_my_coupon://我的优惠券
                if (!CommonUtils.isFastDoubleClick()) {
                    startActivity(new Intent(getActivity(), MyCouponActivity.class));
                }
                break;
            case R.id.tv_help_center://帮助中心
                if (!CommonUtils.isFastDoubleClick()) {
                    startActivity(new Intent(getActivity(), HelpCenterActivity.class));
                }
                break;
            case R.id.tv_system_set://系统设置
                if (!CommonUtils.isFastDoubleClick()) {
                    startActivity(new Intent(getActivity(), SystemSetActivity.class));
                }
                break;
            case R.id.tv_feedback://意见反馈
                if (!CommonUtils.isFastDoubleClick()) {
                    startActivity(new Intent(getActivity(), FeedbackActivity.class));
                }
                break;
            case R.id.tv_continue_vip://开通vip
            case R.id.tv_open_vip://开通vip
                if (!CommonUtils.isFastDoubleClick()) {
                    // Both VIP buttons open UpgradeVipActivity for a result with request code 190;
                    // a change made there shows up through the profile fetch in the next onResume.
                    startActivityForResult(new Intent(getActivity(), UpgradeVipActivity.class), 190);
                }
                break;
        }
    }

    /**
     * Permission explanation layer built by popCommonDialog; both camera permission callbacks
     * dismiss it, so it must be assigned before either of them runs.
     */
    private Layer mAnyLayerNotice;

    /**
     * 动态权限设置
     *
     * @param activity
     */
    private void checkSavePermission(Activity activity) {
        // The explanation layer is created before the request so that mAnyLayerNotice is already
        // set when a permission callback calls dismiss on it.
        popCommonDialog(getActivity(), "相机权限使用说明", "用于拍照并识别照片上的文字搜题。");

        // Only the CAMERA permission is requested; the listener below receives the outcome.
        Acp.getInstance(activity).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.CAMERA)
                        .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        Log.i("权限请求", "1");
                        mAnyLayerNotice.dismiss();
                        Intent it = new Intent(getActivity(), ScanActivity.class);
                        // After the explanation layer is closed, the scanner opens for a result
                        // under REQUEST_SCAN_QRCODE.
                        startActivityForResult(it, REQUEST_SCAN_QRCODE);
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        ToastUtil.showToast("请授权,否则无法使用此功能");
                        // On denial a toast asks for the permission, the explanation layer is
                        // closed and any snackbar shown through SnackbarUtils is dismissed too.
                        mAnyLayerNotice.dismiss();
                        SnackbarUtils.dismiss();
                    }
                });


    }


    /**
     * Builds and shows a top-aligned dialog layer from pop_permission_desc, with enter and exit
     * animations from the top, and stores it in mAnyLayerNotice; each call replaces the field with
     * a new layer.
     */
    public void popCommonDialog(final Context contexts, String permissionTitle, String permissionContent) {

        mAnyLayerNotice = AnyLayer.dialog(contexts)
                .contentView(R.layout.pop_permission_desc)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.TOP)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(View target) {
                        return AnimatorHelper.createTopInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(View target) {
                        return AnimatorHelper.createTopOutAnim(target);
                    }
                })
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(Layer layer) {

                        // The texts are filled in each time the layer shows, using the title and
                        // content passed to popCommonDialog, for example the camera title and the
                        // text-recognition explanation from checkSavePermission.
                        TextView tv_title = layer.getView(R.id.tv_title_permission);
                        TextView tv_permission_content = layer.getView(R.id.tv_content);
                        tv_title.setText(permissionTitle);
                        tv_permission_content.setText(permissionContent);

                    }

                    @Override
                    public void onDismiss(Layer layer) {
                    }
                }).show();
    }

    /**
     * Request code used when ScanActivity is started for a result.
     */
    private final int REQUEST_SCAN_QRCODE = 999;

    /**
     * Both progress callbacks use mCustomDialogOne, which is inherited and not declared in this
     * class.
     */
    @Override
    public void showProgress() {
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    @Override
    public void getMyRankDataSuccess(MyRankEntity result) {

    }

    @Override
    public void getMyInfoSuccess(PersonalInfoEntity result) {
        // Only a non-empty avatar URL is loaded and stored in ConstantInfo.headIcon; a null or
        // empty value leaves both the shown image and the global value as they were.
        if (result.getHeadImage() != null && !TextUtils.isEmpty(result.getHeadImage())) {
            loadImage(result.getHeadImage(), mIfvUserIcon);
            ConstantInfo.headIcon = result.getHeadImage();
        }
        mTvName.setText(result.getName());
        // The id becomes text by string concatenation, for example id 1024 becomes "1024", and the
        // same string is kept in idStr for copying.
        mTvNumberId.setText(result.getId() + "");
        idStr = result.getId() + "";
        // organId drives the bind-organization tap, and the id is also published in
        // ConstantInfo.userId.
        organId = result.getOrganId();
        ConstantInfo.userId = result.getId();

        // Partner status wins over VIP for the badge: a profile that is both agent and VIP shows
        // "合伙人" with the partner background, while the VIP panel below still follows isVip alone.
        if (result.isAgent()) {
            mTvId.setText("合伙人");
            mTvId.setBackgroundResource(R.drawable.shape_hhr_jb);
        } else {
            if (result.isVip()) {
                mTvId.setText("VIP用户");
                mTvId.setBackgroundResource(R.drawable.shape_vip_jb_one);
            } else {
                mTvId.setText("普通用户");
                mTvId.setBackgroundResource(R.drawable.shape_ptyh_jb);
            }

        }

        ConstantInfo.isVip = result.isVip();
        // The VIP flag is kept in memory and in SPUtils under key "VIP", and both are written
        // again on every profile load.
        SPUtils.put("VIP", ConstantInfo.isVip);
        //是否展示vip视图
        if (result.isVip()) {
            rl_have_open_vip.setVisibility(View.VISIBLE);
            rl_no_open_vip.setVisibility(View.GONE);
            // The end time is shown as returned with "到期" appended, so an end time text T is
            // displayed as T followed by "到期".
            mTvEndTime.setText(result.getVipEndTime() + "到期");
        } else {
            rl_have_open_vip.setVisibility(View.GONE);
            rl_no_open_vip.setVisibility(View.VISIBLE);
        }


        // Name, mobile, app name and the source page label go into a HashMap, which Gson
        // serializes into a JSON object string stored in ConstantInfo.mainHcJson; a HashMap gives
        // no fixed key order in that string.
        Map<String, String> mapAll = new HashMap<>();
        mapAll.put("名称", result.getName());
        mapAll.put("手机", result.getMobile());
        mapAll.put("来源APP", StringToListUtil.getAppName(getActivity()));
        mapAll.put("来源页面", "个人中心");

        ConstantInfo.mainHcJson = new Gson().toJson(mapAll);

        // Both bottom advert images are loaded whatever the identity; whether cv_advertise is
        // visible is decided below from identity and bottomAdvert1.
        loadImage(result.getBottomAdvert1(), iv_mine_advertise);
        loadImage(result.getBottomAdvert2(), mIfvAdvertiseTwo);


        // Identity is compared with the exact string "普通用户"; any other value, null included, takes
        // the else branch. This choice does not depend on the agent or VIP badge above.
        if ("普通用户".equals(result.getIdentity())) { //普通用户
            //隐藏商务经理
            tv_business_manager.setVisibility(View.GONE);
            //显示绑定机构及机构收藏
            tv_bind_jg.setVisibility(View.VISIBLE);
            tv_jg_collect.setVisibility(View.VISIBLE);
            tv_empty_one.setVisibility(View.VISIBLE);

            // For this identity the advert card depends only on bottomAdvert1 being non-null, so
            // an empty string still shows the card.
            if (result.getBottomAdvert1() != null) { //有广告才显示
                cv_advertise.setVisibility(View.VISIBLE);
            }else {
                cv_advertise.setVisibility(View.GONE);
            }


        } else {
            //显示商务经理
            tv_business_manager.setVisibility(View.VISIBLE);
            //屏蔽绑定机构及机构收藏
            tv_bind_jg.setVisibility(View.GONE);
            // Other identities never see the advert card, whatever the advert fields hold, and get
            // the business manager entry instead of the organization entries.
            tv_jg_collect.setVisibility(View.GONE);
            cv_advertise.setVisibility(View.GONE);
            tv_empty_one.setVisibility(View.VISIBLE);
            tv_empty_two.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public void updateUserInfoSuccess(String result) {

    }

    @Override
    public void checkVerificationCode() {

    }

    @Override
    public void getVerificationCodeSuccess(String result) {

    }

    @Override
    public void verifyOldPhoneSuccess() {

    }

    @Override
    public void getHelpCenterListDataSuccess(HelpCenterEntity result) {
    }

    @Override
    public void getMessageListSuccess(MessageEntity result) {

    }

    @Override
    public void getWrongQuestionListData(List<WrongQuestionEntity> result) {

    }

    @Override
    public void getActivationCodeSuccess(CodeDetailEntity result) {
    }

    @Override
    public void getMyDoExamRecordSuccess(DoExamRecordEntity result) {

    }

    @Override
    public void getDownloadPaperSuccess(String result) {

    }

    @Override
    public void getMyExchangeRecordSuccess(CodeExchangeRecordEntity result) {

    }


}
