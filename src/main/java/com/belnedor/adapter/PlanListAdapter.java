/*
 * Lists PlanNote entries with date, title and content. replaceAll sets each plan's complete flag
 * by comparing its day with the current day and writes every plan back through SQL before showing
 * it, so loading the list also updates the database. getView marks plans dated today in red, shows
 * other dates in black, and gives untitled plans a grey placeholder.
 */
package com.belnedor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.tianjin.heyilianchuang.chali.box_heyi_20231122.R;
import com.belnedor.sql.SQL;
import com.belnedor.stickynote.PlanNote;
import com.belnedor.tool.MyTime;

import java.util.ArrayList;

public class PlanListAdapter extends BaseAdapter {

	private ArrayList<PlanNote> data = null;
	private Context context = null;

	/**
	 * Opened once per adapter and used only by replaceAll to store the recalculated flags.
	 */
	private SQL sql;

	public PlanListAdapter(Context context) {
		this.context = context;
		this.sql = new SQL(context);
	}

	public void replaceAll(ArrayList<PlanNote> list) {
		// A new list on each call; list itself must not be null.
		data = new ArrayList<PlanNote>();

		data.clear();
		ArrayList<PlanNote> news = new ArrayList<PlanNote>();

		// 根据日期更新计划的完成状态
		for (int i = 0; i < list.size(); i++) {
			// A day before the current day marks the plan complete (1), any other day sets 0, and
			// each plan is written back whether or not its flag changed.
			if (MyTime.isDayBefortCurrentDay(list.get(i).getDay())) {
				list.get(i).setComplete(1);
				sql.updatePlan(list.get(i));
			} else {
				list.get(i).setComplete(0);
				sql.updatePlan(list.get(i));
			}
			news.add(list.get(i));
		}

		if (news.size() > 0) data.addAll(news);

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

		final ViewHolder holder;
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.adapter_plan_list, null);

			holder = new ViewHolder();
			holder.tv_date = convertView.findViewById(R.id.adapter_plant_date);
			holder.tv_event = convertView.findViewById(R.id.adapter_plant_event);
			holder.tv_title = convertView.findViewById(R.id.adapter_plant_title);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// 设置数据
		String currDate = MyTime.toDateString(MyTime.getCurrentTimeOfStamp());
		// Dates are compared as formatted strings, so a plan counts as today when its day formats
		// to the same text as the current time.
		String date = MyTime.toDateString(data.get(position).getDay());

		// 日期前景色
		if (currDate.equals(date)) {
			holder.tv_date.setText("今天");
			holder.tv_date.setTextColor(Color.RED);
		} else {
			holder.tv_date.setText(MyTime.toDateString(data.get(position).getDay()));
			holder.tv_date.setTextColor(Color.BLACK);
		}

		// 标题
		if (data.get(position).getTitle().equals("")) {
			holder.tv_title.setText("无标题");
			holder.tv_title.setTextColor(Color.LTGRAY);
		} else {
			holder.tv_title.setText(data.get(position).getTitle());
			holder.tv_title.setTextColor(Color.parseColor("#333333"));
		}

		// 计划内容
		holder.tv_event.setText(data.get(position).getContent());

		return convertView;
	}

	static class ViewHolder {
		public TextView tv_date;
		public TextView tv_event;
		public TextView tv_title;
	}
}
