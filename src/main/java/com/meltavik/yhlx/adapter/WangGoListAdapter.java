/*
 * Backs a list of wish-list entries (WantInfo), showing each entry's name and price. Tapping a
 * row's image sends a "del_wanttogo" request for that entry to the server. StarRemoveHandler then
 * removes the entry and refreshes the list only when the response's "rsp" is "succ", and
 * decrements the MainActivity counter when that is the host. The infos list is the state shared by
 * getView, the click listener and the response handler, and notifyDataSetChanged(List) swaps it in
 * whole.
 */
package com.meltavik.yhlx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.activity.MainActivity;
import com.meltavik.yhlx.info.WantInfo;
import com.meltavik.yhlx.utils.HttpManager;
import com.meltavik.yhlx.utils.ResponseHandler;
import com.meltavik.yhlx.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class WangGoListAdapter extends BaseAdapter {
	/**
	 * Starts empty, so getCount returns 0 until notifyDataSetChanged(List) supplies data; after
	 * that, removals in the handler act on the caller's own list object.
	 */
	private List<WantInfo>infos = new ArrayList<WantInfo>();
	private Context context;
	public WangGoListAdapter(Context context) {
		this.context = context;
	}
	
	@Override
	public int getCount() {
		return infos.size();
	}

	@Override
	public Object getItem(int position) {
		return infos.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is just the position; it is not tied to the entry itself.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Inflates and looks up child views only for a new row, then caches them in the tag so
		// recycled rows skip findViewById.
		if(convertView == null){
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_wang_go_list, null);
			holder.imageView = (ImageView) convertView.findViewById(R.id.item_Want_star);
			holder.AddressTv = (TextView) convertView.findViewById(R.id.iwgl_address);
			holder.priceTv = (TextView) convertView.findViewById(R.id.item_Want_price);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		// recycled rows must point their listener at the current position
		holder.imageView.setOnClickListener(new ImageClick(position));
		WantInfo wantInfo = infos.get(position);
		
		holder.AddressTv.setText(wantInfo.getName());
		holder.priceTv.setText(wantInfo.getPrice());
		return convertView;
	}
	
	class ViewHolder{
		ImageView imageView;
		TextView AddressTv;
		TextView priceTv;
		TextView orderTv;
	}

	/**
	 * Captures the position at bind time; the request and its handler both use that index.
	 */
	class ImageClick implements View.OnClickListener{
		private int position;
		public ImageClick(int position){
			this.position = position;
		}
		
		@Override
		public void onClick(View view) {
			WantInfo info = infos.get(position);
	        
	        RequestParams params = new RequestParams();
	        params.put("act", "del_wanttogo");
	        params.put("model", info.getModel());
	        params.put("goods_id", info.getWid());
	        params.put("member_id", Utils.getMemberId(context));
	        // Passes the tapped view and the same position to the handler, so a successful reply
	        // removes the row that was clicked.
	        HttpManager.get("https://www.travel.example/api/goods.php", params, new StarRemoveHandler(context,true,view,position), 3000);

		}
		
	}


	
	private class StarRemoveHandler extends ResponseHandler{

		private ImageView img;
		private int position;
		public StarRemoveHandler(Context context, boolean isShowDialousView,View img,int position) {
			super(context, isShowDialousView);
			this.img = (ImageView)img;
			this.position = position;
		}

		/**
		 * Shows the failure toast first, then lets ResponseHandler run its own failure handling.
		 */
		@Override
		public void onFailure(int statusCode, Header[] headers,
				byte[] responseBody, Throwable error) {
			Toast.makeText(WangGoListAdapter.this.context, "取消收藏失败", Toast.LENGTH_SHORT).show();
			super.onFailure(statusCode, headers, responseBody, error);
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			String result = new String(responseBody);
			try {
				JSONObject obj = new JSONObject(result);
				// Only "succ" removes the row; any other rsp still reaches the toast below with
				// the server's data text. For example, with 3 entries and position 1, the list
				// drops to 2 and the old index 2 becomes index 1.
				if("succ".equals(obj.optString("rsp"))){
					infos.remove(position);
					WangGoListAdapter.this.notifyDataSetChanged();
					// The counter is only adjusted when the adapter's context is the MainActivity.
					if(WangGoListAdapter.this.context instanceof MainActivity){
						MainActivity activity = (MainActivity)WangGoListAdapter.this.context;
						activity.minusWantNumber();
					}
				}
				Toast.makeText(WangGoListAdapter.this.context, obj.optString("data"), Toast.LENGTH_SHORT).show();
				
			} catch (JSONException e) {
				Toast.makeText(WangGoListAdapter.this.context, "取消收藏失败", Toast.LENGTH_SHORT).show();
				e.printStackTrace();
			}
			super.onSuccess(statusCode, headers, responseBody);
		}
	};
	
	/**
	 * Keeps the given list by reference (no copy) and then redraws through BaseAdapter's
	 * no-argument refresh.
	 */
	public void notifyDataSetChanged(List<WantInfo> infos){
		this.infos = infos;
		super.notifyDataSetChanged();
	}
}
