/*
 * Carries the four lists of the home-page answer. The class has only getters, so its fields are
 * set when the reply is parsed, not by app code. The nested city and theme classes are the
 * elements of two of the lists. Every part is Serializable, so the whole set can be passed between
 * screens.
 */
package com.meltavik.yhlx.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 首页数据：广告、热门商品、主题游和热门城市四个列表
 */
public class DataBean implements Serializable {

    /**
     * Each list may be null when the server leaves it out; the getters return them uncopied.
     */
    private List<AdvertisingBean> advertising;
    private List<HotProductBean> hotProduct;
    private List<SubjectInfoBean> subject;
    private List<HotCityInfoBean> hot_citys;

    public List<AdvertisingBean> getAdvertising() {
        return advertising;
    }

    public List<HotProductBean> getHotProduct() {
        return hotProduct;
    }

    public List<SubjectInfoBean> getSubject() {
        return subject;
    }

    public List<HotCityInfoBean> getHot_citys() {
        return hot_citys;
    }

    /**
     * 热门城市：id、中文名、类型（国家或城市）和图片
     */
    public static class HotCityInfoBean implements Serializable {
        /**
         * Id of the country or city; it goes together with type when the page for that entry
         * opens.
         */
        private int id;
        private String cname;
        /**
         * Passed on unchanged as cityORcountry when the city page is opened.
         */
        private String type;
        private String pic;

        public int getId() {
            return id;
        }

        public String getCname() {
            return cname;
        }

        public String getType() {
            return type;
        }

        public String getPic() {
            return pic;
        }
    }

    /**
     * 主题游：标签id、标签名和图片
     */
    public static class SubjectInfoBean implements Serializable {
        /**
         * Tag id of the theme trip; tag_name is the label shown for it.
         */
        private int tid;
        private String tag_name;
        private String pic;

        public int getTid() {
            return tid;
        }

        public String getTag_name() {
            return tag_name;
        }

        public String getPic() {
            return pic;
        }
    }
}
