/*
 * Walks the app's startup chain by building each activity that the previous one started, with that
 * intent, until the home screen is reached. The splash is the hub: the download screen's result is
 * fed back to it, and it then starts the next screen, while the login screen starts its successor
 * itself. For each step, show() idles the main looper, logs the visible texts and writes a PNG.
 */
package com.brisabex.standard;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.brisabex.standard.ui.download.DownloadActivity;
import com.brisabex.standard.ui.login.LoginActivity;
import com.brisabex.standard.ui.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command (see README): the host's part only. It launches the app from SplashActivity
 * against the portal stand-in, follows the activities the app itself starts, and prints and saves
 * each screen. It checks nothing.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestSupport {
    @Test
    public void start() throws Exception {
        // The permission is granted before the splash is built, so the splash starts with it
        // already held.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Activity splash = screen;
        show(screen, "splash");
        // Advances the main looper's clock two seconds, so work the splash posted with a delay
        // runs before its started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        while (next != null) {
            // The intent's component names the class to build, and passing the intent itself hands
            // its extras to the new activity.
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
            final Activity current = screen;
            if (screen instanceof DownloadActivity) {
                show(screen, "download");
                // Waits until the download screen finishes itself, so its result code and data are
                // set before they are read.
                idleUntil(current::isFinishing);
                ShadowActivity result = shadowOf(screen);
                // Delivers that result to the splash, and the loop then reads whatever the splash
                // started in response.
                shadowOf(splash).receiveResult(next, result.getResultCode(), result.getResultIntent());
                next = shadowOf(splash).getNextStartedActivity();
            } else if (screen instanceof LoginActivity) {
                ((EditText) screen.findViewById(R.id.name_input)).setText("Jane Doe");
                EditText email = screen.findViewById(R.id.email_input);
                // Focus moves to the email field before its text is set, as it would when typing
                // into it.
                shadowOf(screen).setCurrentFocus(email);
                email.setText("jane.doe@example.com");
                screen.findViewById(R.id.check_box).performClick();
                show(screen, "login");
                screen.findViewById(R.id.signin_button).performClick();
                // peek leaves the intent queued, so the getNextStartedActivity call below still
                // receives it.
                idleUntil(() -> shadowOf(current).peekNextStartedActivity() != null);
                next = shadowOf(screen).getNextStartedActivity();
            } else {
                // Twenty rounds of 100 ms real sleep plus 100 ms of looper time give about two
                // seconds for the images to be delivered.
                for (int i = 0; i < 20; i++) {
                    // Lets Glide fetch and post the banner images.
                    Thread.sleep(100);
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                }
                show(screen, "home");
                // Home is the last screen, so the loop ends here.
                next = null;
            }
        }
    }

    private static void show(Activity activity, String name) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("== " + activity.getClass().getSimpleName() + ":" + texts);
        // Math.max keeps both sizes at least 1, because createBitmap rejects a zero width or
        // height, which a decor view that was never laid out would have.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collect(View view, StringBuilder texts) {
        // A hidden or gone view is skipped along with its whole subtree. Each nonempty text is
        // added as " [text]" in depth-first order.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
