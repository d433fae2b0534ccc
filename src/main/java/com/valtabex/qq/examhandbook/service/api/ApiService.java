/*
 * Declares each endpoint as a Retrofit method returning an RxJava Observable of ApiResult, so
 * every result brings code and msg along with data, and no request is sent until the Observable is
 * subscribed. Reads use GET with query parameters; changes use POST with a form body, which is why
 * each POST carries @FormUrlEncoded and takes its values from @Field. The paged reads for records,
 * messages, papers and income wrap totalPage and list in data; the collect list takes a page but
 * returns a bare list.
 */
package com.valtabex.qq.examhandbook.service.api;

import com.valtabex.qq.examhandbook.service.model.AdvertiseEntity;
import com.valtabex.qq.examhandbook.service.model.BusinessManagerDetailEntity;
import com.valtabex.qq.examhandbook.service.model.ChapterDoRecordEntity;
import com.valtabex.qq.examhandbook.service.model.CodeDetailEntity;
import com.valtabex.qq.examhandbook.service.model.CodeExchangeRecordEntity;
import com.valtabex.qq.examhandbook.service.model.ExamQuestionEntity;
import com.valtabex.qq.examhandbook.service.model.HotWordEntity;
import com.valtabex.qq.examhandbook.service.model.IncomeDetailEntity;
import com.valtabex.qq.examhandbook.service.model.MKGameDetailEntity;
import com.valtabex.qq.examhandbook.service.model.MessageEntity;
import com.valtabex.qq.examhandbook.service.model.MessageMainListEntity;
import com.valtabex.qq.examhandbook.service.model.MyWalletEntity;
import com.valtabex.qq.examhandbook.service.model.NoticeDetailEntity;
import com.valtabex.qq.examhandbook.service.model.PayParamEntity;
import com.valtabex.qq.examhandbook.service.model.PersonalInfoEntity;
import com.valtabex.qq.examhandbook.service.model.RealTiEntity;
import com.valtabex.qq.examhandbook.service.model.SAExperienceDetailEntity;
import com.valtabex.qq.examhandbook.service.model.SearchCurrentPageEntity;
import com.valtabex.qq.examhandbook.service.model.SubjectEntity;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The app's HTTP API, relative to ConstantInfo.baseUrl. Paged lists take page numbers from 1
 * and answer totalPage. stubs/server answers every endpoint here.
 */
public interface ApiService {

    //我的
    @GET("user/info")
    Observable<ApiResult<PersonalInfoEntity>> getMyInfoDetail();

    /**
     * Reads what a code grants without using it up; exchangeActivationCode is the POST that
     * exchanges it.
     */
    @GET("code/detail")
    Observable<ApiResult<CodeDetailEntity>> getActivationCode(@Query("code") String code);

    /**
     * The code goes as a form field; data is untyped Object, so success is read from code alone.
     */
    @FormUrlEncoded
    @POST("code/exchange")
    Observable<ApiResult<Object>> exchangeActivationCode(@Field("code") String code);

    /**
     * Each record pairs a title with a date string, alongside totalPage for knowing when to stop.
     */
    @GET("code/records")
    Observable<ApiResult<CodeExchangeRecordEntity>> getMyExchangeRecord(@Query("page") int page);

    /**
     * Each message carries skipType and skipId, which together say what opening it leads to.
     */
    @GET("message/list")
    Observable<ApiResult<MessageEntity>> getMyMessageList(@Query("page") int page);

    //消息页、商务经理
    @GET("message/main")
    Observable<ApiResult<List<MessageMainListEntity>>> getMainNoticeCount(@Query("lat") String lat, @Query("lng") String lng);

    /**
     * Takes no parameters; data carries one expiry date and one price for each of the two
     * certification kinds.
     */
    @GET("merchant/detail")
    Observable<ApiResult<BusinessManagerDetailEntity>> getMerchantShow();

    /**
     * Data is the link itself as a plain String, not a model.
     */
    @GET("merchant/shareUrl")
    Observable<ApiResult<String>> getShareUrl();

    /** authType 1 笔试，2 面试，3 两者；payType 1 支付宝，2 微信 */
    @FormUrlEncoded
    @POST("merchant/order")
    Observable<ApiResult<PayParamEntity>> submitAuthOrderApp(@Field("authType") int authType, @Field("payType") int payType);

    //搜索
    @GET("subject/selected")
    Observable<ApiResult<List<SubjectEntity>>> getUserSelectSubjects();

    @GET("search/param")
    Observable<ApiResult<SearchCurrentPageEntity>> getSearchParamData();

    /**
     * Each word carries a hot flag beside its title, so the list can mark some entries apart.
     */
    @GET("search/hotWords")
    Observable<ApiResult<List<HotWordEntity>>> getHotSearchWords();

    //试卷与章节练习
    /** Empty texts and 0 filter nothing; appid is the subject. */
    @GET("paper/list")
    Observable<ApiResult<RealTiEntity>> getRealTiList(@Query("page") int page, @Query("city") String city,
                                                      @Query("province") String province, @Query("search") String search,
                                                      @Query("type") int type, @Query("year") String year,
                                                      @Query("sort") int sort, @Query("appid") int appid);

    /**
     * isObject goes as a query value of true or false; data counts the incorrect, answered and
     * unanswered questions for the chapter with this id.
     */
    @GET("chapter/record")
    Observable<ApiResult<ChapterDoRecordEntity>> getChapterRecord(@Query("id") int id, @Query("isObject") boolean isObject);

    /** type 0 clears the chapter's record, to practise it again */
    @FormUrlEncoded
    @POST("chapter/record")
    Observable<ApiResult<Object>> recordChapterPracticeOrAgain(@Field("id") int id, @Field("type") int type);

    /** type 0 all questions, 1 objective only */
    @GET("chapter/collect")
    Observable<ApiResult<List<ExamQuestionEntity>>> getMyCollectQuestionData(@Query("type") int type, @Query("page") int page,
                                                                             @Query("objectId") String objectId);

    //钱包
    @GET("wallet")
    Observable<ApiResult<MyWalletEntity>> getMyWalletData();

    /** type names the list: 2 is the balance changes */
    @GET("wallet/income")
    Observable<ApiResult<IncomeDetailEntity>> getIncomeDetailData(@Query("type") int type, @Query("page") int page);

    //公告、广告
    @GET("notice/detail")
    Observable<ApiResult<NoticeDetailEntity>> getNoticeDetailData(@Query("id") int id);

    /** data is null when the position has no advert */
    @GET("advert")
    Observable<ApiResult<AdvertiseEntity>> getAdvertise(@Query("position") int position);

    //模考大赛
    @GET("mock/detail")
    Observable<ApiResult<MKGameDetailEntity>> getMKGameDetail(@Query("id") int id);

    /**
     * Data is untyped, so joining is judged by code alone.
     */
    @FormUrlEncoded
    @POST("mock/join")
    Observable<ApiResult<Object>> joinInGame(@Field("id") int id);

    //上岸经验
    @GET("experience/detail")
    Observable<ApiResult<SAExperienceDetailEntity>> getExperienceDetails(@Query("id") int id);

    /** likes, or takes the like back */
    @FormUrlEncoded
    @POST("experience/like")
    Observable<ApiResult<Object>> experienceLikeOrHate(@Field("id") int id);

    /**
     * Takes only the experience id; data is untyped, so success is read from code alone.
     */
    @FormUrlEncoded
    @POST("experience/share")
    Observable<ApiResult<Object>> experienceShareAddCount(@Field("id") int id);
}
