package com.belnedor.stickynote;

import com.belnedor.tool.IDManager;
import com.belnedor.tool.MyTime;

//记忆条，一对英文和中文，同一分组的记忆条组成一张卡片
public class MemoryNote {
	
	private String id;//标识
	private String en;
	private String ch;
	private String group;//分组
	private String time;
	private int complete;//是否完成
	private int delete;//是否删除
	
	public MemoryNote(String id, String en, String ch, String group,
			String time, int complete, int delete) {
		super();
		this.id = id;
		this.en = en;
		this.ch = ch;
		this.group = group;
		this.time = time;
		this.complete = complete;
		this.delete = delete;
	}
	
	/**
	 * For an update of a stored note: only en and ch are written, by id.
	 */
	public MemoryNote(String id, String en, String ch, String group) {
		super();
		this.id = id;
		this.en = en;
		this.ch = ch;
		this.group = group;
	}
	
	/**
	 * A new note gets a fresh id and the current timestamp.
	 */
	public MemoryNote(String en, String ch, String group) {
		this(IDManager.getID(), en, ch, group, MyTime.getCurrentTimeOfStamp(), 0, 0);
	}
	
	public String getId() {
		return id;
	}
	public String getEn() {
		return en;
	}
	public String getCh() {
		return ch;
	}
	public String getGroup() {
		return group;
	}
	public String getTime() {
		return time;
	}
	public int getComplete() {
		return complete;
	}
	public int getDelete() {
		return delete;
	}

}
