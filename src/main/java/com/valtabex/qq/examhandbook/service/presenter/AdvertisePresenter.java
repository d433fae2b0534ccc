/*
 * Fetches the advert for a position and passes its data to getAdvertiseSuccess. onCreate and
 * attachView must both run before getAdvertisePic.
 */
package com.valtabex.qq.examhandbook.service.presenter;

import android.content.Context;

import com.valtabex.qq.examhandbook.service.view.AdvertiseView;

public class AdvertisePresenter extends BasePresenter<AdvertiseView> {

    public AdvertisePresenter(Context context) {
        super(context);
    }

    public void getAdvertisePic(int position) {
        request(mApiService.getAdvertise(position), mView::getAdvertiseSuccess);
    }
}
