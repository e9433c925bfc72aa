/*
 * Tests the text-note screens through the UserSteps helpers: the grid of stored notes on the main
 * screen and the TextEditActivity editor. Each test starts the app with the first-run flag
 * cleared, puts notes straight into EditActivity.sql or creates them by typing, then checks both
 * the store and what the grid and editor show. Leaving the editor goes through the back key or the
 * top-bar back button, and an alert decides whether to save. closed() then restarts the main
 * screen so its grid shows the result.
 */
package com.belnedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.belnedor.edit.TextEditActivity;
import com.belnedor.stickynote.EditActivity;
import com.belnedor.stickynote.TextNote;
import com.belnedor.tool.MyTime;
import com.example.tianjin.heyilianchuang.chali.box_heyi_20231122.R;

import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;
import java.util.List;

public class TextNotesTest extends UserSteps {

    @Before
    public void start() throws Exception {
        // With firstRun false the privacy dialog does not show, so dialog() and answer() only meet
        // the dialogs these tests open.
        launch(false);
    }

    private RecyclerView grid() {
        return main.findViewById(R.id.text_list);
    }

    /**
     * Reads the store itself rather than the grid, so each test can check saving apart from
     * display.
     */
    private List<TextNote> stored() {
        return EditActivity.sql.selectTextByAll();
    }

    private TextEditActivity openNew() {
        click(main.findViewById(R.id.btn_add));
        return opened(main, TextEditActivity.class);
    }

    private TextEditActivity openStored(String title, String content) {
        EditActivity.sql.insertSticky(new TextNote("text", content, title, "g"));
        // The tests expect the grid to read the store again on resume; inserting a row alone does
        // not change what it shows.
        mainController.pause().resume();
        idle();
        // Child 0 is the first item laid out, which in a store holding only this note is the note
        // just inserted.
        click(grid().getChildAt(0));
        return opened(main, TextEditActivity.class);
    }

    private static void back(TextEditActivity editor) {
        // Back is sent as one key-down event straight to the editor, then the looper is idled so
        // any prompt shows.
        editor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
    }

    private static String text(TextEditActivity editor, int id) {
        return ((TextView) editor.findViewById(id)).getText().toString();
    }

    @Test
    public void gridShowsStoredNotesOpensAndDeletesThem() {
        TextNote note = new TextNote("text", "买牛奶", "购物", "g");
        EditActivity.sql.insertSticky(note);
        EditActivity.sql.insertSticky(new TextNote("plan", "不是文本", "别的", "g"));
        mainController.pause().resume();
        idle();
        assertEquals(2, ((StaggeredGridLayoutManager) grid().getLayoutManager()).getSpanCount());
        // Two rows were stored but only one item shows: the grid leaves out the note whose type is
        // not "text".
        assertEquals(1, grid().getChildCount());
        // Each item shows title, content and the date made from the note's time, in that order.
        assertEquals(Arrays.asList("购物", "买牛奶", MyTime.toDateString(note.getTime())), texts(grid().getChildAt(0)));

        click(grid().getChildAt(0));
        TextEditActivity editor = opened(main, TextEditActivity.class);
        assertEquals("购物", text(editor, R.id.text_edit_title));
        assertEquals("买牛奶", text(editor, R.id.text_edit_content));

        // The main activity object still exists while paused and stopped, so its grid item can
        // still be long-pressed.
        assertTrue(grid().getChildAt(0).performLongClick());
        idle();
        assertEquals(Arrays.asList("取消", "删除"), texts((View) dialog().findViewById(R.id.btn_cancel).getParent()));
        click(dialog().findViewById(R.id.btn_cancel));
        // One row remains: the cancel button kept the note, and the "plan" note is not counted by
        // this query.
        assertEquals(1, stored().size());
        assertTrue(grid().getChildAt(0).performLongClick());
        idle();
        click(dialog().findViewById(R.id.btn_delete));
        assertEquals("删除成功~", toast());
        assertTrue(stored().isEmpty());
        assertEquals(0, grid().getChildCount());
    }

    @Test
    public void newNoteIsSavedOnBackWhenConfirmed() {
        TextEditActivity editor = openNew();
        type(editor.findViewById(R.id.text_edit_title), "想法");
        type(editor.findViewById(R.id.text_edit_content), "写一个便签");
        back(editor);
        assertEquals("是否保存？", message());
        answer("保存");
        // Asserts the editor is finishing and restarts the main screen, so the grid below reflects
        // the saved note.
        closed(editor);
        assertEquals("想法", stored().get(0).getTitle());
        assertEquals(Arrays.asList("想法", "写一个便签", MyTime.toDateString(stored().get(0).getTime())), texts(grid().getChildAt(0)));
    }

