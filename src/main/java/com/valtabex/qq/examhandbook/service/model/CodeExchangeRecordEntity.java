/*
 * One page of code-exchange records from getMyExchangeRecord: totalPage bounds paging, and each
 * ListBean pairs a title with a date kept as text.
 */
package com.valtabex.qq.examhandbook.service.model;

import java.util.List;

public class CodeExchangeRecordEntity {

    private int totalPage;
    private List<ListBean> list;

    public int getTotalPage() {
        return totalPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String title;
        private String date;

        public String getTitle() {
            return title;
        }

        public String getDate() {
            return date;
        }
    }
}
