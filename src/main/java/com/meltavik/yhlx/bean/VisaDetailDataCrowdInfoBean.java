/*
 * Holds one crowd option of a visa with its service fee and insurance choices, plus the buy counts
 * and selection state a screen keeps for it. The chosen insurance is lazy.
 * getCurrentInsureInfoBean falls back to the first entry of insure_info until
 * setCurrentInsureInfoBean stores another. That stored choice then wins even if insure_info is
 * later replaced.
 */
package com.meltavik.yhlx.bean;

import java.util.List;

/**
 * 签证详情/签证列表/（人群/价格详情/保险列表）信息
 **/

public class VisaDetailDataCrowdInfoBean {//签证类型信息

    public String crowd_id;//	string 	人群id
    public String crowd_name;//	string 	人群名称
    public String visa_id;//  	string  	签证id
    public String visa_name;//  	string  	签证名称
    public String eac_price;// 	string	服务费
    /**
     * The order of this list matters because the entry at index 0 becomes the preselected
     * insurance.
     */
    public List<VisaDetailDataInsureInfoBean> insure_info;//  保险数据集合

    /**
     * These public counters have no accessors and are separate from visaSelectBuyNum and
     * insureSelectBuyNum; toString prints none of them.
     */
    public int adult_count = 0;//成人数量
    public int insurance_count = 0;//保险数量
    /**
     * Read by isClickable() and written by setIsClickable(), whose name differs from the field
     * name.
     */
    private boolean isClickable = false;//每种类型是否选中（为true时才显示选择范围）
    private int visaSelectBuyNum = 0;   //当前签证类型选择购买的签证数量
    private int insureSelectBuyNum = 0;  //当前签证类型选择购买的保险数量

    private VisaDetailDataInsureInfoBean currentInsureInfoBean = null;//每个签证类型默认选择的保险

    public VisaDetailDataCrowdInfoBean() {
    }


    /**
     * Leaves crowd_id null, so call setCrowd_id if anything reads it; eac_price comes before
     * visa_name here, unlike the field order.
     */
    public VisaDetailDataCrowdInfoBean(String crowd_name, String visa_id, String eac_price, String visa_name, List<VisaDetailDataInsureInfoBean> insure_info) {
        this.crowd_name = crowd_name;
        this.visa_id = visa_id;
        this.eac_price = eac_price;
        this.visa_name = visa_name;
        this.insure_info = insure_info;
    }

    public String getCrowd_id() {
        return crowd_id;
    }

    public void setCrowd_id(String crowd_id) {
        this.crowd_id = crowd_id;
    }

    public String getCrowd_name() {
        return crowd_name;
    }

    public void setCrowd_name(String crowd_name) {
        this.crowd_name = crowd_name;
    }

    public String getVisa_id() {
        return visa_id;
    }

    public void setVisa_id(String visa_id) {
        this.visa_id = visa_id;
    }

    public String getVisa_name() {
        return visa_name;
    }

    public void setVisa_name(String visa_name) {
        this.visa_name = visa_name;
    }

    public String getEac_price() {
        return eac_price;
    }

    public void setEac_price(String eac_price) {
        this.eac_price = eac_price;
    }

    public List<VisaDetailDataInsureInfoBean> getInsure_info() {
        return insure_info;
    }

    public void setInsure_info(List<VisaDetailDataInsureInfoBean> insure_info) {
        this.insure_info = insure_info;
    }

    public boolean isClickable() {
        return isClickable;
    }

    public void setIsClickable(boolean isClick) {
        this.isClickable = isClick;
    }

    public int getVisaSelectBuyNum() {
        return visaSelectBuyNum;
    }

    public void setVisaSelectBuyNum(int visaSelectBuyNum) {
        this.visaSelectBuyNum = visaSelectBuyNum;
    }

    public int getInsureSelectBuyNum() {
        return insureSelectBuyNum;
    }

    public void setInsureSelectBuyNum(int insureSelectBuyNum) {
        this.insureSelectBuyNum = insureSelectBuyNum;
    }

    /**
     * 获取每个签证类型默认选择的保险
     */
    public VisaDetailDataInsureInfoBean getCurrentInsureInfoBean() {
        // A null cache means no choice has been made yet, so the default comes from the list.
        if (null == currentInsureInfoBean) {
            // A missing or empty list returns null without caching anything, so a later call tries
            // again once insure_info is filled.
            if (insure_info == null || insure_info.size() == 0) {
                return null;
            }
            // Caches the first entry; with a list [A, B] the first call returns A, and later calls
            // keep returning A even if the list becomes [B].
            currentInsureInfoBean = insure_info.get(0);
            return currentInsureInfoBean;
        } else {
            return currentInsureInfoBean;
        }

    }

    /**
     * Passing null clears the choice, so the next getter call picks index 0 again.
     */
    public void setCurrentInsureInfoBean(VisaDetailDataInsureInfoBean currentInsureInfoBean) {
        this.currentInsureInfoBean = currentInsureInfoBean;
    }

    @Override
    public String toString() {
        // Leaves out crowd_id, the counters and the selection state.
        return "VisaDetailDataCrowdInfoBean{" +
                "crowd_name='" + crowd_name + '\'' +
                ", visa_id='" + visa_id + '\'' +
                ", eac_price='" + eac_price + '\'' +
                ", visa_name='" + visa_name + '\'' +
                ", insure_info=" + insure_info +
                '}';
    }
}
