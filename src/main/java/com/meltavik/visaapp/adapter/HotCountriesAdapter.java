/*
 * Feeds a grid of countries, where each cell shows the country name and a flag image fetched by
 * ImageLoader from a fixed host prefix joined with the entry's national field. The constructor
 * decodes one placeholder bitmap, which each cell shows before and instead of a fetched image.
 * getView tags each ImageView with the URL it now waits for, and the load callback applies a
 * finished image only while that tag still matches.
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
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.meltavik.visaapp.info.CourtyInfo;
import com.meltavik.yhlx.R;

import java.util.List;

/**
 * 国家列表Adapter
 *
 */
public class HotCountriesAdapter extends BaseAdapter{

	private List<CourtyInfo> list;//国家列表
	private Context context;//上下文
    /**
     * Decoded once in the constructor and shared by all cells; it stays null if decoding fails,
     * and then cells are not given the placeholder.
     */
    private Bitmap bitmaps;
	
	
	/**
	 * 构造方法，列表赋值<br/>
	 * @param list list:国家列表<br/>
	 * @param context context：上下文<br/>
	 */
	public HotCountriesAdapter(List<CourtyInfo> list,Context context){
		this.list=list;
		this.context=context;
        bitmaps = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.no_img);
	}
	
	@Override
	public int getCount() {
		// A null list counts as empty, so the grid shows no cells.
		return list==null?0:list.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the CourtyInfo at it.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		viewHolder holder;
		if (convertView==null) {
			convertView=LayoutInflater.from(context).inflate(R.layout.item_home_grid_visa, null);
			holder=new viewHolder();
			holder.imageView=(ImageView) convertView.findViewById(R.id.ihg_iv);
			holder.textView=(TextView) convertView.findViewById(R.id.ihg_tv);
			convertView.setTag(holder);
		}else {
			holder=(viewHolder) convertView.getTag();
		}
		// A recycled view gets the new URL as its tag, so a load begun for its old position no
		// longer matches.
		final String imgUrl="http://www.images-host.example/"+list.get(position).getNational();
		holder.imageView.setTag(imgUrl);
		if (bitmaps != null) {
			holder.imageView.setImageBitmap(bitmaps);
		}
			// An empty national field skips the download, leaving the placeholder.
			if (!"".equals((list.get(position).getNational()))) {
				ImageLoader.getInstance().loadImage(imgUrl,
						new ImageLoadingListener() {

							@Override
							public void onLoadingStarted(String imageUri,
									View view) {
								holder.imageView.setImageBitmap(bitmaps);
							}

							@Override
							public void onLoadingFailed(String imageUri,
									View view, FailReason failReason) {
								holder.imageView.setImageBitmap(bitmaps);
							}

							@Override
							public void onLoadingComplete(String imageUri,
									View view, Bitmap loadedImage) {
								// The tag check keeps a late image for one country off a cell
								// already rebound to another during scrolling.
								if (loadedImage != null
										&& imgUrl.equals(holder.imageView.getTag())) {
									
									holder.imageView
											.setImageBitmap(loadedImage);
								}
							}

							@Override
							public void onLoadingCancelled(String imageUri,
									View view) {
							}
						});
			
		}
			
		holder.textView.setText(list.get(position).getCname());
		return convertView;
	}

	/**
	 * 更新筛选后的数据
	 * @param list list:筛选出后的国家列表<br/>
	 */
	public void setChangeDateFity(List<CourtyInfo> list) {
		this.list=list;
		notifyDataSetChanged();
	}
	
	class viewHolder{
		ImageView imageView;//国家旗标
		TextView textView;	//国家名称
	}

}
