/*
 * Runs the app under Robolectric once as a launcher, not a check. start picks and builds the
 * screen, then uses settled to decide when the replies and images are in. describe walks the same
 * view tree into text lines. screenshot lays the tree out at full display size and draws it to a
 * PNG. The stub is stopped in finally even if any step throws.
 */
package com.elvorio.wsy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elvorio.wsy.items.UserItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import stub.AppServerStub;

/**
 * The start, not a test (the plain test run leaves it out): the host's part under Robolectric.
 * Starts the server stand-in, launches the manifest's launcher activity (or, with
 * -Dwsy.user=id,name,weixin,weixinQR, the QR screen for that user), waits for the replies, prints
 * what the screen shows and saves a screenshot under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppServerStub stub = AppServerStub.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            // An empty property means no user was given, so the manifest's launcher intent is
            // used.
            String userArg = System.getProperty("wsy.user", "");
            Intent intent;
            if (userArg.isEmpty()) {
                intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            } else {
                // The limit of 4 keeps any commas past the third inside weixinQR, and a missing
                // fourth part becomes an empty string. Fewer than three parts throws
                // ArrayIndexOutOfBoundsException, and a non-numeric id throws
                // NumberFormatException.
                String[] u = userArg.split(",", 4);
                myglobal.user = new UserItem(Long.parseLong(u[0].trim()), u[1], u[2], u.length > 3 ? u[3] : "");
                intent = new Intent().setClassName(app, "com.elvorio.wsy.myQRActivity");
            }
            // Resolving the intent gives the concrete activity class name that Robolectric needs
            // to build the screen.
            ActivityInfo info = app.getPackageManager().resolveActivity(intent, 0).activityInfo;
            Activity activity = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), intent).setup().get();
            View root = activity.getWindow().getDecorView();
            // Any toast ends the wait at once, without waiting for the view tree to settle.
            Host.waitFor(() -> ShadowToast.getTextOfLatestToast() != null || settled(root));

            List<String> lines = new ArrayList<>();
            lines.add("screen: " + info.name);
            describe(root, lines);
            if (ShadowToast.getTextOfLatestToast() != null)
                lines.add("toast: " + ShadowToast.getTextOfLatestToast());
            // The file is named after the simple class name, for example
            // com.elvorio.wsy.myQRActivity gives target/screenshot-myQRActivity.png.
            lines.add("screenshot: " + screenshot(root, info.name.substring(info.name.lastIndexOf('.') + 1)));
            System.out.println("\n==== WSY ====\n" + String.join("\n", lines) + "\n=============\n");
        } finally {
            stub.stop();
        }
    }

    /** The waiting view is gone and every shown image holds its picture. */
    private static boolean settled(View view) {
        // INVISIBLE and GONE subtrees both count as settled, so a hidden waiting view or an empty
        // hidden image does not hold the wait.
        if (view.getVisibility() != View.VISIBLE)
            return true;
        // A visible section_progress means loading is still under way.
        if (view.getId() == R.id.section_progress)
            return false;
        // A visible ImageView with no drawable is still waiting for its picture.
        if (view instanceof ImageView && ((ImageView) view).getDrawable() == null)
            return false;
        // ListView children are not walked, because describe builds the rows from the adapter
        // itself; images inside rows are therefore not waited for.
        if (view instanceof ViewGroup && !(view instanceof ListView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (!settled(((ViewGroup) view).getChildAt(i)))
                    return false;
        }
        return true;
    }

    private static void describe(View view, List<String> lines) {
        if (view.getVisibility() != View.VISIBLE)
            return;
        // Only a positive id is looked up as a resource entry name; views without an id (NO_ID is
        // -1) are printed with no name.
        String id = view.getId() > 0 ? " " + view.getResources().getResourceEntryName(view.getId()) : "";
        // Each row is built fresh from the adapter with no convertView and described into its own
        // list. Its parts are then joined with " | " on one line, for example "row 1: text a: x |
        // text b: y".
        if (view instanceof ListView) {
            ListView list = (ListView) view;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                List<String> row = new ArrayList<>();
                describe(list.getAdapter().getView(i, null, list), row);
                lines.add("row " + (i + 1) + ": " + String.join(" | ", row));
            }
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            lines.add("text" + id + ": " + ((TextView) view).getText());
        } else if (view instanceof ImageView) {
            ImageView image = (ImageView) view;
            // Intrinsic width and height are -1 for a drawable with no intrinsic size.
            lines.add("image" + id + ": " + (image.getDrawable() == null ? "empty"
                    : "loaded " + image.getDrawable().getIntrinsicWidth() + "x" + image.getDrawable().getIntrinsicHeight()));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                describe(((ViewGroup) view).getChildAt(i), lines);
        }
    }

    private static String screenshot(View root, String name) throws Exception {
        DisplayMetrics dm = root.getResources().getDisplayMetrics();
        // Measure and layout at exactly the display size give the tree its bounds before it is
        // drawn into a bitmap of the same size.
        root.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, dm.widthPixels, dm.heightPixels);
        // With NATIVE graphics mode the canvas holds real pixels; PNG is lossless, so the quality
        // argument of 100 has no effect.
        Bitmap bitmap = Bitmap.createBitmap(dm.widthPixels, dm.heightPixels, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist, or FileOutputStream throws
        // FileNotFoundException.
        File file = new File("target", "screenshot-" + name + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }
}
