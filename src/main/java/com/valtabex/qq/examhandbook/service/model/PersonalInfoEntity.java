/*
 * User profile from getMyInfoDetail: head image, name, id, organ id, agent and vip flags with the
 * vip end date, mobile, two bottom advert strings and an identity label.
 */
package com.valtabex.qq.examhandbook.service.model;

public class PersonalInfoEntity {

    private String headImage;
    private String name;
    private int id;
    private int organId;
    private boolean agent;
    /**
     * vip and vipEndTime are separate fields; the date is kept as text and nothing here compares
     * it with today.
     */
    private boolean vip;
    private String vipEndTime;
    private String mobile;
    private String bottomAdvert1;
    private String bottomAdvert2;
    /** 身份，如 "普通用户"、"商家" */
    private String identity;

    public String getHeadImage() {
        return headImage;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public int getOrganId() {
        return organId;
    }

    public boolean isAgent() {
        return agent;
    }

    public boolean isVip() {
        return vip;
    }

    public String getVipEndTime() {
        return vipEndTime;
    }

    public String getMobile() {
        return mobile;
    }

    public String getBottomAdvert1() {
        return bottomAdvert1;
    }

    public String getBottomAdvert2() {
        return bottomAdvert2;
    }

    public String getIdentity() {
        return identity;
    }
}
