/*
 * Holds one page of goods search results together with the filters and paging around it: goods
 * entries, category entries, filter groups, totals, page number and offset, plus query values such
 * as keywords, price range, ids, day, limit and subject. Filter groups are nested
 * FilterTagInfoBean objects, each holding a list of FilterTagBean tags that carry their own
 * selection flag. Both nested classes are inner (non-static), so each instance belongs to an
 * enclosing GoodsListBean and must be created as outer.new FilterTagBean() or outer.new
 * FilterTagInfoBean().
 */
package com.meltavik.yhlx.bean;

import java.util.List;

public class GoodsListBean {
    /**
     * The three lists are stored and returned by reference and start null; iterating one that was
     * never set throws NullPointerException.
     */
    private List<GoodsInfoBean> goods_list;
    private List<ClassInfoBean> class_list;
    private List<FilterTagInfoBean> filterlist;
    /**
     * Paging counters default to 0, and this class neither computes nor checks any relation among
     * totalnum, totalpage, pagenum and offset.
     */
    private int totalnum;
    private int totalpage;
    private int pagenum;
    private int offset;
    private String keywords;
    /**
     * Price bounds are floats defaulting to 0.0f, and nothing here keeps lowPrice at or below
     * highPrice.
     */
    private float lowPrice;
    private float highPrice;
    /**
     * subjectId is the only int id; tagId, cityId, categoryId, continentsId, countryId and limit
     * are strings, so any numeric use needs parsing.
     */
    private int subjectId;
    private String day;
    private String tagId;
    private String cityId;
    private String categoryId;
    private String continentsId;
    private String countryId;
    private String limit;
    private String subject;

    public String getCategoryId() {
        return categoryId;
    }

    public String getCityId() {
        return cityId;
    }

    public List<ClassInfoBean> getClass_list() {
        return class_list;
    }

    public String getContinentsId() {
        return continentsId;
    }

    public String getCountryId() {
        return countryId;
    }

    public String getDay() {
        return day;
    }

    public List<FilterTagInfoBean> getFilterlist() {
        return filterlist;
    }

    public List<GoodsInfoBean> getGoods_list() {
        return goods_list;
    }

    public float getHighPrice() {
        return highPrice;
    }

    public String getKeywords() {
        return keywords;
    }

    public String getLimit() {
        return limit;
    }

    public float getLowPrice() {
        return lowPrice;
    }

    public int getOffset() {
        return offset;
    }

    public int getPagenum() {
        return pagenum;
    }

    public String getSubject() {
        return subject;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public String getTagId() {
        return tagId;
    }

    public int getTotalnum() {
        return totalnum;
    }

    public int getTotalpage() {
        return totalpage;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setClass_list(List<ClassInfoBean> class_list) {
        this.class_list = class_list;
    }

    public void setContinentsId(String continentsId) {
        this.continentsId = continentsId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setFilterlist(List<FilterTagInfoBean> filterlist) {
        this.filterlist = filterlist;
    }

    public void setGoods_list(List<GoodsInfoBean> goods_list) {
        this.goods_list = goods_list;
    }

    public void setHighPrice(float highPrice) {
        this.highPrice = highPrice;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public void setLowPrice(float lowPrice) {
        this.lowPrice = lowPrice;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setPagenum(int pagenum) {
        this.pagenum = pagenum;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public void setTotalnum(int totalnum) {
        this.totalnum = totalnum;
    }

    public void setTotalpage(int totalpage) {
        this.totalpage = totalpage;
    }

    @Override
    public String toString() {
        // Prints every field; the lists render through their elements' toString, and both nested
        // classes override it, so filter groups and their tags appear in full.
        return "GoodsListBean{" +
                "goods_list=" + goods_list +
                ", class_list=" + class_list +
                ", filterlist=" + filterlist +
                ", totalnum=" + totalnum +
                ", totalpage=" + totalpage +
                ", pagenum=" + pagenum +
                ", offset=" + offset +
                ", keywords='" + keywords + '\'' +
                ", lowPrice=" + lowPrice +
                ", highPrice=" + highPrice +
                ", subjectId=" + subjectId +
                ", day='" + day + '\'' +
                ", tagId='" + tagId + '\'' +
                ", cityId='" + cityId + '\'' +
                ", categoryId='" + categoryId + '\'' +
                ", continentsId='" + continentsId + '\'' +
                ", countryId='" + countryId + '\'' +
                ", limit='" + limit + '\'' +
                ", subject='" + subject + '\'' +
                '}';
    }

    /**
     * One selectable tag: a numeric tid, a display name and a selection flag.
     */
    public class FilterTagBean {
        private int tid;
        private String tag_name;
        private boolean isSelect;

        /**
         * Sets tag_name to an empty string rather than null, so getTag_name returns non-null text
         * until a setter passes null; tid stays 0 and isSelect stays false.
         */
        public FilterTagBean() {
            tag_name = "";
            isSelect = false;
        }

        public String getTag_name() {
            return tag_name;
        }

        public int getTid() {
            return tid;
        }

        public boolean isSelect(){
            return isSelect;
        }

        /**
         * Changes only this tag; no other tag in the same group is touched by this call.
         */
        public void setIsSelect(boolean isSelect){
            this.isSelect = isSelect;
        }

        public void setTag_name(String tag_name) {
            this.tag_name = tag_name;
        }

        public void setTid(int tid) {
            this.tid = tid;
        }

        @Override
        public String toString() {
            return "FilterTagBean{" +
                    "tid=" + tid +
                    ", tag_name='" + tag_name + '\'' +
                    ", isSelect=" + isSelect +
                    '}';
        }
    }

    /**
     * A named group of tags, with an int select_type whose values this class does not interpret.
     */
    public class FilterTagInfoBean {

        private int select_type;
        private String name;
        private List<FilterTagBean> tag_array;

        public String getName() {
            return name;
        }

        public int getSelect_type() {
            return select_type;
        }

        /**
         * Returns the stored list itself, which stays null unless setTag_array has been called.
         */
        public List<FilterTagBean> getTag_array() {
            return tag_array;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSelect_type(int select_type) {
            this.select_type = select_type;
        }

        public void setTag_array(List<FilterTagBean> tag_array) {
            this.tag_array = tag_array;
        }

        @Override
        public String toString() {
            // Prints name and tag_array only; select_type does not appear in the text.
            return "FilterTagInfoBean{" +
                    "name='" + name + '\'' +
                    ", tag_array=" + tag_array +
                    '}';
        }
    }
}
