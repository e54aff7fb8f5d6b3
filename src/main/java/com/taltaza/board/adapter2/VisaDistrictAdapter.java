/*
 * Two-level list for visa districts. Each group is a district showing its name and an optional
 * explanation. Each child is one visa name from that district's list, with an underline that is
 * hidden on a group's last child. Both levels index straight into the districtList passed in, so
 * its order is the display order. The list is kept by reference, not copied.
 */
package com.taltaza.board.adapter2;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.meltavik.yhlx.R;
import com.meltavik.yhlx.bean.DistrictDetailItemBean;
import com.meltavik.yhlx.bean.DistrictVisaDetailItemBean;
import com.meltavik.yhlx.utils.log.debug.LogTool;
import com.meltavik.yhlx.utils.log.debug.Logger;

import java.util.List;

public class VisaDistrictAdapter extends BaseExpandableListAdapter {

    private static final String LOG_TAG = "helper.adapter.VisaDistrictAdapter";
    private static final boolean LOG_ENABLED = false;

    private List<DistrictDetailItemBean> districtList;

    private Context context;
    private LayoutInflater inflater;

    /**
     * 统一log管理类
     */
    private static final Logger LOGGER = LogTool.getLogger();

    public VisaDistrictAdapter(Context context, List<DistrictDetailItemBean> districtList) {
        this.context = context;
        this.districtList = districtList;

        // The context is cast to Activity, so constructing with any other Context type throws
        // ClassCastException.
        inflater = ((Activity) this.context).getLayoutInflater();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Children are returned as visa name values, while getGroup returns the whole district
        // entry.
        return districtList.get(groupPosition).getVisa_nameList().get(childPosition).getVisa_name();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Child rows are inflated fresh each time, so the underline starts visible and only the
        // last-child check below hides it.
        View view = inflater.inflate(R.layout.visa_district_adapter_child, parent, false);
        //view中设定signView的逻辑
        View signView = view.findViewById(R.id.districtChildUnderline);

        TextView textView = (TextView) view.findViewById(R.id.districtChildContent);
        textView.setText(districtList.get(groupPosition).getVisa_nameList().get(childPosition).getVisa_name());

        //signview隐藏实现
        LOGGER.verbose(LOG_ENABLED, LOG_TAG, "groupPosition=" + groupPosition + "\t childPosition=" + childPosition + "\t isLastChild=" + isLastChild + "\t groupName=" + districtList.get(groupPosition).getDistrict_name() + "childName=" + districtList.get(groupPosition).getVisa_nameList().get(childPosition).getVisa_name());
        if (isLastChild) {

            LOGGER.verbose(LOG_ENABLED, LOG_TAG, "最后一个" + "   groupPosition=" + groupPosition + "\t childPosition=" + childPosition + "\t isLastChild=" + isLastChild + "\t groupName=" + districtList.get(groupPosition).getDistrict_name() + "childName=" + districtList.get(groupPosition).getVisa_nameList().get(childPosition).getVisa_name());
            // INVISIBLE keeps the underline's space, so the last child keeps the same height as
            // the others.
            signView.setVisibility(View.INVISIBLE);
        }

        return view;
    }


    @Override
    public int getChildrenCount(int groupPosition) {
        return districtList.get(groupPosition).getVisa_nameList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return districtList.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return districtList.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Group views reuse convertView when one is given. The summary's visibility is therefore
        // set in both branches below, so a row can't keep the state left by an earlier group.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.visa_district_adapter_group, parent, false);
        }

        TextView textView = (TextView) convertView.findViewById(R.id.districtGroupTitle);

        //分组下的简介内容
        TextView contetnTextView = (TextView) convertView.findViewById(R.id.districtGroupSummary);
        String explainContent = districtList.get(groupPosition).getDistrict_explain();

        // A null or empty explanation hides the summary with GONE so it takes no space. For
        // example, an empty string removes the summary line entirely.
        if (explainContent == null || explainContent.equals("") || explainContent.length() == 0) {
            contetnTextView.setVisibility(View.GONE);
        } else {
            contetnTextView.setVisibility(View.VISIBLE);
            contetnTextView.setText(explainContent);
        }

        textView.setText(districtList.get(groupPosition).getDistrict_name());

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // The ids reported as stable are the plain positions returned by getGroupId and
        // getChildId.
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
