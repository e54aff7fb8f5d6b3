package com.meltavik.yhlx.helper.autoscoll;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.taltaza.board.image.ImageLoader;
import com.taltaza.board.pager.RecyclingPagerAdapter;
import com.taltaza.board.util.ImageOptions;
import com.meltavik.yhlx.bean.AdvertisingBean;

import java.util.List;

/**
 * 首页广告轮播图的适配器：one full-size picture per AdvertisingBean.
 * With the infinite loop on, the page count is Integer.MAX_VALUE and page p shows ad
 * p % ads, so the pager can be swiped on in either direction from a middle page.
 */
public class BannerPagerAdapter extends RecyclingPagerAdapter {

	private final Activity activity;
	/** The caller's list itself; it is read on every page, not copied. */
	private final List<AdvertisingBean> advertisings;
	private boolean isInfiniteLoop = false;

	public BannerPagerAdapter(Activity activity, List<AdvertisingBean> advertisings) {
		this.activity = activity;
		this.advertisings = advertisings;
	}

	/**
	 * 设置是否无限循环。Returns this so it can be chained inside setAdapter(...).
	 */
	public BannerPagerAdapter setInfiniteLoop(boolean isInfiniteLoop) {
		this.isInfiniteLoop = isInfiniteLoop;
		return this;
	}

	private int getRealCount() {
		return advertisings == null ? 0 : advertisings.size();
	}

	/** 页码对应的广告序号 */
	private int getRealPosition(int position) {
		return isInfiniteLoop ? position % getRealCount() : position;
	}

	@Override
	public int getCount() {
		// An empty list gives no pages even with the loop on, so the modulo never divides by 0.
		if (getRealCount() == 0) {
			return 0;
		}
		return isInfiniteLoop ? Integer.MAX_VALUE : getRealCount();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup container) {
		ImageView imageView;
		if (convertView instanceof ImageView) {
			imageView = (ImageView) convertView;
		} else {
			imageView = new ImageView(activity);
			imageView.setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		}
		AdvertisingBean advertising = advertisings.get(getRealPosition(position));
		ImageLoader.getInstance().displayImage(advertising.getPicurl(), imageView,
				ImageOptions.loadingOptions());
		return imageView;
	}
}