    @Test
    public void newNoteIsNotSavedWhenCancelledOrEmpty() {
        TextEditActivity editor = openNew();
        type(editor.findViewById(R.id.text_edit_content), "草稿");
        back(editor);
        answer("取消");
        closed(editor);

        editor = openNew();
        // An editor left empty closes on the top-bar back button without a prompt.
        click(editor.findViewById(R.id.topbar_btn_back));
        assertTrue(editor.isFinishing());
        // Still empty, so the draft whose prompt was cancelled was not saved either.
        assertTrue(stored().isEmpty());
    }

    @Test
    public void changedNoteIsUpdatedOnBackWhenConfirmed() {
        TextEditActivity editor = openStored("旧标题", "旧内容");
        type(editor.findViewById(R.id.text_edit_content), "新内容");
        back(editor);
        // A stored note that was changed gets a different prompt from a new one.
        assertEquals("是否修改并保存？", message());
        answer("是的");
        closed(editor);
        // Saving updates the row in place: still one row, title kept, content replaced.
        assertEquals(1, stored().size());
        assertEquals("旧标题", stored().get(0).getTitle());
        assertEquals("新内容", stored().get(0).getContent());
    }

    @Test
    public void dismissedPromptAsksAgainOnTheNextBack() {
        TextEditActivity editor = openNew();
        type(editor.findViewById(R.id.text_edit_content), "新便签");
        back(editor);
        // Cancelling dismisses the prompt as a tap outside would; the next back must ask again
        // rather than close.
        dialog().cancel();
        back(editor);
        answer("保存");
        assertEquals("新便签", stored().get(0).getContent());

        editor = openStored("标题", "旧内容");
        type(editor.findViewById(R.id.text_edit_content), "改过");
        back(editor);
        dialog().cancel();
        back(editor);
        assertEquals("是否修改并保存？", message());
    }

    @Test
    public void unchangedNoteClosesWithoutAsking() {
        TextEditActivity editor = openStored("标题", "内容");
        // Nothing changed, so back finishes the editor at once with no prompt.
        click(editor.findViewById(R.id.topbar_btn_back));
        assertTrue(editor.isFinishing());
    }

    @Test
    public void toolsAppendToTheFocusedField() {
        TextEditActivity editor = openNew();
        EditText title = editor.findViewById(R.id.text_edit_title);
        EditText content = editor.findViewById(R.id.text_edit_content);
        title.requestFocus();
        click(editor.findViewById(R.id.text_edit_text1));
        // The expected symbol is read from the tool's own label rather than written out here.
        String symbol1 = text(editor, R.id.text_edit_text1);
        assertEquals(symbol1, title.getText().toString());

        // Enter, down then up, on the title moves focus to the content field.
        title.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        title.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertTrue(content.hasFocus());
        click(editor.findViewById(R.id.text_edit_text2));
        assertEquals(text(editor, R.id.text_edit_text2), content.getText().toString());
        assertEquals(symbol1, title.getText().toString());
    }

    @Test
    public void numberingStopsAtTenAndRestartsOnLongPress() {
        TextEditActivity editor = openNew();
        EditText content = editor.findViewById(R.id.text_edit_content);
        content.requestFocus();
        // Clicks 1 to 10 append "1." to "10."; the label stops at "10.", so click 11 appends "10."
        // again.
        for (int i = 0; i < 11; i++) click(editor.findViewById(R.id.text_edit_text3));
        assertEquals("1.2.3.4.5.6.7.8.9.10.10.", content.getText().toString());
        assertEquals("10.", text(editor, R.id.text_edit_text3));
        // A long press resets the counter to its first label.
        assertTrue(editor.findViewById(R.id.text_edit_text3).performLongClick());
        assertEquals("1.", text(editor, R.id.text_edit_text3));

        content.setText("");
        for (int i = 0; i < 11; i++) click(editor.findViewById(R.id.text_edit_text4));
        assertEquals("①②③④⑤⑥⑦⑧⑨⑩⑩", content.getText().toString());
        assertTrue(editor.findViewById(R.id.text_edit_text4).performLongClick());
        assertEquals("①", text(editor, R.id.text_edit_text4));
    }

    @Test
    public void deleteClearsTheContentOrSaysItIsEmpty() {
        TextEditActivity editor = openNew();
        type(editor.findViewById(R.id.text_edit_title), "标题");
        type(editor.findViewById(R.id.text_edit_content), "内容");
        // Delete clears only the content; a second tap on the now empty content shows a toast
        // instead.
        click(editor.findViewById(R.id.topbar_edit_delete));
        assertEquals("", text(editor, R.id.text_edit_content));
        assertEquals("标题", text(editor, R.id.text_edit_title));
        click(editor.findViewById(R.id.topbar_edit_delete));
        assertEquals("已经清空了嗷~", toast());
    }
}
