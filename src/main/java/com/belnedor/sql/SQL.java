/*
 * Stores and reads the app's notes in one local SQLite file through the inner Helper, which
 * creates the tables on first open. Every method gets the database from the helper and runs one
 * statement or query with bound ? arguments. Read methods walk a Cursor, copy columns by position
 * into TextNote, PlanNote or MemoryNote objects, then close it. Because the readers use fixed
 * indexes from select *, the column order in Helper.onCreate, the order of insert values and the
 * getString/getInt indexes must all change together. The list overloads loop over the single-item
 * methods.
 */
package com.belnedor.sql;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.belnedor.stickynote.MemoryNote;
import com.belnedor.stickynote.PlanNote;
import com.belnedor.stickynote.TextNote;

import java.util.ArrayList;

public class SQL {
	private Helper helper;
	/**
	 * Raising db_version makes SQLiteOpenHelper call onUpgrade on an existing file, which drops
	 * every table along with its rows.
	 */
	private final String db_name="my.db";
	private final int db_version=2;
	
	public SQL(Context context){
		helper = new Helper(context,db_name,null,db_version);
	}
	
	//stickynote sql
	public void insertSticky(TextNote note){
		SQLiteDatabase db = helper.getWritableDatabase();
		// Values bind by position to id, title, time, type, content, mgroup, complete, mdelete. An
		// id already present violates the primary key, and execSQL throws. The int flags go in as
		// strings, which the integer columns store as numbers.
		db.execSQL("insert into stickynote values(?,?,?,?,?,?,?,?)",new String[]{
				note.getId(),note.getTitle(),note.getTime(),note.getType(),note.getContent(),note.getGroup(),String.valueOf(note.getComplete()),	String.valueOf(note.getDelete())
		});
	}
	
	public ArrayList<TextNote> selectTextByAll(){
		ArrayList<TextNote> notes = new ArrayList<TextNote>();
		SQLiteDatabase db = helper.getReadableDatabase();
		// Only rows whose type column is exactly "text" are returned; rows of other types in the
		// same table are skipped.
		String sql = "select * from stickynote where type = ?";
		String parms[] = new String[]{"text"};
		Cursor cursor = db.rawQuery(sql, parms);
		while(cursor.moveToNext()){
			String id = cursor.getString(0);
			String title = cursor.getString(1);
			String time = cursor.getString(2);
			String type = cursor.getString(3);
			String content = cursor.getString(4);
			String group = cursor.getString(5);
			int complete = cursor.getInt(6);
			int delete = cursor.getInt(7);
			// TextNote's constructor wants title fifth, so column 1 is passed after content rather
			// than in table order.
			TextNote note = new TextNote(id, time, type, content, title,group,complete, delete);
			notes.add(note);
		}
		cursor.close();
		return notes;
	}
	
	public TextNote selectTextById(String id){
		SQLiteDatabase db = helper.getReadableDatabase();
		// An empty id returns null without querying, and so does an id with no matching row; a
		// null id would throw here.
		if(id.equals("")){return null;}
		TextNote note = null;
		String sql = "select * from stickynote where type = ? and id = ?";
		String parms[] = new String[]{"text",id};
		Cursor cursor = db.rawQuery(sql, parms);
		// id is the primary key, so at most one row matches and the loop runs once or not at all.
		while(cursor.moveToNext()){
			String id2 = cursor.getString(0);
			String title = cursor.getString(1);
			String time = cursor.getString(2);
			String type = cursor.getString(3);
			String content = cursor.getString(4);
			String group = cursor.getString(5);
			int complete = cursor.getInt(6);
			int delete = cursor.getInt(7);
			
			note = new TextNote(id2, time, type, content, title,group,complete, delete);
		}
		cursor.close();
		return note;
	}
	
	public void updateTextById(TextNote note) {
		SQLiteDatabase db = helper.getWritableDatabase();
		// Rewrites time, title, content and complete only. type, mgroup and mdelete keep their
		// stored values, and the row is matched by id alone.
		String sql = "update stickynote set time = ? , title = ?, content = ?, complete = ? where id = ?";
		db.execSQL(sql,new String[]{ note.getTime(),note.getTitle(), note.getContent(),String.valueOf(note.getComplete())	,note.getId()});
	}

