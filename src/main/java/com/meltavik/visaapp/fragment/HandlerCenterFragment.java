/*
 * Lists the consular districts held in DataApplication.LingQuList and passes the chosen one on to
 * a DetailVisaActivity screen. The adapter and the click handler read the same list by position. A
 * tap puts the district name under "choose" and its id under "did", then navigates. The back
 * button opens a fresh DetailVisaActivity with no arguments through StartToFragmentNoBack.
 */
package com.meltavik.visaapp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.meltavik.visaapp.activity.DetailVisaActivity;
import com.meltavik.visaapp.adapter.HandleCenterAdapter;
import com.meltavik.yhlx.DataApplication;
import com.meltavik.yhlx.R;

public class HandlerCenterFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    private ListView listView;
    private HandleCenterAdapter handleCenterAdapter;//领区的adapter

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideBelowTabs(true);
        // Built once in onCreate over the shared application list, so a recreated view reuses the
        // same adapter.
        handleCenterAdapter = new HandleCenterAdapter(getActivity(), DataApplication.LingQuList);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_activity_choose_visa, container, false);
        findViews(view);
        listView.setAdapter(handleCenterAdapter);
        titleInit(view, 1, 0, 0, 1);
        title.setText("领区选择");
        // Back does not pop the stack: it opens a new DetailVisaActivity without a bundle through
        // the NoBack variant.
        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                StartToFragmentNoBack(HandlerCenterFragment.this, new DetailVisaActivity());
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    int position, long arg3) {
                // Records the tapped row in the adapter before navigating away.
                handleCenterAdapter.setPosition(position);
                Bundle bundle = new Bundle();
                bundle.putString("choose", DataApplication.LingQuList.get(position).getCdname());
                // Both values come from the same list the adapter shows, so the position maps to
                // the tapped row.
                bundle.putString("did", DataApplication.LingQuList.get(position).getDid());

                DetailVisaActivity mDetailVisaActivity = new DetailVisaActivity();
                mDetailVisaActivity.setArguments(bundle);
                StartToFragment(HandlerCenterFragment.this, mDetailVisaActivity);
            }

        });
        return view;
    }


    private void findViews(View view) {
        listView = (ListView) view.findViewById(R.id.fac_listview);

    }

    /**
     * The list uses the anonymous listener set in onCreateView, not this interface method.
     */
    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position,
                            long arg3) {

    }

    private void getdate() {
        new Thread(new Runnable() {

            @Override
            public void run() {
            }
        }).start();
    }


}
