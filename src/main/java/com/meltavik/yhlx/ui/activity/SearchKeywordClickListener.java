/*
 * Click handler for a keyword label on SearchActivity. It looks up the keyword by the view's tag,
 * puts it in the search box, opens the results screen and records the keyword in history.
 */
package com.meltavik.yhlx.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.taltaza.board.util.ActivityNavigator;
import com.meltavik.yhlx.bean.KeyWordInfoBean;

class SearchKeywordClickListener implements View.OnClickListener {

    final SearchActivity activity;

    SearchKeywordClickListener(final SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The tag must be the Integer index of this keyword in keyWordBean's list; any other tag
        // type fails the cast.
        int index = (int) ((TextView) v).getTag();
        String keyLabel = activity.keyWordBean.getData().getList().get(index).getKeyword();
        activity.search_et.setText(keyLabel);
        Bundle datas = new Bundle();
        datas.putString("keyWord", keyLabel);
        // The results screen gets the keyword plus a fixed title in its city_name slot.
        datas.putString("city_name", "搜索结果");
        ActivityNavigator.startActivityWithBundle(activity, SearchResultActivity.class, datas);
        // History is saved before the visibility refresh and reload, so the new entry shows at
        // once.
        activity.saveHistory(keyLabel);
        activity.refreshHistoryVisibility();
        activity.loadHistory();
    }

}
