/*
 * Lists the callbacks a question-bank screen receives. RealTiPresenter drives
 * getRealTiDataSuccess, getChapterRecordDetailSuccess, getExamPagerQuestionSuccess and
 * clearOrRecordCardSuccess, each on the main thread after code 200. buyVideoSuccess is the only
 * callback that takes an Android View rather than data.
 */
package com.valtabex.qq.examhandbook.service.view;

import android.view.View;

import com.valtabex.qq.examhandbook.service.model.AnswerCardEntity;
import com.valtabex.qq.examhandbook.service.model.ChapterDoRecordEntity;
import com.valtabex.qq.examhandbook.service.model.ComboEntity;
import com.valtabex.qq.examhandbook.service.model.CommentEntity;
import com.valtabex.qq.examhandbook.service.model.CommitExamPaperEntity;
import com.valtabex.qq.examhandbook.service.model.ExamQuestionEntity;
import com.valtabex.qq.examhandbook.service.model.ExamRankEntity;
import com.valtabex.qq.examhandbook.service.model.PayDiscountEntity;
import com.valtabex.qq.examhandbook.service.model.PayParamEntity;
import com.valtabex.qq.examhandbook.service.model.QuestionNotesEntity;
import com.valtabex.qq.examhandbook.service.model.RealTiEntity;
import com.valtabex.qq.examhandbook.service.model.RightOrWrongNumEntity;
import com.valtabex.qq.examhandbook.service.model.ShiJuanPageEntity;
import com.valtabex.qq.examhandbook.service.model.VideoTeachEntity;
import com.valtabex.qq.examhandbook.service.model.YearTiEntity;

import java.util.List;

public interface RealTiView extends BaseView {

    /**
     * Receives the list RealTiPresenter.getRealTiList loads for its eight filter arguments.
     */
    void getRealTiDataSuccess(RealTiEntity entity);

    void promptBuyPointSuccess();

    void confirmRealTiAnswerSuccess(RightOrWrongNumEntity entity);

    void getExamPaperRankSuccess(ExamRankEntity entity);

    void collectOrCancelTiSuccess(int type);

    void getVideoTeachDataSuccess(List<VideoTeachEntity> list);

    void getComboDataSuccess(ComboEntity entity);

    void getCommentDataSuccess(List<CommentEntity> list);

    /**
     * Receives the collected questions that RealTiPresenter.getMyCollectQuestionData loads.
     */
    void getExamPagerQuestionSuccess(List<ExamQuestionEntity> list);

    void commitExamPagerSuccess(CommitExamPaperEntity entity);

    void getExamPaperAnswerCardSuccess(AnswerCardEntity entity);

    void getExamPaperRecordPosition(int toAnswerType);

    /**
     * Takes no data: the presenter discards the answer of recordChapterPracticeOrAgain.
     */
    void clearOrRecordCardSuccess();

    void buyVideoSuccess(View view);

    void getAppParamSuccess(PayParamEntity entity);

    void getYearListDataSuccess(List<YearTiEntity> list);

    void getCorrectTypeSuccess(List<String> list);

    void getPayDiscountSuccess(List<PayDiscountEntity> list);

    void getQuestionNoteSuccess(QuestionNotesEntity entity);

    /**
     * Receives the data of RealTiPresenter.getChapterRecord.
     */
    void getChapterRecordDetailSuccess(ChapterDoRecordEntity entity);

    void getShiJuanPageDataSuccess(ShiJuanPageEntity entity);
}
