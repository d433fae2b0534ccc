/*
 * Lists the callbacks a login screen receives. Some take a message string, some an entity, and
 * some nothing. Of these, LoginPresenter here only drives getAdvertiseSuccess, and BaseView's
 * progress calls bracket that request.
 */
package com.valtabex.qq.examhandbook.service.view;

import com.valtabex.qq.examhandbook.service.model.AdvertiseEntity;
import com.valtabex.qq.examhandbook.service.model.AppConfigInfoEntity;
import com.valtabex.qq.examhandbook.service.model.LoginEntity;
import com.valtabex.qq.examhandbook.service.model.RegisterEntity;
import com.valtabex.qq.examhandbook.service.model.ThreeLoginEntity;

public interface LoginView extends BaseView {

    void getVerificationCodeSuccess(String msg);

    void registerSuccess(RegisterEntity entity);

    void forgetPassSuccess();

    void passwordJudge(String msg);

    void checkVerificationCode();

    /**
     * Takes both a message and an entity, unlike loginAppSuccess, which takes only the entity.
     */
    void loginAppFailed(String msg, LoginEntity entity);

    void loginAppSuccess(LoginEntity entity);

    void getAppConfig(AppConfigInfoEntity entity);

    void threeLoginAppSuccess(ThreeLoginEntity entity);

    /** entity is null when the position has no advert */
    void getAdvertiseSuccess(AdvertiseEntity entity);
}
