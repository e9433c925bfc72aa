/*
 * Checks the main screen by itself: the upgrade of an older database file, the first look of the
 * bar, drawer and default note list, the first-run privacy dialog with its stored flag, and how
 * drawer entries swap the shown fragment and title. Tests relaunch the activity, and preferences
 * and database contents carry over between launches within one test.
 */
package com.belnedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ListView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.belnedor.adapter.LeftMenuAdapter;
import com.belnedor.fragment.MemmoryFragemnt;
import com.belnedor.fragment.PlanFragment;
import com.belnedor.fragment.TextFragment;
import com.belnedor.stickynote.EditActivity;
import com.belnedor.stickynote.LeftMenu;
import com.belnedor.stickynote.TextNote;
import com.example.tianjin.heyilianchuang.chali.box_heyi_20231122.R;


import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Calendar;

public class MainScreenTest extends UserSteps {
    /**
     * Pages that the privacy and terms buttons must open, both in the dialog and on the main
     * screen.
     */
    private static final String PRIVACY = "http://www.notes-app.example/privacy.html";
    private static final String TERMS = "http://www.notes-app.example/terms.html";

    /**
     * The fragment in the content container, which the chosen drawer entry decides.
     */
    private Object shownFragment() {
        return main.getSupportFragmentManager().findFragmentById(R.id.edit_layout_content);
    }

    /**
     * Reads the first-run flag from the MyPrefs preferences; a missing key counts as true, so a
     * fresh install shows the dialog.
     */
    private boolean firstRun() {
        return context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getBoolean("isFirstRun", true);
    }

    private void assertViews(String url) {
        // Takes the next started activity from the shadow, so each call uses up one started intent
        // and must follow exactly one tap.
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(url, view.getDataString());
    }

    @Test
    public void databaseOfTheFirstVersionIsMadeAnew() throws Exception {
        // Builds a version 1 file by hand, with a stickynote table holding only id and title; the
        // launch must replace it so that a text note can be stored and read back.
        SQLiteDatabase old = context.openOrCreateDatabase("my.db", Context.MODE_PRIVATE, null);
        old.execSQL("create table stickynote(id text primary key, title text)");
        old.setVersion(1);
        old.close();
        launch(false);
        EditActivity.sql.insertSticky(new TextNote("text", "内容", "标题", "g"));
        assertEquals(1, EditActivity.sql.selectTextByAll().size());
    }

    @Test
    public void startShowsTheTopBarDrawerAndTextNotes() throws Exception {
        launch(false);
        assertEquals("便签", ((android.widget.TextView) main.findViewById(R.id.edit_title)).getText().toString());
        assertTrue(texts(main.findViewById(R.id.login)).contains("登录"));
        assertTrue(shownFragment() instanceof TextFragment);
        ListView menu = main.findViewById(R.id.left_menu1List);
        // Exactly three entries, each with an icon id that resolves to a drawable.
        assertEquals(3, menu.getCount());
        String[] names = new String[3];
        for (int i = 0; i < 3; i++) {
            LeftMenu entry = (LeftMenu) menu.getItemAtPosition(i);
            names[i] = entry.getName();
            assertTrue(main.getResources().getDrawable(entry.getIcon(), null) != null);
        }
        assertEquals(Arrays.asList("便签", "日期计划", "记忆模块"), Arrays.asList(names));
        assertFalse(((DrawerLayout) main.findViewById(R.id.drawerLayout)).isDrawerVisible(GravityCompat.START));
    }

    @Test
    public void privacyDialogShowsUntilAccepted() throws Exception {
        launch(true);
        Dialog dialog = dialog();
        click(dialog.findViewById(R.id.dialogYszc));
        assertViews(PRIVACY);
        click(dialog.findViewById(R.id.dialogYhxy));
        assertViews(TERMS);

        // Rejecting closes the activity without clearing the flag, so the next launch shows the
        // dialog again.
        click(dialog.findViewById(R.id.rejectButton));
        assertTrue(main.isFinishing());
        assertTrue(firstRun());
        launch(firstRun());
        click(dialog().findViewById(R.id.acceptButton));
        assertFalse(dialog.isShowing());
        assertFalse(firstRun());

        // The reset lets a null latest dialog prove that the third launch showed none.
        ShadowDialog.reset();
        launch(firstRun());
        assertNull(ShadowDialog.getLatestDialog());
        click(main.findViewById(R.id.btn_yszc));
        assertViews(PRIVACY);
        click(main.findViewById(R.id.btn_yhxy));
        assertViews(TERMS);
    }

    @Test
    public void drawerSwapsTheFragmentAndTitle() throws Exception {
        launch(false);
        DrawerLayout drawer = main.findViewById(R.id.drawerLayout);
        click(main.findViewById(R.id.edit_menu_left));
        frames();
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        ListView menu = main.findViewById(R.id.left_menu1List);
        tapItem(menu, 1);
        frames();
        // The tapped entry becomes the adapter's selected item, and the drawer closes.
        assertEquals(1, ((LeftMenuAdapter) menu.getAdapter()).getSelectItem());
        assertFalse(drawer.isDrawerVisible(GravityCompat.START));
        assertTrue(shownFragment() instanceof PlanFragment);
        Calendar today = Calendar.getInstance();
        // Calendar months count from zero, hence the added one; the plan screen titles itself with
        // today's year, month and day.
        assertEquals(today.get(Calendar.YEAR) + "年" + (today.get(Calendar.MONTH) + 1) + "月" + today.get(Calendar.DAY_OF_MONTH) + "日",
                EditActivity.tv_title.getText().toString());

        drawer(2);
        assertTrue(shownFragment() instanceof MemmoryFragemnt);
        assertEquals("记忆模块", EditActivity.tv_title.getText().toString());
        drawer(0);
        assertTrue(shownFragment() instanceof TextFragment);
        assertEquals("便签", EditActivity.tv_title.getText().toString());
    }
}
