/*
 * Shows a caller-supplied list of MoreMenuItem entries as rows with an icon and a name; positions
 * index straight into that list, which the adapter reads but never changes.
 */
package com.belnedor.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.tianjin.heyilianchuang.chali.box_heyi_20231122.R;
import com.belnedor.stickynote.MoreMenuItem;

import java.util.ArrayList;

public class MoreMenuAdapter extends BaseAdapter {

	private ArrayList<MoreMenuItem> data = null;
	private Context context = null;

	public MoreMenuAdapter(Context context, ArrayList<MoreMenuItem> data) {
		this.context = context;
		this.data = data;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int postion) {
		return data.get(postion);
	}

	@Override
	public long getItemId(int postion) {
		return postion;
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getView(int postion, View view, ViewGroup parent) {

		// The passed view is ignored and a new row is inflated on every call, so no row is reused.
		View item = View.inflate(context, R.layout.more_menu_item, null);
		ImageView iv_icon = item.findViewById(R.id.more_menu_icon);
		TextView tv_name = item.findViewById(R.id.more_menu_name);

		iv_icon.setImageResource(data.get(postion).getIcon());
		tv_name.setText(data.get(postion).getName());

		return item;
	}
}
