/*
 * Lists countries sorted with PinyinComparator, showing each Chinese name and a flag image loaded
 * through Universal Image Loader. A letter header appears above a row whose name's first initial,
 * from converterToFirstSpell, differs from the row before. getPositionForSection maps a letter's
 * char code to the first row with that initial, so an index bar can jump to it. Flag requests are
 * matched to rows through the ImageView tag, because rows are recycled while images load.
 */
package com.meltavik.visaapp.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.meltavik.visaapp.info.CourtyInfo;
import com.meltavik.visaapp.utils.PinyinComparator;
import com.meltavik.yhlx.R;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class CountryCategoryAdapter extends BaseAdapter implements SectionIndexer{
	private Map<String,List<CourtyInfo>> mapList;
	private List<CourtyInfo> allList;
	private Context context;
	/**
	 * Placeholder decoded once and reused for every row while a flag loads or after loading fails.
	 */
	private Bitmap bitmaps;
	
	public CountryCategoryAdapter(List<CourtyInfo> allList,Context context){
		this.allList=allList;
		this.context=context;
		
       // Collections.sort reorders the caller's list in place; lists passed later to
       // setOnTifyChanged are not sorted again.
       if(allList!=null&&allList.size()!=0){
    	     PinyinComparator comparator=new PinyinComparator();  
			 Collections.sort(allList,comparator);//排序
		}
       bitmaps=BitmapFactory.decodeResource(context.getResources(), R.drawable.no_img);
	}
	@Override
	public int getCount() {
		return allList==null?0:allList.size();
	}

	@Override
	public Object getItem(int posotion) {
		return posotion;
	}

	@Override
	public long getItemId(int posotion) {
		return posotion;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder holder;
		if(view==null){
			view=LayoutInflater.from(context).inflate(R.layout.item_home_category_lv_visa, null);
			holder=new ViewHolder();
			holder.toptv=(TextView) view.findViewById(R.id.ihcl_yinwen);
			holder.countryName=(TextView) view.findViewById(R.id.ihcl_country_tv);
			holder.flag=(ImageView) view.findViewById(R.id.ihcl_flag_iv);
			view.setTag(holder);
		}else{
			holder=(ViewHolder) view.getTag();
			
		}
		
		
		// Each name must convert to at least one character, because substring(0,1) needs it.
		String currentStr=converterToFirstSpell(allList.get(position).getCname()).substring(0,1);
		if(position==0){
			holder.toptv.setVisibility(View.VISIBLE);
			holder.toptv.setText(currentStr);
		}else{
			
			// Comparing with the previous row's initial shows the header only at the first row of
			// each letter. For example, initials "Z" then "Z" hide the second header.
			String prevStr=converterToFirstSpell(allList.get(position-1).getCname()).substring(0, 1);
				
			if( currentStr.equals(prevStr)){
				holder.toptv.setVisibility(View.GONE);
			}else{
				holder.toptv.setVisibility(View.VISIBLE);
				holder.toptv.setText(currentStr);
			}
		}
		final ViewHolder itemHolder = holder;
	    	// The image address is a fixed site prefix followed by the country's getNational
	    	// value.
	    	final String  imgUrl = "http://www.visa-service.example/"+allList.get(position).getNational();
	    	// Tagging the view with this row's URL lets a late callback tell whether the recycled
	    	// row still shows this country.
	    	itemHolder.flag.setTag(imgUrl);
	    	// The placeholder is set first, so a recycled row does not keep the previous country's
	    	// flag.
	    	itemHolder.flag.setImageResource(R.drawable.no_img);
	    	itemHolder.countryName.setText(allList.get(position).getCname());
	    	//如果没拿到数据就不加载图片
	    	if(allList.get(position).getNational()==null||"".equals(allList.get(position).getNational())){
	    		// An empty or null national value leaves the placeholder in place and starts no
	    		// load.
	    		return view;
	    	}
			ImageLoader.getInstance().loadImage(imgUrl, new ImageLoadingListener() {	
				@Override
				public void onLoadingStarted(String arg0, View arg1) {
					itemHolder.flag.setImageBitmap(bitmaps);
				}
				@Override
				public void onLoadingFailed(String arg0, View arg1, FailReason arg2) {
					itemHolder.flag.setImageBitmap(bitmaps);
				}
				@Override
				public void onLoadingComplete(String arg0, View arg1, Bitmap bitmap) {
					// The bitmap is only applied if the view's tag still equals this URL;
					// otherwise the row has moved on to another country.
					if(bitmap != null &&itemHolder.flag.getTag()!=null&& itemHolder.flag.getTag().equals(imgUrl) ){
						if(bitmap!=null){
							itemHolder.flag.setImageBitmap(bitmap);
						}
					}
				}
				@Override
				public void onLoadingCancelled(String arg0, View arg1) {
				}
			});

		return view;
	}
	
	class ViewHolder{
		TextView toptv;
		TextView countryName;
		ImageView flag;
	}
	@Override
	public int getPositionForSection(int position) {
	  
         // The section argument is compared as a char code, so 'B' (66) finds the first name whose
         // uppercased initial is B. A name that starts with an ASCII space returns 0 at once
         // whatever letter was asked, and -1 means no match.
         for (int i=0;i<allList.size();i++) {   
              String l = converterToFirstSpell(allList.get(i).getCname()).substring(0,1);  
              if(l.equals(" ")){
				return 0;
			}else{
				 char firstChar = l.toUpperCase().charAt(0);  
	              if (firstChar == position) {   
	                   return i;   
	              } 
			}
         }        
         return -1; 
	}

	@Override
	public int getSectionForPosition(int arg0) {
		// Every position reports section 0, and getSections supplies no section array.
		return 0;
	}

	@Override
	public Object[] getSections() {
		return null;
	}
	/**
	 * A Han char above 128 becomes the uppercase, toneless first letter of its first pinyin reading.
	 * Other chars are kept unchanged. For example, "中国" gives "ZG". Full-width brackets and spaces
	 * are dropped.
	 */
	public static String converterToFirstSpell(String chines){        
		 String pinyinName = "";        
		 char[] nameChar = chines.toCharArray();        

		 HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();        
		 defaultFormat.setCaseType(HanyuPinyinCaseType.UPPERCASE);        
		 defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);        
		 for (int i = 0; i < nameChar.length; i++) {    
			 // ASCII characters are appended unchanged, so Latin letters keep their case; only
			 // characters above 128 go to pinyin or are skipped.
			 if (nameChar[i] > 128) {        
				 try {         
					 String s=String.valueOf(nameChar[i]);
					 if("(".equals(s)||")".equals(s)||" ".equals(s)||"（".equals(s)||"）".equals(s)||" ".equals(s)){
						  continue;
					 }
					 String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(                         
							 nameChar[i], defaultFormat);                
					 pinyinName += pinyins == null || pinyins.length == 0 ? s : String.valueOf(pinyins[0].charAt(0));
				 } catch (BadHanyuPinyinOutputFormatCombination e) {        
					 e.printStackTrace();                
				 }       
			 } 
			 else {
				 pinyinName += nameChar[i];
			 }        
		 }
		 return pinyinName;
	 } 

	 public void setOnTifyChanged(){
	 }
	/**
	 * Replaces the list and redraws without sorting, so headers depend on the caller passing an
	 * already sorted list.
	 */
	public void setOnTifyChanged(List<CourtyInfo> list) {
		this.allList=list;
		notifyDataSetChanged();
	}
	
}
