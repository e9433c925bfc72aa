/*
 * Launches the app's launcher activity under Robolectric, prints the non-empty texts of its view
 * tree and of any dialog showing over it, then renders both into a PNG. The launch intent comes
 * from the package manager, so the run follows whichever activity the manifest marks as the
 * launcher. The main looper is idled before any view is read, so work posted during start-up has
 * run. The picture draws the screen first, then dims it and draws the dialog centred on a white
 * box on top.
 */
package com.belnedor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

/**
 * Starts the app as the launcher does, under Robolectric: `mvn -q test -Dtest=StartApp`. Prints
 * the texts that the screen shows and writes the window to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> main = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(main, launch).setup().get();
        // Runs every task queued on the main looper, so layouts and dialogs posted during start-up
        // exist before the tree is read.
        shadowOf(Looper.getMainLooper()).idle();

        View screen = activity.getWindow().getDecorView();
        System.out.println("Started " + main.getName() + ". The screen shows:");
        print(screen, "  ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // getLatestDialog returns the last dialog created even if it was dismissed, so the
        // isShowing check keeps a closed dialog out of both the printout and the picture.
        View over = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
        if (over != null) {
            System.out.println("Over it, a dialog shows:");
            print(over, "  ");
        }

        // The size comes from the laid-out decor view; createBitmap throws if layout left a width
        // or height of 0.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        if (over != null) {
            // Alpha 128 of 255 lays a half-dark veil over the screen, as behind a modal dialog.
            canvas.drawARGB(128, 0, 0, 0);
            // Centres the dialog: on a 320-pixel-wide screen a 280-pixel dialog is shifted (320 -
            // 280) / 2 = 20 pixels right.
            canvas.translate((screen.getWidth() - over.getWidth()) / 2f, (screen.getHeight() - over.getHeight()) / 2f);
            // Clipping first limits the white fill to the dialog's box, so its transparent parts
            // show white rather than the dimmed screen.
            canvas.clipRect(0, 0, over.getWidth(), over.getHeight());
            canvas.drawColor(0xFFFFFFFF);
            over.draw(canvas);
        }
        // The path is relative to the working directory; if target does not exist,
        // FileOutputStream throws and no picture is written.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote target/start.png");
    }

    /** Prints each text in the tree; those of a hidden part, such as the closed drawer, marked. */
    private static void print(View view, String indent) {
        // A GONE view takes no space, so its whole subtree is skipped.
        if (view.getVisibility() == View.GONE) return;
        // The marker replaces the indent and is passed down, so every text under a hidden view is
        // marked.
        if (view.getVisibility() == View.INVISIBLE) indent = "  (hidden) ";
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            // Depth-first in child order, so texts print in the order the views were added.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent);
        }
    }
}
