/*
 * Holds the result of a keyword search: BaseBean's fields plus a SearchDataBean under data, which
 * carries the matched goods list and the paging counters offset, pagenum, total and totalpage.
 * Callers read getData() and then its getters; nothing here checks that the counters agree with
 * the size of the list.
 */
package com.meltavik.yhlx.bean;

import com.meltavik.yhlx.base.BaseBean;

import java.util.List;

/**
 * 使用说明：关键字搜索数据策划类
 */
public class SearchBean extends BaseBean {
    /**
     * Null until setData is called. Because SearchDataBean is a non-static inner class, each
     * instance is tied to an enclosing SearchBean, so code outside must create one as outer.new
     * SearchDataBean().
     */
    private SearchDataBean data;

    public SearchDataBean getData() {
        return data;
    }

    public void setData(SearchDataBean data) {
        this.data = data;
    }

    /**
     * 使用说明：搜索结果具体数据封装类
     */
    public class SearchDataBean {
        /**
         * 请求到的商品列表
         */
        private List<GoodsInfoBean> list;
        /**
         * 当前取得这条数据的偏移量
         */
        private int offset;
        /**
         * 当前获取的是 第几页数据
         */
        private int pagenum;
        /**
         * 搜索获得商品的总数
         */
        private int total;
        /**
         * 总共多少页
         */
        private int totalpage;

        /**
         * Returns the stored list itself, not a copy, so edits to it change this bean's content;
         * it is null if never set.
         */
        public List<GoodsInfoBean> getList() {
            return list;
        }

        public int getOffset() {
            return offset;
        }

        public int getPagenum() {
            return pagenum;
        }

        public int getTotal() {
            return total;
        }

        public int getTotalpage() {
            return totalpage;
        }

        public void setList(List<GoodsInfoBean> list) {
            this.list = list;
        }

        public void setOffset(int offset) {
            this.offset = offset;
        }

        public void setPagenum(int pagenum) {
            this.pagenum = pagenum;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setTotalpage(int totalpage) {
            this.totalpage = totalpage;
        }
    }
}
