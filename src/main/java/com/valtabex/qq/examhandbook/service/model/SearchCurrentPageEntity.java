/*
 * Carries the search page's recommendations as read-only data: a list of organisations, one advert
 * image and a list of text adverts. Nothing here sets a field. FirstPresenter's Gson-backed
 * request fills the fields by reflection and hands the object to
 * FirstView.getSearchParamDataSuccess.
 */
package com.valtabex.qq.examhandbook.service.model;

import java.util.List;

/**
 * 搜索页的推荐内容：推荐机构、广告图、猜你喜欢的文字广告。
 */
public class SearchCurrentPageEntity {

    /**
     * Gson leaves a list null, not empty, when the answer omits its key, so check before
     * iterating.
     */
    private List<OrganMessageVosBean> organMessageVos;
    private AdvertiseBean advertise;
    private List<WordAdvertiseBean> wordAdvertise;

    public List<OrganMessageVosBean> getOrganMessageVos() {
        return organMessageVos;
    }

    public AdvertiseBean getAdvertise() {
        return advertise;
    }

    public List<WordAdvertiseBean> getWordAdvertise() {
        return wordAdvertise;
    }

    public static class OrganMessageVosBean {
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

    public static class AdvertiseBean {
        private String image;

        public String getImage() {
            return image;
        }
    }

    public static class WordAdvertiseBean {
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
