/*
 * Lists the callbacks a home screen receives. Each hands over a model, a list of models or
 * nothing, and every call comes through BasePresenter on the main thread after hideProgress.
 * FirstPresenter drives getUserSelectSubjectsSuccess, getSearchParamDataSuccess and
 * getHotSearchWordsSuccess. A non-200 answer or a failed request never reaches any callback here;
 * it only produces a toast.
 */
package com.valtabex.qq.examhandbook.service.view;

import com.valtabex.qq.examhandbook.service.model.AdvertiseEntity;
import com.valtabex.qq.examhandbook.service.model.ChapterPromptEntity;
import com.valtabex.qq.examhandbook.service.model.CommonIdsEntity;
import com.valtabex.qq.examhandbook.service.model.FirstBannerEntity;
import com.valtabex.qq.examhandbook.service.model.FirstChapterListEntity;
import com.valtabex.qq.examhandbook.service.model.FirstClassifyEntity;
import com.valtabex.qq.examhandbook.service.model.FirstPageParamEntity;
import com.valtabex.qq.examhandbook.service.model.FirstSearchQuestionEntity;
import com.valtabex.qq.examhandbook.service.model.HotWordEntity;
import com.valtabex.qq.examhandbook.service.model.NewsListEntity;
import com.valtabex.qq.examhandbook.service.model.ProvinceEntity;
import com.valtabex.qq.examhandbook.service.model.RandomEntity;
import com.valtabex.qq.examhandbook.service.model.SearchCurrentPageEntity;
import com.valtabex.qq.examhandbook.service.model.SecondProvinceEntity;
import com.valtabex.qq.examhandbook.service.model.SpecialTiEntity;
import com.valtabex.qq.examhandbook.service.model.SubjectEntity;
import com.valtabex.qq.examhandbook.service.model.TopClassifyEntity;

import java.util.List;

public interface FirstView extends BaseView {

    void saveUserCityInfoSuccess();

    void getCityData(List<ProvinceEntity> list);

    void getFirstBannerData(List<FirstBannerEntity> list);

    void getFirstSearchSuccess(FirstSearchQuestionEntity entity);

    void getHomePageData(FirstPageParamEntity entity);

    void getAllSubjectsSuccess(List<SubjectEntity> list);

    void getFirstClassifyList(List<FirstClassifyEntity> list);

    void getTopicModuleTypeListSuccess(List<TopClassifyEntity> list);

    /**
     * Receives the data of FirstPresenter.getUserSelectSubjects.
     */
    void getUserSelectSubjectsSuccess(List<SubjectEntity> list);

    /**
     * Its signature matches AdvertiseView's, so a screen implementing both interfaces satisfies
     * both with one method.
     */
    void getAdvertiseSuccess(AdvertiseEntity entity);

    void getLocationProvinceSuccess(ProvinceEntity entity);

    void getMySpecialSubjectSuccess(List<SpecialTiEntity> list);

    /**
     * Receives the data of FirstPresenter.getHotSearchWords. Any null list arrives as is.
     */
    void getHotSearchWordsSuccess(List<HotWordEntity> list);

    /**
     * Receives the SearchCurrentPageEntity loaded by FirstPresenter.getSearchParamData.
     */
    void getSearchParamDataSuccess(SearchCurrentPageEntity entity);

    void getChapterPromptSuccess(ChapterPromptEntity entity);

    void getChapterSetSuccess(RandomEntity entity);

    void getNewsListSuccess(NewsListEntity entity);

    void getProvinceMap(List<SecondProvinceEntity> list);

    void getAllTargetSuccess(List<CommonIdsEntity> list, int position);

    void getProvinceData(List<ProvinceEntity> list);

    void getFirstChapterList(List<FirstChapterListEntity> list);
}
