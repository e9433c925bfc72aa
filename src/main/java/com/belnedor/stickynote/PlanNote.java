/*
 * Plain holder for one dated plan as kept in the plant table. Only content, title and complete
 * have setters, so the id, creation stamp, day, group and delete flag stay as built.
 */
package com.belnedor.stickynote;

//日期计划，一行对应plant表的一条记录
public class PlanNote {
	
	private String id;//标识
	private String cTime;//创建时间
	private String day;//计划日期的时间戳
	private String content;
	private String title;
	private String group;//分组
	/**
	 * delete and complete hold 0 or 1, matching the integer columns mdelete and complete.
	 */
	private int delete;//是否删除
	private int complete;//是否完成
	
	/**
	 * The argument order puts delete before complete, the reverse of MemoryNote's full
	 * constructor, so swapped literals still compile.
	 */
	public PlanNote(String id, String cTime, String day, String content,
			String title, String group, int delete, int complete) {
		super();
		this.id = id;
		this.cTime = cTime;
		this.day = day;
		this.content = content;
		this.title = title;
		this.group = group;
		this.delete = delete;
		this.complete = complete;
	}
	
	public String getId() {
		return id;
	}
	public String getcTime() {
		return cTime;
	}
	public String getDay() {
		return day;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getGroup() {
		return group;
	}
	public int getDelete() {
		return delete;
	}
	public int getComplete() {
		return complete;
	}
	public void setComplete(int complete) {
		this.complete = complete;
	}

}
