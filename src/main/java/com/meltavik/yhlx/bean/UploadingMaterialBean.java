/*
 * Adds no fields; toString prefixes BaseBean's text, e.g.
 * UploadingMaterialBean{BaseBean{status=200, message='ok'}}.
 */
package com.meltavik.yhlx.bean;

import com.meltavik.yhlx.base.BaseBean;

/**
 * 使用说明：上传签证材料请求返回结果封装类，只用到 status/message
 */
public class UploadingMaterialBean extends BaseBean {

    @Override
    public String toString() {
        return "UploadingMaterialBean{" + super.toString() +
                '}';
    }
}
