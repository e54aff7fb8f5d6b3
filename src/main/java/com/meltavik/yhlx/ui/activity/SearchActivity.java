/*
 * Runs the search screen. Hot keywords from the server are laid out as tappable tags, and typed
 * queries are sent as a search request and opened in SearchResultActivity. Past queries are kept
 * as one comma-separated string in preferences, shared by saveHistory, getHistory and loadHistory.
 * Each search moves its keyword to the front, loadHistory splits the string into the list adapter,
 * and refreshHistoryVisibility shows the history section only while the stored value is non-null.
 * onCreate binds the views, builds the adapter and loads history, requests hot keywords, then
 * attaches listeners; the Enter key reuses the search button path.
 */
package com.meltavik.yhlx.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.taltaza.board.adapter2.HolderAdapter;
import com.taltaza.board.common.ApiUrls;
import com.taltaza.board.constant.AppConstants;
import com.taltaza.board.dao.AllDao;
import com.taltaza.board.util.ActivityNavigator;
import com.taltaza.board.util.PreferenceHelper;
import com.taltaza.board.util.ToastUtil;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.base.BaseActivity;
import com.meltavik.yhlx.bean.KeyWordBean;
import com.meltavik.yhlx.bean.KeyWordInfoBean;
import com.meltavik.yhlx.bean.SearchBean;
import com.meltavik.yhlx.ui.widget.FlowLayout;
import com.meltavik.yhlx.ui.widget.MyListView;
import com.meltavik.yhlx.ui.widget.TopBarLayout;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class SearchActivity extends BaseActivity implements View.OnKeyListener, AdapterView.OnItemClickListener {


    @Bind(R.id.top_bar_rl)
    public TopBarLayout top_bar_rl;
    @Bind(R.id.search_iv)
    public ImageView search_iv;
    @Bind(R.id.search_et)
    public EditText search_et;
    @Bind(R.id.flow_layout)
    public FlowLayout flow_layout;
    @Bind(R.id.history_listview)
    public MyListView history_listview;
    @Bind(R.id.search_history_ll)
    public LinearLayout search_history_ll;
    @Bind(R.id.clear_search_history_tv)
    public TextView clear_search_history_tv;

    KeyWordBean keyWordBean;
    private HolderAdapter<String> historyAdapter;
    /**
     * pageNum stays 1 in this class and is sent as the pagenum field of every search request.
     */
    private int pageNum = 1;
    private String keyword = "";
    private SearchBean searchBean;

    /**
     * 统计 needle 在 haystack 中出现的次数
     */
    private int countOccurrences(String haystack, String needle) {
        // Counts non-overlapping matches by restarting after each hit. saveHistory calls it with a
        // comma, so for "b,a," it returns 2.
        int count = 0;
        int lastIndex = 0;
        while (true) {
            int index = haystack.indexOf(needle, lastIndex);
            if (index == -1) break;
            lastIndex = index + needle.length();
            count++;
        }

        return count;
    }

    /**
     * 按“,”拆分搜索历史并显示到列表
     */
    final void loadHistory() {
        if (getHistory() != null) {
            // String.split drops trailing empty strings, so the stored form "b,a," yields the two
            // entries b and a.
            String[] strings = getHistory().split(",");
            historyAdapter.replaceAll(Arrays.asList(strings));
        }
    }

    /**
     * 收起键盘
     */
    private void hideKeyboard(Context context, View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 保存那些在搜索框输入的历史
     */
    final void saveHistory(String str) {
        String history = getHistory() == null ? "" : getHistory();
        // used is the comma count, which equals the number of saved entries because each entry is
        // stored with a trailing comma.
        int used = countOccurrences(history, ",");

        if (getHistory() == null || str == null) {
            history = "";
        } else if (("," + history).contains("," + str + ",")) {
            if (used == 1) {
                // With one entry the stored string is just "a,", so removing the keyword and the
                // comma leaves "".
                history = history.replace(str, "").replace(",", "");
            } else if (used > 1) {
                // Example: in ",b,a," the ",a," is replaced by ",", giving ",b,", and substring(1)
                // drops the added comma to give "b,".
                history = ("," + history).replace("," + str + ",", ",").substring(1);
            }
        }

        // 如果传入过来的str是空就设置为null， 否则就添加到histroy里。
        str = str == null ? null : (str + "," + history);

        // The saved value is the keyword, a comma, then the remaining history, so saving "a" over
        // "b," stores "a,b,". A null keyword stores null, which clears the history.
        PreferenceHelper preferenceHelper = new PreferenceHelper(this, PreferenceHelper.keyWordKey);
        preferenceHelper.setKeyWord(str);
    }

    private String getHistory() {
        PreferenceHelper preferenceHelper = new PreferenceHelper(this, PreferenceHelper.keyWordKey);
        return preferenceHelper.getKeyWord();
    }

    /**
     * 根据是否有搜索历史显示或隐藏历史区域
     */
    final void refreshHistoryVisibility() {
        // Visibility depends only on whether the preference reads back as null, not on whether the
        // list is empty.
        if (getHistory() != null) {
            search_history_ll.setVisibility(View.VISIBLE);
        } else {
            search_history_ll.setVisibility(View.GONE);
        }
    }

    private void populateKeywords() {
        // Each call appends new tags without removing earlier ones. Each tag holds the list index
        // i for the click listener.
        if (keyWordBean.getData() != null && keyWordBean.getData().getList() != null) {
            for (int i = 0; i < keyWordBean.getData().getList().size(); i++) {
                TextView textView = new TextView(this);
                textView.setPadding(20, 20, 20, 20);
                textView.setTextSize(14);
                textView.setTextColor(getResources().getColor(R.color.city_item_text_color));
                textView.setBackgroundResource(R.drawable.checkable_background);
                textView.setText(keyWordBean.getData().getList().get(i).getKeyword());
                textView.setTag(i);
                textView.setOnClickListener(new SearchKeywordClickListener(this));
                flow_layout.addView(textView);
            }
        }

    }

    private void requestSearch() {
        Map map = new HashMap();
        map.put("keyword", keyword);
        map.put("pagenum", pageNum + "");
        // Sends the current keyword and pageNum, both as strings.
        AllDao.getInstance().postRequest(ApiUrls.searchListUrl, map, this, SearchBean.class);

    }

    @Override
    public void onResult(int action, Object msg) {
        super.onResult(action, msg);
        // Only action REQUEST_CODE_A is handled, and only the hot keyword response is used here.
        if (action == AppConstants.REQUEST_CODE_A) {
            if (msg instanceof KeyWordBean) {
                keyWordBean = (KeyWordBean) msg;
                populateKeywords();

            }
        }

    }

    @Override
    public void initViews() {
        top_bar_rl.setText("搜索");
        flow_layout.setHorizontalSpacing(20);
        flow_layout.setVerticalSpacing(20);
        // The adapter must exist before loadHistory, which fills it through replaceAll.
        historyAdapter = new SearchHistoryAdapter(this, this, R.layout.item_search_history);
        history_listview.setAdapter(historyAdapter);
        loadHistory();
        refreshHistoryVisibility();
    }

    @Override
    public void initData3() {
        search_iv.setOnClickListener(this);
        search_et.setOnKeyListener(this);
        history_listview.setOnItemClickListener(this);
        clear_search_history_tv.setOnClickListener(this);
    }

    @Override
    public void initListeners() {
        // Hot keywords come back in onResult as a KeyWordBean and are added to flow_layout by
        // populateKeywords.
        AllDao.getInstance().postRequest(ApiUrls.hotKeywordUrl, new HashMap(), this, KeyWordBean.class);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.search_iv:
                //获取这个搜索框中的关键字
                keyword = search_et.getText().toString().trim();
                // Empty or all-space input only shows a toast; nothing is saved or sent.
                if (keyword.isEmpty()) {
                    ToastUtil.show(this, "搜索的数据不能为空");
                } else {
                    // loadHistory and refreshHistoryVisibility must follow saveHistory so the list
                    // and section reflect the newly reordered history.
                    requestSearch();
                    //关闭键盘
                    hideKeyboard(this, search_et);
                    //保存关键字到本地
                    saveHistory(search_et.getText().toString().trim());
                    //刷新历史列表
                    loadHistory();
                    refreshHistoryVisibility();
                    //跳转到搜索结果页
                    Bundle bundle = new Bundle();
                    bundle.putString("keyWord", keyword);
                    bundle.putString("city_name", "搜索结果");
                    ActivityNavigator.startActivityWithBundle(this, SearchResultActivity.class, bundle);
                }

                break;
            case R.id.clear_search_history_tv:
                // Writing null clears the stored history. The section hides only if the preference
                // then reads back null.
                saveHistory(null);
                refreshHistoryVisibility();
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // initViews builds the adapter and loads history before initData3 attaches the item click
        // listener that reads from it.
        ButterKnife.bind(this);
        initViews();
        initListeners();
        initData3();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.history_listview:
                // Follows the typed-search flow but sends no search request here. The tapped entry
                // is moved to the front of history and the list is reloaded.
                search_et.setText(historyAdapter.getItem(position));
                // 展示出搜索结果
                Bundle bundle = new Bundle();
                bundle.putString("keyWord", historyAdapter.getItem(position));
                bundle.putString("city_name", "搜索结果");
                ActivityNavigator.startActivityWithBundle(this, SearchResultActivity.class, bundle);
                saveHistory(historyAdapter.getItem(position));
                refreshHistoryVisibility();
                loadHistory();

                break;


        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Acts only on the key-down of Enter and returns true to consume it. The key-up and all
        // other keys return false, so the field handles them.
        if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            // 隐藏键盘
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager.isActive()) {
                inputMethodManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
            }

            // Reuses the search button branch of onClick, which reads the text and hides the
            // keyboard again.
            onClick(search_iv);
            return true;
        }
        return false;
    }
}
