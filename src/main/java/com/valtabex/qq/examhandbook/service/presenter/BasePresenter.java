package com.valtabex.qq.examhandbook.service.presenter;

import android.content.Context;
import android.util.Log;

import com.valtabex.qq.examhandbook.constants.ConstantInfo;
import com.valtabex.qq.examhandbook.service.api.ApiResult;
import com.valtabex.qq.examhandbook.service.api.ApiService;
import com.valtabex.qq.examhandbook.service.view.BaseView;
import com.valtabex.qq.examhandbook.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * A screen's presenter: onCreate builds the API client for ConstantInfo.baseUrl, attachView
 * names the screen that gets the answers.
 */
public abstract class BasePresenter<V extends BaseView> {

    protected V mView;
    protected ApiService mApiService;

    public BasePresenter(Context context) {
    }

    public void onCreate() {
        mApiService = new Retrofit.Builder()
                .baseUrl(ConstantInfo.baseUrl)
                .client(new OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    public void attachView(V view) {
        mView = view;
    }

    protected interface Success<T> {
        void on(T t);
    }

    /**
     * Sends the request with the progress shown and hands the answer's data to success on the
     * main thread. An error answer or a failed request only shows its message.
     */
    protected <T> void request(Observable<ApiResult<T>> observable, Success<T> success) {
        send(observable, result -> success.on(result.getData()));
    }

    /** As request, for callers that need the whole answer (its msg). */
    protected <T> void send(Observable<ApiResult<T>> observable, Success<ApiResult<T>> success) {
        mView.showProgress();
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    mView.hideProgress();
                    if (result.getCode() == 200) {
                        success.on(result);
                    } else {
                        ToastUtil.showToast(result.getMsg());
                    }
                }, e -> {
                    Log.w("Api", e);
                    mView.hideProgress();
                    ToastUtil.showToast(e.getMessage());
                });
    }
}
