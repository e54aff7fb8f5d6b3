/*
 * Wraps the material list that sits inside MaterialPreviewDataBean.
 */
package com.meltavik.yhlx.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 材料列表
 */
public class MaterialPreviewListBean implements Serializable {

    private List<MaterialPreviewInfoBean> stuff_list;

    /**
     * Returns the stored list reference itself, which is null until set, so callers must check for
     * null before iterating.
     */
    public List<MaterialPreviewInfoBean> getStuff_list () {
        return stuff_list;
    }

    public void setStuff_list (List<MaterialPreviewInfoBean> stuff_list) {
        this.stuff_list = stuff_list;
    }

    @Override
    public String toString () {
        return "MaterialPreviewListBean{" +
                "stuff_list=" + stuff_list +
                '}';
    }
}
