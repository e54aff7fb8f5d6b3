/*
 * Presents an editable form for each traveller in a list of People and writes every edit straight
 * back into that list, which getPeopleList hands to the caller. getView inflates a new row each
 * time and attaches listeners that remember the row position. It then fills the widgets from the
 * People entry, and because the listeners are attached first, that filling also passes the stored
 * values back through them. notifyDataSetChanged(list, b) swaps the list and switches all inputs
 * between editable and read-only.
 */
package com.meltavik.yhlx.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.meltavik.yhlx.R;
import com.meltavik.yhlx.info.People;

import java.util.ArrayList;
import java.util.List;

public class DetailAdapter extends BaseAdapter {
	private Context context;
	private List<People> list = new ArrayList<People>();
	/**
	 * Overwritten on every getView call, so it refers only to the row built last.
	 */
	Holder holder;

	/**
	 * Read in getView for every input, so changing it only takes effect once the rows are rebuilt,
	 * as notifyDataSetChanged(list, b) does.
	 */
	private boolean canEdit = true;

	/**
	 * Spinner entries. Their index is what People.setPap stores and what setSelection restores.
	 */
	private static final String[] papTypes = { "护照", "身份证", "通行证" };
	private ArrayAdapter<CharSequence> adapter;

	/**
	 * Leaves context and the spinner adapter unset. getView needs both, so rows can only be built
	 * through one of the other constructors.
	 */
	public DetailAdapter() {

	}

	public DetailAdapter(Context context) {
		this.context = context;
		adapter = new ArrayAdapter<CharSequence>(context,
				R.layout.simple_spinner_item, papTypes);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	}

	public DetailAdapter(Context context, List<People> list) {
		this(context);
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public People getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids come from People.getId, not from the position.
		return list.get(position).getId();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		// convertView is not reused: a fresh layout is inflated on each call, so each view carries
		// only the listeners bound to its own position.
		holder = new Holder();

		View view = LayoutInflater.from(context).inflate(R.layout.detail, null);

		holder.title = (TextView) view.findViewById(R.id.detail_index);
		holder.group = (RadioGroup) view.findViewById(R.id.detail_group);
		holder.adlut = (RadioButton) view.findViewById(R.id.detail_adlut);
		holder.child = (RadioButton) view.findViewById(R.id.detail_child);
		holder.baby = (RadioButton) view.findViewById(R.id.detail_baby);
		holder.cname = (EditText) view.findViewById(R.id.detail_cname);
		holder.ename = (EditText) view.findViewById(R.id.detail_ename);
		holder.passport = (EditText) view.findViewById(R.id.detail_passport);
		holder.man = (RadioButton) view.findViewById(R.id.detail_man);
		holder.woman = (RadioButton) view.findViewById(R.id.detail_woman);
		holder.country = (EditText) view.findViewById(R.id.detail_country);
		holder.pap = (Spinner) view.findViewById(R.id.detail_pap);
		holder.pap_number = (EditText) view
				.findViewById(R.id.detail_pap_number);
		holder.phone = (TextView) view.findViewById(R.id.detail_phone);
		holder.group_sex = (RadioGroup) view.findViewById(R.id.detail_group_sex);

		holder.pap.setAdapter(adapter);
		holder.pap.setOnItemSelectedListener(new SpinnerSelectedListener(
				position));

		holder.pap.setVisibility(View.VISIBLE);

		// The second argument selects the People setter that afterTextChanged calls: 0 setCname, 1
		// setEname, 2 setPap_number, 3 setCountry, 4 setPhone.
		holder.cname.addTextChangedListener(new InfoWatcher(position, 0));
		holder.ename.addTextChangedListener(new InfoWatcher(position, 1));
		holder.pap_number.addTextChangedListener(new InfoWatcher(position, 2));
		holder.country.addTextChangedListener(new InfoWatcher(position, 3));
		holder.phone.addTextChangedListener(new InfoWatcher(position, 4));
		holder.group_sex.setOnCheckedChangeListener(new SexListener(position));
		holder.group.setOnCheckedChangeListener(new TypeListener(position));

		holder.adlut.setEnabled(canEdit);
		holder.child.setEnabled(canEdit);
		holder.baby.setEnabled(canEdit);
		holder.cname.setEnabled(canEdit);
		holder.ename.setEnabled(canEdit);
		holder.passport.setEnabled(canEdit);
		holder.man.setEnabled(canEdit);
		holder.woman.setEnabled(canEdit);
		holder.country.setEnabled(canEdit);
		holder.pap.setEnabled(canEdit);
		holder.pap_number.setEnabled(canEdit);
		holder.phone.setEnabled(canEdit);

		// The widgets are filled only after the listeners are set, so the setText and check calls
		// below also run the matching listeners and write the same values back into p.
		People p = list.get(position);

		holder.cname.setTag(p);
		holder.title.setText("出行人信息" + (position + 1));
		// Types 0, 1 and 2 check the adult, child and baby buttons. Any other value checks nothing
		// here.
		if (p.getType() == 0) {
			holder.group.check(holder.adlut.getId());
		} else if (p.getType() == 1) {
			holder.group.check(holder.child.getId());
		} else if (p.getType() == 2) {
			holder.group.check(holder.baby.getId());
		}
		holder.cname.setText(p.getCname());
		holder.ename.setText(p.getEname());
		holder.passport.setText(p.getPap_number());
		// Sex 0 checks woman and 1 checks man, the same mapping SexListener uses to write the
		// value back.
		if (p.getSex() == 0) {
			holder.woman.setChecked(true);
		} else if (p.getSex() == 1) {
			holder.man.setChecked(true);
		}
		holder.country.setText(p.getCountry());
		holder.pap.setSelection(p.getPap());
		// A stored "0" is shown as an empty field rather than the digit. Phone below is handled
		// the same way.
		if("0".equals(p.getPap_number())){
			holder.pap_number.setText("");
		}else{
			holder.pap_number.setText(p.getPap_number());
		}
		if("0".equals(p.getPhone())){
			holder.phone.setText("");
		}else{
			holder.phone.setText(p.getPhone());
			
		}

		return view;
	}

