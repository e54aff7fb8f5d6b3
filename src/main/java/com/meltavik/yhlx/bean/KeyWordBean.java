/*
 * Wraps a keyword-search response: the BaseBean parent plus a data object whose only content is a
 * list of KeyWordInfoBean entries.
 */
package com.meltavik.yhlx.bean;

import com.meltavik.yhlx.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 关键词搜索信息
 */
public class KeyWordBean extends BaseBean implements Serializable {

    private KeyWordDataBean data;

    public KeyWordDataBean getData() {
        return data;
    }

    public void setData(KeyWordDataBean data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so each instance carries a hidden reference to an enclosing
     * KeyWordBean and needs one to be constructed; serializing it also serializes that outer
     * object.
     */
    public class KeyWordDataBean implements Serializable {

        private List<KeyWordInfoBean> list;

        public List<KeyWordInfoBean> getList() {
            return list;
        }

        public void setList(List<KeyWordInfoBean> list) {
            this.list = list;
        }
    }
}
