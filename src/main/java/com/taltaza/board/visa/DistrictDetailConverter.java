/*
 * Groups a flat visa list by district for display. A first pass collects the distinct district ids
 * in the order they first appear. A second pass, run once per id, scans the whole list again to
 * fill one detail item with that district's fields and a list of its visa ids and names.
 */
package com.taltaza.board.visa;

import com.meltavik.yhlx.bean.DistrictDetailItemBean;
import com.meltavik.yhlx.bean.DistrictVisaDetailItemBean;
import com.meltavik.yhlx.bean.VisaDistrictDetailBean;
import com.meltavik.yhlx.bean.VisaDistrictListBean;
import com.meltavik.yhlx.utils.log.debug.LogTool;
import com.meltavik.yhlx.utils.log.debug.Logger;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 将VisaDistrictListBean按district_id分组，转换为用来显示目的地详情的
 * DistrictDetailItemBean列表，每项包含该目的地的签证(visa_id,visa_name)列表。
 */
public class DistrictDetailConverter {

    private static final String TAG = "helper.visa.DistrictList2DetailItem";
    private static final Logger logger = LogTool.getLogger();
    private static final boolean LOG_ENABLED = true;

    public static List<DistrictDetailItemBean> buildDetailItems(VisaDistrictListBean districtBean) {
        List<DistrictDetailItemBean> detailItems = new ArrayList<DistrictDetailItemBean>();
        Set<Integer> districtIds = new LinkedHashSet<Integer>();
        for (VisaDistrictDetailBean visaDetail : districtBean.getVisa_list()) {
            districtIds.add(visaDetail.getDistrict_id());// 保持首次出现的顺序并去重
        }
        logger.verbose(LOG_ENABLED, TAG, "districtIdSet=" + districtIds);
        // For a list [(A, v1), (B, v2), (A, v3)], this yields A with visas v1 and v3, then B with
        // v2. The cost grows with the number of districts times the number of entries.
        for (Integer districtId : districtIds) {
            DistrictDetailItemBean detailItem = new DistrictDetailItemBean();
            List<DistrictVisaDetailItemBean> visaNameList = new ArrayList<DistrictVisaDetailItemBean>();
            int index = 0;
            for (VisaDistrictDetailBean visaDetail : districtBean.getVisa_list()) {
                if (visaDetail.getDistrict_id() == districtId) {
                    // District name, country, id and explanation come only from the first matching
                    // entry. Later entries for the same district add only their visa.
                    if (index == 0) {// 第一次设值
                        detailItem.setDistrict_name(visaDetail.getDistrict_name());
                        detailItem.setCountry_id(visaDetail.getCountry_id());
                        detailItem.setDistrict_id(districtId);
                        detailItem.setDistrict_explain(visaDetail.getDistrict_explain());
                    }
                    index++;
                    DistrictVisaDetailItemBean visaNameBean = new DistrictVisaDetailItemBean();
                    visaNameBean.setVisa_id(visaDetail.getVisa_id());
                    visaNameBean.setVisa_name(visaDetail.getVisa_name());
                    visaNameList.add(visaNameBean);
                }
            }
            // Every id in the set matched at least one entry, so each item gets at least one visa.
            detailItem.setVisa_nameList(visaNameList);
            detailItems.add(detailItem);
        }
        return detailItems;
    }

}
