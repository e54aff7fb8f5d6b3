/*
 * Wraps the material preview response: the BaseBean parent plus one MaterialPreviewListBean
 * holding the material list.
 */
package com.meltavik.yhlx.bean;

import com.meltavik.yhlx.base.BaseBean;

import java.io.Serializable;

/**
 * 材料预览数据类
 */
public class MaterialPreviewDataBean extends BaseBean implements Serializable {
    /**
     * Stays null until set, and getData returns it as it is; unlike OrderBean it is not created
     * lazily.
     */
    private MaterialPreviewListBean data;

    public MaterialPreviewListBean getData () {
        return data;
    }

    public void setData (MaterialPreviewListBean data) {
        this.data = data;
    }

    @Override
    public String toString () {
        return "MaterialPreviewDataBean{" +
                "data=" + data +
                '}';
    }
}
