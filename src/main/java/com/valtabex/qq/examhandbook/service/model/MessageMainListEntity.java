/*
 * The list element answered by getMainNoticeCount: each entry has a type, time, count and title,
 * and may carry an articleNoticeVo or an organ as nested detail.
 */
package com.valtabex.qq.examhandbook.service.model;

/**
 * 消息页的一类提醒：type 2 最新推荐，3 系统消息，4 简章公告，5 学习经验，6/7 机构，8 考试简章。
 */
public class MessageMainListEntity {

    private int type;
    private String time;
    private int count;
    private String title;
    /**
     * Nested fields that are never set stay null, the Java default, so readers check them before
     * use.
     */
    private ArticleNoticeVoBean articleNoticeVo;
    private OrganBean organ;

    public int getType() {
        return type;
    }

    public String getTime() {
        return time;
    }

    public int getCount() {
        return count;
    }

    public String getTitle() {
        return title;
    }

    public ArticleNoticeVoBean getArticleNoticeVo() {
        return articleNoticeVo;
    }

    public OrganBean getOrgan() {
        return organ;
    }

    /**
     * A notice summary: title, applyStatus stage, creation time and city name.
     */
    public static class ArticleNoticeVoBean {
        private String title;
        /** 1 发布，2 报名中，3 报名结束，4 考试结束 */
        private int applyStatus;
        private String createTime;
        private String cityName;

        public String getTitle() {
            return title;
        }

        public int getApplyStatus() {
            return applyStatus;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCityName() {
            return cityName;
        }
    }

    /**
     * Holds just an organ's id, name and image.
     */
    public static class OrganBean {
        private int id;
        private String organName;
        private String organImg;

        public int getId() {
            return id;
        }

        public String getOrganName() {
            return organName;
        }

        public String getOrganImg() {
            return organImg;
        }
    }
}
