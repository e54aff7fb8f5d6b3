/*
 * Holds one entry of a visa material list as fourteen private string fields, each with a getter
 * and setter. It has two text forms. toString prints every field. toString(Object) prints only
 * mname, swatch_img and is_upload, and VisaMaterialListBean.toString(Object) calls it for each
 * entry.
 */
package com.meltavik.yhlx.bean;

public class VisaMaterialCellBean {
    /**
     * No field has a default, so each getter returns null until its setter runs.
     */
    private String mid ;
    private String wid ;
    private String cid ;
    private String mname ;
    private String m_type ;
    private String moban ;
    private String mcontent ;
    private String addtime ;
    private String status ;
    private String zid ;
    private String zname ;
    private String zname_en ;
    private String swatch_img ;
    private String is_upload ;
    /**
     * Accessors are grouped with all getters first, then all setters, each group sorted by name
     * rather than by field order.
     */
    public String getAddtime() {
        return addtime;
    }
    public String getCid() {
        return cid;
    }
    public String getIs_upload() {
        return is_upload;
    }
    public String getM_type() {
        return m_type;
    }
    public String getMcontent() {
        return mcontent;
    }
    public String getMid() {
        return mid;
    }
    public String getMname() {
        return mname;
    }
    public String getMoban() {
        return moban;
    }
    public String getStatus() {
        return status;
    }
    public String getSwatch_img() {
        return swatch_img;
    }
    public String getWid() {
        return wid;
    }
    public String getZid() {
        return zid;
    }
    public String getZname() {
        return zname;
    }
    public String getZname_en() {
        return zname_en;
    }
    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }
    public void setCid(String cid) {
        this.cid = cid;
    }
    public void setIs_upload(String is_upload) {
        this.is_upload = is_upload;
    }
    public void setM_type(String m_type) {
        this.m_type = m_type;
    }
    public void setMcontent(String mcontent) {
        this.mcontent = mcontent;
    }
    public void setMid(String mid) {
        this.mid = mid;
    }
    public void setMname(String mname) {
        this.mname = mname;
    }
    public void setMoban(String moban) {
        this.moban = moban;
    }
    public void setStatus(String status) {
        this.status = status;
    }
    public void setSwatch_img(String swatch_img) {
        this.swatch_img = swatch_img;
    }
    public void setWid(String wid) {
        this.wid = wid;
    }
    public void setZid(String zid) {
        this.zid = zid;
    }
    public void setZname(String zname) {
        this.zname = zname;
    }
    public void setZname_en(String zname_en) {
        this.zname_en = zname_en;
    }

    @Override
    public String toString() {
        // Full dump in declaration order, with each value quoted.
        return "VisaMaterialCellBean{" +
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
                ", is_upload='" + is_upload + '\'' +
                '}';
    }

    /**
     * This is an overload, not an override, and it never reads its argument, so any object,
     * including null, gives the same text. It leaves out the ids, mcontent and the other fields.
     */
    public String toString(Object obj) {
        return "VisaMaterialCellBean{" +
                ", mname='" + mname + '\'' +
                ", swatch_img='" + swatch_img + '\'' +
                ", is_upload='" + is_upload + '\'' +
                '}';
    }



}
