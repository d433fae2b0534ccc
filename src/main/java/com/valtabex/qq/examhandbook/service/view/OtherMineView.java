/*
 * Lists the callbacks an account-side screen receives. OtherMinePresenter drives
 * submitAuthOrderAppSuccess, getMainNoticeCountSuccess, getShareUrlSuccess and
 * getMerchantShowSuccess with the answer's data, on the main thread after code 200.
 */
package com.valtabex.qq.examhandbook.service.view;

import com.valtabex.qq.examhandbook.service.model.BusinessCodeEntity;
import com.valtabex.qq.examhandbook.service.model.BusinessManagerDetailEntity;
import com.valtabex.qq.examhandbook.service.model.CommentMeEntity;
import com.valtabex.qq.examhandbook.service.model.MessageMainListEntity;
import com.valtabex.qq.examhandbook.service.model.MostNewEntity;
import com.valtabex.qq.examhandbook.service.model.OrganizationListEntity;
import com.valtabex.qq.examhandbook.service.model.PayParamEntity;

import java.util.List;

public interface OtherMineView extends BaseView {

    /**
     * Receives the PayParamEntity returned by submitAuthOrderApp.
     */
    void submitAuthOrderAppSuccess(PayParamEntity entity);

    void getPageRecommendSuccess(MostNewEntity entity);

    void getPageCommentReplaySuccess(CommentMeEntity entity);

    void myCollectOrganizationPageSuccess(OrganizationListEntity entity);

    /**
     * Receives the list produced for the lat and lng strings given to getMainNoticeCount.
     */
    void getMainNoticeCountSuccess(List<MessageMainListEntity> list);

    /**
     * Receives the url string from getShareUrl.
     */
    void getShareUrlSuccess(String url);

    void getBusinessCodesSuccess(BusinessCodeEntity entity);

    void getMerchantShowSuccess(BusinessManagerDetailEntity entity);

    void getActivationCodeUpdateSuccess();
}
