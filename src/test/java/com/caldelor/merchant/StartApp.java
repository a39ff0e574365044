/*
 * Runs under Robolectric with native graphics, so drawing the window produces real pixels. The
 * stub server is started first, and its address goes into system properties before the launcher
 * activity is built. The launcher activity is found through the package manager, the same way a
 * home screen finds it. After the visible text is printed, the window is measured and drawn at a
 * fixed size.
 */
package com.caldelor.merchant;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import stubserver.StubServer;

/**
 * The start command (README): starts the stub server, then the app from its manifest (the
 * application, then the launcher activity), prints what the first screen shows and saves a
 * screenshot to target/start-screen.png. Not part of the test run (no *Test name).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The port comes from the stubserver.port property, default 0. The URLs below use the port
        // start returns, not the one requested.
        int port = StubServer.start(Integer.getInteger("stubserver.port", 0));
        System.setProperty("merchant.api.host", "http://127.0.0.1:" + port);
        System.setProperty("merchant.update.url", "http://127.0.0.1:" + port + "/mtms/index.do");
        System.out.println("Stub server on http://127.0.0.1:" + port);
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());

        // Resolves MAIN/LAUNCHER within the app's own package. get(0) takes the first match and
        // throws if the manifest declares none.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launch, 0).get(0);
        // Gives the intent an explicit component, so the activity receives the same launch intent
        // a launcher would send.
        launch.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
        // setup() takes the activity through create, start and resume, so the first screen's views
        // exist.
        Activity screen = Robolectric.buildActivity(
                Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), launch).setup().get();
        System.out.println("First screen: " + screen.getClass().getName());
        // The decor view is the whole window, including any title bar, not just the content.
        View root = screen.getWindow().getDecorView();
        print(root);

        // Exact 720x1280 measure specs force the window to the same size as the bitmap, so the
        // screenshot is not cropped or stretched.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist, otherwise FileOutputStream throws;
        // try-with-resources closes the stream.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start-screen.png");
        StubServer.stop();
    }

    /**
     * Walks the tree depth first and skips invisible views together with all their children.
     * EditText is tested before TextView because it is a subclass; it prints its hint even when
     * text has been typed. Other TextViews print only when they have text.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof EditText) {
            System.out.println("  [field] " + ((EditText) view).getHint());
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
