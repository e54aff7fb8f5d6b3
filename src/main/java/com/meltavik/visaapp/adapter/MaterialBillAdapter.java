/*
 * Binds a list of required documents, with each row showing the material name, its content
 * rendered from HTML, and a label for how it is provided. For a ListView nested in a ScrollView,
 * the adapter precomputes a total height by measuring one inflated row and multiplying by the item
 * count, and callers read it through getHeight. Both constructors and setNotifiChange recompute
 * that height, so it follows each new list. The fromDetail flag only changes the label of type "0"
 * rows.
 */
package com.meltavik.visaapp.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meltavik.visaapp.info.MateriallistInfo;
import com.meltavik.yhlx.R;

import java.util.List;

/**
 * 材料清单Adapter
 *
 */
public class MaterialBillAdapter extends BaseAdapter{

	List<MateriallistInfo> materyList;//材料清单列表
	private Context context;
	private boolean fromDetail;
	/**
	 * Total list height in pixels; 0 until computed, and 0 for a null or empty list.
	 */
	private int height=0;
	
	
	/**
	 * 构造方法，<br/>
	 * @param context context:上下文<br/>
	 * @param materyList materyList：材料清单列表<br/>
	 */
	public MaterialBillAdapter(Context context,List<MateriallistInfo> materyList){
		this.context=context;
		this.materyList=materyList;
		setHeight();
		
	}
	
	/**
	 * 构造方法，<br/>
	 * @param context context:上下文<br/>
	 * @param materyList materyList：材料清单列表<br/>
	 * @param fromDetail fromDetail:订单详情界面调用此Adapter<br/>
	 */
	public MaterialBillAdapter(Context context,List<MateriallistInfo> materyList,boolean fromDetail){
		this.context=context;
		this.materyList=materyList;
		setHeight();
		// Set after setHeight, which is fine because the height does not depend on this flag.
		this.fromDetail=fromDetail;
	}
	
	/**
	 * 为了ScrollView与ListView嵌套使用而做的一些计算方法<br/>
	 * @param height:列表高度
	 * @category 为了ScrollView与ListView嵌套使用而做的一些计算方法
	 */
	public void setHeight(int height) {
		// Overrides the computed value until the next setNotifiChange recomputes it.
		this.height = height;
	}
	
	/**
	 * 获取此列表高度
	 * @return 此列表高度
	 */
	public int getHeight() {
		return height;
	}
	
	/**
	 * 为了ScrollView与ListView嵌套使用而做的一些计算方法<br/>
	 * @category 为了ScrollView与ListView嵌套使用而做的一些计算方法
	 */
	private void setHeight() {
		if (materyList!=null) {
			View view=LayoutInflater.from(context).inflate(R.layout.item_matery_lv_visa, null);
			// UNSPECIFIED specs let the row take its natural size; for example, a row measuring
			// 120 px with 4 items gives 480.
			int w= View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
			int h=View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
			view.measure(w, h);
			int height=(view.getMeasuredHeight()*materyList.size());
			setHeight(height);
			
		} else {
			View view=LayoutInflater.from(context).inflate(R.layout.item_matery_lv_visa, null);
			int w= View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
			int h=View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
			view.measure(w, h);
			// A null list is treated as zero rows, so the height becomes 0 whatever the row
			// measures.
			int height=(view.getMeasuredHeight()*0);
			setHeight(height);
			
		}

	}
	
	@Override
	public int getCount() {
		return materyList==null?0:materyList.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MateriallistInfo mateListInfo=new MateriallistInfo();
		// The blank object created on the line above is discarded here.
		mateListInfo=materyList.get(position);
		ViewHolder hodler;
		if (convertView==null) {
			convertView=LayoutInflater.from(context).inflate(R.layout.item_matery_lv_visa, null);
			hodler=new ViewHolder();
			hodler.name=(TextView) convertView.findViewById(R.id.iml_name);
			hodler.nameNote=(TextView) convertView.findViewById(R.id.iml_name_note);
			hodler.info=(TextView) convertView.findViewById(R.id.iml_info);
			hodler.need=(TextView) convertView.findViewById(R.id.iml_need);
			convertView.setTag(hodler);
		}else {
			hodler=(ViewHolder) convertView.getTag();
		}
		hodler.name.setText(mateListInfo.getMname());
		// Html.fromHtml turns markup in the content into styled text.
		hodler.info.setText(Html.fromHtml(mateListInfo.getMcontent()));
		// Type "0" shows "在线填写", or is blank when called from order detail. Types "1" and "2" both
		// show "样本". Any other type leaves the label blank.
		hodler.need.setText("");
		if("0".equals(mateListInfo.getM_type())){
			if (fromDetail) {
				hodler.need.setText("");

			}else {
				hodler.need.setText("在线填写");

			}
			
		}
		if ("1".equals(mateListInfo.getM_type())) {
			hodler.need.setText("样本");
		}
		if ("2".equals(mateListInfo.getM_type())) {
			hodler.need.setText("样本");
		}
		// The note view is hidden on every row.
		hodler.nameNote.setVisibility(View.GONE);
		return convertView;
	}

	/**
	 * 更新材料清单数据
	 * @param list list:材料清单列表 <br/>
	 */
	public void setNotifiChange(List<MateriallistInfo> list){
		this.materyList=list;
		setHeight();
		// The height is recomputed before notifying, so a caller reading getHeight right after
		// this call sees the new total.
		notifyDataSetChanged();
	}
	
	class ViewHolder{
		TextView name;//证件名称
		TextView nameNote;//证件名字后括号中的注释
		TextView info;//材料清单
		TextView need;//材料提供方式
		TextView infoNote;//备注
	}

}
