/*
 * Feeds a list view with menu rows built from a caller-owned list of LeftMenu entries. Each row
 * shows the entry's icon and name, plus an arrow that appears only when the entry reports more
 * beneath it. One position can be marked through setItemSelected, and getView paints that row
 * light grey and all others white. setItemSelected does not refresh the list itself, so the caller
 * must refresh after changing the selection for the colour to move.
 */
package com.belnedor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.tianjin.heyilianchuang.chali.box_heyi_20231122.R;
import com.belnedor.stickynote.LeftMenu;

import java.util.ArrayList;

public class LeftMenuAdapter extends BaseAdapter {

	private ArrayList<LeftMenu> data = null;
	private Context context = null;

	/**
	 * -1 marks no row, since no adapter position can equal it.
	 */
	private int selectItem = -1;

	public LeftMenuAdapter(Context context, ArrayList<LeftMenu> data) {
		this.context = context;
		this.data = data;
	}

	public int getSelectItem() {
		return selectItem;
	}

	@Override
	public int getCount() {

		return data.size();
	}

	@Override
	public Object getItem(int position) {

		return data.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View convertView, ViewGroup viewGroup) {

		// A fresh row is inflated on every call and convertView is ignored, so rows are never
		// reused and the background is always set anew.
		View itemView = View.inflate(context, R.layout.item_menu, null);
		ImageView iv_img = itemView.findViewById(R.id.item_img);
		TextView tv_content = itemView.findViewById(R.id.item_content);
		ImageView iv_right = itemView.findViewById(R.id.right_img);
		iv_img.setImageResource(data.get(position).getIcon());
		tv_content.setText(data.get(position).getName());
		// The arrow is hidden with GONE rather than INVISIBLE, so rows without more take no space
		// for it.
		if (data.get(position).isHaveMore()) {
			iv_right.setVisibility(View.VISIBLE);
		} else {
			iv_right.setVisibility(View.GONE);
		}

		if (position == selectItem) {
			itemView.setBackground(new ColorDrawable(Color.parseColor("#e6e6e6")));
		} else {
			itemView.setBackground(new ColorDrawable(Color.parseColor("#ffffff")));
		}

		return itemView;
	}

	public void setItemSelected(int position) {
		selectItem = position;
	}

}
