/*
 * Chapter record answered by getChapterRecord: the user's name and icon plus counts of incorrect,
 * answered and unanswered questions.
 */
package com.valtabex.qq.examhandbook.service.model;

/**
 * 某一章的做题记录。
 */
public class ChapterDoRecordEntity {

    private String userName;
    private String userIcon;
    private int incorrectCount;
    /** 继续练习时从这一题开始 */
    private int questionIndex;
    /**
     * The counts arrive as plain ints; this class derives no totals or rates from them.
     */
    private int answerCount;
    private int noAnswerCount;

    public String getUserName() {
        return userName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public int getIncorrectCount() {
        return incorrectCount;
    }

    public int getQuestionIndex() {
        return questionIndex;
    }

    public int getAnswerCount() {
        return answerCount;
    }

    public int getNoAnswerCount() {
        return noAnswerCount;
    }
}
