/*
 * Detail answered by getExperienceDetails: the title and text, the author's name and head image,
 * images, address, appidName, city and source, share and like counts, and three nested objects.
 * thumbUp and isThumbUp pair with experienceLikeOrHate, and shareNum with experienceShareAddCount.
 * organ, product and special each describe one linked item of that kind.
 */
package com.valtabex.qq.examhandbook.service.model;

/**
 * 上岸经验详情，可带一个关联的机构、商品或专项。
 */
public class SAExperienceDetailEntity {

    private String titleName;
    private String userName;
    private String headImage;
    /** 图片地址，逗号分隔 */
    private String img;
    private String address;
    private String appidName;
    private String comment;
    private int shareNum;
    private String releaseCity;
    private String sourceName;
    /** 点赞数 */
    private int thumbUp;
    /** 我是否点过赞 */
    private boolean isThumbUp;
    /**
     * organ, product and special stay null when never set, so each is checked before its fields
     * are read.
     */
    private OrganBean organ;
    private ProductBean product;
    private SpecialBean special;

    public String getTitleName() {
        return titleName;
    }

    public String getUserName() {
        return userName;
    }

    public String getHeadImage() {
        return headImage;
    }

    /**
     * Returns the raw comma-joined string; splitting on "," gives the addresses, so "a.png,b.png"
     * yields two images and an empty string yields one empty entry.
     */
    public String getImg() {
        return img;
    }

    public String getAddress() {
        return address;
    }

    public String getAppidName() {
        return appidName;
    }

    public String getComment() {
        return comment;
    }

    public int getShareNum() {
        return shareNum;
    }

    public String getReleaseCity() {
        return releaseCity;
    }

    public String getSourceName() {
        return sourceName;
    }

    /**
     * getThumbUp returns the int like count, while isThumbUp below returns the boolean; the
     * similar names are easy to mix up.
     */
    public int getThumbUp() {
        return thumbUp;
    }

    public boolean isThumbUp() {
        return isThumbUp;
    }

    public OrganBean getOrgan() {
        return organ;
    }

    public ProductBean getProduct() {
        return product;
    }

    public SpecialBean getSpecial() {
        return special;
    }

    public static class OrganBean {
        private int id;
        private String organName;
        private String organImg;
        private String trainYear;
        /** 0 未认证，2 精品，3 战略 */
        private int organWrit;
        /**
         * score is a float, so a rating such as 4.8 keeps its fraction.
         */
        private float score;
        private int commentNum;
        private String oneComment;
        private String writLabel;

        public int getId() {
            return id;
        }

        public String getOrganName() {
            return organName;
        }

        public String getOrganImg() {
            return organImg;
        }

        public String getTrainYear() {
            return trainYear;
        }

        public int getOrganWrit() {
            return organWrit;
        }

        public float getScore() {
            return score;
        }

        public int getCommentNum() {
            return commentNum;
        }

        public String getOneComment() {
            return oneComment;
        }

        public String getWritLabel() {
            return writLabel;
        }
    }

    public static class ProductBean {
        private int id;
        private String name;
        /**
         * ProductBean calls its picture organImg, the same name OrganBean uses for its image.
         */
        private String organImg;
        private String oneComment;
        /**
         * price is a double; payNums counts purchases as a whole int.
         */
        private double price;
        private int payNums;
        private String cityName;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getOrganImg() {
            return organImg;
        }

        public String getOneComment() {
            return oneComment;
        }

        public double getPrice() {
            return price;
        }

        public int getPayNums() {
            return payNums;
        }

        public String getCityName() {
            return cityName;
        }
    }

    public static class SpecialBean {
        private int id;
        private String name;
        private String img;
        /**
         * childCount and questionCount are separate counts; neither is derived from the other
         * here.
         */
        private int childCount;
        private int questionCount;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public int getChildCount() {
            return childCount;
        }

        public int getQuestionCount() {
            return questionCount;
        }
    }
}
