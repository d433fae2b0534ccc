/*
 * One entry from getHotSearchWords: a title and whether it is flagged hot.
 */
package com.valtabex.qq.examhandbook.service.model;

public class HotWordEntity {

    private boolean hot;
    private String title;

    public boolean isHot() {
        return hot;
    }

    public String getTitle() {
        return title;
    }
}
