/*
 * Loads wallet data and a paged income list, passing each answer's data to PromotionView on the
 * main thread after the progress indicator hides.
 */
package com.valtabex.qq.examhandbook.service.presenter;

import android.content.Context;

import com.valtabex.qq.examhandbook.service.view.PromotionView;

public class PromotionPresenter extends BasePresenter<PromotionView> {

    public PromotionPresenter(Context context) {
        super(context);
    }

    public void getMyWalletData() {
        request(mApiService.getMyWalletData(), mView::getMyWalletDataSuccess);
    }

    /**
     * type and page go to ApiService as given, with no default or range check.
     */
    public void getIncomeDetailData(int type, int page) {
        request(mApiService.getIncomeDetailData(type, page), mView::getIncomeDetailDataSuccess);
    }
}