	public void deleteStickyById(String id) {
		SQLiteDatabase db = helper.getWritableDatabase();
		String sql = "delete from stickynote where id = ?";
		// Matches by id whatever the row's type; an unknown id deletes nothing and raises no
		// error.
		db.execSQL(sql, new String[]{id});
	}
	
	
	//plan sql
	public void insertPlan(PlanNote planNote) {
		SQLiteDatabase db = helper.getWritableDatabase();
		// The plant table stores mdelete before complete, the reverse of stickynote, so getDelete
		// is bound seventh and getComplete eighth.
		db.execSQL("insert into plant values(?,?,?,?,?,?,?,?)", new String[]{planNote.getId(),planNote.getcTime(),planNote.getDay(),planNote.getContent(),planNote.getTitle(),planNote.getGroup(),String.valueOf(planNote.getDelete()),String.valueOf(planNote.getComplete())});
	}
	public ArrayList<PlanNote> selectPlantByAll() {
		ArrayList<PlanNote> planNotes = new ArrayList<PlanNote>();
		SQLiteDatabase db = helper.getReadableDatabase();
		String sql = "select * from plant";
		Cursor cursor = db.rawQuery(sql, null);
		while(cursor.moveToNext()){
			String id = cursor.getString(0);
			String cTime = cursor.getString(1);
			String day = cursor.getString(2);
			String content = cursor.getString(3);
			String title = cursor.getString(4);
			String group = cursor.getString(5);
			int mdelete = cursor.getInt(6);
			int complete = cursor.getInt(7);
			// Arguments follow plant's column order exactly: id, cTime, day, content, title,
			// mgroup, mdelete, complete.
			PlanNote planNote = new PlanNote(id,cTime, day, content, title, group, mdelete, complete);
			planNotes.add(planNote);
		}
		cursor.close();
		return planNotes;
	}
	
	/**
	 * Reads every plant row and filters in Java, keeping notes whose getComplete() is 0.
	 * selectPlantByBefort does the same for 1, so rows holding any other value appear in neither
	 * list.
	 */
	public ArrayList<PlanNote> selectPlanByDoing() {
		ArrayList<PlanNote> planNotes = new ArrayList<PlanNote>();
		SQLiteDatabase db = helper.getReadableDatabase();
		String sql = "select * from plant";
		Cursor cursor = db.rawQuery(sql, null);
		while(cursor.moveToNext()){
			String id = cursor.getString(0);
			String cTime = cursor.getString(1);
			String day = cursor.getString(2);
			String content = cursor.getString(3);
			String title = cursor.getString(4);
			String group = cursor.getString(5);
			int mdelete = cursor.getInt(6);
			int complete = cursor.getInt(7);
			PlanNote planNote = new PlanNote(id,cTime, day, content, title, group, mdelete, complete);
			if(planNote.getComplete()==0){
				planNotes.add(planNote);
			}
		}
		cursor.close();
		return planNotes;
	}
	
	public ArrayList<PlanNote> selectPlantByBefort() {
		ArrayList<PlanNote> planNotes = new ArrayList<PlanNote>();
		SQLiteDatabase db = helper.getReadableDatabase();
		String sql = "select * from plant";
		Cursor cursor = db.rawQuery(sql, null);
		while(cursor.moveToNext()){
			String id = cursor.getString(0);
			String cTime = cursor.getString(1);
			String day = cursor.getString(2);
			String content = cursor.getString(3);
			String title = cursor.getString(4);
			String group = cursor.getString(5);
			int mdelete = cursor.getInt(6);
			int complete = cursor.getInt(7);
			PlanNote planNote = new PlanNote(id,cTime, day, content, title, group, mdelete, complete);
			if(planNote.getComplete()==1){
				planNotes.add(planNote);
			}
		}
		cursor.close();
		return planNotes;
	}
	
