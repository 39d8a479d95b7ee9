/*
 * Drives MainActivity through Robolectric's full lifecycle setup with a rope reported in range. It
 * then walks the window's view tree and every still-showing dialog to print visible text, and
 * renders the decor view into a PNG. print recurses depth first, so text comes out in layout
 * order. Native graphics mode is what lets draw produce real pixels.
 */
package com.fentevel.rope_skipping;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentevel.rope_skipping.modules.main.MainActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import standin.SkippingRope;

/**
 * Starts the app as a person would, under Robolectric, with the rope stand-in in range; prints the
 * texts on the screen and writes a picture of it to target/app-start.png. Not one of the tests:
 * README tells how to run it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Registered before the activity is built, so the rope is already in range when setup runs
        // the lifecycle.
        SkippingRope.inRange("C0:FF:EE:00:00:01", "Rope-01", "1.0.5");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View screen = main.getWindow().getDecorView();
        print(screen);
        // The shown-dialog list may include dialogs no longer on screen, hence the isShowing
        // check.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("[dialog]");
                print(dialog.getWindow().getDecorView());
            }
        }
        // The bitmap takes the decor view's laid-out size; the relative path resolves against the
        // working directory, whose target folder must exist or the stream fails to open.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/app-start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen written to target/app-start.png");
    }

    private static void print(View view) {
        // A hidden or gone view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
