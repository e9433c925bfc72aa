/*
 * Feeds a ListView with the notes of one group: replaceAll swaps in a new list and redraws, and
 * each row shows a note's en and ch joined by a dash, reusing the recycled row view when the list
 * passes one in.
 */
package com.belnedor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.tianjin.heyilianchuang.chali.box_heyi_20231122.R;
import com.belnedor.stickynote.MemoryNote;

import java.util.ArrayList;

/**
 * List inside one memory card: one row per note of the group, showing its en and ch.
 */
public class MemoryListChildAdapter extends BaseAdapter {

	/**
	 * The adapter's own list; replaceAll empties it and copies the caller's elements in, so later
	 * changes to the caller's list are not seen here.
	 */
	private ArrayList<MemoryNote> data = new ArrayList<MemoryNote>();
	private Context context = null;

	public MemoryListChildAdapter(Context context) {
		this.context = context;
	}

	public void replaceAll(ArrayList<MemoryNote> list) {
		data.clear();
		// A null list leaves the adapter empty instead of failing.
		if (list != null) data.addAll(list);

		notifyDataSetChanged();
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

	@Override
	public View getView(int position, View convertView, ViewGroup viewGroup) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.adapter_memory_list_child_item, viewGroup, false);
		}
		TextView tv_content = convertView.findViewById(R.id.adapter_memory_list_child_content);
		// For en apple and ch 苹果 the row reads apple - 苹果; a null field is printed as null by
		// string concatenation.
		tv_content.setText(data.get(position).getEn() + " - " + data.get(position).getCh());

		return convertView;
	}
}
