/*
 * One advert for a position, as answered by getAdvertise: title, content, url, image and linkTo
 * for where a tap goes. organId and organMessage describe the linked organ with its name, score,
 * address, distance and collect count.
 */
package com.valtabex.qq.examhandbook.service.model;

/**
 * 广告位上的广告。linkTo 说明点击后去哪：1 富文本，4 资讯，6 小程序，7 资料页，8 公告，9 机构。
 */
public class AdvertiseEntity {

    private int organId;
    private String title;
    private String content;
    private String url;
    private String image;
    private int linkTo;
    private OrganMessageBean organMessage;

    public int getOrganId() {
        return organId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public String getImage() {
        return image;
    }

    public int getLinkTo() {
        return linkTo;
    }

    public OrganMessageBean getOrganMessage() {
        return organMessage;
    }

    public static class OrganMessageBean {
        private String organName;
        /**
         * score is a float, so it can hold a fraction such as 4.5.
         */
        private float score;
        private String trainAddress;
        /**
         * distance is a String, so any unit or rounding arrives ready-made rather than computed
         * here.
         */
        private String distance;
        private int collectNum;

        public String getOrganName() {
            return organName;
        }

        public float getScore() {
            return score;
        }

        public String getTrainAddress() {
            return trainAddress;
        }

        public String getDistance() {
            return distance;
        }

        public int getCollectNum() {
            return collectNum;
        }
    }
}
