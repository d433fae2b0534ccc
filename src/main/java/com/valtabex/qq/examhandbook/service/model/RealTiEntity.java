/*
 * One page of papers from getRealTiList: totalPage bounds paging, and each entry has an id, name,
 * taker count and question count.
 */
package com.valtabex.qq.examhandbook.service.model;

import java.util.List;

public class RealTiEntity {

    /**
     * Nothing here stops a request past totalPage; keeping page within 1 to totalPage is up to the
     * caller.
     */
    private int totalPage;
    private List<ListBean> list;

    public int getTotalPage() {
        return totalPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        private String name;
        private int totalPeople;
        private int questionCount;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getTotalPeople() {
            return totalPeople;
        }

        public int getQuestionCount() {
            return questionCount;
        }
    }
}
