/*
 * Edits one group of word pairs, each row holding a first text and a second text in two fields.
 * addMemory loads stored notes, addNewNote appends a blank row, and the row watchers copy typed
 * text into the row's MemoryListItem, which keeps data current even for rows scrolled off screen.
 * Deleting a stored row queues its id in memory_delete. sortData then splits the remaining rows
 * into updates and new notes under one group id, and the three getters hand the lists to the
 * caller, so sortData must run before they are read.
 */
package com.belnedor.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.tianjin.heyilianchuang.chali.box_heyi_20231122.R;
import com.belnedor.model.MemoryListItem;
import com.belnedor.stickynote.MemoryNote;
import com.belnedor.tool.IDManager;

import java.util.ArrayList;

public class MemoryEditAdapter extends BaseAdapter {

	private Context context = null;
	private ArrayList<MemoryListItem> data = null; // 这里是存储要显示的列数据列表

	private ArrayList<MemoryNote> memory_update = null; // 这里是修改的内容
	private ArrayList<MemoryNote> memory_new = null; // 这里是新添加的内容
	private ArrayList<String> memory_delete = null; // 这里是删除的内容
	/**
	 * Shared by every note sortData produces; set from the first loaded note, or created by
	 * sortData when still empty.
	 */
	private String group = "";

	public MemoryEditAdapter(Context context) {
		this.context = context;

		// Each field still holds its null initializer here, so all four lists are created.
		if (data == null) data = new ArrayList<MemoryListItem>();
		if (memory_update == null) memory_update = new ArrayList<MemoryNote>();
		if (memory_new == null) memory_new = new ArrayList<MemoryNote>();
		if (memory_delete == null) memory_delete = new ArrayList<String>();
	}

	/*** 添加一条新的空记忆条 */
	public void addNewNote() {
		if (data == null) data = new ArrayList<MemoryListItem>();
		data.add(new MemoryListItem());
		notifyDataSetChanged();
	}

	/*** 根据记忆内容添加数据 */
	public void addMemory(ArrayList<MemoryNote> notes) {
		// 判断数据有效性
		if (notes == null) return;

		if (data == null) data = new ArrayList<MemoryListItem>();
		if (memory_update == null) memory_update = new ArrayList<MemoryNote>();

		// 初始化参数
		data.clear();
		// notes must hold at least one note. The group for the whole list is taken from the first
		// one.
		group = notes.get(0).getGroup();

		// 添加数据
		for (MemoryNote note : notes) {
			// Each row keeps its note's id so sortData and delete can tell stored rows from new
			// ones.
			data.add(new MemoryListItem(note.getEn(), note.getCh(), note.getId()));
		}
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
	public View getView(final int position, View convertView, ViewGroup viewGroup) {

		// View的复用
		final ViewHolder holder;
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.adapter_memory_edit_list, null);

			holder = new ViewHolder();
			holder.btn_add = convertView.findViewById(R.id.adapter_memory_btn_add);
			holder.btn_delete = convertView.findViewById(R.id.adapter_memory_btn_delete);
			holder.et_en = convertView.findViewById(R.id.adapter_memory_en);
			holder.et_ch = convertView.findViewById(R.id.adapter_memory_ch);
			// The watchers are attached once per inflated row and write to holder.item at each
			// change, so after a recycled row is rebound they write into its new item.
			holder.et_en.addTextChangedListener(new RowWatcher(holder, true));
			holder.et_ch.addTextChangedListener(new RowWatcher(holder, false));
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
			holder.et_en.requestFocus();
		}

		// The row's text is kept in the item it shows as it is typed.
		holder.item = data.get(position);
		holder.et_en.setText(data.get(position).getEn());
		holder.et_ch.setText(data.get(position).getCh());

		if (data.get(position).isNewNote()) {
			holder.btn_add.setVisibility(View.VISIBLE);
			holder.btn_delete.setVisibility(View.GONE);
		} else {
			holder.btn_add.setVisibility(View.GONE);
			holder.btn_delete.setVisibility(View.VISIBLE);
		}

