/*
 * Shows TextNote entries as cards in a RecyclerView, each with title, content and a formatted
 * time. replaceAll puts the notes in a new list of the adapter's own and refreshes. dataList stays
 * null until replaceAll runs, so it must come before the first count. Click and long-press
 * listeners are attached while binding, so they must be set beforehand, and they report the card's
 * layout position at tap time.
 */
package com.belnedor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.tianjin.heyilianchuang.chali.box_heyi_20231122.R;
import com.belnedor.stickynote.TextNote;
import com.belnedor.tool.MyTime;

import java.util.ArrayList;

public class TextListAdapter extends RecyclerView.Adapter<TextListAdapter.BaseViewHolder> {

	private OnRecyItemClickListener onRecyItemClickListener;
	private OnRecyItemLongClickListener onRecyItemLongClickListener;
	/**
	 * Null until replaceAll runs.
	 */
	private ArrayList<TextNote> dataList;

	public TextListAdapter() {

	}

	public interface OnRecyItemClickListener {
		void onClick(View view, int postion);
	}

	public interface OnRecyItemLongClickListener {
		void onClick(View view, int postion);
	}

	public void setOnRecyItemClickListener(OnRecyItemClickListener onRecyItemClickListener) {
		this.onRecyItemClickListener = onRecyItemClickListener;
	}

	public void setOnRecyItemLongClickListener(OnRecyItemLongClickListener onRecyItemLongClickListener) {
		this.onRecyItemLongClickListener = onRecyItemLongClickListener;
	}

	public class BaseViewHolder extends RecyclerView.ViewHolder {

		public BaseViewHolder(View itemView) {
			super(itemView);
		}

		void setData(TextNote data, int postition) {
		}
	}

	public void replaceAll(ArrayList<TextNote> data) {
		// A new list on each call, so later changes to the caller's list object do not reach the
		// adapter.
		dataList = new ArrayList<TextNote>();
		dataList.clear();
		if (data != null && data.size() > 0) {
			dataList.addAll(data);
		}

		notifyDataSetChanged();
	}

	@Override
	public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		return new OneViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_list, parent, false));
	}

	@Override
	public void onBindViewHolder(final BaseViewHolder holder, int position) {

		// The card's position is only used for binding; the listeners below look it up again when
		// tapped.
		holder.setData(dataList.get(position), position);

		if (onRecyItemClickListener != null) {
			holder.itemView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					// Read at tap time so the reported position matches where the card sits now.
					int pos = holder.getLayoutPosition();
					onRecyItemClickListener.onClick(holder.itemView, pos);
				}
			});
		}

		if (onRecyItemLongClickListener != null) {
			holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {

				@Override
				public boolean onLongClick(View view) {
					int pos = holder.getLayoutPosition();
					onRecyItemLongClickListener.onClick(holder.itemView, pos);
					return true;
				}
			});
		}
	}

	@Override
	public int getItemCount() {
		return dataList.size();
	}

	private class OneViewHolder extends BaseViewHolder {

		private TextView tv_title;
		private TextView tv_content;
		private TextView tv_time;
		private float ly_height;

		public OneViewHolder(View itemView) {
			super(itemView);

			ly_height = itemView.getHeight();
			tv_title = itemView.findViewById(R.id.item_text_title);
			tv_content = itemView.findViewById(R.id.item_text_content);
			tv_time = itemView.findViewById(R.id.item_text_time);
		}

		@Override
		void setData(TextNote data, int postition) {

			// A null note leaves the text from the card's previous binding in place.
			if (data != null) {
				tv_title.setText(data.getTitle());
				tv_content.setText(data.getContent());
				tv_time.setText(MyTime.toDateString(data.getTime()));
			}
		}
	}
}
