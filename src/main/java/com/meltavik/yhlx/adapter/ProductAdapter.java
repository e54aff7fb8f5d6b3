/*
 * Binds a list of Goods to card rows showing a picture scaled to the screen width, name, review
 * text, duration, price and a want-to-go star, and lets the user toggle that star on the server.
 * getView fills each recycled row through Holder and gives the star a StarClickListener tied to
 * that row's Goods. A click either opens LoginActivity or sends an add or delete request, whose
 * reply goes to StarAddHandler or StarRemoveHandler. On a "succ" reply the handler swaps the icon,
 * flips the Goods flag between "0" and "1" so the next click sends the opposite request, and
 * adjusts the MainActivity counter when the context is one.
 */
package com.meltavik.yhlx.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.taltaza.board.image.ImageLoader;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.activity.LoginActivity;
import com.meltavik.yhlx.activity.MainActivity;
import com.meltavik.yhlx.info.Goods;
import com.meltavik.yhlx.utils.HttpManager;
import com.meltavik.yhlx.utils.ResponseHandler;
import com.meltavik.yhlx.utils.Utils;
import com.meltavik.yhlx.view.SelectableRoundedImageView;
import com.meltavik.yhlx.weight.Configure;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductAdapter extends BaseAdapter {

	private List<Goods> list = new ArrayList<Goods>();
	private Context context;
	/**
	 * Read once in the constructor and used to size every row's background image, so rows keep the
	 * width they were built with.
	 */
	private int screenWidth;
	/**
	 * The given list is stored as is, not copied, so changes the caller makes to it show up on the
	 * next redraw; it may be null, which getCount treats as empty.
	 */
	public ProductAdapter(Context context, List<Goods> list) {
		this.context=context;
		this.list=list;
		screenWidth=Configure.getScreenWidth(context);
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		// Views are looked up and styled only when a row is first inflated; recycled rows reuse
		// the Holder stored in their tag.
		if(convertView==null){
			holder=new Holder();
			convertView=LayoutInflater.from(context).inflate(R.layout.local_tour_line, null);
			holder.local_bg=(ImageView) convertView.findViewById(R.id.local_bg);
			holder.local_star=(ImageView) convertView.findViewById(R.id.local_star);
			holder.local_user=(SelectableRoundedImageView) convertView.findViewById(R.id.local_user);
			holder.local_name=(TextView) convertView.findViewById(R.id.local_name);
			holder.local_comment=(TextView) convertView.findViewById(R.id.local_comment);
			holder.local_price=(TextView) convertView.findViewById(R.id.local_price);
			holder.local_time=(TextView) convertView.findViewById(R.id.local_time);
			
			ViewGroup.LayoutParams params=holder.local_bg.getLayoutParams();
			params.width=screenWidth;
			// Keeps a 720:470 aspect ratio; multiplying before dividing avoids integer truncation,
			// e.g. a width of 1080 gives 1080*470/720 = 705.
			params.height=screenWidth*470/720;
			holder.local_bg.setLayoutParams(params);
			
			// The round avatar's white 2dp border and oval shape are set once here, since they
			// never change per item.
			convertView.setTag(holder);
			holder.local_user.setBorderColor(Color.WHITE);
			holder.local_user.setBorderWidthDP(2);
			holder.local_user.setOval(true);
		}else{
			holder=(Holder) convertView.getTag();
		}
		
		Goods goods=list.get(position);
		ImageLoader.getInstance().displayImage(goods.getGoods_pic(), holder.local_bg);
		ImageLoader.getInstance().displayImage(goods.getComment_member_pic(), holder.local_user);
		holder.local_name.setText(goods.getGoods_name());
		String comment = goods.getComment_content();
		// An empty or null review falls back to a fixed placeholder text so the row never shows a
		// blank comment.
		if(TextUtils.isEmpty(comment)){
			holder.local_comment.setText("100分 这是一次非常棒的旅行，玩的很高兴，下次还会再来！");
		}else{
			holder.local_comment.setText(comment);
		}
		String playTime = goods.getPlaytime();

		// Every branch sets visibility explicitly because a recycled row may still carry the state
		// of the item it showed before.
		if(TextUtils.isEmpty(playTime)){
			holder.local_time.setVisibility(View.GONE);
		}else {
			holder.local_time.setVisibility(View.VISIBLE);
			holder.local_time.setText(goods.getPlaytime()+"小时");
		}

		// "1" means the item is already marked and shows the filled star, "0" the empty one.
		if(goods.getGoods_is_wanttogo().equals("1")){
			holder.local_star.setImageResource(R.drawable.icon_wang_star);
		}else if(goods.getGoods_is_wanttogo().equals("0")){
			holder.local_star.setImageResource(R.drawable.icon_unstar);
		}
		// A new listener is attached on every bind so the click acts on this position's Goods
		// rather than the one the recycled view held before.
		holder.local_star.setOnClickListener(new StarClickListener(goods));
		// With no lowest price the whole price container is made INVISIBLE, which keeps its space
		// in the layout, unlike the duration field, which is GONE.
		if (TextUtils.isEmpty(goods.getLow_price())) {
			((ViewGroup)holder.local_price.getParent()).setVisibility(View.INVISIBLE);
		}else {
			((ViewGroup)holder.local_price.getParent()).setVisibility(View.VISIBLE);
			holder.local_price.setText("￥"+goods.getLow_price());
		}
		
		return convertView;
	}
	
	/**
	 * Replaces the backing list wholesale, then asks the list view to rebind every visible row.
	 */
	public void notifyDataSetChanged(List<Goods> list){
		this.list=list;
		notifyDataSetChanged();
	}
	
	static class Holder{
		public ImageView local_bg;
		public ImageView local_star;
		public SelectableRoundedImageView local_user;
		public TextView local_name;
		public TextView local_comment;
		public TextView local_price;
		public TextView local_time;
	}
	
	/**
	 * Holds the Goods shared with the adapter's list, so the flag changes the handlers make are
	 * seen by later getView calls.
	 */
	private class StarClickListener implements View.OnClickListener{
		private Goods goods;
		public StarClickListener(Goods goods){
			this.goods=goods;
		}
		@Override
		public void onClick(final View v) {
			//未登陆
			if(!Utils.isLogin(context)){
				// The "jump" extra is passed as false to LoginActivity; the user must tap the star
				// again after logging in.
				Intent intent=new Intent(context,LoginActivity.class);
				intent.putExtra("jump", false);
				context.startActivity(intent);
			}else{
				//登陆成功
				switch (v.getId()) {
				case R.id.local_star:
					// The request action comes from the current flag: "0" sends add_wanttogo, "1"
					// sends del_wanttogo. The model, goods id and logged-in member id go with both
					// requests.
					if(goods.getGoods_is_wanttogo().equals("0")){
						RequestParams params=new RequestParams();
						params.put("act", "add_wanttogo");
						params.put("model", goods.getModel());
						params.put("goods_id", goods.getGoods_id());
						params.put("member_id", Utils.getMemberId(context));
						// The clicked view is handed to the handler so it can change that exact
						// star icon once the server replies.
						HttpManager.get("http://www.travel.example/api_ddd/goods.php", params, new StarAddHandler(context,true,v,goods),3*1000);
					}else if(goods.getGoods_is_wanttogo().equals("1")){
						RequestParams params=new RequestParams();
						params.put("act", "del_wanttogo");
						params.put("model", goods.getModel());
						params.put("goods_id", goods.getGoods_id());
						params.put("member_id", Utils.getMemberId(context));
						HttpManager.get("http://www.travel.example/api_ddd/goods.php", params, new StarRemoveHandler(context,true,v,goods),3*1000);
					}
					break;

				}
				
				
			}
			
		}
		
	}
	/**
	 * 旅游路线的添加  取消添加时调用的接口
	 * @hide
	 */
	private class StarAddHandler extends ResponseHandler{
		/**
		 * The view is cast to ImageView in the constructor, so it must be the star icon passed in
		 * from onClick.
		 */
		private ImageView img;
		private Goods goods;
		
		public StarAddHandler(Context context,
				boolean isUIThread,View img,Goods goods) {
			super(context, isUIThread);
			this.img=(ImageView) img;
			this.goods=goods;
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
				Throwable error) {
			Toast.makeText(context, "添加收藏失败", Toast.LENGTH_SHORT).show();
			super.onFailure(statusCode, headers, responseBody, error);
		}
		
		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			// The body is decoded with the platform default charset before it is parsed as JSON.
			String result=new String(responseBody);
			try {
				JSONObject obj=new JSONObject(result);
				// The icon, flag and counter change only when the reply's rsp field is "succ"; any
				// other value leaves them as they are.
				if("succ".equals(obj.optString("rsp"))){
					img.setImageResource(R.drawable.icon_wang_star);
					goods.setGoods_is_wanttogo("1");
					if (context instanceof MainActivity) {
						MainActivity mainActivity = (MainActivity) context; 
						mainActivity.addWantNumber();
					}
				}
				// The server's data field is shown as the message for both success and refusal;
				// optString yields an empty string when it is absent.
				Toast.makeText(context, obj.optString("data"),Toast.LENGTH_SHORT).show();
			} catch (JSONException e) {
				// A body that is not valid JSON is reported with the same text as a network
				// failure.
				Toast.makeText(context, "添加收藏失败", Toast.LENGTH_SHORT).show();
				e.printStackTrace();
			}
			
			// The superclass handler is still called after the local work, both here and in
			// onFailure.
			super.onSuccess(statusCode, headers, responseBody);
		}

		

		
	}
	/**
	 * 旅游路线的添加  取消添加时调用的接口
	 * @hide
	 */
	private class StarRemoveHandler extends ResponseHandler{
		/**
		 * Same as StarAddHandler, but a success restores the empty star, sets the flag to "0" and
		 * lowers the MainActivity counter.
		 */
		private ImageView img;
		private Goods goods;
		
		public StarRemoveHandler(Context context,
				boolean isUIThread, View img, Goods goods) {
			super(context, isUIThread);
			this.img=(ImageView) img;
			this.goods=goods;
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
				Throwable error) {
			Toast.makeText(context, "取消收藏失败", Toast.LENGTH_SHORT).show();
			super.onFailure(statusCode, headers, responseBody, error);
		}
		
		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			String result=new String(responseBody);
			try {
				JSONObject obj=new JSONObject(result);
				// Only a "succ" reply clears the mark, so a refused removal keeps the filled star
				// and the "1" flag.
				if("succ".equals(obj.optString("rsp"))){
					img.setImageResource(R.drawable.icon_unstar);
					goods.setGoods_is_wanttogo("0");
					if (context instanceof MainActivity) {
						MainActivity mainActivity = (MainActivity) context;
						mainActivity.minusWantNumber();
					}
				}
				Toast.makeText(context, obj.optString("data"),Toast.LENGTH_SHORT).show();
			} catch (JSONException e) {
				Toast.makeText(context, "取消收藏失败", Toast.LENGTH_SHORT).show();
				e.printStackTrace();
			}
			
			super.onSuccess(statusCode, headers, responseBody);
		}

	}

}
