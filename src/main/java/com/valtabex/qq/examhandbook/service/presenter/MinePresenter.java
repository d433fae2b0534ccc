/*
 * Drives the personal screen's requests. Each method passes its argument straight to ApiService
 * and routes the answer's data to a MineView callback. The exception is the code exchange, which
 * only shows a toast. As in every presenter, onCreate and attachView must run first.
 */
package com.valtabex.qq.examhandbook.service.presenter;

import android.content.Context;

import com.valtabex.qq.examhandbook.service.view.MineView;
import com.valtabex.qq.examhandbook.utils.ToastUtil;

public class MinePresenter extends BasePresenter<MineView> {

    public MinePresenter(Context context) {
        super(context);
    }

    public void getMyInfoDetail() {
        request(mApiService.getMyInfoDetail(), mView::getMyInfoSuccess);
    }

    public void getActivationCode(String code) {
        request(mApiService.getActivationCode(code), mView::getActivationCodeSuccess);
    }

    /** No callback: the answer's message is shown. */
    public void exchangeActivationCode(String code) {
        // send keeps the whole ApiResult so that msg reaches the toast. On a non-200 code, send
        // toasts msg itself, so a message appears either way.
        send(mApiService.exchangeActivationCode(code), result -> ToastUtil.showToast(result.getMsg()));
    }

    /**
     * page goes to ApiService unchanged and is not checked or adjusted here.
     */
    public void getMyExchangeRecord(int page) {
        request(mApiService.getMyExchangeRecord(page), mView::getMyExchangeRecordSuccess);
    }

    public void getMyMessageList(int page) {
        request(mApiService.getMyMessageList(page), mView::getMessageListSuccess);
    }
}
