/*
 * Sends question-bank requests: a filtered list, a chapter record, a chapter practice mark and a
 * collected-question page. Each routes to a RealTiView callback.
 */
package com.valtabex.qq.examhandbook.service.presenter;

import android.content.Context;

import com.valtabex.qq.examhandbook.service.view.RealTiView;

public class RealTiPresenter extends BasePresenter<RealTiView> {

    public RealTiPresenter(Context context) {
        super(context);
    }

    public void getRealTiList(int page, String city, String province, String search, int type, String year, int sort, int appid) {
        // The eight arguments are passed in the same order ApiService declares, so swapping any
        // two same-typed strings would change the query silently.
        request(mApiService.getRealTiList(page, city, province, search, type, year, sort, appid), mView::getRealTiDataSuccess);
    }

    public void getChapterRecord(int id, boolean isObject) {
        request(mApiService.getChapterRecord(id, isObject), mView::getChapterRecordDetailSuccess);
    }

    public void recordChapterPracticeOrAgain(int id, int type) {
        // The data is discarded, so the screen learns of success only through the callback.
        request(mApiService.recordChapterPracticeOrAgain(id, type), data -> mView.clearOrRecordCardSuccess());
    }

    public void getMyCollectQuestionData(int type, int page, String objectId) {
        request(mApiService.getMyCollectQuestionData(type, page, objectId), mView::getExamPagerQuestionSuccess);
    }
}
