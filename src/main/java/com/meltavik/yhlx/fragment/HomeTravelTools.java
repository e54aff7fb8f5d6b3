/*
 * Shows three pages of travel tools inside a DefinedScrollView: two copies of item_travel followed
 * by item_travel_3page. Both item_travel pages use the same button ids, so the six-element mEnjoy
 * array holds the buttons of whichever page the field index names. The scroll view's page listener
 * updates index, rebinds mEnjoy to that page, and on page 1 relabels the buttons and swaps their
 * icons. onClick switches on the view id and then on index, so one id does different things
 * depending on the last reported page. Target fragments are opened by startfragment, which
 * replaces main_content and adds a back-stack entry.
 */
package com.meltavik.yhlx.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.meltavik.visaapp.activity.LoginActivity;
import com.meltavik.visaapp.activity.MainActivity;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.ui.activity.CommonWebViewActivity;
import com.meltavik.yhlx.utils.Utils;
import com.meltavik.yhlx.weight.DefinedScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页--"提供"出境游相应的工具或业务
 * 
 */
public class HomeTravelTools extends BaseFragment2 implements View.OnClickListener {
    /**
     * Inflated anew on every onCreateView, so findViews rebuilds all pages each time.
     */
    private View view;
    private DefinedScrollView scrollView;
    private LinearLayout mLinearLayout;
    private LinearLayout.LayoutParams param;
    /**
     * Page views in scroll order: 0 and 1 are item_travel, and 2 is item_travel_3page.
     */
    private List<View> viewList;
    /**
     * Number of item_travel pages built in the loop; the third page is added separately after it.
     */
    private int pageCount = 2;
    /**
     * The six buttons of the current page, in the order top-left, top-right, center-left,
     * center-right, below-left, below-right.
     */
    Button[] mEnjoy;
    /**
     * Last page reported by the scroll view. It starts at 0, only the page listener changes it,
     * and onClick reads it to choose each button's action.
     */
    int index;
    /**
     * Icons loaded by SelectMenu for the page-1 buttons.
     */
    Drawable drawableTop0;
    Drawable drawableTop1;
    Drawable drawableTop2;
    Drawable drawableTop3;
    Drawable drawableTop4;
    Drawable drawableTop5;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate so that it exists before onCreateView calls findViews.
        viewList = new ArrayList<View>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.home_travel_tools, container, false);
        findViews(view);
        return view;
    }

    private void findViews(View view) {
        scrollView = (DefinedScrollView) view.findViewById(R.id.htt_scrollview);
        // A fresh array and an emptied list on each call keep viewList at exactly the pages built
        // in this pass.
        mEnjoy = new Button[6];
        viewList.clear();

        // Each pass inflates item_travel with a null root, stores it in viewList, wraps it in a
        // LinearLayout with FILL_PARENT params and appends it to the scroll view; with pageCount 2
        // this yields pages 0 and 1.
        for (int i = 0; i < pageCount; i++) {

            param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                    LinearLayout.LayoutParams.FILL_PARENT);
            View viewPage = LayoutInflater.from(getActivity()).inflate(
                    R.layout.item_travel, null);
            viewList.add(viewPage);
            if (i < pageCount) {
                mLinearLayout = new LinearLayout(getActivity());
                mLinearLayout.addView(viewList.get(i), param);
                scrollView.addView(mLinearLayout);
            }


        }

        //第三页
        param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT);
        // viewList.get(2) below relies on the loop having added exactly two pages, i.e. on
        // pageCount being 2.
        View view3Page = LayoutInflater.from(getActivity()).inflate(
                R.layout.item_travel_3page, null);
        viewList.add(view3Page);
        mLinearLayout = new LinearLayout(getActivity());
        mLinearLayout.addView(viewList.get(2), param);
        scrollView.addView(mLinearLayout);
        // The third page wires only its travel_3page view to onClick.
        view3Page.findViewById(R.id.travel_3page).setOnClickListener(this);

        // Initial binding uses index, which is 0 on first creation, so page-0 buttons get
        // listeners here; page-1 buttons get theirs only through buttonShow.
        mEnjoy[0] = (Button) viewList.get(index).findViewById(R.id.hej_top_left);
        mEnjoy[1] = (Button) viewList.get(index).findViewById(R.id.hej_top_right);
        mEnjoy[2] = (Button) viewList.get(index).findViewById(R.id.hej_center_left);
        mEnjoy[3] = (Button) viewList.get(index).findViewById(R.id.hej_center_right);
        mEnjoy[4] = (Button) viewList.get(index).findViewById(R.id.hej_belowr_left);
        mEnjoy[5] = (Button) viewList.get(index).findViewById(R.id.hej_belowr_right);
        mEnjoy[0].setOnClickListener(this);
        mEnjoy[1].setOnClickListener(this);
        mEnjoy[2].setOnClickListener(this);
        mEnjoy[3].setOnClickListener(this);
        mEnjoy[4].setOnClickListener(this);
        mEnjoy[5].setOnClickListener(this);

        scrollView.setPageListener(new DefinedScrollView.PageListener()
                {
                    @Override
                    public void page(int page) {
                        // For example, scrolling to page 1 sets index to 1, points mEnjoy at page
                        // 1's buttons, and buttonShow then relabels them.
                        index = page;
                        mEnjoy[0] = (Button) viewList.get(index).findViewById(R.id.hej_top_left);
                        mEnjoy[1] = (Button) viewList.get(index).findViewById(R.id.hej_top_right);
                        mEnjoy[2] = (Button) viewList.get(index).findViewById(R.id.hej_center_left);
                        mEnjoy[3] = (Button) viewList.get(index).findViewById(R.id.hej_center_right);
                        mEnjoy[4] = (Button) viewList.get(index).findViewById(R.id.hej_belowr_left);
                        mEnjoy[5] = (Button) viewList.get(index).findViewById(R.id.hej_belowr_right);
                        buttonShow(page);

                    }


                });

    }
