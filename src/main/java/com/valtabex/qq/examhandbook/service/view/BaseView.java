package com.valtabex.qq.examhandbook.service.view;

/**
 * The loading indicator every screen shows while a presenter's request runs.
 */
public interface BaseView {

    void showProgress();

    void hideProgress();
}
