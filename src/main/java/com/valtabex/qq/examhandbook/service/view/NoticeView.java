/*
 * Lists the callbacks a notice and article screen receives. NoticePresenter drives only
 * getNoticeDetailDataSuccess, passing the answer's data on the main thread after the server
 * returns code 200.
 */
package com.valtabex.qq.examhandbook.service.view;

import com.valtabex.qq.examhandbook.service.model.ArticleClassifyEntity;
import com.valtabex.qq.examhandbook.service.model.ArticleDetailEntity;
import com.valtabex.qq.examhandbook.service.model.CommonIdsEntity;
import com.valtabex.qq.examhandbook.service.model.NewsListEntity;
import com.valtabex.qq.examhandbook.service.model.NoticeDetailEntity;
import com.valtabex.qq.examhandbook.service.model.NoticeEntity;
import com.valtabex.qq.examhandbook.service.model.ProvinceEntity;
import com.valtabex.qq.examhandbook.service.model.YearTiEntity;

import java.util.List;

public interface NoticeView extends BaseView {

    /**
     * Receives the data of NoticePresenter.getNoticeDetailData for the requested id.
     */
    void getNoticeDetailDataSuccess(NoticeDetailEntity entity);

    void getArticleClassifyDataSuccess(List<ArticleClassifyEntity> list);

    void getPageArticleNoticeSuccess(NoticeEntity entity);

    void getNewsListSuccess(NewsListEntity entity);

    void getYearListDataSuccess(List<YearTiEntity> list);

    void getAllTargetSuccess(List<CommonIdsEntity> list, int type);

    void getArticleDetailDataSuccess(ArticleDetailEntity entity);

    void getProvinceData(List<ProvinceEntity> list);

    void getCityData(List<ProvinceEntity> list);
}
