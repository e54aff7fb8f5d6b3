/*
 * Shows the member's shopping cart. onCreate fetches the cart for the member id from
 * Utils.getMemberId, and ShopHandler either toasts a server message or passes the JSON array to
 * parseJson, which refills list and pushes it to ShopCartAdapter. The adapter reports price deltas
 * through onPriceChanged, which keeps a running total in priceView. The pay button sends the ids
 * of checked rows as a bracketed string, and ToPaly opens SettlementFragment with the returned
 * data.
 */
package com.meltavik.yhlx.fragment;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.activity.MainActivity;
import com.meltavik.yhlx.adapter.ShopCartAdapter;
import com.meltavik.yhlx.info.ShopInfo;
import com.meltavik.yhlx.utils.HttpManager;
import com.meltavik.yhlx.utils.ResponseHandler;
import com.meltavik.yhlx.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainShoppingCartFragment extends BaseFragment2 implements View.OnClickListener, ShopCartAdapter.OnPriceChangedListener {

    /**
     * Registered in onCreate for the "ischecked" action and unregistered in onDestroy; the two
     * calls must stay paired on the same activity, since unregistering a receiver that was never
     * registered throws.
     */
    private ShopReceive shopReceive;
    private ListView listView;
    private View view;
    /**
     * Cart rows from the server; the same list object goes to ShopCartAdapter in onCreateView and
     * clicked positions index into it, so parseJson clears and refills it in place.
     */
    List<ShopInfo> list = new ArrayList<ShopInfo>();
    private ShopCartAdapter shopCartAdapter;
    private TextView priceView;
    private AlertDialog.Builder builder;
    /**
     * Set from the "from" argument, and stays -1 when there are no arguments; only the value 1
     * changes the tab flags in displayTab.
     */
    private int from = -1;
    private String id;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            from = bundle.getInt("from");
        }
        // The request starts before onCreateView creates shopCartAdapter, and parseJson calls that
        // adapter, so the reply must arrive after the view exists.
        String shopUrl = "http://www.travel.example/api/user_flow.php";
        httpRequest(shopUrl);
        super.onCreate(savedInstanceState);
        initAlert();
        shopReceive = new ShopReceive();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ischecked");
        getActivity().registerReceiver(shopReceive, intentFilter);
    }

    private void initAlert() {
        // On the positive button the adapter deletes its checked items; the negative button has no
        // action and only lets the dialog close.
        builder = new AlertDialog.Builder(getActivity()).setTitle("旅行提示").setMessage("确定删除?").setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                shopCartAdapter.deleteItems();
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface arg0, int arg1) {
            }
        });
    }

    /**
     * Expects a JSON array of cart rows, reading each field with optString, which gives an empty
     * string for a missing key; addtime is also turned into a display date. Malformed text throws
     * before list.clear, so the previous rows stay and the error is only logged.
     */
    private void parseJson(String result) {

        JSONArray array;
        try {
            array = new JSONArray(result);
            list.clear();
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.optJSONObject(i);
                id = jsonObject.optString("id");
                String total_price = jsonObject.optString("total_price");
                String addtime = jsonObject.optString("addtime");
                String adult = jsonObject.optString("adult");
                String child = jsonObject.optString("child");
                String t_name = jsonObject.optString("t_name");
                String ppa_name = jsonObject.optString("ppa_name");
                String baby = jsonObject.optString("baby");
                ShopInfo info = new ShopInfo(id, total_price, addtime, adult, child, t_name, ppa_name, baby);
                info.setDateTime(Utils.getDateByTimeStamp(addtime));
                list.add(info);
            }

            shopCartAdapter.setNotifyDateChange(list);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void httpRequest(String shopUrl) {
        String memberid = Utils.getMemberId(getActivity());
        RequestParams params = new RequestParams("memberid", memberid);

        HttpManager.get(shopUrl, params, new ShopHandler(getActivity(), true), 5000);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached, so a returning fragment reuses the same views, adapter and
        // listeners.
        if (view == null) {

            view = inflater.inflate(R.layout.main_shopping_cart_fragment, container, false);
            findViews(view);
            shopCartAdapter = new ShopCartAdapter(getActivity(), list);
            shopCartAdapter.setOnPriceChangedListener(this);
            listView.setAdapter(shopCartAdapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view1, int i, long l) {
                    Fragment bookDetailFragment1 = new BookDetailFragment();
                    Bundle bundle1 = new Bundle();
                    // Opens BookDetailFragment for the tapped row's id as order_id, with jump "0"
                    // and fromCart true.
                    id = list.get(i).getId();
                    bundle1.putString("order_id", id);
                    bundle1.putString("jump", "0");
                    bundle1.putBoolean("fromCart", true);
                    bookDetailFragment1.setArguments(bundle1);
                    startFragment(bookDetailFragment1);
                }
            });
        }

        // A cached view may still be attached to its old container, and adding a view that has a
        // parent throws IllegalStateException, so it is detached first.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        getActivity().unregisterReceiver(shopReceive);
        super.onDestroy();
    }

    private void findViews(View view) {
        listView = (ListView) view.findViewById(R.id.mhcf_shop_cart_Listview);
        priceView = (TextView) view.findViewById(R.id.sbb_total_price);
        // Starts at "0" so onPriceChanged can parse the text on the first delta.
        priceView.setText("0");
        view.findViewById(R.id.sbb_payment).setOnClickListener(this);
    }

    @Override
    public void onClick(View arg0) {
        switch (arg0.getId()) {
            case R.id.sbb_payment:
                // Checked states come from the adapter, one Boolean per row; when none is true a
                // toast asks the user to choose an order and no request is sent.
                if (!shopCartAdapter.getCheckedState().contains(true)) {
                    Toast.makeText(getActivity(), "请选择订单", Toast.LENGTH_SHORT).show();
                } else {
                    ArrayList<Boolean> mCheckedStates = shopCartAdapter.getCheckedState();
                    // Builds a "[id1,id2,...]" list of the checked cart items
                    StringBuilder sb = new StringBuilder("[");
                    for (int i = 0; i < mCheckedStates.size(); i++) {
                        if (mCheckedStates.get(i)) {
                            sb.append(shopCartAdapter.getItemId(i)).append(",");
                        }
                    }
                    // The check above guarantees at least one id, so cutting the last character
                    // drops the trailing comma: ids 5 and 9 give "[5,9," and then "[5,9]".
                    String ids = sb.substring(0, sb.length() - 1) + "]";
                    System.out.println("ids : " + ids);
                    String memberid = Utils.getMemberId(getActivity());
                    RequestParams params = new RequestParams();
                    params.put("member_id", memberid);
                    params.put("act", "cart_to_count");
                    params.put("order_id", ids);

                    HttpManager.get("http://www.travel.example/api/flow.php", params, new ToPaly(getActivity(), true), 5000);

                }

                break;
            // Back finishes the host activity; the right-hand title button shows the delete
            // confirmation.
            case R.id.st_back_btn2:
                getActivity().finish();
                break;
            case R.id.st_right_Show2:
                builder.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void displayTab() {
        // from == 1 passes false for both flags; any other value, including the default -1, passes
        // true as the second flag.
        if (from == 1) {
            setTabShow(false, false);
        } else {
            setTabShow(false, true);
        }
        switchTitle(2, "购物车");
    }

    /**
     * A reply starting with "{" is a server message whose data field is toasted; any other reply
     * is taken as the row array.
     */
    private class ShopHandler extends ResponseHandler {
        public ShopHandler(Context context, boolean isShowProgress) {
            super(context, isShowProgress);
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            String result = new String(responseBody);
            if (result.startsWith("{")) {
                try {
                    JSONObject object = new JSONObject(result);
                    Toast.makeText(getActivity(), object.optString("data"), Toast.LENGTH_SHORT).show();
                } catch (JSONException e) {
                    Toast.makeText(getActivity(), "请求失败", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            } else {
                parseJson(result);
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            Toast.makeText(getActivity(), "请求失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Adds the adapter's delta to the number shown: text "0" with delta 120.5 gives "120.5", and a
     * later delta of -120.5 gives "0.0", which still parses. The text must stay a plain number.
     */
    @Override
    public void onPriceChanged(double price) {
        String oldPrice = priceView.getText().toString().trim();
        double tempPrice = Double.parseDouble(oldPrice);
        double newPrice = tempPrice + price;
        priceView.setText("" + newPrice);
    }

    class ShopReceive extends BroadcastReceiver {

        @Override
        public void onReceive(Context arg0, Intent arg1) {
        }
    }

    /**
     * Branches on rsp. "fail" toasts data; "succ" bumps the shop count when the host is
     * MainActivity and opens SettlementFragment with data serialized under "json"; any other value
     * toasts a generic failure.
     */
    private class ToPaly extends ResponseHandler {

        public ToPaly(Context context, boolean isShowProgress) {
            super(context, isShowProgress);
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            String result = new String(responseBody);
            try {
                JSONObject object = new JSONObject(result);
                if ("fail".equals(object.optString("rsp"))) {
                    Toast.makeText(getActivity(), object.optString("data"), Toast.LENGTH_SHORT).show();
                } else if ("succ".equals(object.optString("rsp"))) {
                    JSONObject jsonObject = object.optJSONObject("data");
                    if (getActivity() instanceof MainActivity) {
                        MainActivity mainActivity = (MainActivity) getActivity();
                        mainActivity.addShopNumber();
                    }
                    // Without a data object the count is still bumped, but no settlement screen
                    // opens.
                    if (jsonObject != null) {
                        Fragment fragment = new SettlementFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("json", jsonObject.toString());
                        fragment.setArguments(bundle);
                        startFragment(fragment);
                    }
                } else {
                    Toast.makeText(getActivity(), "请求失败", Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                Toast.makeText(getActivity(), "请求失败", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
            // Runs after every branch, including a JSON parse error.
            super.onSuccess(statusCode, headers, responseBody);
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            Toast.makeText(getActivity(), "请求失败", Toast.LENGTH_SHORT).show();
        }
    }
}