		// 跳转到下一个EditText
		holder.et_en.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

				// Focus moves on only when the first field has text; returning true consumes the
				// action either way.
				if (!holder.et_en.getText().toString().equals("")) {
					holder.et_en.clearFocus();
					holder.et_ch.requestFocus();
				}

				return true;
			}
		});

		// 添加记忆条对应的EditText
		holder.et_ch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

				String key = holder.et_en.getText().toString();
				String value = holder.et_ch.getText().toString();

				// Only a new row with both fields filled is committed: it is marked saved, which
				// swaps its add button for delete, and a blank row is appended after it.
				if (data.get(position).isNewNote()) {
					if (!key.equals("") && !value.equals("")) {
						data.get(position).setEn(key);
						data.get(position).setCh(value);
						data.get(position).setNewNote(false);

						addNewNote();

						holder.et_en.clearFocus();
						holder.et_ch.clearFocus();
						notifyDataSetChanged();
					}
				}

				return true;
			}
		});

		holder.btn_add.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				String key = holder.et_en.getText().toString();
				String value = holder.et_ch.getText().toString();

				// Same commit as the editor action on the second field.
				if (data.get(position).isNewNote()) {
					if (!key.equals("") && !value.equals("")) {
						data.get(position).setEn(key);
						data.get(position).setCh(value);
						data.get(position).setNewNote(false);

						addNewNote();

						holder.et_en.clearFocus();
						holder.et_ch.clearFocus();
						notifyDataSetChanged();
					}
				}
			}
		});

		holder.btn_delete.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (memory_delete == null) memory_delete = new ArrayList<String>();

				// Rows with an empty id were never stored, so nothing is queued for them.
				if (!data.get(position).getMemoryId().equals("")) {
					memory_delete.add(data.get(position).getMemoryId());
				}

				// The refresh rebinds every row from data, which holds what each row has typed.
				data.remove(position);
				notifyDataSetChanged();
			}
		});

		return convertView;
	}

	static class ViewHolder {
		ImageView btn_add;
		ImageView btn_delete;
		EditText et_en;
		EditText et_ch;
		MemoryListItem item;
	}

	/*** 输入时把文字存进这一行的数据 */
	static class RowWatcher implements TextWatcher {
		private final ViewHolder holder;
		private final boolean isEn;

		RowWatcher(ViewHolder holder, boolean isEn) {
			this.holder = holder;
			this.isEn = isEn;
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			if (isEn) holder.item.setEn(s.toString());
			else holder.item.setCh(s.toString());
		}
	}

	/*** 根据数据列表，将数据分类 */
	public boolean sortData() {
		// 初始化参数
		if (group.equals("")) group = IDManager.getID();

		// A row counts only when its first text is non-empty; with an id it becomes an update,
		// without one a new note. E.g. rows (id "a", "cat", "x"), (no id, "dog", "y") and (no id,
		// "", "z") give one update, one new note, and the third is skipped. Each call appends to
		// the lists without clearing them.
		for (int i = 0; i < data.size(); i++) {
			// 获取数据
			String id = data.get(i).getMemoryId();
			// Each item holds what its row has typed, whether the row is on screen or not.
			String key = data.get(i).getEn();
			String value = data.get(i).getCh();

			// 对数据进行分类
			if (!key.equals("")) { // 判断数据有效性
				if (!id.equals("")) {
					memory_update.add(new MemoryNote(id, key, value, group));
				} else {
					memory_new.add(new MemoryNote(key, value, group));
				}
			}
		}

		// Deletions count too, so an edit that only removed rows still reports something to save.
		return memory_new.size() > 0 || memory_update.size() > 0 || memory_delete.size() > 0;// 返回判断结果
	}

	/**
	 * These return the adapter's own lists, not copies.
	 */
	public ArrayList<MemoryNote> getMemory_new() {
		return memory_new;
	}

	public ArrayList<MemoryNote> getMemory_update() {
		return memory_update;
	}

	public ArrayList<String> getMemory_delete() {
		return memory_delete;
	}
}
