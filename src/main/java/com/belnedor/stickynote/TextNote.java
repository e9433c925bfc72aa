/*
 * Represents one text note as stored in the stickynote table, and can travel between components as
 * a Parcelable. The eight-argument constructor rebuilds a stored row. The shorter ones start a new
 * note with a generated id and the current timestamp, and the Parcel constructor reverses
 * writeToParcel field by field.
 */
package com.belnedor.stickynote;

import android.os.Parcel;
import android.os.Parcelable;

import com.belnedor.tool.IDManager;
import com.belnedor.tool.MyTime;

//sicky是自己创建的文本笔记 (Note) 
public class TextNote  implements Parcelable{
	
	private String id;//标识
	private String time;
	private String type;//类型
	private String content;
	private String title;
	private String group;//分组
	private int complete;//是否完成
	private int delete;//是否删除
	
	/**
	 * Android looks up this static CREATOR field by name to rebuild TextNote objects, and arrays
	 * of them, from a Parcel.
	 */
	public  static final Parcelable.Creator<TextNote> CREATOR = new Parcelable.Creator<TextNote>() {

		@Override
		public TextNote createFromParcel(Parcel source) {
			return new TextNote(source);
		}

		@Override
		public TextNote[] newArray(int size) {
			return new TextNote[size];
		}
	};
	
	/**
	 * Used by SQL when loading rows; title comes fifth here, after content, not in the table's
	 * column order.
	 */
	public TextNote(String id, String time, String type, String content,
			String title,String group, int complete, int delete) {
		super();
		this.id = id;
		this.time = time;
		this.type = type;
		this.content = content;
		this.title = title;
		this.group = group; 
		this.complete = complete;
		this.delete = delete;
	}
	
	/**
	 * For a new note: id and time come from IDManager and MyTime, and both flags start at 0.
	 */
	public TextNote(String type, String content,
			String title,String groupName) {
		super();
		this.id = IDManager.getID();
		this.time = MyTime.getCurrentTimeOfStamp();
		this.type = type;
		this.content = content;
		this.title = title;
		this.group = groupName;
		this.complete = 0;
		this.delete=0;
	}
	
	/**
	 * Same as the four-argument form, but the caller chooses the complete flag.
	 */
	public TextNote(String type, String content,
			String title,String groupName,int complete) {
		super();
		this.id = IDManager.getID();
		this.time = MyTime.getCurrentTimeOfStamp();
		this.type = type;
		this.content = content;
		this.title = title;
		this.group = groupName;
		this.complete = complete;
		this.delete=0;
	}
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getTime() {
		return time;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getGroup() {
		return group;
	}
	public void setGroup(String group) {
		this.group = group;
	}
	public int getComplete() {
		return complete;
	}
	public void setComplete(int complete) {
		this.complete = complete;
	}
	public int getDelete() {
		return delete;
	}
	public void setDelete(int delete) {
		this.delete = delete;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	
	
	
	/**
	 * Reads in exactly the order writeToParcel writes, six strings then two ints; changing one
	 * without the other shifts every later field.
	 */
	public TextNote(Parcel parcel) {
		super();
		this.id =  parcel.readString();
		this.time =   parcel.readString();
		this.type =   parcel.readString();
		this.content =   parcel.readString();
		this.title =   parcel.readString();
		this.group =  parcel.readString();
		this.complete =  parcel.readInt();
		this.delete = parcel.readInt();
	}

	@Override
	public int describeContents() {
		// 0 because the parcel carries no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(this.id);
		parcel.writeString(this.time);
		parcel.writeString(this.type);
		parcel.writeString(this.content);
		parcel.writeString(this.title);
		parcel.writeString(this.group);
		parcel.writeInt(this.complete);
		parcel.writeInt(this.delete);
	}

}
