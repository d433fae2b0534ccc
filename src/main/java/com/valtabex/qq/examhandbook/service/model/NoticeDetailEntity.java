/*
 * Notice details from getNoticeDetailData: title, image, HTML content, publish date and publisher,
 * category and read count. Three lists follow: attachments and summary rows, each pairing a title
 * with a value, and linked products, each with an id, name, picture, sales count and price.
 * summaryShow is a flag kept beside the summary text.
 */
package com.valtabex.qq.examhandbook.service.model;

import java.util.List;

public class NoticeDetailEntity {

    private String title;
    private String image;
    /** 正文（HTML） */
    private String content;
    private String publishDate;
    private String publishBy;
    private String categoryName;
    private int readNum;
    /**
     * A false summaryShow does not clear summary or summaryList; the three are read independently.
     */
    private boolean summaryShow;
    private String summary;
    /**
     * Lists left unset stay null rather than empty, so a caller checks before iterating.
     */
    private List<AttachListBean> attachList;
    private List<SummaryListBean> summaryList;
    private List<ProductVosBean> productVos;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getContent() {
        return content;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public String getPublishBy() {
        return publishBy;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getReadNum() {
        return readNum;
    }

    public boolean isSummaryShow() {
        return summaryShow;
    }

    public String getSummary() {
        return summary;
    }

    public List<AttachListBean> getAttachList() {
        return attachList;
    }

    public List<SummaryListBean> getSummaryList() {
        return summaryList;
    }

    public List<ProductVosBean> getProductVos() {
        return productVos;
    }

    /**
     * AttachListBean and SummaryListBean share one shape, title plus value, but stay separate
     * types.
     */
    public static class AttachListBean {
        private String title;
        private String value;

        public String getTitle() {
            return title;
        }

        public String getValue() {
            return value;
        }
    }

    public static class SummaryListBean {
        private String title;
        private String value;

        public String getTitle() {
            return title;
        }

        public String getValue() {
            return value;
        }
    }

    public static class ProductVosBean {
        private int id;
        private String name;
        private String picture;
        private int saleCount;
        /**
         * price is a double, while saleCount is a whole int.
         */
        private double price;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPicture() {
            return picture;
        }

        public int getSaleCount() {
            return saleCount;
        }

        public double getPrice() {
            return price;
        }
    }
}
