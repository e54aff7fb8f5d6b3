/*
 * Shows the cart: a list of FlowInfo orders fetched on a background thread for the current member,
 * with each row's check state held in the adapter's check map. The fetched list arrives through
 * the handler, which replaces flowList and the adapter, zeroes the totals and broadcasts the item
 * count as "showNum" for the main screen's badge. The delete button asks for confirmation in a
 * dialog, removes checked removable rows locally, sends their order ids to the server and fetches
 * the list again. The payment button joins the checked order ids into a comma list for
 * SettlementActivity, and "money" broadcasts update the three totals at the bottom.
 */
package com.meltavik.visaapp.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meltavik.visaapp.adapter.ShoppingCarAdaoter;
import com.meltavik.visaapp.info.FlowInfo;
import com.meltavik.visaapp.utils.ListUtills;
import com.taltaza.board.util.DensityUtils;
import com.meltavik.visaapp.utils.ThreadPoolManager;
import com.meltavik.visaapp.utils.ToastUtils;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.utils.Utils;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**购物车界面**/
public class MainShoppingCartActivity extends BaseFragmentActivity implements View.OnClickListener{
	private ListView shopListview;
	private ShoppingCarAdaoter shoppingCarAdaoter;
	private TextView shopMoney,sendMoney,diMoney;
	/**
	 * Order ids of the rows removed in the current delete pass; cleared once they have been sent.
	 */
	private List<String> delList;
	/**
	 * Running totals that getMoney adds up for checked rows: mouey is the amount, and sMoney and
	 * dMoney are the two fee fields; the handler resets all three to 0.
	 */
	private double mouey;
	private double sMoney;
	private double dMoney;
	private List<FlowInfo> flowList;
	private List<FlowInfo> chooseList;
	private String member_id=null;
	AlertDialog.Builder builder;
	private LinearLayout layout;
	
