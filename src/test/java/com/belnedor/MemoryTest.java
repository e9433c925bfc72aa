/*
 * Tests the memory cards end to end. Notes are inserted through the shared SQL helper or typed
 * into the group editor, then checked as cards on the main screen, as editor rows, and as stored
 * groups read back in order. An opened group shows its notes plus one trailing row for a new pair,
 * and rows are reached by their on-screen child index.
 */
package com.belnedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnedor.edit.MemoryEditActivity;
import com.belnedor.stickynote.EditActivity;
import com.belnedor.stickynote.MemoryNote;
import com.belnedor.tool.MyTime;
import com.example.tianjin.heyilianchuang.chali.box_heyi_20231122.R;

import org.junit.Before;
import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MemoryTest extends UserSteps {

    @Before
    public void start() throws Exception {
        launch(false);
    }

    private RecyclerView cards() {
        return main.findViewById(R.id.memory_list);
    }

    /**
     * getChildAt counts only the rows that are laid out, so the position must be on screen; rows
     * scrolled off cannot be reached this way.
     */
    private static View row(MemoryEditActivity editor, int position) {
        return ((ListView) editor.findViewById(R.id.memory_edit_list)).getChildAt(position);
    }

    private static void typeRow(MemoryEditActivity editor, int position, String en, String ch) {
        type(row(editor, position).findViewById(R.id.adapter_memory_en), en);
        type(row(editor, position).findViewById(R.id.adapter_memory_ch), ch);
    }

    private static int rows(MemoryEditActivity editor) {
        // The adapter count, which includes rows off screen and the trailing blank row.
        return ((ListView) editor.findViewById(R.id.memory_edit_list)).getCount();
    }

    /** Each stored group as "en=ch" pairs, in the list's order. */
    private static List<List<String>> stored() {
        List<List<String>> groups = new ArrayList<>();
        // Each element is one group's list of notes; for the cat and dog group this gives cat=猫
        // and dog=狗.
        for (Object group : EditActivity.sql.selectMemoryByAllSorted()) {
            List<String> pairs = new ArrayList<>();
            for (Object note : (List<?>) group) pairs.add(((MemoryNote) note).getEn() + "=" + ((MemoryNote) note).getCh());
            groups.add(pairs);
        }
        return groups;
    }

    /** A finger on the middle of the view for that long, then lifted. */
    private void touch(View view, long millis) {
        // Coordinates are relative to the window, matching where the activity dispatches its
        // touches.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        main.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Running the main looper for the hold lets delayed long-press callbacks fire: 800 ms acts
        // as a long press, and 0 acts as a tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        main.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /**
     * Each group opened here starts with cat and dog, then one note per extra pair, with the same
     * text in en and ch; fourteen extras give sixteen notes. The first card is tapped, so the
     * group must be the first one listed.
     */
    private MemoryEditActivity openGroup(String group, String... pairs) {
        EditActivity.sql.insertMemory(new MemoryNote("cat", "猫", group));
        EditActivity.sql.insertMemory(new MemoryNote("dog", "狗", group));
        for (String pair : pairs) EditActivity.sql.insertMemory(new MemoryNote(pair, pair, group));
        drawer(2);
        click(cards().getChildAt(0));
        return opened(main, MemoryEditActivity.class);
    }

    @Test
    public void cardsShowGroupsOpenAndDeleteThem() {
        MemoryNote first = new MemoryNote("apple", "苹果", "g1");
        EditActivity.sql.insertMemory(first);
        EditActivity.sql.insertMemory(new MemoryNote("pear", "梨", "g1"));
        EditActivity.sql.insertMemory(new MemoryNote("sun", "太阳", "g2"));
        drawer(2);
        // Two groups give two cards; the first lists its date, then each pair as en - ch.
        assertEquals(2, cards().getChildCount());
        assertEquals(Arrays.asList(MyTime.toDateString(first.getTime()), "apple - 苹果", "pear - 梨"), texts(cards().getChildAt(0)));

        click(cards().getChildAt(0));
        MemoryEditActivity editor = opened(main, MemoryEditActivity.class);
        assertEquals("g1", editor.getIntent().getStringExtra("group"));
        // Two notes plus the trailing blank row.
        assertEquals(3, rows(editor));
        assertEquals("pear", ((EditText) row(editor, 1).findViewById(R.id.adapter_memory_en)).getText().toString());

        // The long press is on the card, and its delete dialog removes the whole g1 group while g2
        // stays.
        assertTrue(cards().getChildAt(0).performLongClick());
        idle();
        click(dialog().findViewById(R.id.btn_delete));
        assertEquals(Arrays.asList(Arrays.asList("sun=太阳")), stored());
        assertEquals(1, cards().getChildCount());
    }

    @Test
    public void newGroupIsTypedRowByRowAndSubmitted() {
        drawer(2);
        click(main.findViewById(R.id.memory_btn_add));
        MemoryEditActivity editor = opened(main, MemoryEditActivity.class);
        assertEquals(1, rows(editor));
        // A pair with an empty ch is not added, so the count stays at one.
        typeRow(editor, 0, "one", "");
        click(row(editor, 0).findViewById(R.id.adapter_memory_btn_add));
        assertEquals(1, rows(editor));
        typeRow(editor, 0, "one", "一");
        click(row(editor, 0).findViewById(R.id.adapter_memory_btn_add));
        assertEquals(2, rows(editor));
        assertEquals(View.VISIBLE, row(editor, 0).findViewById(R.id.adapter_memory_btn_delete).getVisibility());
        // Pressing done on the last row's ch field, right below, adds a row just as the add button
        // does.
        typeRow(editor, 1, "two", "二");
        ((EditText) row(editor, 1).findViewById(R.id.adapter_memory_ch)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle();
        assertEquals(3, rows(editor));

        click(editor.findViewById(R.id.memory_edit_submit));
        assertEquals("已保存~", toast());
        closed(editor);
        assertEquals(Arrays.asList(Arrays.asList("one=一", "two=二")), stored());
        // Opening the file directly checks the raw columns: both new notes are stored as not
        // complete and not deleted.
        SQLiteDatabase file = SQLiteDatabase.openDatabase(context.getDatabasePath("my.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        assertEquals(2, DatabaseUtils.longForQuery(file, "select count(*) from memory where complete = 0 and mdelete = 0", null));
        file.close();
        assertEquals(Arrays.asList(MyTime.toDateString(MyTime.getCurrentTimeOfStamp()), "one - 一", "two - 二"), texts(cards().getChildAt(0)));
    }

    @Test
    public void submitWithNothingStays() {
        drawer(2);
        click(main.findViewById(R.id.memory_btn_add));
        MemoryEditActivity editor = opened(main, MemoryEditActivity.class);
        click(editor.findViewById(R.id.memory_edit_submit));
        assertEquals("没有数据噢~", toast());
        assertFalse(editor.isFinishing());
        assertTrue(stored().isEmpty());
    }

    @Test
    public void existingGroupSavesChangesNewPairsAndDeletions() {
        // Deleting cat leaves dog and the blank row; the pair typed into the blank row is saved
        // without pressing add.
        MemoryEditActivity editor = openGroup("g1");
        click(row(editor, 0).findViewById(R.id.adapter_memory_btn_delete));
        assertEquals(2, rows(editor));
        typeRow(editor, 0, "dog", "小狗");
        typeRow(editor, 1, "bird", "鸟");
        click(editor.findViewById(R.id.memory_edit_submit));
        assertTrue(editor.isFinishing());
        assertEquals(Arrays.asList(Arrays.asList("dog=小狗", "bird=鸟")), stored());
    }

    @Test
    public void tapsOnACardsPairsReachTheCardThatShowsThemAll() {
        for (String en : new String[]{"a", "b", "c", "d", "e"}) EditActivity.sql.insertMemory(new MemoryNote(en, en, "g1"));
        drawer(2);
        ListView pairs = cards().getChildAt(0).findViewById(R.id.adapter_memory_list);
        assertEquals(5, pairs.getChildCount());
        // All five pairs fit inside the card's inner list, so the touches below land on real rows.
        assertTrue(pairs.getChildAt(4).getBottom() <= pairs.getHeight());

        // A long hold on an inner row brings up a dialog, and a short tap opens the group's
        // editor, so touches on the rows act on the card.
        touch(pairs.getChildAt(4), 800);
        click(dialog().findViewById(R.id.btn_cancel));
        touch(pairs.getChildAt(0), 0);
        assertEquals("g1", opened(main, MemoryEditActivity.class).getIntent().getStringExtra("group"));
    }

    @Test
    public void editsStayWhenRowsAreAddedOrDeleted() {
        MemoryEditActivity editor = openGroup("g1");
        typeRow(editor, 0, "cat", "小猫");
        typeRow(editor, 2, "egg", "蛋");
        // Adding a row must keep the ch already typed in row 0.
        click(row(editor, 2).findViewById(R.id.adapter_memory_btn_add));
        assertEquals("小猫", ((EditText) row(editor, 0).findViewById(R.id.adapter_memory_ch)).getText().toString());
        typeRow(editor, 3, "fox", "");
        // Deleting dog shifts the rows up; fox is still saved with an empty ch even though it
        // never went through the add button.
        click(row(editor, 1).findViewById(R.id.adapter_memory_btn_delete));
        click(editor.findViewById(R.id.memory_edit_submit));
        assertEquals(Arrays.asList(Arrays.asList("cat=小猫", "egg=蛋", "fox=")), stored());
    }

    @Test
    public void longGroupSavesRowsOffScreen() {
        MemoryEditActivity editor = openGroup("g1", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16");
        ListView list = editor.findViewById(R.id.memory_edit_list);
        // Fewer children than rows shows that some rows are off screen, yet all sixteen notes are
        // saved.
        assertTrue(list.getChildCount() < rows(editor));
        typeRow(editor, 0, "cat", "小猫");
        click(editor.findViewById(R.id.memory_edit_submit));
        assertEquals("已保存~", toast());
        assertEquals(16, stored().get(0).size());
        assertEquals("cat=小猫", stored().get(0).get(0));
    }

    @Test
    public void deletingEveryPairDeletesTheGroup() {
        MemoryEditActivity editor = openGroup("g1");
        // Each click deletes row 0, first cat and then dog.
        click(row(editor, 0).findViewById(R.id.adapter_memory_btn_delete));
        click(row(editor, 0).findViewById(R.id.adapter_memory_btn_delete));
        click(editor.findViewById(R.id.memory_edit_submit));
        assertEquals("已保存~", toast());
        closed(editor);
        assertTrue(stored().isEmpty());
        assertEquals(0, cards().getChildCount());
    }
}
