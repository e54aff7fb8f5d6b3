/*
 * Lists the member's orders under three tab filters, opens an order's detail screen when a row is
 * tapped, and deletes an order through a swipe menu after the user confirms. onCreate fetches the
 * orders once, parses them into the infos list that every adapter instance wraps, and prepares the
 * delete dialog. Each tab handler replaces the adapter with a new one built on that same list and
 * a state of 0, 1 or 2, and getCanEdit reads that state when an item is opened. A swipe-menu click
 * records the row in pos and shows the dialog, whose confirm button sends the delete and then
 * removes the order from infos.
 */
package com.meltavik.yhlx.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.loopj.android.http.RequestParams;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.adapter.OrderAdapter;
import com.meltavik.yhlx.info.OrderInfo;
import com.meltavik.yhlx.utils.HttpManager;
import com.meltavik.yhlx.utils.ResponseHandler;
import com.meltavik.yhlx.utils.Utils;
import com.meltavik.yhlx.weight.Configure;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {
    private SwipeMenuListView mListView;
    /**
     * Replaced on every tab switch; item clicks and the delete dialog read from whichever adapter
     * is current at that moment.
     */
    private OrderAdapter mOrderAdapter;

    private View view;

    private TextView order;
    private TextView noStart;
    private TextView hasStart;
    private TextView expired;
    private AlertDialog.Builder builder;
    /**
     * Row position from the last swipe-menu click; the dialog's confirm button reads it to pick
     * the order to delete.
     */
    private int pos;

    /**
     * One list shared by every adapter created here; the fetch refills it and a successful delete
     * removes from it.
     */
    private List<OrderInfo> infos = new ArrayList<OrderInfo>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the request so that the callback has an adapter to call even if the reply
        // arrives before onCreateView runs.
        mOrderAdapter = new OrderAdapter(getActivity(), infos, 0);
        String memberid = Utils.getMemberId(getActivity());
        RequestParams params = new RequestParams("memberid", memberid);

        String url = "http://www.shop.example/api/user_order.php";
        HttpManager.get(url, params, new ResponseHandler(getActivity(), true) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String result = new String(responseBody);
                // An object carries a message; the order list comes as an array.
                if (result.startsWith("{")) {
                    try {
                        JSONObject obj = new JSONObject(result);
                        Toast.makeText(getActivity(), obj.optString("data"), Toast.LENGTH_SHORT).show();
                    } catch (JSONException e) {
                        Toast.makeText(getActivity(), "请求失败", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                } else {
                    try {
                        JSONArray array = new JSONArray(result);
                        // The list is cleared only after the body parses as an array, so a parse
                        // failure leaves the previous orders in place.
                        infos.clear();
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject obj = array.optJSONObject(i);
                            String id = obj.optString("id");
                            String total_price = obj.optString("total_price");
                            // The cftime value is kept as the order's raw time and is also turned
                            // into a display date through Utils.getDateByTimeStamp.
                            String addtime = obj.optString("cftime");
                            String adult = obj.optString("adult");
                            String child = obj.optString("child");
                            String t_name = obj.optString("t_name");
                            String ppa_name = obj.optString("ppa_name");
                            String baby = obj.optString("baby");
                            String or_number = obj.optString("or_number");

                            OrderInfo info = new OrderInfo(id, total_price, addtime, adult, child, t_name, ppa_name,
                                    baby, or_number);
                            info.setDateTime(Utils.getDateByTimeStamp(addtime));
                            infos.add(info);
                        }
                        // resetInfos receives the same list object that the adapter was built
                        // with.
                        mOrderAdapter.resetInfos(infos);
                    } catch (JSONException e) {
                        Toast.makeText(getActivity(), "请求失败", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                Toast.makeText(getActivity(), "请求失败", Toast.LENGTH_SHORT).show();
            }
        }, 10000);

        // The builder is made once and shown again for each delete; the chosen row reaches it
        // through pos, not through the builder.
        initAlert();
    }

    private void initAlert() {
        builder = new AlertDialog.Builder(getActivity())
                .setTitle("乐途提示")
                .setMessage("确定删除?")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // The id is read when the user confirms and captured as final, so the
                        // success handler removes that order even if pos changes while the request
                        // is pending.
                        final String id = mOrderAdapter.getItem(pos).getId();
                        String url = "http://www.shop.example/api/flow_del.php";
                        RequestParams params = new RequestParams("ids", id);
                        HttpManager.post(url, params, new ResponseHandler(getActivity(), true) {
                            @Override
                            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                                try {
                                    String result = new String(responseBody);
                                    JSONObject obj = new JSONObject(result);
                                    // Any rsp other than succ leaves the list unchanged and shows
                                    // no message; a body that is not JSON shows the failure toast.
                                    if ("succ".equals(obj.optString("rsp"))) {
                                        int len = infos.size();
                                        // Only the first order with a matching id is removed, and
                                        // the break right after remove stops the loop before it
                                        // runs past the shortened list.
                                        for (int i = 0; i < len; i++) {
                                            OrderInfo info = infos.get(i);
                                            if (info.getId().equals(id)) {
                                                infos.remove(i);
                                                break;
                                            }
                                        }
                                        mOrderAdapter.resetInfos(infos);
                                    }
                                } catch (Exception e) {
                                    Toast.makeText(getActivity(), "请求失败", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
                                    Throwable error) {
                                Toast.makeText(getActivity(), "请求失败", Toast.LENGTH_SHORT).show();
                            }
                        }, 5000);

                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {

                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is built once and kept; later calls detach it from its old parent before
        // returning it, because Android rejects adding a view that already has a parent.
        if (view == null) {
            view = inflater.inflate(R.layout.siding_order, container, false);
            findViews(view);
            // The new adapter starts in state 0, which matches the sot_nostart tab that findViews
            // marks as selected.
            mOrderAdapter = new OrderAdapter(getActivity(), infos, 0);
            mListView.setAdapter(mOrderAdapter);
            mListView.setOnItemClickListener(this);
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        return view;
    }

    private void findViews(View view) {
        mListView = (SwipeMenuListView) view.findViewById(R.id.so_order_lv);
        mListView.setMenuCreator(new OrderSwipeMenuCreator());

        mListView.setOnMenuItemClickListener(new OrderOnMenuItemClickListener());

        order = (TextView) view.findViewById(R.id.sot_order);
        noStart = (TextView) view.findViewById(R.id.sot_nostart);
        hasStart = (TextView) view.findViewById(R.id.sot_hasstart);
        expired = (TextView) view.findViewById(R.id.sot_expired);

        // This initial selection matches the state-0 adapter set in onCreateView.
        noStart.setSelected(true);

        order.setOnClickListener(this);
        noStart.setOnClickListener(this);
        hasStart.setOnClickListener(this);
        expired.setOnClickListener(this);

        view.findViewById(R.id.sot_order).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.sot_order:
            // The sot_order tab clears all three selections and calls backtoFragment instead of
            // filtering the list.
            noStart.setSelected(false);
            hasStart.setSelected(false);
            expired.setSelected(false);

            backtoFragment();
            break;
        case R.id.sot_nostart:
            noStart.setSelected(true);
            hasStart.setSelected(false);
            expired.setSelected(false);

            // Each tab builds a new adapter over the same infos with its own state: 0 for
            // sot_nostart, 1 for sot_hasstart and 2 for sot_expired. getCanEdit later reads this
            // state.
            mOrderAdapter = new OrderAdapter(getActivity(), infos, 0);
            mListView.setAdapter(mOrderAdapter, false);

            break;
        case R.id.sot_hasstart:
            noStart.setSelected(false);
            hasStart.setSelected(true);
            expired.setSelected(false);

            mOrderAdapter = new OrderAdapter(getActivity(), infos, 1);
            mListView.setAdapter(mOrderAdapter, false);

            break;
        case R.id.sot_expired:
            noStart.setSelected(false);
            hasStart.setSelected(false);
            expired.setSelected(true);

            mOrderAdapter = new OrderAdapter(getActivity(), infos, 2);
            // Only the expired tab passes true as setAdapter's second argument.
            mListView.setAdapter(mOrderAdapter, true);

            break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Fragment fragment = new BookDetailFragment();
        Bundle data = new Bundle();
        data.putString("order_id", mOrderAdapter.getItem(position).getId());
        // canEdit and canRefund both take their value from getCanEdit, so refund is offered
        // exactly when editing is.
        data.putBoolean("canEdit", getCanEdit());
        data.putBoolean("canRefund", getCanEdit());
        fragment.setArguments(data);
        startFragment(fragment);
    }

    // Only orders that have not started yet can be edited.
    private boolean getCanEdit() {
        // Worked example: state 0 gives true and state 1 or 2 gives false; any other state falls
        // through the switch and keeps true.
        boolean canEdit = true;
        switch (mOrderAdapter.getCurrentState()) {
        case 1:
        case 2:
            canEdit = false;
            break;
        }
        return canEdit;
    }

    class OrderSwipeMenuCreator implements SwipeMenuCreator {
        @Override
        public void create(SwipeMenu menu) {
            // Each row gets a single delete item, 90 dp wide (converted to pixels by
            // Configure.dip2px), on a blue background with a white title of size 18.
            SwipeMenuItem openItem = new SwipeMenuItem(getActivity().getApplicationContext());
            openItem.setBackground(new ColorDrawable(Color.rgb(6, 165, 255)));
            openItem.setWidth(Configure.dip2px(getActivity(), 90.0F));
            openItem.setTitle("删除");
            openItem.setTitleSize(18);
            openItem.setTitleColor(Color.WHITE);
            menu.addMenuItem(openItem);
        }
    }

    @Override
    public void displayTab() {
        setTabShow(false, false);
        switchTitle(0, "");
    }

    class OrderOnMenuItemClickListener implements SwipeMenuListView.OnMenuItemClickListener {

        @Override
        public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
            // show only displays the dialog; the confirm button runs later, by which time pos
            // holds this position, so setting it after show still works.
            builder.show();
            pos = position;
            return false;
        }
    }
}
