/*
 * One page of messages from getMyMessageList: totalPage bounds paging, and each entry has a title,
 * a time, and skipType with skipId naming what it leads to.
 */
package com.valtabex.qq.examhandbook.service.model;

import java.util.List;

public class MessageEntity {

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
        private String createTime;
        /** 1 机构，2 专项，3 商品，4 公告，5 上岸经验 */
        private int skipType;
        /**
         * skipId is read against skipType; the same number names different things under different
         * types.
         */
        private int skipId;

        public String getTitle() {
            return title;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getSkipType() {
            return skipType;
        }

        public int getSkipId() {
            return skipId;
        }
    }
}
