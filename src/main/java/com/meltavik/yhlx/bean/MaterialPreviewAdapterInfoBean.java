/*
 * Describes one row of the material preview list: a title, a red-star flag, an arrow flag and a
 * field key. The constructors chain so that every instance is built through the four-argument
 * form.
 */
package com.meltavik.yhlx.bean;

public class MaterialPreviewAdapterInfoBean {

    private boolean isRedStar;

    /**
     * title文字
     */
    private String content;

    /**
     * 小箭头是否显示
     */
    private boolean isArrow;

    /**
     * 字段标识
     */
    private String url;

    /**
     * Delegates with isArrow fixed to true, so rows built this way show the arrow by default; e.g.
     * (false, "Title", "key") gives isRedStar=false, isArrow=true.
     */
    public MaterialPreviewAdapterInfoBean (boolean isRedStar,String content,String url) {
        this(isRedStar,content,true,url);
    }

    public MaterialPreviewAdapterInfoBean (boolean isRedStar,String content,boolean isArrow,String url) {
        this.isRedStar = isRedStar;
        this.content = content;
        this.isArrow = isArrow;
        this.url = url;
    }

    public String getContent () {
        return content;
    }

    public String getUrl () {
        return url;
    }

    public boolean isArrow () {
        return isArrow;
    }

    public boolean isRedStar () {
        return isRedStar;
    }

    public void setContent (String content) {
        this.content = content;
    }

    /**
     * The setters are named setIsArrow and setIsRedStar, while the getters are isArrow and
     * isRedStar.
     */
    public void setIsArrow (boolean isArrow) {
        this.isArrow = isArrow;
    }

    public void setIsRedStar (boolean isRedStar) {
        this.isRedStar = isRedStar;
    }

    public void setUrl (String url) {
        this.url = url;
    }

    @Override
    public String toString () {
        // The url value is printed without quotes, unlike content, so a null url shows as
        // url=null.
        return "MaterialPreviewAdapterInfoBean{" +
                "isRedStar=" + isRedStar +
                ", content='" + content + '\'' +
                ", isArrow=" + isArrow +
                ", url=" + url +
                '}';
    }
}
