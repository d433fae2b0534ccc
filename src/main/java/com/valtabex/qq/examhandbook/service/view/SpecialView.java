/*
 * Lists the callbacks a game and special-order screen receives. SpecialPresenter drives
 * getMKGameDetailSuccess with data and joinInGameSuccess with none. Any callback runs on the main
 * thread after code 200.
 */
package com.valtabex.qq.examhandbook.service.view;

import com.valtabex.qq.examhandbook.service.model.DayPracticeRecordEntity;
import com.valtabex.qq.examhandbook.service.model.MKGameDetailEntity;
import com.valtabex.qq.examhandbook.service.model.MKGameEntity;
import com.valtabex.qq.examhandbook.service.model.MyChangeWrongEntity;
import com.valtabex.qq.examhandbook.service.model.MyCouponEntity;
import com.valtabex.qq.examhandbook.service.model.PayParamEntity;
import com.valtabex.qq.examhandbook.service.model.PromptUserDetailEntity;
import com.valtabex.qq.examhandbook.service.model.SpecialOrderEntity;

import java.util.List;

public interface SpecialView extends BaseView {

    void getMKPageQuerySuccess(MKGameEntity entity);

    /**
     * Receives the data of SpecialPresenter.getMKGameDetail.
     */
    void getMKGameDetailSuccess(MKGameDetailEntity entity);

    void getSpecialOrderPayParamSuccess(PayParamEntity entity);

    void confirmSubjectSuccess(SpecialOrderEntity entity);

    void getMyCouponEntityDataSuccess(List<MyCouponEntity> list, int type);

    /**
     * Called with no argument once joinInGame succeeds.
     */
    void joinInGameSuccess();

    void getSpreadDetailListSuccess(List<PromptUserDetailEntity> list);

    void getMyCorrectingQuestionSuccess(MyChangeWrongEntity entity);

    void clearOrRecordCardSuccess();

    void getRandomRecordSuccess(DayPracticeRecordEntity entity);
}
