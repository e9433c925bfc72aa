package com.belnedor;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.belnedor.stickynote.EditActivity;
import com.example.tianjin.heyilianchuang.chali.box_heyi_20231122.R;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** What a user does on the app's screens, under Robolectric, started as the launcher starts it. */
@RunWith(RobolectricTestRunner.class)
public abstract class UserSteps {

    protected final Context context = RuntimeEnvironment.getApplication();
    protected ActivityController<? extends Activity> mainController;
    protected EditActivity main;

    /** Starts the launcher activity; with firstRun false the privacy dialog was accepted before. */
    protected EditActivity launch(boolean firstRun) throws Exception {
        context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit().putBoolean("isFirstRun", firstRun).commit();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return launch(intent);
    }

    protected EditActivity launch(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        mainController = Robolectric.buildActivity(type, intent).setup();
        main = (EditActivity) mainController.get();
        idle();
        return main;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Lets the main screen draw frames, which move its animations, such as the drawer's, on. */
    protected void frames() {
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            main.getWindow().getDecorView().draw(canvas);
        }
    }

    /** Opens the activity that the last step started, the main screen going to the background. */
    protected <T extends Activity> T opened(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue("nothing was started", next != null && next.getComponent().getClassName().equals(type.getName()));
        if (from == main) mainController.pause().stop();
        T activity = Robolectric.buildActivity(type, next).setup().get();
        idle();
        return activity;
    }

    /** The activity has closed: the main screen comes back. */
    protected void closed(Activity activity) {
        assertTrue("still open", activity.isFinishing());
        mainController.restart().resume();
        idle();
    }

    protected static void click(View view) {
        assertTrue(view.performClick());
        idle();
    }

    protected static void type(View field, String text) {
        ((EditText) field).setText(text);
    }

    protected static void tapItem(AdapterView<?> list, int position) {
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
        idle();
    }

    protected static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no dialog shows", dialog != null && dialog.isShowing());
        return dialog;
    }

    /** The message of the alert dialog that shows. */
    protected static String message() {
        return ((TextView) dialog().findViewById(android.R.id.message)).getText().toString();
    }

    /** Taps the alert dialog's button that shows this word. */
    protected static void answer(String word) {
        AlertDialog alert = (AlertDialog) dialog();
        for (int which : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
            if (alert.getButton(which).getText().toString().equals(word)) {
                click(alert.getButton(which));
                return;
            }
        }
        throw new AssertionError("no button " + word);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Opens the drawer with the menu button and taps an entry. */
    protected void drawer(int position) {
        click(main.findViewById(R.id.edit_menu_left));
        frames();
        tapItem(main.findViewById(R.id.left_menu1List), position);
        frames();
    }

    /** The texts that the views under root show, in order. */
    protected static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        if (root.getVisibility() != View.VISIBLE) return texts;
        if (root instanceof TextView) texts.add(((TextView) root).getText().toString());
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) texts.addAll(texts(((ViewGroup) root).getChildAt(i)));
        }
        return texts;
    }
}
