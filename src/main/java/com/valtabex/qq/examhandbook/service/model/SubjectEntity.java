/*
 * Holds a subject's numeric id and its name, both read only through getters.
 */
package com.valtabex.qq.examhandbook.service.model;

public class SubjectEntity {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
