package com.dradanor.reflexactive;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dradanor.orunningplus.view.WheelView.view.WheelView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Opens the app the way a user does, under Robolectric: the Application is created, the launcher
 * activity (or the one named by -Dstart.activity) is created and resumed, then the steps of
 * -Dstart.steps run in order; at the end it prints the visible views and saves a PNG of the
 * window (-Dstart.png, default target/start.png; a shown dialog goes to start-dialog.png). Not part of the normal test run:
 * {@code mvn -q test -Dtest=StartApp -Dstart.steps="wait:3000,click:positive"}.
 *
 * Steps, comma separated: {@code click:<id name>}, {@code type:<id name>=<text>}, {@code pick:<wheel id>=<entry>},
 * {@code wait:<ms>} (runs the main looper that long), {@code back}, {@code print}.
 * Activities that a step starts are opened in turn; a shown dialog takes the clicks first.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    private Activity current;

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (Boolean.getBoolean("start.watch")) {
            // The stand-in watch is in range; the phone's Bluetooth is on and the user has allowed
            // the permissions the connect screen asks for.
            watchsim.Watch.putInRange().dials = !"false".equals(System.getProperty("start.watch.dials"));
            shadowOf(app).grantPermissions(WATCH_PERMISSIONS);
        }
        startServices(app);
        String name = System.getProperty("start.activity", "");
        Intent intent = name.isEmpty()
                ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent().setClassName(app, name);
        open(intent);
        String steps = System.getProperty("start.steps", "");
        for (String step : steps.split(",")) {
            step = step.trim();
            if (step.isEmpty()) continue;
            System.out.println("> " + step);
            run(step);
            idle(100);
            frame();
            follow(app);
        }
        print();
        String png = System.getProperty("start.png", "target/start.png");
        save(current.getWindow().getDecorView(), new File(png));
        System.out.println("screenshot: " + new File(png).getAbsolutePath());
        Dialog d = dialog();
        if (d != null) {
            File dialogPng = new File(png.replaceAll("\\.png$", "") + "-dialog.png");
            save(d.getWindow().getDecorView(), dialogPng);
            System.out.println("dialog screenshot: " + dialogPng.getAbsolutePath());
        }
    }

    static final String[] WATCH_PERMISSIONS = {"android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT",
            "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.READ_PHONE_STATE"};

    /** Creates the services the app started (Robolectric only records startService). */
    static java.util.List<org.robolectric.android.controller.ServiceController<?>> startServices(Application app) throws ClassNotFoundException {
        java.util.List<org.robolectric.android.controller.ServiceController<?>> started = new java.util.ArrayList<>();
        Intent service;
        while ((service = shadowOf(app).getNextStartedService()) != null) {
            Class<? extends android.app.Service> cls = Class.forName(service.getComponent().getClassName()).asSubclass(android.app.Service.class);
            started.add(Robolectric.buildService(cls, service).create());
        }
        return started;
    }

    /** Robolectric keeps no task list: the opened activity is recorded as the top of the running task. */
    static void onTop(Activity activity) {
        android.app.ActivityManager.RunningTaskInfo task = new android.app.ActivityManager.RunningTaskInfo();
        task.topActivity = activity.getComponentName();
        task.baseActivity = activity.getComponentName();
        shadowOf((android.app.ActivityManager) activity.getSystemService(android.content.Context.ACTIVITY_SERVICE))
                .setTasks(java.util.Collections.singletonList(task));
    }

    private void run(String step) {
        int colon = step.indexOf(':');
        String verb = colon < 0 ? step : step.substring(0, colon);
        String arg = colon < 0 ? "" : step.substring(colon + 1);
        switch (verb) {
            case "click":
                View v = find(arg);
                // A tap on a text inside a list row lands on the row.
                while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
                if (!v.performClick()) v.callOnClick();
                break;
            case "type":
                String[] kv = arg.split("=", 2);
                ((EditText) find(kv[0])).setText(kv.length > 1 ? kv[1] : "");
                break;
            case "pick":
                String[] pick = arg.split("=", 2);
                WheelView wheel = (WheelView) find(pick[0]);
                int index = java.util.Arrays.asList(wheel.getDisplayedValues()).indexOf(pick[1]);
                if (index < 0) throw new IllegalArgumentException("no entry " + pick[1] + " on " + pick[0]);
                wheel.setCurrentItem(index);
                break;
            case "wait":
                idle(Long.parseLong(arg));
                break;
            case "back":
                current.onBackPressed();
                break;
            case "print":
                print();
                break;
            default:
                throw new IllegalArgumentException("unknown step " + step);
        }
    }

    private void open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        current = controller.get();
        onTop(current);
        System.out.println("opened " + cls.getName());
    }

    private void follow(Application app) throws ClassNotFoundException {
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            if (next.getComponent() == null) {
                System.out.println("started outside the app: " + next);
                continue;
            }
            open(next);
        }
    }

    /** Draws the window twice, as the screen's frames would: scrolls in progress (a pager's page change) come to their end. */
    private void frame() {
        View decor = current.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        idle(10);
        decor.draw(new Canvas(bitmap));
    }

    /** Forgetting the watch sends it the unbind, whose timeout (1 s, its own timer) still clears the store: let it pass. */
    static void unbindTimeoutPassed() {
        try {
            Thread.sleep(1200);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Runs the main looper [ms] ahead, in steps that give the app's worker threads real time too. */
    static void idle(long ms) {
        for (long done = 0; done < ms; done += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(100, ms - done)));
            try {
                // The app's worker threads and timers run on the real clock: they get the same time.
                Thread.sleep(Math.min(100, ms - done));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    private View find(String idName) {
        int id = current.getResources().getIdentifier(idName, "id", current.getPackageName());
        if (id == 0) id = current.getResources().getIdentifier(idName, "id", "android");
        View v = null;
        Dialog d = dialog();
        if (d != null) v = d.findViewById(id);
        if (v == null) v = shown(current.getWindow().getDecorView(), id);
        if (v == null) v = current.findViewById(id);
        if (v == null) throw new IllegalArgumentException("no view " + idName + " on screen");
        return v;
    }

    /** The view with this id that is on screen (a pager's page beside the shown one is not), or null. */
    private static View shown(View v, int id) {
        if (v.getId() == id && v.isShown() && v.getGlobalVisibleRect(new Rect())) return v;
        if (!(v instanceof ViewGroup)) return null;
        ViewGroup g = (ViewGroup) v;
        for (int i = 0; i < g.getChildCount(); i++) {
            View found = shown(g.getChildAt(i), id);
            if (found != null) return found;
        }
        return null;
    }

    private void print() {
        if (watchsim.Watch.current() != null) System.out.println("watch received: " + watchsim.Watch.current().received);
        System.out.println("screen: " + current.getClass().getName());
        dump(current.getWindow().getDecorView(), 0);
        Dialog d = dialog();
        if (d != null) {
            System.out.println("dialog: " + d.getClass().getName());
            dump(d.getWindow().getDecorView(), 0);
        }
    }

    private void dump(View v, int depth) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v.getParent() instanceof ViewPager && !v.getGlobalVisibleRect(new Rect())) return; // a page beside the shown one
        String id = "";
        if (v.getId() != View.NO_ID) {
            try {
                id = " #" + v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException e) {
                id = " #" + v.getId();
            }
        }
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println("  ".repeat(depth) + v.getClass().getSimpleName() + id + text);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1);
        }
    }

    private static void save(View v, File file) throws Exception {
        int w = v.getWidth() > 0 ? v.getWidth() : 1080;
        int h = v.getHeight() > 0 ? v.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(bitmap));
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
