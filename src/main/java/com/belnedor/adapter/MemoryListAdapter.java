/*
 * Shows groups of MemoryNote pairs as cards in a RecyclerView. Each card nests a ListView fed by
 * its own MemoryListChildAdapter, sized to fit every row, with the first note's time under it.
 * replaceAll must run before the RecyclerView asks for a count, because dataList stays null until
 * then. Click and long-press listeners are attached while binding, so they must be set beforehand;
 * at tap time they report the card's current layout position.
 */
package com.belnedor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.tianjin.heyilianchuang.chali.box_heyi_20231122.R;
import com.belnedor.stickynote.MemoryNote;
import com.belnedor.tool.MyTime;

import java.util.ArrayList;

public class MemoryListAdapter extends RecyclerView.Adapter<MemoryListAdapter.BaseViewHolder> {

	private Context context = null;
	/**
	 * Each element is one card: a group of notes.
	 */
	private ArrayList<ArrayList<MemoryNote>> dataList;
	private OnRecyItemClickListener onRecyItemClickListener;
	private OnRecyItemLongClickListener onRecyItemLongClickListener;

	public MemoryListAdapter(Context context) {
		this.context = context;
	}

	public interface OnRecyItemClickListener {
		void onClick(View view, int postion);
	}

	public interface OnRecyItemLongClickListener {
		void onClick(View view, int postion);
	}

	public class BaseViewHolder extends RecyclerView.ViewHolder {
		public BaseViewHolder(View itemView) {
			super(itemView);
		}

		/**
		 * Does nothing here; OneViewHolder fills the card.
		 */
		void setData(ArrayList<MemoryNote> data, int postition) {
		}
	}

	@Override
	public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Every card uses the same holder whatever the view type.
		return new OneViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_memory_list, parent, false));
	}

	@Override
	public void onBindViewHolder(final BaseViewHolder holder, int postion) {

		holder.setData(dataList.get(postion), postion);

		// Listeners are attached only to cards bound after they are set.
		if (onRecyItemClickListener != null) {
			holder.itemView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					// The layout position is read at tap time rather than the bound position, so
					// it matches where the card sits now.
					int position = holder.getLayoutPosition();
					onRecyItemClickListener.onClick(holder.itemView, position);
				}
			});
		}

		if (onRecyItemLongClickListener != null) {
			holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {

				@Override
				public boolean onLongClick(View v) {

					int position = holder.getLayoutPosition();
					onRecyItemLongClickListener.onClick(holder.itemView, position);

					return true;
				}
			});
		}
	}

	@Override
	public int getItemCount() {
		return dataList.size();
	}

	public void replaceAll(ArrayList<ArrayList<MemoryNote>> data) {
		// The same list object is reused; a null or empty argument leaves it empty.
		if (dataList == null) dataList = new ArrayList<ArrayList<MemoryNote>>();
		dataList.clear();
		if (data != null && data.size() > 0) {
			dataList.addAll(data);
		}

		notifyDataSetChanged();
	}

	public void setOnRecyItemClickListener(OnRecyItemClickListener onRecyItemClickListener) {
		this.onRecyItemClickListener = onRecyItemClickListener;
	}

	public void setOnRecyItemLongClickListener(OnRecyItemLongClickListener onRecyItemLongClickListener) {
		this.onRecyItemLongClickListener = onRecyItemLongClickListener;
	}

	private class OneViewHolder extends BaseViewHolder {

		private ListView lv_list;
		private TextView tv_time;

		private MemoryListChildAdapter adapter;

		public OneViewHolder(View itemView) {
			super(itemView);
			lv_list = itemView.findViewById(R.id.adapter_memory_list);
			tv_time = itemView.findViewById(R.id.adapter_memory_time);
			// The pairs take no touch, so a tap or a long press anywhere on the card reaches the
			// card's listeners.
			lv_list.setEnabled(false);
			lv_list.setClickable(false);
		}

		@Override
		void setData(ArrayList<MemoryNote> data, int postition) {
			super.setData(data, postition);

			// A new child adapter is built on each bind, so a recycled card never shows the
			// previous group.
			adapter = new MemoryListChildAdapter(context);
			adapter.replaceAll(data);
			lv_list.setAdapter(adapter);

			// The list is as tall as all its one-line rows, so the card grows with its group.
			int height = 0;
			for (int i = 0; i < adapter.getCount(); i++) {
				View row = adapter.getView(i, null, lv_list);
				row.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
				height += row.getMeasuredHeight() + lv_list.getDividerHeight();
			}
			lv_list.getLayoutParams().height = height;
			lv_list.requestLayout();

			// The group must hold at least one note; its first note's time stands for the card.
			tv_time.setText(MyTime.toDateString(data.get(0).getTime()));
		}
	}
}
