/*
 * Holds one material_info record as thirteen String fields with plain accessors and a debug
 * string. MaterialPreviewListBean keeps a list of these records.
 */
package com.meltavik.yhlx.bean;

import java.io.Serializable;

/**
 * material_info信息
 */
public class MaterialPreviewInfoBean implements Serializable {

    /**
     * Every field is a String, including the id-like ones and status, so callers must compare them
     * with equals and parse them before doing numeric work. All start as null.
     */
    private String mid;
    private String wid;
    private String cid;
    private String mname;
    private String m_type;
    private String moban;
    /**
     * The content is kept as received; nothing here trims, escapes or checks its length.
     */
    private String mcontent;
    /**
     * The time is kept as raw text; this class does no parsing, formatting or ordering of it.
     */
    private String addtime;
    private String status;
    private String zid;
    private String zname;
    private String zname_en;
    private String swatch_img;

    /**
     * The getters return the stored fields directly and the setters overwrite them without checks,
     * so an empty String and null are both kept exactly as given.
     */
    public String getAddtime () {
        return addtime;
    }

    public String getCid () {
        return cid;
    }

    public String getM_type () {
        return m_type;
    }

    public String getMcontent () {
        return mcontent;
    }

    public String getMid () {
        return mid;
    }

    public String getMname () {
        return mname;
    }

    public String getMoban () {
        return moban;
    }

    public String getStatus () {
        return status;
    }

    public String getSwatch_img () {
        return swatch_img;
    }

    public String getWid () {
        return wid;
    }

    public String getZid () {
        return zid;
    }

    public String getZname () {
        return zname;
    }

    public String getZname_en () {
        return zname_en;
    }

    public void setAddtime (String addtime) {
        this.addtime = addtime;
    }

    public void setCid (String cid) {
        this.cid = cid;
    }

    public void setM_type (String m_type) {
        this.m_type = m_type;
    }

    public void setMcontent (String mcontent) {
        this.mcontent = mcontent;
    }

    public void setMid (String mid) {
        this.mid = mid;
    }

    public void setMname (String mname) {
        this.mname = mname;
    }

    public void setMoban (String moban) {
        this.moban = moban;
    }

    public void setStatus (String status) {
        this.status = status;
    }

    public void setSwatch_img (String swatch_img) {
        this.swatch_img = swatch_img;
    }

    public void setWid (String wid) {
        this.wid = wid;
    }

    public void setZid (String zid) {
        this.zid = zid;
    }

    public void setZname (String zname) {
        this.zname = zname;
    }

    public void setZname_en (String zname_en) {
        this.zname_en = zname_en;
    }

    @Override
    public String toString () {
        // Quotes each of the thirteen fields in declaration order; a null field prints as 'null',
        // which helps tell it apart from an empty string, printed as ''.
        return "MaterialPreviewInfoBean{" +
                "mid='" + mid + '\'' +
                ", wid='" + wid + '\'' +
                ", cid='" + cid + '\'' +
                ", mname='" + mname + '\'' +
                ", m_type='" + m_type + '\'' +
                ", moban='" + moban + '\'' +
                ", mcontent='" + mcontent + '\'' +
                ", addtime='" + addtime + '\'' +
                ", status='" + status + '\'' +
                ", zid='" + zid + '\'' +
                ", zname='" + zname + '\'' +
                ", zname_en='" + zname_en + '\'' +
                ", swatch_img='" + swatch_img + '\'' +
                '}';
    }
}
