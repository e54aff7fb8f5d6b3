/*
 * Shows a list of countries sorted by pinyin with a SideBar letter index, and opens
 * CountrylFragment for a tapped country. Data comes from the app-wide cached list in
 * DataApplication. When that cache is empty and the local list is still empty, getDate fetches the
 * list in an AsyncTask, parses it with Gson, sorts it, caches it and hands it to the adapter. For
 * the SideBar's letter popup, a TextView overlay is added to the window while the view exists and
 * removed in onDestroyView.
 */
package com.meltavik.visaapp.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meltavik.visaapp.adapter.CountryCategoryAdapter;
import com.meltavik.visaapp.info.CourtyInfo;
import com.meltavik.visaapp.utils.ListUtills;
import com.meltavik.visaapp.utils.PinyinComparator;
import com.meltavik.visaapp.utils.ToastUtils;
import com.meltavik.visaapp.widget.SideBar;
import com.meltavik.yhlx.DataApplication;
import com.meltavik.yhlx.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainFreeVisaFragment extends BaseFragment2 implements AdapterView.OnItemClickListener, View.OnClickListener {
    private ListView listView;
    private CountryCategoryAdapter categoryAdapter;
    private SideBar indexBar;
    /**
     * Replaced as a whole on the AsyncTask's background thread; onItemClick indexes it by list
     * position.
     */
    List<CourtyInfo> counterList;
    Gson gson;
    List<String> imgUrls;
    String json;
    ProgressDialog mDialog;
    /**
     * Non-null exactly while the letter overlay is attached to the window.
     */
    private LayoutParams lp;
    private TextView mDialogText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fetched in onCreate because adapterInit, run from onCreateView, adds the overlay through
        // it.
        mWindowManager = (WindowManager) getActivity()
                .getSystemService(Context.WINDOW_SERVICE);
        mDialog = new ProgressDialog(getActivity());
        hideBelowTabs(true);
        counterList = new ArrayList<CourtyInfo>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_free_visa_fragment_visa,
                container, false);
        findViews(view);
        titleInit(view, 0, 1, 0, 1);
        // adapterInit must come before setAdapter because it creates categoryAdapter; setListView
        // then links the SideBar to the filled list.
        adapterInit();
        listView.setAdapter(categoryAdapter);
        indexBar.setListView(listView);
        setListens();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Intent mIntent = new Intent();
        mIntent.setAction("istabshow");
        // Passes 1 here, where the home fragment passes 0.
        sendBroadCastToMian(1);
    }

    @Override
    public void onDestroyView() {
        if (lp != null) {
            // Removes the overlay added in adapterInit; clearing lp lets the next onCreateView add
            // a new one.
            mWindowManager.removeView(mDialogText);
            lp = null;
        }
        super.onDestroyView();
    }

    private void setListens() {
        back.setOnClickListener(this);
        listView.setOnItemClickListener(this);

    }

    private void adapterInit() {
        // The cache comes first; the network is used only when the cache and the local list are
        // both empty. On a later visit after a successful load the cache is full and no request is
        // made. When a fetch starts, the adapter is built over the empty list and filled in
        // onPostExecute.
        if (DataApplication.getCounterList() != null && DataApplication.getCounterList().size() > 0) {
            counterList = DataApplication.getCounterList();
        } else if (counterList.size() == 0) {
            getDate();
        }
        categoryAdapter = new CountryCategoryAdapter(counterList, getActivity());
        // lp is kept while the view exists and cleared in onDestroyView, so the overlay is added
        // to the window once per view.
        if (lp == null) {
            mDialogText = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.zzz_visa, null);
            mDialogText.setVisibility(View.INVISIBLE);
            // Not focusable and not touchable, so the floating letter never takes input from the
            // list beneath it.
            lp = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    LayoutParams.TYPE_APPLICATION,
                    LayoutParams.FLAG_NOT_FOCUSABLE
                            | LayoutParams.FLAG_NOT_TOUCHABLE,
                    PixelFormat.TRANSLUCENT);
            mWindowManager.addView(mDialogText, lp);
            // The SideBar shows the current index letter in this overlay.
            indexBar.setTextView(mDialogText);
        }

    }

    private WindowManager mWindowManager;
    /**
     * Does the same as the success path in onPostExecute: caches the list, refreshes the adapter
     * and dismisses the dialog.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            DataApplication.setCounterList(counterList);
            categoryAdapter.setOnTifyChanged(counterList);
            mDialog.dismiss();
        }

    };

    private void findViews(View view) {
        listView = (ListView) view.findViewById(R.id.fhcc_country_lv);
        indexBar = (SideBar) view.findViewById(R.id.fhcc_sidebar);
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position,
                            long arg3) {
        if (counterList != null) {
            Bundle bundle = new Bundle();
            // The position indexes counterList, which holds the list last passed to the adapter
            // once loading finishes.
            String id = counterList.get(position).getId();
            String title = counterList.get(position).getCname();
            bundle.putString("id", id);
            bundle.putString("title", title);

            CountrylFragment mCountrylFragment = new CountrylFragment();
            mCountrylFragment.setArguments(bundle);
            StartToFragment(this, mCountrylFragment);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.stb_back:
                backtoFragment();
                break;

            default:
                break;
        }

    }

    /**
     * onPreExecute shows the dialog on the UI thread, doInBackground fetches and parses, and
     * onPostExecute dismisses the dialog on every path before it updates or warns.
     */
    private void getDate() {
        gson = new Gson();
        AsyncTask<String, Void, String> tast = new AsyncTask<String, Void, String>() {

            @Override
            protected String doInBackground(String... arg0) {
                imgUrls = new ArrayList<String>();
                Map<String, String> map = new HashMap<String, String>();
                // Sent with an empty parameter map; a null response becomes a null result and the
                // network toast.
                String json = ListUtills.getMianQianHome(map);
                if (json == null) {
                    return null;
                } else {
                    Type listType = new TypeToken<ArrayList<CourtyInfo>>() {
                    }.getType();
                    // Gson returns null for empty input, which also yields a null result.
                    List<CourtyInfo> parsed = gson.fromJson(json, listType);
                    if (parsed == null) {
                        return null;
                    }
                    // Assigned on the background thread, before onPostExecute reads it.
                    counterList = parsed;

                    PinyinComparator comparator = new PinyinComparator();
                    Collections.sort(counterList, comparator);

                    // Only "succ" or null comes back: for example a response of "[]" parses to an
                    // empty list, returns null and shows the network toast.
                    if (!counterList.isEmpty() && counterList.get(0) != null) {
                        return "succ";
                    } else {
                        return null;
                    }
                }

            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                mDialog.setMessage("数据在加载中...");
                mDialog.show();
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                // A null result shows the network toast; "succ" caches and refreshes; any other
                // string shows the read-failure toast.
                if (result != null) {
                    if ("succ".equals(result)) {
                        mDialog.dismiss();
                        DataApplication.setCounterList(counterList);
                        categoryAdapter.setOnTifyChanged(counterList);
                    } else {
                        mDialog.dismiss();
                        ToastUtils.tMustshow(getActivity(), "数据读取失败！");
                    }
                } else {
                    mDialog.dismiss();
                    ToastUtils.tMustshow(getActivity(), "当前网络不给力");
                }
            }
        };
        tast.execute();
    }

}
