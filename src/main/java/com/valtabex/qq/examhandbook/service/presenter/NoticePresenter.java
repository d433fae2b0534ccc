/*
 * Loads one notice's detail by id and passes the answer's data to
 * NoticeView.getNoticeDetailDataSuccess once the server returns code 200.
 */
package com.valtabex.qq.examhandbook.service.presenter;

import android.content.Context;

import com.valtabex.qq.examhandbook.service.view.NoticeView;

public class NoticePresenter extends BasePresenter<NoticeView> {

    public NoticePresenter(Context context) {
        super(context);
    }

    public void getNoticeDetailData(int id) {
        request(mApiService.getNoticeDetailData(id), mView::getNoticeDetailDataSuccess);
    }
}
