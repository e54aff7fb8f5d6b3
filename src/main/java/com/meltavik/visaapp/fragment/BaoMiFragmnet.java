/*
 * Shows the confidentiality policy page using the shared title bar, with only the title and back
 * button visible, and pops the back stack when back is pressed.
 */
package com.meltavik.visaapp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meltavik.yhlx.R;

/**
 * 保密制度
 *
 */
public class BaoMiFragmnet extends BaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bao_mi_visa, container, false);
        // titleInit must run first, because it is what assigns title and back. The arguments
        // (1,0,0,1) hide search and the right button.
        titleInit(view, 1, 0, 0, 1);
        // Passing true shows the bottom tabs rather than hiding them.
        hideBelowTabs(true);
        title.setText("保密制度");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backtoFragment();
            }
        });
        return view;
    }
}
