package com.belnedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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

    private static View row(MemoryEditActivity editor, int position) {
        return ((ListView) editor.findViewById(R.id.memory_edit_list)).getChildAt(position);
    }

    private static void typeRow(MemoryEditActivity editor, int position, String en, String ch) {
        type(row(editor, position).findViewById(R.id.adapter_memory_en), en);
        type(row(editor, position).findViewById(R.id.adapter_memory_ch), ch);
    }

    private static int rows(MemoryEditActivity editor) {
        return ((ListView) editor.findViewById(R.id.memory_edit_list)).getCount();
    }

    /** Each stored group as "en=ch" pairs, in the list's order. */
    private static List<List<String>> stored() {
        List<List<String>> groups = new ArrayList<>();
        for (Object group : EditActivity.sql.selectMemoryByAllSorted()) {
            List<String> pairs = new ArrayList<>();
            for (Object note : (List<?>) group) pairs.add(((MemoryNote) note).getEn() + "=" + ((MemoryNote) note).getCh());
            groups.add(pairs);
        }
        return groups;
    }

    private MemoryEditActivity openGroup(String group) {
        EditActivity.sql.insertMemory(new MemoryNote("cat", "猫", group));
        EditActivity.sql.insertMemory(new MemoryNote("dog", "狗", group));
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
        assertEquals(2, cards().getChildCount());
        assertEquals(Arrays.asList(MyTime.toDateString(first.getTime()), "apple - 苹果", "pear - 梨"), texts(cards().getChildAt(0)));

        click(cards().getChildAt(0));
        MemoryEditActivity editor = opened(main, MemoryEditActivity.class);
        assertEquals("g1", editor.getIntent().getStringExtra("group"));
        assertEquals(3, rows(editor));
        assertEquals("pear", ((EditText) row(editor, 1).findViewById(R.id.adapter_memory_en)).getText().toString());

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
        typeRow(editor, 0, "one", "");
        click(row(editor, 0).findViewById(R.id.adapter_memory_btn_add));
        assertEquals(1, rows(editor));
        typeRow(editor, 0, "one", "一");
        click(row(editor, 0).findViewById(R.id.adapter_memory_btn_add));
        assertEquals(2, rows(editor));
        assertEquals(View.VISIBLE, row(editor, 0).findViewById(R.id.adapter_memory_btn_delete).getVisibility());
        typeRow(editor, 1, "two", "二");
        ((EditText) row(editor, 1).findViewById(R.id.adapter_memory_ch)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle();
        assertEquals(3, rows(editor));

        click(editor.findViewById(R.id.memory_edit_submit));
        assertEquals("已保存~", toast());
        closed(editor);
        assertEquals(Arrays.asList(Arrays.asList("one=一", "two=二")), stored());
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
        MemoryEditActivity editor = openGroup("g1");
        click(row(editor, 0).findViewById(R.id.adapter_memory_btn_delete));
        assertEquals(2, rows(editor));
        typeRow(editor, 0, "dog", "小狗");
        typeRow(editor, 1, "bird", "鸟");
        click(editor.findViewById(R.id.memory_edit_submit));
        assertTrue(editor.isFinishing());
        assertEquals(Arrays.asList(Arrays.asList("dog=小狗", "bird=鸟")), stored());
    }
}
