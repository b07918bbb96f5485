/*
 * Boots the app under Robolectric the way a launcher would, then captures its home screen. It
 * starts an AppListServer on stubs/applist.json and sets app.list.url to the address it returns.
 * It then resolves the package's launch intent to an activity class and builds that activity. The
 * main looper is driven until the linAds view is visible, then for a short settle period. After
 * that, every visible non-empty text in the window is printed and the decor view is drawn into a
 * PNG.
 */
package com.jalritra.dukandiet;

import android.app.Activity;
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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.nio.file.Paths;

import applist.AppListServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app (not part of the test run): the stand-in servers, then the manifest's launcher
 * activity; prints the texts the home screen shows and writes target/home.png.
 * Run with: mvn -B -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class StartApp {
    @Test
    public void start() throws Exception {
        // Set before the activity is built, so the URL is already in place when setup runs.
        System.setProperty("app.list.url", AppListServer.start(Paths.get("stubs/applist.json")));
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Class.forName on the launch component's name starts whichever activity the manifest
        // marks as launcher, without naming it here. asSubclass throws ClassCastException if that
        // class is not an Activity. setup() runs the activity through create, start and resume.
        Activity home = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        View list = home.findViewById(R.id.linAds);
        // At most 200 rounds of 50 ms, so about ten seconds; on timeout the loop simply ends and
        // capture goes ahead. Sleeping between idles gives background threads time to post their
        // results to the main looper.
        for (int i = 0; i < 200 && list.getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // Twenty more rounds, about one second, let work posted after the list appears run before
        // the screen is captured.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        View root = home.getWindow().getDecorView();
        print(root);
        // The bitmap takes the decor view's laid-out size, which the w411dp-h891dp qualifier
        // fixes. Native graphics mode is what makes draw() produce real pixels. The target
        // directory must already exist, or FileOutputStream throws FileNotFoundException.
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to target/home.png");
    }

    /**
     * Depth-first walk that prints texts in child order. A view that is not shown returns at once,
     * and because isShown is false for every descendant of a hidden view, the whole subtree is
     * skipped. Buttons are TextViews, so their labels print too.
     */
    private static void print(View view) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
