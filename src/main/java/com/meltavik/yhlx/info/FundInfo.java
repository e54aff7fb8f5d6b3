package com.meltavik.yhlx.info;

import com.meltavik.yhlx.utils.Utils;

/**
 * 现金账户的一条记录, read by Gson from the server's "jijin" list: what it was for, when (epoch
 * seconds) and the amount.
 */
public class FundInfo {

    private String t_name;
    private String addtime;
    private String integration;

    public String getT_name() {
        return t_name;
    }

    public String getAddtime() {
        return addtime;
    }

    /**
     * The day of addtime as yyyy-MM-dd; empty when addtime is not a number.
     */
    public String getAddDate() {
        return Utils.getDateByTimeStamp(addtime);
    }

    public String getIntegration() {
        return integration;
    }
}
