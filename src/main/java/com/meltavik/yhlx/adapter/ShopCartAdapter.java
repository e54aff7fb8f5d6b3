/*
 * Lists shopping-cart entries, each with a checkbox, and keeps the checked states in
 * mCheckedStates, a list parallel to the entries by index. Tapping the left area of a row toggles
 * its checkbox, records the state, and reports the entry's price as a positive or negative change
 * to an optional OnPriceChangedListener. deleteItems rebuilds the list from the unchecked entries
 * and reports a negative change for each removed one. Every time the list is replaced,
 * configCheckState resets all states to unchecked, so the caller's running total has to be reset
 * to match.
 */
package com.meltavik.yhlx.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltavik.yhlx.R;
import com.meltavik.yhlx.activity.MainActivity;
import com.meltavik.yhlx.info.ShopInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * @hide 为购物车服务的适配器
 */
@SuppressLint("UseSparseArrays")
public class ShopCartAdapter extends BaseAdapter {

    private List<ShopInfo> list;
    private Context context;
    boolean canRemove;
    /**
     * Holds one entry per cart item at the same index, and configCheckState rebuilds it whenever
     * the list changes.
     */
    private ArrayList<Boolean> mCheckedStates = new ArrayList<Boolean>();

    public ShopCartAdapter(Context context) {
        this.context = context;
        this.list = new ArrayList<ShopInfo>();
        this.configCheckState();
    }

    public ShopCartAdapter(Context context, List<ShopInfo> list) {
        this.context = context;
        this.list = list;
        this.configCheckState();
    }

    /**
     * Clears and refills the states with false, one per item, e.g. 3 items give [false, false,
     * false].
     */
    public void configCheckState() {
        mCheckedStates.clear();
        for (int i = 0; i < list.size(); i++)
            mCheckedStates.add(false);
    }

    /**
     * Returns the live list, not a copy, so a caller's change to it affects deleteItems and the
     * checkboxes on the next bind.
     */
    public ArrayList<Boolean> getCheckedState() {
        return mCheckedStates;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The item id is the entry's id string parsed as a long, so a non-numeric id throws
        // NumberFormatException here.
        return Long.parseLong(list.get(position).getId());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_shop_cart_lv, null);
            holder = new ViewHolder();
            holder.leftLL = convertView.findViewById(R.id.left_ll);
            holder.dangdi = (TextView) convertView.findViewById(R.id.iscl_current_address);
            holder.time = (TextView) convertView.findViewById(R.id.iscl_time);
            holder.address = (TextView) convertView.findViewById(R.id.iscl_address);
            holder.taocan = (TextView) convertView.findViewById(R.id.iscl_taocan);
            holder.persons = (TextView) convertView.findViewById(R.id.iscl_persons);
            holder.price = (TextView) convertView.findViewById(R.id.iscl_price);
            holder.box = (CheckBox) convertView.findViewById(R.id.iscl_cbox);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A new listener is made on each bind to capture the current position, since a recycled
        // row may have shown a different index.
        holder.leftLL.setOnClickListener(new CheckBoxClickListener(position));
        ShopInfo info = list.get(position);
        holder.address.setText(info.getT_name());
        holder.time.setText(info.getDateTime());
        holder.taocan.setText(info.getPpa_name());
        holder.persons.setText("成人" + info.getAdult()
                + " 儿童" + info.getChild() + " 婴儿"+info.getBaby());
        holder.price.setText("￥" + info.getTotal_price());
        // The checkbox is set from the stored state on every bind, so a recycled row does not keep
        // the previous item's tick.
        if (mCheckedStates.size() > 0) {
            holder.box.setChecked(mCheckedStates.get(position));
        }

        //设置不可见
        holder.dangdi.setVisibility(View.GONE);
        return convertView;
    }

    /**
     * Drops the entry from the item list only and does not call notifyDataSetChanged.
     */
    public void remove(int position) {
        list.remove(position);
    }

    class ViewHolder {
        TextView dangdi; //例如 当前地址
        TextView time;
        TextView address; //目的地
        TextView taocan; //套餐
        TextView persons;//几个人
        TextView price; //结算价格
        CheckBox box; //checkbox
        public View leftLL;
    }

    /**
     * Replacing the data resets every checkbox to unchecked.
     */
    public void setNotifyDateChange(List<ShopInfo> list) {
        this.list = list;
        configCheckState();
        notifyDataSetChanged();
    }


    /**
     * Walks the states by index: for [false, true, false], items 0 and 2 are kept and item 1 is
     * dropped with its price reported as a negative change. The shop counter and price change are
     * both inside the listener check, and an empty price string makes no price change.
     */
    public void deleteItems() {
        List<ShopInfo> infos = new ArrayList<>();
        for (int i = 0; i < mCheckedStates.size(); i++) {
            if (!mCheckedStates.get(i)) {
                infos.add(list.get(i));
            } else {
                if (listener != null) {
                	if (context instanceof MainActivity) {
                		MainActivity activity = (MainActivity) context;
                		activity.minusShopNumber();
                	}
                    String price = list.get(i).getTotal_price();
                    if (!TextUtils.isEmpty(price)) {
                        double doublePrice = Double.parseDouble(price);
                        listener.onPriceChanged(-doublePrice);
                    }
                }
            }
        }
        // Calls the private list overload, which stores the kept items, resets their states to
        // unchecked and refreshes the view.
        notifyDataSetChanged(infos);
    }

    public interface OnPriceChangedListener {
        void onPriceChanged(double price);
    }

    /**
     * A private overload taking the kept items; unlike setNotifyDateChange, it is reached only
     * from deleteItems.
     */
    private void notifyDataSetChanged(List<ShopInfo> infos) {
        list = infos;
        configCheckState();
        super.notifyDataSetChanged();
    }

    class CheckBoxClickListener implements View.OnClickListener {
        int position;

        public CheckBoxClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (v instanceof LinearLayout) {
                LinearLayout ll = (LinearLayout) v;
                // The checkbox is taken as the second child of the tapped LinearLayout, so the
                // layout must keep it at index 1.
                CheckBox check = (CheckBox) ll.getChildAt(1);

                check.setChecked(check.isChecked() ? false : true);
                // The new state is stored before the price is reported, so the listener sees the
                // states already updated.
                mCheckedStates.set(position, check.isChecked());
                if (listener != null) {
                    String price = list.get(position).getTotal_price();
                    if (!TextUtils.isEmpty(price)) {
                        // An entry priced "120.5" reports +120.5 when checked and -120.5 when
                        // unchecked, so a running total stays consistent.
                        double doublePrice = Double.parseDouble(price);
                        if (check.isChecked()) {
                            listener.onPriceChanged(doublePrice);
                        } else {
                            listener.onPriceChanged(-doublePrice);
                        }
                    }
                }
            }
        }
    }

    private OnPriceChangedListener listener;

    public void setOnPriceChangedListener(OnPriceChangedListener listener) {
        this.listener = listener;
    }
}
