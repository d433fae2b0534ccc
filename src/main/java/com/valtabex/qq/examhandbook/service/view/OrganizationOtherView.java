/*
 * Lists the callbacks an organisation and experience screen receives. OrganizationOtherPresenter
 * drives two of them: getExperienceDetailsSuccess with data, and experienceLikeOrHateSuccess with
 * none. Share counting has no callback at all. Any callback runs on the main thread, after
 * hideProgress and only on code 200. Several callbacks come in pairs whose second argument is an
 * int type, passed beside the data.
 */
package com.valtabex.qq.examhandbook.service.view;

import com.valtabex.qq.examhandbook.service.model.AllClassEntity;
import com.valtabex.qq.examhandbook.service.model.CommentStatusEntity;
import com.valtabex.qq.examhandbook.service.model.CorrelationOrganizationEntity;
import com.valtabex.qq.examhandbook.service.model.EvaluationTagsNumEntity;
import com.valtabex.qq.examhandbook.service.model.EvaluationTypeEntity;
import com.valtabex.qq.examhandbook.service.model.FeedbackTypeEntity;
import com.valtabex.qq.examhandbook.service.model.FirstBannerEntity;
import com.valtabex.qq.examhandbook.service.model.OrganizationDetailEntity;
import com.valtabex.qq.examhandbook.service.model.OrganizationEvaluationListEntity;
import com.valtabex.qq.examhandbook.service.model.OrganizationListEntity;
import com.valtabex.qq.examhandbook.service.model.OrganizationNoticeEntity;
import com.valtabex.qq.examhandbook.service.model.OrganizationRealEntity;
import com.valtabex.qq.examhandbook.service.model.ProvinceEntity;
import com.valtabex.qq.examhandbook.service.model.SAExperienceDetailEntity;
import com.valtabex.qq.examhandbook.service.model.SAExperienceEntity;
import com.valtabex.qq.examhandbook.service.model.SubjectEntity;
import com.valtabex.qq.examhandbook.service.model.TeacherDetailEntity;
import com.valtabex.qq.examhandbook.service.model.TeacherListEntity;
import com.valtabex.qq.examhandbook.service.model.TeacherSubjectEntity;

import java.util.List;

public interface OrganizationOtherView extends BaseView {

    /**
     * Receives the data of OrganizationOtherPresenter.getExperienceDetails.
     */
    void getExperienceDetailsSuccess(SAExperienceDetailEntity entity);

    /**
     * Gets no data: the presenter drops the answer's data and calls this only when the server
     * returns code 200.
     */
    void experienceLikeOrHateSuccess();

    void experienceDeleteSuccess();

    void getExperiencePageSuccess(SAExperienceEntity entity);

    void getExperienceOrganListSuccess(List<CorrelationOrganizationEntity> list);

    void getOrgDetailsSuccess(OrganizationDetailEntity entity);

    void organCommentListSuccess(OrganizationEvaluationListEntity entity);

    void pageArticleNoticeSuccess(OrganizationNoticeEntity entity);

    void likeOrHateSuccess();

    void getTeacherDetailDataSuccess(TeacherDetailEntity entity);

    void getPageExamPaperSuccess(OrganizationRealEntity entity);

    void getFeedbackTypeSuccess(List<FeedbackTypeEntity> list);

    /**
     * Carries one url string with an int type.
     */
    void updateSinglePicSuccess(String url, int type);

    void getCommentConfigSuccess(CommentStatusEntity entity);

    /**
     * Unlike updateSinglePicSuccess, this carries many images as a single string, urlArray, plus
     * an int type.
     */
    void updateAllImagesSuccess(String urlArray, int type);

    void getCommentLabelList(List<EvaluationTypeEntity> list);

    void getCommentLabelNumsSuccess(List<EvaluationTagsNumEntity> list);

    void getAllSubjectsSuccess(List<SubjectEntity> list);

    void getOrganClassListSuccess(List<AllClassEntity> list);

    void getAllTeacherListSuccess(TeacherListEntity entity);

    void getCityData(List<ProvinceEntity> list);

    void getTeacherSubjectsSuccess(List<TeacherSubjectEntity> list);

    void getFirstBannerData(List<FirstBannerEntity> list);

    void getOrganizationListSuccess(OrganizationListEntity entity);
}
