/*
 * What a code grants, per getActivationCode: the organ's name, a content text and a numeric type.
 */
package com.valtabex.qq.examhandbook.service.model;

public class CodeDetailEntity {

    private String organName;
    private String content;
    private int type;

    public String getOrganName() {
        return organName;
    }

    public String getContent() {
        return content;
    }

    public int getType() {
        return type;
    }
}
