/*
 * Shows the cities of one country in a grid. onCreate reads country_id from the arguments and
 * requests its city list, the response handler appends each city to citys and refreshes Myadapter,
 * and tapping a cell opens HomeSelectLocal with that city's id and name. Myadapter reads citys
 * directly, so the grid and the click handler index the same list. Without arguments no request is
 * made and the grid stays empty.
 */
package com.meltavik.yhlx.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.info.City;
import com.meltavik.yhlx.utils.HttpManager;
import com.meltavik.yhlx.utils.ResponseHandler;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MoreCityFragment extends BaseFragment implements View.OnClickListener {
    private View view;
    private GridView gridView;
    /**
     * Created in onCreate before loadCity runs, so the response handler has an adapter to refresh
     * even if the view is not built yet.
     */
    private Myadapter myadapter;
    private List<City> citys = new ArrayList<City>();
    private String country_id;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myadapter = new Myadapter();
        Bundle bundle = getArguments();
        if (bundle != null) {
            country_id = bundle.getString("country_id");
            loadCity();
        }
    }

    private void loadCity() {
        RequestParams params = new RequestParams();
        params.put("act", "get_morecity");
        params.put("country_id", country_id);

        // Sends act get_morecity and the country id; the reply is an object whose rsp field picks
        // the branch below.
        HttpManager.get("http://www.travel.example/api/country.php", params,
                new ResponseHandler(getActivity(), true) {

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          byte[] responseBody, Throwable error) {
                        Toast.makeText(getActivity(), "请求失败", Toast.LENGTH_SHORT)
                                .show();
                        super.onFailure(statusCode, headers, responseBody, error);
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          byte[] responseBody) {
                        String result = new String(responseBody);
                        try {
                            JSONObject object = new JSONObject(result);
                            // rsp "fail" toasts the server's data text, and "succ" reads
                            // data.city_list. Any other rsp value, or a body that is not a JSON
                            // object, toasts a generic failure.
                            if ("fail".equals(object
                                    .optString("rsp"))) {
                                Toast.makeText(getActivity(),
                                        object.optString("data"),
                                        Toast.LENGTH_SHORT).show();
                            } else if ("succ".equals(object
                                    .optString("rsp"))) {
                                JSONObject jsonObject = object
                                        .optJSONObject("data");
                                if (jsonObject != null) {
                                    JSONArray array = jsonObject.optJSONArray("city_list");
                                    // A missing city_list ends the loop at once. Cities are
                                    // appended without clearing citys, so each reply adds to the
                                    // cities already listed.
                                    for (int i = 0; array != null && i < array.length(); i++) {
                                        JSONObject cityObj = array.optJSONObject(i);
                                        String city_id = cityObj.optString("city_id");
                                        String city_name = cityObj.optString("city_name");
                                        citys.add(new City(city_id, city_name));

                                    }
                                    // Refreshes the grid once, after all cities are added.
                                    myadapter.notifyDataSetChanged();
                                }

                            } else {
                                Toast.makeText(getActivity(), "请求失败",
                                        Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            Toast.makeText(getActivity(), "请求失败",
                                    Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                        // Runs after every branch, including a JSON parse error.
                        super.onSuccess(statusCode, headers, responseBody);
                    }
                }, 5000);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated view and grid are cached, so a returning fragment keeps its adapter and
        // click listener.
        if (view == null) {
            view = inflater.inflate(R.layout.activity_more_city, container, false);
            gridView = (GridView) view.findViewById(R.id.amc_more_city_gd);
            gridView.setAdapter(myadapter);
            gridClickInit();
        }
        // A view that still has a parent cannot be added again without an IllegalStateException,
        // so it is detached from its old container first.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        return view;
    }

    private void gridClickInit() {
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                    long arg3) {
                // Grid positions map one to one onto citys because Myadapter reads from that list;
                // the chosen id and name are passed as city_id and city_name.
                City city = citys.get(arg2);
                Fragment f = new HomeSelectLocal();
                Bundle bundle = new Bundle();
                bundle.putString("city_id", city.getCityId());
                bundle.putString("city_name", city.getCityName());
                f.setArguments(bundle);
                startFragment(f);
            }
        });
    }

    @Override
    public void onClick(View arg0) {

        switch (arg0.getId()) {
            case R.id.st_back_btn:
                // Back is handed to BaseFragment's own click handling; other ids are ignored.
                super.onClick(arg0);
                break;

            default:
                break;
        }

    }

    @Override
    public void displayTab() {
        // Both tab flags are false whatever the arguments, and the title uses index 1.
        setTabShow(false, false);
        switchTitle(1, "更多城市");
    }

    /**
     * Grid adapter backed by citys; an item's id is its position, and getItem returns the City at
     * that position.
     */
    class Myadapter extends BaseAdapter {

        @Override
        public int getCount() {
            return citys.size();
        }

        @Override
        public Object getItem(int position) {
            return citys.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the cell view the grid passes back and inflates item_more_gd only when there
            // is none. With no parent given, the layout root's layout parameters are not applied.
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(
                        R.layout.item_more_gd, null);
            }
            TextView textView = (TextView) convertView
                    .findViewById(R.id.item_textview);
            textView.setText(citys.get(position).getCityName());
            return convertView;
        }

    }
}