//显示文字和背景

    private void buttonShow(int page) {
        // Any page other than 1 leaves the buttons with the labels and icons from their layout.
        if (page == 1) {
            mEnjoy[0].setText("提醒忠告");
            mEnjoy[1].setText("电话卡");
            mEnjoy[2].setText("语言帮助");
            mEnjoy[3].setText("汇率");
            mEnjoy[4].setText("节目表");
            mEnjoy[5].setText("当地风俗");
            // This is where page-1 buttons first receive a click listener.
            mEnjoy[0].setOnClickListener(this);
            mEnjoy[1].setOnClickListener(this);
            mEnjoy[2].setOnClickListener(this);
            mEnjoy[3].setOnClickListener(this);
            mEnjoy[4].setOnClickListener(this);
            mEnjoy[5].setOnClickListener(this);
            SelectMenu();
        }
    }


    /**
     * Each icon is sized to its minimum dimensions and set as the top compound drawable, i.e.
     * drawn above the button's text.
     */
    private void SelectMenu() {

        drawableTop0 = getResources().getDrawable(R.drawable.bg_tixing);
        drawableTop0.setBounds(0, 0, drawableTop0.getMinimumWidth(), drawableTop0.getMinimumHeight());
        mEnjoy[0].setCompoundDrawablesWithIntrinsicBounds(null, drawableTop0, null, null);

        drawableTop1 = getResources().getDrawable(R.drawable.bg_dianhuaka);
        drawableTop1.setBounds(0, 0, drawableTop1.getMinimumWidth(), drawableTop1.getMinimumHeight());
        mEnjoy[1].setCompoundDrawablesWithIntrinsicBounds(null, drawableTop1, null, null);


        drawableTop2 = getResources().getDrawable(R.drawable.bg_yuyanbangzhu);
        drawableTop2.setBounds(0, 0, drawableTop2.getMinimumWidth(), drawableTop2.getMinimumHeight());
        mEnjoy[2].setCompoundDrawablesWithIntrinsicBounds(null, drawableTop2, null, null);

        drawableTop3 = getResources().getDrawable(R.drawable.bg_huilv);
        drawableTop3.setBounds(0, 0, drawableTop3.getMinimumWidth(), drawableTop3.getMinimumHeight());
        mEnjoy[3].setCompoundDrawablesWithIntrinsicBounds(null, drawableTop3, null, null);

        drawableTop4 = getResources().getDrawable(R.drawable.bg_jiemubiao);
        drawableTop4.setBounds(0, 0, drawableTop4.getMinimumWidth(), drawableTop4.getMinimumHeight());
        mEnjoy[4].setCompoundDrawablesWithIntrinsicBounds(null, drawableTop4, null, null);

        drawableTop5 = getResources().getDrawable(R.drawable.bg_dangdfengsu);
        drawableTop5.setBounds(0, 0, drawableTop5.getMinimumWidth(), drawableTop5.getMinimumHeight());
        mEnjoy[5].setCompoundDrawablesWithIntrinsicBounds(null, drawableTop5, null, null);

    }

    /**
     * Replaces the main_content container and records the transaction with addToBackStack(null),
     * so back returns to this fragment, and onCreateView runs again to rebuild its view.
     */
    private void startfragment(Fragment newFragmet) {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        fragmentManager.beginTransaction().replace(R.id.main_content, newFragmet).addToBackStack(null).commit();
    }

    @Override
    public void onClick(View view) {
        // For example, hej_top_right at index 0 starts the visa flow, while at index 1 it opens
        // LocalTourFragment with cate_id "38".
        switch (view.getId()) {
            case R.id.hej_top_left:
                // 自由行-机票
            {
                // Index values other than 0 and 1 match no branch, so the tap does nothing.
                if (index == 0) {
                    Intent intent = new Intent(getActivity(), CommonWebViewActivity.class);
                    intent.putExtra("url", "http://flights.travel-app.example/zh-CN");
                    startActivity(intent);
                } else if (index == 1) {
                    Toast.makeText(getActivity(), "提醒忠告", Toast.LENGTH_SHORT).show();
                }

            }
            break;

            case R.id.hej_top_right:
                // 签证
            {
                if (index == 0) {
                    Intent visaIntent = null;
                    // Chooses MainActivity when logged in, otherwise LoginActivity; unlike a
                    // finish-after-start flow, the host activity stays open.
                    if (Utils.isLogin(getActivity())) {
                        visaIntent = new Intent(getActivity(), MainActivity.class);
                    } else {
                        visaIntent = new Intent(getActivity(), LoginActivity.class);
                    }
                    startActivity(visaIntent);
                } else if (index == 1) {
                    Bundle args = new Bundle();
                    args.putString("cate_id", "38");

                    // Utils.type 0 sends the country pair from Utils, and any other value sends
                    // the city pair; these Utils fields are filled outside this class.
                    if (Utils.type == 0) {
                        args.putString("country_id", Utils.countryId);
                        args.putString("country_name", Utils.countryName);
                    } else {
                        args.putString("city_id", Utils.cityId);
                        args.putString("city_name", Utils.cityName);
                    }
                    Fragment lf = new LocalTourFragment();
                    lf.setArguments(args);
                    startfragment(lf);
                }
            }
            break;
            case R.id.hej_center_left:
                // 城市向导 
            {
                if (index == 0) {
                    Bundle args = new Bundle();
                    args.putString("cate_id", "40");

                    if (Utils.type == 0) {
                        args.putString("country_id", Utils.countryId);
                        args.putString("country_name", Utils.countryName);
                    } else {
                        args.putString("city_id", Utils.cityId);
                        args.putString("city_name", Utils.cityName);
                    }
                    Fragment lf = new LocalTourFragment();
                    lf.setArguments(args);
                    startfragment(lf);

                } else if (index == 1) {
                    Toast.makeText(getActivity(), "语言帮助", Toast.LENGTH_SHORT).show();
                }
            }
            break;
            case R.id.hej_center_right:
                // 购物天堂 
            {
                if (index == 0) {
                    Bundle args = new Bundle();
                    args.putString("cate_id", "37");

                    if (Utils.type == 0) {
                        args.putString("country_id", Utils.countryId);
                        args.putString("country_name", Utils.countryName);
                    } else {
                        args.putString("city_id", Utils.cityId);
                        args.putString("city_name", Utils.cityName);
                    }
                    Fragment lf = new LocalTourFragment();
                    lf.setArguments(args);
                    startfragment(lf);

                } else if (index == 1) {
                    Toast.makeText(getActivity(), "汇率", Toast.LENGTH_SHORT).show();
                }
            }
            break;
            case R.id.hej_belowr_left:
                // 使领馆支持
            {
                if (index == 0) {
                    // EmbassyFragment is started here with no arguments.
                    EmbassyFragment emb = new EmbassyFragment();
                    startfragment(emb);
                } else if (index == 1) {
                    Toast.makeText(getActivity(), "节目表", Toast.LENGTH_SHORT).show();
                }
            }
            break;
            case R.id.hej_belowr_right:
                // 领馆紧急电话 当地风俗 
            {
                if (index == 0) {
                    // Both pages show only a toast with the tile's name for this button.
                    Toast.makeText(getActivity(), "紧急电话", Toast.LENGTH_SHORT).show();

                } else if (index == 1) {
                    Toast.makeText(getActivity(), "当地风俗", Toast.LENGTH_SHORT).show();
                }
            }
            break;

            case R.id.travel_3page: {
                // The third page's single tile shows a toast with its name.
                Toast.makeText(getActivity(), "旅行记账", Toast.LENGTH_SHORT).show();
                break;

            }

            default:
                break;
        }
    }

    @Override
    public void displayTab() {
        // Passes (true, true) to the inherited setTabShow and title index 0 with empty text to
        // switchTitle.
        setTabShow(true, true);
        switchTitle(0, "");
    }

}
