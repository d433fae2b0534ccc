package com.valtabex.qq.examhandbook.service.view;

import com.valtabex.qq.examhandbook.service.model.AdvertiseEntity;

public interface AdvertiseView extends BaseView {

    /** entity is null when the position has no advert */
    void getAdvertiseSuccess(AdvertiseEntity entity);
}
