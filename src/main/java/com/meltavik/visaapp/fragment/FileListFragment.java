/*
 * Shows the material list for one order and lets the user tick off each item. onCreate takes
 * "order_id" from the arguments. onCreateView wires the title bar and then has initData open the
 * local xUtils database and load the FileInfo rows for that order. The adapter draws each row and
 * writes checkbox changes back through the shared dbUtils handle. onDestroy closes that handle and
 * sets it to null.
 */
package com.meltavik.visaapp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.meltavik.visaapp.info.FileInfo;
import com.meltavik.yhlx.R;

import java.util.ArrayList;
import java.util.List;

public class FileListFragment extends BaseFragment implements View.OnClickListener {

	private ListView listView;
	/**
	 * initData replaces this list as a whole, and the adapter reads the field on every call, so it
	 * must never be null.
	 */
	private List<FileInfo> lsFileInfo = new ArrayList<FileInfo>();
	private FileListAdapter adapter = new FileListAdapter();
	/**
	 * Created in initData, used by every row's checkbox listener and closed in onDestroy; the
	 * listeners check for null, so a toggle after destroy skips the write.
	 */
	private DbUtils dbUtils = null;

	/**
	 * Stays "" when there are no arguments; if the arguments lack the key, getString yields null.
	 */
	private String order_id = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		hideBelowTabs(true);

		Bundle bundle = getArguments();
		if (bundle != null) {
			order_id = bundle.getString("order_id");
		}
	}

	/**
	 * Must run after findViews, because it sets the adapter on listView; on a DbException the list
	 * keeps its previous value.
	 */
	private void initData() {
		DbUtils.DaoConfig config = new DbUtils.DaoConfig(getActivity()
				.getApplicationContext());
		config.setDbName("fileinfo");
		config.setDbVersion(2);
		dbUtils = DbUtils.create(config);

		try {
			lsFileInfo = dbUtils.findAll(Selector.from(FileInfo.class).where(
					"order_Id", "=", order_id));
		} catch (DbException e) {
			e.printStackTrace();
		}

		// Covers both a null result and zero rows, so getCount never sees null and the user gets a
		// short toast.
		if (lsFileInfo == null || lsFileInfo.isEmpty()) {
			lsFileInfo = new ArrayList<FileInfo>();
			Toast.makeText(getActivity().getApplicationContext(), "暂无数据.",
					Toast.LENGTH_SHORT).show();
		}

		// The adapter reads lsFileInfo lazily, so binding it after the query needs no
		// notifyDataSetChanged.
		listView.setAdapter(adapter);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.main_file_list_visa, container,
				false);
		findViews(view);
		showView(view);
		// Order matters: findViews sets listView, which initData then uses.
		initData();
		return view;
	}

	private void showView(View view) {
		titleInit(view, 1, 0, 0, 1);
		title.setText("材料清单");
		back.setOnClickListener(this);
	}

	private void findViews(View view) {
		listView = (ListView) view.findViewById(R.id.mpf_file_lv);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.stb_back:
			backtoFragment();
			break;

		default:
			break;
		}

	}

	/**
	 * Holds the row's child views in the row's tag, so a recycled row skips the findViewById
	 * lookups.
	 */
	class ViewHolder {
		CheckBox ischeck;
		TextView txtName, txtInfo, txtRemark;
	}

	private class FileListAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return lsFileInfo.size();
		}

		@Override
		public FileInfo getItem(int position) {
			return lsFileInfo.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewGroup layout = null;
			final FileInfo fileInfo;
			ViewHolder holder;

			if (convertView == null) {
				layout = (ViewGroup) LayoutInflater.from(getActivity())
						.inflate(R.layout.item_file_list_lv_visa, null);

				holder = new ViewHolder();
				holder.ischeck = (CheckBox) layout
						.findViewById(R.id.check_writed);
				holder.txtName = (TextView) layout
						.findViewById(R.id.iscl_filename);
				holder.txtInfo = (TextView) layout
						.findViewById(R.id.iscl_file_info);
				holder.txtRemark = (TextView) layout
						.findViewById(R.id.iscl_file_remark);

				layout.setTag(holder);
			} else {
				layout = (ViewGroup) convertView;
				holder = (ViewHolder) convertView.getTag();
			}

			fileInfo = getItem(position);
			holder.txtName.setText(fileInfo.fileName);
			holder.txtInfo.setText(fileInfo.fileInfo);
			holder.txtRemark.setText(fileInfo.remark);
			// The listener is replaced before setChecked below, so changing a recycled row's state
			// never fires the listener left from the item it showed before.
			holder.ischeck
					.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

						@Override
						public void onCheckedChanged(CompoundButton buttonView,
								boolean isChecked) {
							try {
								// Stores 1 for checked and 0 for unchecked, then saveOrUpdate
								// persists the same FileInfo object the list holds.
								if (isChecked) {
									fileInfo.setChecked(1);
								} else {
									fileInfo.setChecked(0);
								}

								if (dbUtils != null) {
									dbUtils.saveOrUpdate(fileInfo);
								}

							} catch (DbException e) {
								e.printStackTrace();
							}
						}
					});

			// Only the value 1 shows as checked; any other stored value shows unchecked.
			if (fileInfo.checked == 1) {
				holder.ischeck.setChecked(true);
			} else {
				holder.ischeck.setChecked(false);
			}

			return layout;
		}

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Nulling after close makes later checkbox events skip the database write.
		if (dbUtils != null) {
			dbUtils.close();
			dbUtils = null;
		}

	}

}
