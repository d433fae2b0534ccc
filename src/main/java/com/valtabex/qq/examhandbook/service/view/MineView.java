/*
 * Lists the callbacks a personal screen receives. MinePresenter drives getMyInfoSuccess,
 * getActivationCodeSuccess, getMyExchangeRecordSuccess and getMessageListSuccess with the answer's
 * data, on the main thread. The activation-code exchange has no callback here because its result
 * is only toasted.
 */
package com.valtabex.qq.examhandbook.service.view;

import com.valtabex.qq.examhandbook.service.model.CodeDetailEntity;
import com.valtabex.qq.examhandbook.service.model.CodeExchangeRecordEntity;
import com.valtabex.qq.examhandbook.service.model.DoExamRecordEntity;
import com.valtabex.qq.examhandbook.service.model.HelpCenterEntity;
import com.valtabex.qq.examhandbook.service.model.MessageEntity;
import com.valtabex.qq.examhandbook.service.model.MyRankEntity;
import com.valtabex.qq.examhandbook.service.model.PersonalInfoEntity;
import com.valtabex.qq.examhandbook.service.model.WrongQuestionEntity;

import java.util.List;

public interface MineView extends BaseView {

    void getMyRankDataSuccess(MyRankEntity entity);

    /**
     * Receives the data of MinePresenter.getMyInfoDetail.
     */
    void getMyInfoSuccess(PersonalInfoEntity entity);

    void updateUserInfoSuccess(String msg);

    void checkVerificationCode();

    void getVerificationCodeSuccess(String msg);

    void verifyOldPhoneSuccess();

    void getHelpCenterListDataSuccess(HelpCenterEntity entity);

    /**
     * Receives one page of messages from MinePresenter.getMyMessageList.
     */
    void getMessageListSuccess(MessageEntity entity);

    void getWrongQuestionListData(List<WrongQuestionEntity> list);

    /**
     * Receives the detail that MinePresenter.getActivationCode loads for a code.
     */
    void getActivationCodeSuccess(CodeDetailEntity entity);

    void getMyDoExamRecordSuccess(DoExamRecordEntity entity);

    void getDownloadPaperSuccess(String url);

    void getMyExchangeRecordSuccess(CodeExchangeRecordEntity entity);
}
