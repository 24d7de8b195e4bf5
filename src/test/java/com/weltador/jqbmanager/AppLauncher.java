/*
 * Uses the shared test base to open the launcher screen, print its visible text found by a
 * depth-first walk, and draw its decor view into a 480x800 PNG, then repeats this for the screen
 * that follows login.
 */
package com.weltador.jqbmanager;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weltador.jqbmanager.index.Car_Index_Activity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Starts the app as a user would, for the README's run command (not part of the test suite):
 * stubs/server runs on this machine, the launcher activity opens under Robolectric, and what the
 * screen shows is printed and saved as target/screen-*.png. With -Dapp.login=account:password it
 * also logs in and shows the screen that follows.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp")
public class AppLauncher extends AppTestCase {

    @Test
    public void run() throws IOException {
        Activity screen = launch();
        show(screen, "login");
        String account = System.getProperty("app.login");
        if (account != null) {
            // The split limit of 2 keeps any further colons in the password, e.g. "staff:a:b"
            // gives account "staff" and password "a:b"; a value with no colon makes index 1 throw.
            type(screen, R.id.mAccount, account.split(":", 2)[0]);
            type(screen, R.id.mPassword, account.split(":", 2)[1]);
            click(screen, R.id.Mlogin_Btn);
            // The intent the login screen started is reused, so the main screen gets the same
            // extras the app passes it.
            Intent next = nextStarted(screen);
            show(start(Car_Index_Activity.class, next), "main");
        }
    }

    private static void show(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        // The decor view is measured and laid out at exactly the bitmap's 480x800, so the drawing
        // fills the whole image.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        StringBuilder text = new StringBuilder();
        collect(root, text);
        System.out.println("== " + activity.getClass().getSimpleName() + " shows:" + text);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, so a target folder must exist
        // there or opening the stream throws.
        try (FileOutputStream out = new FileOutputStream("target/screen-" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== saved target/screen-" + name + ".png");
    }

    private static void collect(View view, StringBuilder text) {
        // A hidden or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            // An empty field reports its hint in its place, so an empty account box still shows
            // its prompt.
            CharSequence shown = tv.getText().length() > 0 ? tv.getText() : tv.getHint();
            if (shown != null && shown.length() > 0) {
                text.append(" [").append(shown).append(']');
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