	/**
	 * Returns a raw ArrayList holding PlanNote objects. day is compared as an exact string, so it
	 * must match the stored text character for character.
	 */
	public ArrayList selectPlantByDay(String day) {
		ArrayList<PlanNote> planNotes = new ArrayList<PlanNote>();
		SQLiteDatabase db = helper.getReadableDatabase();
		String sql = "select * from plant where day = ?";
		String parms[]  = new String[]{day};
		Cursor cursor = db.rawQuery(sql, parms);
		while(cursor.moveToNext()){
			String id = cursor.getString(0);
			String cTime = cursor.getString(1);
			String day2 = cursor.getString(2);
			String content = cursor.getString(3);
			String title = cursor.getString(4);
			String group = cursor.getString(5);
			int mdelete = cursor.getInt(6);
			int complete = cursor.getInt(7);
			PlanNote planNote = new PlanNote(id,cTime, day2, content, title, group, mdelete, complete);
			planNotes.add(planNote);
		}
		cursor.close();
		return planNotes;
	}

	public void updatePlan(PlanNote planNote){
		SQLiteDatabase db = helper.getWritableDatabase();
		// Only title, content, mdelete and complete change; cTime, day and mgroup stay as
		// inserted.
		String sql = "update plant set title = ?, content = ?, mdelete = ?, complete = ? where id = ?";
		db.execSQL(sql,new String[]{ planNote.getTitle(),planNote.getContent(),String.valueOf(planNote.getDelete()),String.valueOf(planNote.getComplete()),planNote.getId()});
	}
	
	public void deletePlanById(String id){
		SQLiteDatabase db = helper.getWritableDatabase();
		String sql = "delete from plant where id = ?";
		db.execSQL(sql, new String[]{id});
	}
	
	
	//memory sql
	public void insertMemory(MemoryNote memoryNote) {
		SQLiteDatabase db = helper.getWritableDatabase();
		// Columns run id, time, ch, en, mgroup, complete, mdelete, so ch is bound before en here.
		db.execSQL("insert into memory values(?,?,?,?,?,?,?)", new String[]{memoryNote.getId(),memoryNote.getTime(),memoryNote.getCh(),memoryNote.getEn(),memoryNote.getGroup(),String.valueOf(memoryNote.getComplete()),String.valueOf(memoryNote.getDelete())});
	}
	
	/**
	 * Each note is a separate statement with no surrounding transaction, so an exception on one
	 * leaves the notes before it stored.
	 */
	public void insertMemory(ArrayList<MemoryNote> memoryNotes) {
		for(MemoryNote memoryNote:memoryNotes){
			insertMemory(memoryNote);
		}
	}
	
	public ArrayList selectMemoryAllGroup() {
		ArrayList<String> groupName = new ArrayList<String>();
		SQLiteDatabase db = helper.getReadableDatabase();
		// Grouping with select * yields one row per distinct mgroup value, and only column 4, the
		// group name, is read from each. Rows with a null mgroup form one group and add a null
		// entry.
		String sql = "select * from memory group by mgroup";
		Cursor cursor = db.rawQuery(sql, null);
		while(cursor.moveToNext()){
			String group = cursor.getString(4);
			groupName.add(group);
		}
		cursor.close();
		return groupName;
	}
	public ArrayList selectMemoryByGroup(String Group) {
		ArrayList<MemoryNote> memoryNotes = new ArrayList<MemoryNote>();
		SQLiteDatabase db = helper.getReadableDatabase();
		String sql = "select * from memory where mgroup = ?";
		String parms[] = new String[]{Group};
		Cursor cursor = db.rawQuery(sql, parms);
		while(cursor.moveToNext()){
			String id = cursor.getString(0);
			String time = cursor.getString(1);
			String ch = cursor.getString(2);
			String en = cursor.getString(3);
			String group = cursor.getString(4);
			int complete = cursor.getInt(5);
			int mdelete = cursor.getInt(6);
			// MemoryNote takes en before ch, the reverse of the column order read above.
			MemoryNote memoryNote = new MemoryNote(id, en, ch, group, time, complete, mdelete);
			memoryNotes.add(memoryNote);
		}
		cursor.close();
		return memoryNotes;
	}
	
