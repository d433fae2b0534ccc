/*
 * One page of wallet changes from getIncomeDetailData: totalPage bounds paging, and each entry
 * gives direction, amount, time and kind.
 */
package com.valtabex.qq.examhandbook.service.model;

import java.util.List;

public class IncomeDetailEntity {

    private int totalPage;
    private List<ListBean> list;

    public int getTotalPage() {
        return totalPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /** 1 支出，2 收入 */
        private int changeType;
        /**
         * money is a double, so 0.1 plus 0.2 gives 0.30000000000000004, not exactly 0.3.
         */
        private double money;
        private String createTime;
        /** 1 充值 ... 11 打卡 */
        private int type;

        public int getChangeType() {
            return changeType;
        }

        public double getMoney() {
            return money;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getType() {
            return type;
        }
    }
}
