/*
 * Payment parameters answered by submitAuthOrderApp for the chosen payType: alipay holds one order
 * string, while the other seven fields are the separate parameters of the other pay route.
 */
package com.valtabex.qq.examhandbook.service.model;

/**
 * 支付参数：支付宝的订单串，或微信支付的各项参数。
 */
public class PayParamEntity {

    private String alipay;
    private String appId;
    private String partnerId;
    private String prepayId;
    private String packageValue;
    private String nonceStr;
    /**
     * timeStamp is a String, not a number.
     */
    private String timeStamp;
    private String sign;

    public String getAlipay() {
        return alipay;
    }

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getSign() {
        return sign;
    }
}
