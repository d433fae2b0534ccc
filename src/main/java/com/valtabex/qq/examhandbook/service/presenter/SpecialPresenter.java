/*
 * Loads a game's detail by id and joins it. Detail data goes to the view, while a join only
 * signals success.
 */
package com.valtabex.qq.examhandbook.service.presenter;

import android.content.Context;

import com.valtabex.qq.examhandbook.service.view.SpecialView;

public class SpecialPresenter extends BasePresenter<SpecialView> {

    public SpecialPresenter(Context context) {
        super(context);
    }

    public void getMKGameDetail(int id) {
        request(mApiService.getMKGameDetail(id), mView::getMKGameDetailSuccess);
    }

    public void joinInGame(int id) {
        // joinInGameSuccess takes no data. It fires only when the server answers with code 200.
        request(mApiService.joinInGame(id), data -> mView.joinInGameSuccess());
    }
}
