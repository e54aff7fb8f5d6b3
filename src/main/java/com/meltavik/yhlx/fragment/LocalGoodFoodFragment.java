/*
 * Inflates the same layout as LocalFoodFragment and hides two sections. food_good is made
 * INVISIBLE, so it keeps its space, and local_two is made GONE. The layout is inflated again on
 * every onCreateView, nothing is loaded from the network, and displayTab leaves the title bar
 * unchanged.
 */
package com.meltavik.yhlx.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.meltavik.yhlx.R;

public class LocalGoodFoodFragment extends BaseFragment {

	private View view;

	private View food_good, local_two;

	private ImageView local_image;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.local_food_fragment, null);
		init();
		return view;
	}

	private void init() {
		food_good = view.findViewById(R.id.food_good);
		local_two = view.findViewById(R.id.local_two);
		local_image = (ImageView) view.findViewById(R.id.localimage);
		food_good.setVisibility(View.INVISIBLE);
		local_two.setVisibility(View.GONE);
	}

	@Override
	public void displayTab() {

	}

}
