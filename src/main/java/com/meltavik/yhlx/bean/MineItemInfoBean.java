/*
 * Describes one row of the middle section of the personal center: an icon resource id, a title,
 * extra content and an arrow flag. The three-argument constructor chains into the four-argument
 * one.
 */
package com.meltavik.yhlx.bean;

/**
 * 个人中心，中间Item对应的数据类
 */
public class MineItemInfoBean {

    /**
     * 图标的id
     */
    private int picResId;
    /**
     * 标题内容
     */
    private String title;
    /**
     * 其他内容
     */
    private String content;
    /**
     * 是否有右向一箭头
     */
    private boolean isGuid;

    /**
     * Delegates with isGuid set to true, so rows built with three arguments show the right arrow;
     * e.g. (iconId, "Orders", "") gives isGuid=true.
     */
    public MineItemInfoBean (int picResId,String title,String content) {
        this(picResId,title,content,true);
    }

    /**
     * Stores the values as given, without checks; picResId is used as an int resource id and is
     * not verified here.
     */
    public MineItemInfoBean (int picResId,String title,String content,boolean isGuid) {
        this.picResId = picResId;
        this.title = title;
        this.content = content;
        this.isGuid = isGuid;
    }

    public String getContent () {
        return content;
    }

    public int getPicResId () {
        return picResId;
    }

    public String getTitle () {
        return title;
    }

    public boolean isGuid () {
        return isGuid;
    }

    public void setContent (String content) {
        this.content = content;
    }

    /**
     * The setter is named setIsGuid, while the getter is isGuid.
     */
    public void setIsGuid (boolean isGuid) {
        this.isGuid = isGuid;
    }

    public void setPicResId (int picResId) {
        this.picResId = picResId;
    }

    public void setTitle (String title) {
        this.title = title;
    }

    @Override
    public String toString () {
        // Prints picResId as a raw int and quotes title and content.
        return "MineItemInfoBean{" +
                "picResId=" + picResId +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", isGuid=" + isGuid +
                '}';
    }
}