		/**
		 * Captures the row position at bind time and writes the checked button back as sex. Ids
		 * other than the two buttons are ignored.
		 */
		private class SexListener implements RadioGroup.OnCheckedChangeListener{

			private int pos;

			public SexListener(int postion) {
				pos = postion;
			}
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				case R.id.detail_man:
					list.get(pos).setSex(1);
					break;
				case R.id.detail_woman:
					list.get(pos).setSex(0);
					break;
				}
			}
		}
	
		private class TypeListener implements RadioGroup.OnCheckedChangeListener{

			private int pos;

			/**
			 * Maps the checked button to type: adult is 0, child 1, baby 2.
			 */
			public TypeListener(int postion) {
				pos = postion;
			}
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				case R.id.detail_adlut:
					list.get(pos).setType(0);
					break;
				case R.id.detail_child:
					list.get(pos).setType(1);
					break;
				case R.id.detail_baby:
					list.get(pos).setType(2);
					break;
				}
			}
		}
	
	/**
	 * Stores the picked index into papTypes, 0 to 2, as the pap value of the captured row.
	 */
	class SpinnerSelectedListener implements AdapterView.OnItemSelectedListener {
		private int pos;
		public SpinnerSelectedListener(int pos) {
			this.pos = pos;
		}
		@Override
		public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
				long arg3) {
			list.get(pos).setPap(arg2);
		}
		@Override
		public void onNothingSelected(AdapterView<?> arg0) {
		}
	}


	private class InfoWatcher implements TextWatcher {

		private int pos;
		private int type;

		public InfoWatcher(int postion, int tpye) {
			pos = postion;
			type = tpye;
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			// Each watcher handles the one field fixed at construction. A type outside 0 to 4 does
			// nothing.
			if (type == 0) {
				list.get(pos).setCname(s.toString());
			} else if (type == 1) {
				list.get(pos).setEname(s.toString());
			} else if (type == 2) {
				list.get(pos).setPap_number(s.toString());
			} else if (type == 3) {
				list.get(pos).setCountry(s.toString());
			} else if (type == 4) {
				list.get(pos).setPhone(s.toString());
			}
		}
	}

	/**
	 * Replaces the list and the editable flag, then redraws every row so the enabled states follow
	 * b.
	 */
	public void notifyDataSetChanged(List<People> list, boolean b) {
		this.list = list;
		this.canEdit = b;
		notifyDataSetChanged();
	}

	/**
	 * Returns the live list that the listeners have been updating, not a copy.
	 */
	public List<People> getPeopleList() {
		return list;
	}

	static class Holder {
		public EditText pap_number;
		public EditText country;
		public EditText ename;
		public EditText cname;
		public EditText passport;
		public RadioButton woman;
		public RadioButton man;
		public RadioButton child;
		public RadioButton adlut;
		public RadioButton baby;
		public RadioGroup group;
		public TextView title;
		public Spinner pap;
		public TextView phone;
		public RadioGroup group_sex;
	}
}
