/*
 * Loads the advert for a given position and hands its data to LoginView.getAdvertiseSuccess, with
 * the progress indicator shown while the request runs.
 */
package com.valtabex.qq.examhandbook.service.presenter;

import android.content.Context;

import com.valtabex.qq.examhandbook.service.view.LoginView;

public class LoginPresenter extends BasePresenter<LoginView> {

    public LoginPresenter(Context context) {
        super(context);
    }

    public void getAdvertisePicOne(int position) {
        request(mApiService.getAdvertise(position), mView::getAdvertiseSuccess);
    }
}
