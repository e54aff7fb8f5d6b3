/*
 * Shows a fixed screen from the activity_yue layout with its title text set; it loads no data.
 */
package com.meltavik.yhlx.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meltavik.yhlx.R;

public class MainTourAroundFragment extends BaseFragment2 {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_yue, container, false);

        view.findViewById(R.id.st_back_btn).setOnClickListener(this);

        TextView textView = (TextView) view.findViewById(R.id.st_title);
        textView.setText("旅约");
        return view;
    }

    @Override
    public void onClick(View view) {
        // Only the back button is given this listener, so every click here finishes the host
        // activity.
        getActivity().finish();
    }

    @Override
    public void displayTab() {
        setTabShow(false,true);
        switchTitle(0, "");
    }
}
