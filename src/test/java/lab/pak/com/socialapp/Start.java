/*
 * Drives the app step by step under Robolectric, keeping a stack of built activities whose top is
 * the current screen. run starts the launcher activity, then for each step acts on the top screen,
 * lets the main looper run, drops the screen if it is finishing, and either builds the activity
 * the step started inside the app or describes the outside intent and shows the current screen
 * again. show prints the visible text of the top screen and of any showing dialog, and renders
 * both into one numbered image.
 */
package lab.pak.com.socialapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;

/**
 * The start: runs SocialApp in its host, Robolectric, from its launcher intent, then takes the steps in -Dsteps
 * (comma-separated): the name of an id taps that view, menu item or dialog button (button1 to button3),
 * row:N taps row N of a list, back presses Back, launch starts the app anew. After each step it prints the
 * texts on the screen and what was started, and draws the screen to target/screen-K.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    /**
     * peek gives the screen steps act on; push adds each activity built, pop drops one that is
     * finishing.
     */
    private final Deque<Activity> screens = new ArrayDeque<>();
    /**
     * Image counter, raised after each drawing, so files run screen-0, screen-1 and so on.
     */
    private int shown;

    @Test
    public void run() throws Exception {
        String packageName = RuntimeEnvironment.getApplication().getPackageName();
        // The launcher intent names the main activity's component, which start needs in order to
        // load its class.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(packageName);
        start(launcher);
        // With no steps property the split yields one empty string, which the loop skips, so only
        // the first screen is shown.
        for (String step : System.getProperty("steps", "").split(",")) {
            if (step.isEmpty()) {
                continue;
            }
            System.out.println("> " + step);
            if (step.equals("launch")) {
                // A relaunch drops every earlier screen so later steps act only on the fresh one.
                screens.clear();
                start(launcher);
                continue;
            }
            take(step);
            // Runs work posted by the step, such as dialog dismissals and button listeners, before
            // the started intent and finishing state are read.
            ShadowLooper.idleMainLooper();
            // Read from the screen the step acted on, before that screen may be popped.
            Intent started = shadowOf(screens.peek()).getNextStartedActivity();
            // When the screen is finishing, as after Back on a screen that does not intercept it,
            // the one below becomes current again.
            if (screens.peek().isFinishing()) {
                screens.pop();
            }
            // Only intents naming a component in this app's package are built; others, such as a
            // chooser or a home intent, are only printed.
            if (started != null && started.getComponent() != null
                    && started.getComponent().getPackageName().equals(packageName)) {
                start(started);
            } else {
                if (started != null) {
                    System.out.println("started outside the app: " + describe(started, "  "));
                }
                show();
            }
        }
    }

    private void start(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<Activity> type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        // setup takes the activity through create, start, resume and visible before it is pushed
        // and shown.
        screens.push(Robolectric.buildActivity(type, intent).setup().get());
        show();
    }

    private void take(String step) {
        Activity activity = screens.peek();
        Dialog dialog = dialog();
        // back and row steps go to the activity even while a dialog shows; any other step goes to
        // a showing dialog first, so menu items and views are tapped only when no dialog is open.
        if (step.equals("back")) {
            activity.onBackPressed();
        } else if (step.startsWith("row:")) {
            int row = Integer.parseInt(step.substring(4));
            ((ListView) activity.findViewById(R.id.list)).performItemClick(null, row, row);
        } else if (dialog != null) {
            // Dialog button names are resolved among the platform's ids, where the alert dialog's
            // buttons are defined, not among the app's.
            dialog.findViewById(activity.getResources().getIdentifier(step, "id", "android")).performClick();
        } else {
            int id = activity.getResources().getIdentifier(step, "id", activity.getPackageName());
            // clickMenuItem returns false when no menu item has this id, and only then is the step
            // treated as a tap on a view.
            if (!shadowOf(activity).clickMenuItem(id)) {
                activity.findViewById(id).performClick();
            }
        }
    }

    private Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private void show() throws Exception {
        Activity activity = screens.peek();
        View screen = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName());
        print(screen, "  ");
        // The bitmap takes the decor view's laid-out size, so the screen must already be visible
        // with nonzero width and height.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        Dialog dialog = dialog();
        if (dialog != null) {
            View window = dialog.getWindow().getDecorView();
            System.out.println("== dialog");
            print(window, "  ");
            // Centres the dialog over the screen: for a 480 by 800 screen and a 400 by 300 dialog
            // the canvas moves by 40 and 250.
            canvas.translate((screen.getWidth() - window.getWidth()) / 2f, (screen.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        // A relative path, so images land under target in the directory the test runs from.
        String file = "target/screen-" + shown++ + ".png";
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("(drawn to " + file + ")");
    }

    private void print(View view, String indent) {
        // A hidden or gone view is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Text views with an id are prefixed with their resource entry name; those without one
            // print bare text.
            String name = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId()) + ": ";
            System.out.println(indent + name + ((TextView) view).getText());
        } else if (view instanceof WebView) {
            System.out.println(indent + "web page: " + shadowOf((WebView) view).getLastLoadedUrl());
        } else if (view instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view;
            System.out.println(indent + list.getCount() + " rows:");
            for (int i = 0; i < list.getCount(); i++) {
                System.out.println(indent + "  row:" + i + " " + list.getItemAtPosition(i));
            }
            // Rows are printed from the adapter, so the list's child views are not walked as well.
            return;
        }
        // A toolbar is also a view group, so after its menu items its child views are printed too.
        if (view instanceof Toolbar) {
            Menu menu = ((Toolbar) view).getMenu();
            for (int i = 0; i < menu.size(); i++) {
                System.out.println(indent + "menu item: " + menu.getItem(i).getTitle() + " ("
                        + view.getResources().getResourceEntryName(menu.getItem(i).getItemId()) + ")");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }

    private String describe(Intent intent, String indent) {
        StringBuilder text = new StringBuilder(intent.toString());
        Bundle extras = intent.getExtras();
        // Lists each extra by key; an Intent value, as a chooser carries, is described recursively
        // with a deeper indent, and a string array is printed element by element.
        for (String key : extras == null ? new String[0] : extras.keySet().toArray(new String[0])) {
            Object value = extras.get(key);
            text.append("\n").append(indent).append(key).append(" = ").append(value instanceof Intent
                    ? describe((Intent) value, indent + "  ")
                    : value instanceof String[] ? Arrays.toString((String[]) value) : value);
        }
        return text.toString();
    }
}