	 @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.main_shopping_cart_visa);
	        member_id=Utils.getMemberId(MainShoppingCartActivity.this);
	        findViews();
	        //购物车列表删除的状态时的集合
	        delList=new ArrayList<String>();
	        //加入购物车的集合
	        flowList=new ArrayList<FlowInfo>();
	        // The adapter starts on an empty list; the result of getShopDate later replaces both
	        // the list and the adapter.
	        shoppingCarAdaoter=new ShoppingCarAdaoter(MainShoppingCartActivity.this,flowList);
	        shopListview.setAdapter(shoppingCarAdaoter);
	        // showView calls getMoney while the adapter is still empty, so the loop there does
	        // nothing and the total shows 0.00.
	        showView();
	        payMentInit(this);
	       
	        payMent.setText("立即预订");
	      //获取购物车数据
	        getShopDate();
	        
	        initAlert();
	    }
	 
	 
	
    
    //弹出消息对话框
    private void initAlert(){
    	builder=new AlertDialog.Builder(this)
		.setTitle("当地订提示")
		.setMessage("确定删除?")
		.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Map<Integer, Boolean> map = shoppingCarAdaoter.getCheckMap();
				// An empty map means nothing was ever checked. A map holding only false entries
				// passes this test and is caught by the delList check below.
				if(map.size()==0){
					Toast.makeText(getApplicationContext(), "请选择需要删除的条目", Toast.LENGTH_SHORT).show();
				}else{
					int count = shoppingCarAdaoter.getCount();
					
					for (int i = 0; i < count; i++) {
						// position is i minus how far the adapter's count has dropped so far in
						// this loop. With count=5 and rows 1 and 3 checked, if removing row 1
						// makes getCount() return 4, row 3 is then read at position 2.
						int position = i - (count - shoppingCarAdaoter.getCount());
						if(map.get(i)!=null){
							if (map.get(i)) {
								FlowInfo flow= (FlowInfo) shoppingCarAdaoter.getItem(position);
								if(flow.isCanRemove()){
									String delinfo=flowList.get(position).getOrder_id();
									delList.add(delinfo);
									shoppingCarAdaoter.getCheckMap().remove(i);
									shoppingCarAdaoter.remove(position);
									
								}else{
								    map.put(position, false);
							    }
							}
						}
						
					}
					// delList is empty when no checked row was removable.
					if(delList.size()==0){
						
						Toast.makeText(getApplicationContext(), "请选择需要删除的条目.", Toast.LENGTH_SHORT).show();
					}else{
						//从后台删除数据
						
						String dels="";
						// Joins the ids with commas and then drops the trailing comma, so ids 12
						// and 15 give "12,15". The non-empty check above ensures substring never
						// sees an empty string.
						for (int i = 0; i < delList.size(); i++) {
	          				dels=dels+delList.get(i)+",";
	        			}
	        			dels=dels.substring(0, dels.length()-1);
	        			deleteShop(dels);
	        			delList.clear();
	        			Intent intent=new Intent();
						// Sends the reduced local count at once; the fetch started by deleteShop
						// broadcasts the server's count again later.
						intent.putExtra("showNum",flowList.size()+""); 
				   		intent.setAction("showNum");
				   		sendBroadcast(intent);
						
					}
				}
			}
		}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				
				
			}
		});
	
    }
	
	 MyReceive myReceive;  
	 @Override
	    protected void onStart() {
	    	super.onStart();
	    	// The null check allows only one registration per instance, even when onStart runs
	    	// again after a stop.
	    	if(myReceive==null){
	    		myReceive=new MyReceive();
	    		IntentFilter filter=new IntentFilter();
	    		filter.addAction("money");
	    		registerReceiver(myReceive, filter);
	    	}
	    }
	 @Override
	    protected void onDestroy() {
	    
	    	// Unregistered only here, so the receiver stays active while the activity is stopped.
	    	if(myReceive!=null){
	    		unregisterReceiver(myReceive);	
	    	}
	    	super.onDestroy();
	    }
	 
	 //标题的显示
	 private void showView(){
		 titleInit(1, 0, 0, 0);
		 Drawable drawableRight = getResources().getDrawable(R.drawable.icon_delite); 
	     drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight()); 
	     rightShow.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null); 
		 rightShow.setText("");
		 // 40dp is converted to pixels for the screen density; the button has no text, so this
		 // width is just for the icon.
		 int winth=DensityUtils.dp2px(this, 40);
		 rightShow.setWidth(winth);
		 title.setText("购物车");
		 back.setOnClickListener(this);
		 rightShow.setOnClickListener(this);
		 getMoney();
         // "#0.00" always gives two decimals and at least one integer digit: 0 becomes 0.00 and
         // 12.5 becomes 12.50.
         DecimalFormat df=new DecimalFormat("#0.00");
 		 String allMoney = df.format(mouey);
		 shopMoney.setText(""+allMoney);
	 }
	 
    private void findViews() {
    	shopListview=(ListView) findViewById(R.id.msc_shopping_car);

    	shopMoney=(TextView) findViewById(R.id.sbb_amount);
    	sendMoney=(TextView) findViewById(R.id.sbb_discount_money);
    	diMoney=(TextView) findViewById(R.id.sbb_dikou_money);
    	// Both fee fields show 0 until a money broadcast or the handler sets them.
    	sendMoney.setText("0");
    	diMoney.setText("0");
    	
    }
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		    case R.id.stb_back:
			    onBackPressed();
			    break;
		    case R.id.stb_right_btn:
		    	builder.show();
			    break;
		    case R.id.sbb_payment:
		    	
		    	// chooseProduct returns each id followed by a comma, or an empty string when no
		    	// checked row is removable.
		    	String orderInfo=chooseProduct();
		    	if(orderInfo!=null&&!"".equals(orderInfo)){
		    		System.out.println("orderInfo before "+orderInfo);
		    		// Drops the trailing comma, so "7,9," becomes "7,9".
		    		orderInfo=orderInfo.substring(0,orderInfo.length()-1);
		    		System.out.println("orderInfo "+orderInfo);
		    		Intent intent = new Intent(this, SettlementActivity.class);
		    		intent.putExtra("ordersn", orderInfo);
		    		// The totals are passed as the displayed text, so they carry whatever the last
		    		// money broadcast or reset wrote.
		    		intent.putExtra("amount", shopMoney.getText().toString());
		    		intent.putExtra("send", sendMoney.getText().toString());
		    		intent.putExtra("di", diMoney.getText().toString());
		    		getMoney();
		    		startActivity(intent);
		    	}else{
		    		ToastUtils.tMustshow(getApplicationContext(), "请选择商品");
		    	}
		    	
		    	break;
		    default:
			    break;
		}
		
	}
	//选中商品的方法
	private String  chooseProduct(){
		     
		   chooseList=new ArrayList<FlowInfo>();
		   Map<Integer,Boolean> map= shoppingCarAdaoter. getCheckMap();
		   int count = shoppingCarAdaoter.getCount();
		   String allInfo="";
		   for (int i = 0; i <count; i++) {
				// Nothing is removed in this loop, so the count does not change and position
				// equals i; the formula matches the delete loop.
				int position = i  -(count-shoppingCarAdaoter.getCount());
                 if(map.get(i)!=null){
                    if(map.get(i)){
    					FlowInfo flow=(FlowInfo) shoppingCarAdaoter.getItem(position);
    					// Only removable rows add an id; checked rows that fail isCanRemove are
    					// skipped.
    					if(flow.isCanRemove()){
    					    String orderInfo=flowList.get(position).getOrder_id();
    					    allInfo+=orderInfo+",";
    					 
    					}
                    }
                 }
    	    }
		   return allInfo;
		   
		   
	}
	//计算选中商品的价钱
	private void getMoney(){
		
		// Adds to the existing totals without resetting them, so each call sums the checked rows
		// on top of earlier results; only the handler zeroes them.
		Map<Integer, Boolean> map = shoppingCarAdaoter.getCheckMap();
		int count = shoppingCarAdaoter.getCount();
		for (int i = 0; i < count; i++) {
			int position = i - (count - shoppingCarAdaoter.getCount());
			if(map.get(i)!=null){
				if (map.get(i)) {
					FlowInfo flow= (FlowInfo) shoppingCarAdaoter.getItem(position);
					if(flow.isCanRemove()){
						String orderId=flowList.get(position).getOrder_id();
						String daoshi=flowList.get(position).getOrder_sn();
						// The amount and both fee fields are numeric strings parsed as doubles; a
						// value that does not parse throws NumberFormatException.
						mouey+=Double.parseDouble(flowList.get(position).getAumount());
						sMoney+=Double.parseDouble(flowList.get(position).getSfeiyong());
						dMoney+=Double.parseDouble(flowList.get(position).getDfeiyong());
					}else{
					    map.put(position, false);
				    }
				}
			}
		}
	}
	
	class MyReceive extends BroadcastReceiver{
		 @Override
	        public void onReceive(Context context, Intent data) {
	            if(data!=null){
	            	
		            // A missing extra comes back as null, and TextView shows null text as empty.
		            String result=data.getStringExtra("money");
		            String sMoney=data.getStringExtra("sMoney");
		            String dMoney=data.getStringExtra("dMoney");
		            shopMoney.setText(result);
		            sendMoney.setText(sMoney);
		            diMoney.setText(dMoney);
	            }
	            
	        }
		
	}
	
	//获取购物车数据
	private void getShopDate(){
		
        // The network call runs off the main thread. The parsed list is posted to handler, which
        // applies it on the thread that owns the views. If the request returns null, nothing is
        // posted and the current list stays.
        new Thread(new Runnable() {
			
			@Override
			public void run() {
				Map<String, String> map=new HashMap<String, String>();
				map.put("member_id", member_id);
			    String json=ListUtills.getFlowDate(map);
			    if(json!=null){
			    	Gson gson=new Gson();
			    	Type listType=new TypeToken<ArrayList<FlowInfo>>(){}.getType();
			    	List<FlowInfo> list=gson.fromJson(json, listType);
			    	handler.obtainMessage(0, list).sendToTarget();	
			    }
			}
		}).start();
	}
		
		//从服务器删除所选项目(删除购物车)
		private void deleteShop(final String del){
			
            // Runs on the pool. getShopDate starts its own thread, so the list is fetched again
            // whether or not the delete returned a result.
            ThreadPoolManager.getInstance().addTask(new Runnable() {
				
				@Override
				public void run() {
					 Map<String, String> map=new HashMap<String, String>();
					 map.put("ids", del);
					 String s=ListUtills.getFlowDel(map);
					 getShopDate();
					 Log.e("flowdel","删除购物车数据"+s);
					 if(s!=null){
						 Log.e("flowdel","删除购物车数据"+s);
					 }
				}
			});
		}
		
		/**
		 * Built while the activity is constructed, so it is bound to that thread's looper and
		 * handleMessage can update views.
		 */
		Handler handler=new Handler(){
			public void handleMessage(Message msg) {
				// msg.obj is the list posted by getShopDate, the only sender.
				flowList=(List<FlowInfo>) msg.obj;
				shopMoney.setText("0");
    			sendMoney.setText("0");
    			diMoney.setText("0");
    			mouey=0;
    			dMoney=0;
    			sMoney=0;
    			// A new adapter replaces the old one, so the check states are dropped along with
    			// the zeroed totals and the list starts with nothing selected.
    			shoppingCarAdaoter=new ShoppingCarAdaoter(MainShoppingCartActivity.this,flowList);
    	        shopListview.setAdapter(shoppingCarAdaoter);
    	        Intent intent=new Intent();
				intent.putExtra("showNum",flowList.size()+""); 
		   		intent.setAction("showNum");
		   		sendBroadcast(intent);
			};
		};
		
		
}
