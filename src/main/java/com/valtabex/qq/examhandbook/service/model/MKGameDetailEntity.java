/*
 * Contest details answered by getMKGameDetail: name, head count, exam time, status and the joinIn
 * flag, an HTML description, an advert image with linkTo and objectId, and examPaper, whose only
 * field is the paper id.
 */
package com.valtabex.qq.examhandbook.service.model;

/**
 * 模考大赛详情。status：0 未开始报名，1 报名中，2 报名结束，3 考试中，4 已结束。
 */
public class MKGameDetailEntity {

    private int id;
    private String mockName;
    private int peopleNum;
    private String examTime;
    private int status;
    /**
     * joinIn and status are independent: one is a yes/no flag, the other a stage number.
     */
    private boolean joinIn;
    /** 大赛说明（HTML） */
    private String mockComment;
    private String adverImg;
    private int linkTo;
    /**
     * objectId is a String, although every other id here is an int.
     */
    private String objectId;
    private ExamPaperBean examPaper;

    public int getId() {
        return id;
    }

    public String getMockName() {
        return mockName;
    }

    public int getPeopleNum() {
        return peopleNum;
    }

    public String getExamTime() {
        return examTime;
    }

    public int getStatus() {
        return status;
    }

    public boolean isJoinIn() {
        return joinIn;
    }

    public String getMockComment() {
        return mockComment;
    }

    public String getAdverImg() {
        return adverImg;
    }

    public int getLinkTo() {
        return linkTo;
    }

    public String getObjectId() {
        return objectId;
    }

    public ExamPaperBean getExamPaper() {
        return examPaper;
    }

    public static class ExamPaperBean {
        private int id;

        public int getId() {
            return id;
        }
    }
}
