/*
 * Merchant details answered by getMerchantShow: the organ's id, name, image and one-line comment,
 * plus an expiry date and a price for each of the two certification kinds.
 */
package com.valtabex.qq.examhandbook.service.model;

public class BusinessManagerDetailEntity {

    private int id;
    private String organName;
    private String oneComment;
    private String organImg;
    /** 笔试认证到期时间 */
    private String writValidate;
    /** 面试认证到期时间 */
    private String interValidate;
    /**
     * Prices are floats, so an amount such as 199.9 is held only approximately.
     */
    private float writPrice;
    private float interPrice;

    public int getId() {
        return id;
    }

    public String getOrganName() {
        return organName;
    }

    public String getOneComment() {
        return oneComment;
    }

    public String getOrganImg() {
        return organImg;
    }

    public String getWritValidate() {
        return writValidate;
    }

    public String getInterValidate() {
        return interValidate;
    }

    public float getWritPrice() {
        return writPrice;
    }

    public float getInterPrice() {
        return interPrice;
    }
}
