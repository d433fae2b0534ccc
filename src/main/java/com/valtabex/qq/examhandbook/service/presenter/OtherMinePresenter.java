/*
 * Issues four account-side requests and passes each answer's data to the matching OtherMineView
 * callback. The exception is that failures and non-200 codes only show a toast.
 */
package com.valtabex.qq.examhandbook.service.presenter;

import android.content.Context;

import com.valtabex.qq.examhandbook.service.view.OtherMineView;

public class OtherMinePresenter extends BasePresenter<OtherMineView> {

    public OtherMinePresenter(Context context) {
        super(context);
    }

    /**
     * lat and lng travel as strings and are not parsed or checked here.
     */
    public void getMainNoticeCount(String lat, String lng) {
        request(mApiService.getMainNoticeCount(lat, lng), mView::getMainNoticeCountSuccess);
    }

    public void getMerchantShow() {
        request(mApiService.getMerchantShow(), mView::getMerchantShowSuccess);
    }

    public void getShareUrl() {
        request(mApiService.getShareUrl(), mView::getShareUrlSuccess);
    }

    public void submitAuthOrderApp(int authType, int payType) {
        request(mApiService.submitAuthOrderApp(authType, payType), mView::submitAuthOrderAppSuccess);
    }
}