	/**
	 * Runs one query per group from selectMemoryAllGroup, so element i of the result holds the
	 * notes of group i. For example, groups [a, b] give [[notes in a], [notes in b]].
	 */
	public ArrayList selectMemoryByAllSorted(){
		ArrayList<String> groups = this.selectMemoryAllGroup();
		ArrayList<ArrayList<MemoryNote>> all = new ArrayList<ArrayList<MemoryNote>>();
		for(String group:groups){
			ArrayList memoryNotes = this.selectMemoryByGroup(group);
			all.add(memoryNotes);
		}
		return all;
	}
	

	public void updateMemory(MemoryNote memoryNote){
		SQLiteDatabase db = helper.getWritableDatabase();
		// Changes only ch and en; time, mgroup and both flags are left alone.
		String sql = "update memory set ch = ?, en = ? where id = ?";
		db.execSQL(sql,new String[]{ memoryNote.getCh(),memoryNote.getEn(),memoryNote.getId()});
	}
	
	/**
	 * One update statement per note, matched by id; ids not in the table update nothing.
	 */
	public void updateMemory(ArrayList<MemoryNote> memoryNotes){
		for(MemoryNote memoryNote:memoryNotes){
			updateMemory(memoryNote);
		}
	}
	
	public void deleteMemory(String Id){
		SQLiteDatabase db = helper.getWritableDatabase();
		String sql = "delete from memory where id = ?";
		db.execSQL(sql,new String[]{Id});
	}
	/**
	 * Deletes one id at a time with no transaction, so a failure partway keeps the earlier
	 * deletions.
	 */
	public void deleteMemory(ArrayList<String> ids) {
		for(String id:ids){
			deleteMemory(id);
		}
	}
	
	/**
	 * Removes, in one statement, every row whose mgroup equals group exactly.
	 */
	public void deleteMemoryByGroup(String group) {
		SQLiteDatabase db = helper.getWritableDatabase();
		String sql = "delete from memory where mgroup = ?";
		db.execSQL(sql,new String[]{group});
	}
	
	
	
	
	//user sql
	public void insertUser(String username, String password, String password2) {
		SQLiteDatabase db = helper.getWritableDatabase();
		// Values fill username, password and password2 in that order. The table has no key, so the
		// same username can be inserted again as a new row.
		db.execSQL("insert into user values(?,?,?)", new String[]{username, password, password2});
	}
	
	/**
	 * True when a stored user has this name and password.
	 */
	public boolean selectUser(String username, String password) {
		SQLiteDatabase db = helper.getReadableDatabase();
		String sql = "select * from user where username = ? and password = ?";
		Cursor cursor = db.rawQuery(sql, new String[]{username, password});
		// moveToNext is true when the query produced at least one row, so several matching rows
		// still give true.
		boolean found = cursor.moveToNext();
		cursor.close();
		return found;
	}
	
	
	/**
	 * Creates the tables on first open of the database file, and again after an upgrade drops them.
	 */
	public class Helper extends SQLiteOpenHelper{

		public Helper(Context context, String name, SQLiteDatabase.CursorFactory factory,
				int version) {
			super(context, name, factory, version);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL("create table if not exists stickynote(id text primary key, title text, time text, type text, content text, mgroup text, complete integer, mdelete integer)");
			db.execSQL("create table if not exists memory(id text primary key, time text, ch text, en text, mgroup text, complete integer, mdelete integer)");
			db.execSQL("create table if not exists plant(id text primary key, cTime text, day text, content text, title text, mgroup text, mdelete integer, complete integer)");
			//如果是0，这表示未完成，或者初始没有完成；设置完成后改成1
			db.execSQL("create table if not exists task(id text primary key, title text, content text, mgroup text, time text, tagtype text, complete integer, mdelete integer)");
			db.execSQL("create table IF NOT EXISTS user(username text,password text,password2 text)");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			// Every upgrade takes this same route: oldVersion and newVersion are not consulted.
			db.execSQL("drop table if exists stickynote");
			db.execSQL("drop table if exists memory");
			db.execSQL("drop table if exists plant");
			db.execSQL("drop table if exists task");
			db.execSQL("drop table if exists user");
			onCreate(db);
		}
	}
	

	
}
