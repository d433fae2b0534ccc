/*
 * Runs three home-screen requests, each sending the answer's data to one FirstView callback on the
 * main thread. These three are the only FirstView callbacks this class feeds. Call onCreate and
 * attachView first, because request reads both mApiService and mView.
 */
package com.valtabex.qq.examhandbook.service.presenter;

import android.content.Context;

import com.valtabex.qq.examhandbook.service.view.FirstView;

public class FirstPresenter extends BasePresenter<FirstView> {

    public FirstPresenter(Context context) {
        super(context);
    }

    public void getUserSelectSubjects() {
        request(mApiService.getUserSelectSubjects(), mView::getUserSelectSubjectsSuccess);
    }

    public void getSearchParamData() {
        // The answer becomes the SearchCurrentPageEntity the screen receives.
        request(mApiService.getSearchParamData(), mView::getSearchParamDataSuccess);
    }

    public void getHotSearchWords() {
        request(mApiService.getHotSearchWords(), mView::getHotSearchWordsSuccess);
    }
}
