/*
 * Plain holder for one memory-list row: an en and ch text pair, a memoryId and an isNewNote flag,
 * each with a getter and setter.
 */
package com.belnedor.model;

public class MemoryListItem {
	private boolean isNewNote;
	private String en;
	private String ch;
	private String memoryId;
	
	/**
	 * Leaves memoryId null, unlike the other two constructors.
	 */
	public MemoryListItem(boolean isNewNote, String en, String ch){
		this.isNewNote=isNewNote;
		this.en=en;
		this.ch=ch;
	}
	
	public MemoryListItem(String en, String ch, String memoryId){
		this.isNewNote=false;
		this.en=en;
		this.ch=ch;
		this.memoryId=memoryId;
	}
	
	/**
	 * Blank entry: marked new, with every string empty rather than null.
	 */
	public MemoryListItem(){
		this.isNewNote=true;
		this.en="";
		this.ch="";
		this.memoryId="";
	}
	
	
	public boolean isNewNote() {
		return isNewNote;
	}
	
	public void setNewNote(boolean isNewNote) {
		this.isNewNote = isNewNote;
	}
	
	public String getEn() {
		return en;
	}
	public void setEn(String en) {
		this.en = en;
	}
	public String getCh() {
		return ch;
	}
	public void setCh(String ch) {
		this.ch = ch;
	}
	public String getMemoryId() {
		return memoryId;
	}
	public void setMemoryId(String memoryId) {
		this.memoryId = memoryId;
	}
	
	
}
