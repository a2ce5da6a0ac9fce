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
import app.device.BluetoothConnectionManager;
import app.device.DeviceRepository;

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
 * Steps, comma separated: {@code click:<id name>}, {@code click:text=<shown text>}, {@code scroll:<id name or text=..>}, {@code type:<id name>=<text>},
 * {@code pick:<wheel id>=<entry>}, {@code wait:<ms>} (runs the main looper that long), {@code back}, {@code print},
 * {@code gps:<lat>,<lon>} (the phone's GPS reports that point), {@code watch:<request>} (the stand-in watch's
 * user asks for it), {@code hold:<id name>=<ms>} (a finger stays on the view that long), {@code photo:<file>} (the
 * photo picker the app opened gives that picture), {@code pull:<id name>} (a finger pulls the list down: refresh),
 * {@code seek:<id name>=<progress>} (a finger sets a seek bar there), {@code link:<text>} (a tap on the shown web page's link), and the phone's own
 * events (PhoneSteps): {@code notify:}, {@code call:}, {@code volume:}, {@code music:}.
 * A step acts only on a view a user sees (shown, on screen) and that is enabled, as a tap would; a shown
 * dialog takes the steps first, then a shown popup. Activities that a step starts are opened in turn; one that finishes
 * gives the screen back to the one under it. {@code -Dstart.after=firstrun} runs the first run
 * (README "Start the app") before the steps, ending on the main screen, with the stand-in watch bound
 * when {@code -Dstart.watch=true}; a named {@code -Dstart.activity} then opens after it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(shadows = WebEngine.class)
public class StartApp {

    private Activity current;
    private final java.util.List<ActivityController<? extends Activity>> opened = new java.util.ArrayList<>();

    /** README "Start the app": the first run's steps after the splash, from the privacy page to the connect page. */
    static final String FIRST_RUN = "click:cb_privacy_agree,click:bt_agree,wait:300,click:iv_next,wait:300,click:iv_next,"
            + "click:iv_female,click:iv_next,pick:wv_three=1990,pick:wv_two=5,pick:wv_one=17,click:iv_next,pick:wv_one=180,"
            + "click:iv_next,pick:wv_one=72,click:iv_next,pick:wv_one=75,click:iv_next,pick:wv_one=95,click:iv_next,"
            + "pick:wv_one=130,pick:wv_two=85,click:iv_next,click:iv_next,click:iv_next,pick:wv_one=10000,click:iv_next,"
            + "pick:wv_one=7.5,click:iv_next,pick:wv_one=400,click:iv_next,pick:wv_one=7,pick:wv_two=30,click:iv_next";

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (Boolean.getBoolean("start.watch")) {
            // The stand-in watch is in range; the phone's Bluetooth is on and the user has allowed
            // the permissions the connect screen asks for.
            // -Dstart.watch.family=crp: a CRP watch (its SDK's stand-in links to it) instead of the OPLAYER one.
            if ("crp".equals(System.getProperty("start.watch.family"))) watchsim.CrpWatch.putInRange();
            else watchsim.Watch.putInRange().dials.none = "false".equals(System.getProperty("start.watch.dials"));
            // -Dstart.watch.calls=true: a watch with calls (function bit 10), whose classic side the app links.
            if (Boolean.getBoolean("start.watch.calls") && watchsim.Watch.current() != null) watchsim.Watch.current().functions |= 1 << 10;
            shadowOf(app).grantPermissions(WATCH_PERMISSIONS);
            // The phone's contacts, cameras, ringtone and calls (stubs/phonesim) for the watch's phone jobs.
            phonesim.Phone.setUp(app);
        }
        // The stand-in server (stubs/serversim) answers the app's server calls; print shows its log.
        if (Boolean.getBoolean("start.server")) serversim.Server.start();
        // The phone's calendar (stubs/calendarsim), which the user lets the app use; print lists its events.
        calendarsim.CalendarProvider.install(app);
        // A phone grants INTERNET at install, and the user has allowed storage (the app's downloader, Aria, checks them).
        shadowOf(app).grantPermissions("android.permission.INTERNET", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        storedSetting(System.getProperty("start.pref", ""));
        startServices(app);
        String name = System.getProperty("start.activity", "");
        boolean firstRun = "firstrun".equals(System.getProperty("start.after", ""));
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        open(name.isEmpty() || firstRun ? launcher : named(app, name));
        if (firstRun) {
            firstRun(app, Boolean.getBoolean("start.watch"));
            if (!name.isEmpty()) open(named(app, name));
        }
        if (Boolean.getBoolean("start.watch.uet")) {
            // After the first run, a UET (com.yc.pedometer SDK) watch bound earlier, as the app stores one: no scan names that
            // family, so it is stored here; its SDK stand-in keeps what the app sends (print: "uet sent").
            com.dradanor.orunningplus.bean.DeviceInfo uet = new com.dradanor.orunningplus.bean.DeviceInfo();
            uet.setBleAddress("D0:11:22:33:44:66");
            uet.setBind(true);
            uet.setDeviceType("DEVICE_UET");
            DeviceRepository.getInstance().setDeviceInfo(uet);
            // The app's service makes the stored family's manager when it starts with a stored watch (BleService.getManager).
            BluetoothConnectionManager.getInstance3().initManager();
        }
        steps(app, System.getProperty("start.steps", ""));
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
        if (popup() != null) {
            File popupPng = new File(png.replaceAll("\\.png$", "") + "-popup.png");
            save(popup(), popupPng);
            System.out.println("popup screenshot: " + popupPng.getAbsolutePath());
        }
        serversim.Server.stop();
    }

    /** The activity named by -Dstart.activity, with -Dstart.extra=<name>=<number> on its intent. */
    private static Intent named(Application app, String name) {
        Intent intent = new Intent().setClassName(app, name);
        String[] extra = System.getProperty("start.extra", "").split("=", 2);
        if (extra.length == 2) intent.putExtra(extra[0], Integer.parseInt(extra[1]));
        return intent;
    }

    private void steps(Application app, String steps) throws ClassNotFoundException {
        // A comma parts steps; one inside a step's value (gps:<lat>,<lon>) is not followed by a step's name.
        for (String step : steps.split(",(?=\\s*[a-z]+(:|,|$))")) {
            step = step.trim();
            if (step.isEmpty()) continue;
            System.out.println("> " + step);
            run(step);
            idle(100);
            frame();
            follow(app);
            speechEngineAnswers();
        }
    }

    /**
     * The first run, as README "Start the app" gives it: past the splash (and its root warning, on a host
     * that looks rooted), the privacy, phone-information, profile and goal pages, then on the connect page
     * "no watch yet", or with the stand-in watch "connect", picking it from the scan, and the sync screen.
     */
    private void firstRun(Application app, boolean watch) throws ClassNotFoundException {
        System.out.println("> first run");
        until(app, () -> dialog() != null || !(current instanceof com.dradanor.orunningplus.function.welcome.WelcomeActivity), 5000);
        if (dialog() != null) steps(app, "click:positive");
        steps(app, FIRST_RUN);
        if (watch) {
            steps(app, "click:ll_connect");
            until(app, () -> shown(current.getWindow().getDecorView(), id("tv_device_name")) != null, 10000);
            steps(app, "click:tv_device_name");
        } else {
            steps(app, "click:tv_welcome_connect_notdevice");
        }
        until(app, () -> current instanceof com.dradanor.orunningplus.function.main.MainActivity, 30000);
        steps(app, "wait:500");
    }

    /**
     * -Dstart.pref=<key>=<int>: an int setting stored before the start (TODAY_TYPE, the Today tab's
     * layout, which the display settings also set).
     */
    private static void storedSetting(String pref) {
        String[] kv = pref.split("=", 2);
        if (kv.length == 2) app.util.PrefsHelper.INSTANCE.putValue(kv[0], Integer.parseInt(kv[1]));
    }

    /** Lets the app run (as the wait step does) until [done] holds; fails after [ms]. */
    private void until(Application app, java.util.function.BooleanSupplier done, long ms) throws ClassNotFoundException {
        for (long waited = 0; !done.getAsBoolean(); waited += 100) {
            if (waited >= ms) throw new IllegalStateException("still on " + current.getClass().getName() + " after " + ms + " ms");
            idle(100);
            follow(app);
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

    /** Runs the firmware-update services the app started (Nordic's DFU service works on a thread of its own). */
    static void serveDfu(Application app) {
        java.util.List<Intent> others = new java.util.ArrayList<>();
        Intent service;
        while ((service = shadowOf(app).getNextStartedService()) != null) {
            try {
                Class<?> cls = Class.forName(service.getComponent().getClassName());
                if (!no.nordicsemi.android.dfu.DfuBaseService.class.isAssignableFrom(cls)) {
                    others.add(service);
                    continue;
                }
                // It reads its package's entry names against the working folder, which is "/" for an app on a phone.
                java.lang.reflect.Field fs = File.class.getDeclaredField("fs"), home;
                fs.setAccessible(true);
                (home = fs.get(null).getClass().getDeclaredField("userDir")).setAccessible(true);
                Object folder = home.get(fs.get(null));
                home.set(fs.get(null), "/");
                android.app.Service dfu = Robolectric.buildService(cls.asSubclass(android.app.Service.class), service).create().startCommand(0, 1).get();
                java.lang.reflect.Field read = no.nordicsemi.android.dfu.DfuBaseService.class.getDeclaredField("mFirmwareInputStream");
                read.setAccessible(true);
                // The vendor service first looks for a chip transport over a link the main looper runs: run it meanwhile.
                java.lang.reflect.Field chip = com.obvelio.fundo.dfu.DfuBaseService.class.getDeclaredField("transportCallback");
                chip.setAccessible(true);
                boolean vendor = dfu instanceof com.obvelio.fundo.dfu.DfuBaseService;
                for (int i = 0; i < 3000 && read.get(dfu) == null && !(vendor && chip.get(dfu) != null) && !shadowOf(dfu).isStoppedBySelf(); i++) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
                    Thread.sleep(10);
                }
                home.set(fs.get(null), folder);
            } catch (ReflectiveOperationException | InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        others.forEach(app::startService);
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
                View v = arg.startsWith("text=") ? findText(arg.substring(5)) : find(arg);
                // A tap on a text inside a list row lands on the row.
                while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
                if (!v.isClickable()) throw new IllegalArgumentException("nothing to tap at " + arg);
                // A switch that takes touches only (a click leaves it as it was) is toggled as a tap would.
                boolean checked = v instanceof android.widget.Checkable && ((android.widget.Checkable) v).isChecked();
                if (!enabled(v, arg).performClick() && v instanceof android.widget.Checkable && ((android.widget.Checkable) v).isChecked() == checked) ((android.widget.Checkable) v).toggle();
                break;
            case "type":
                String[] kv = arg.split("=", 2);
                ((EditText) enabled(find(kv[0]), kv[0])).setText(kv.length > 1 ? kv[1] : "");
                break;
            case "pick":
                String[] pick = arg.split("=", 2);
                WheelView wheel = (WheelView) enabled(find(pick[0]), pick[0]);
                int index = java.util.Arrays.asList(wheel.getDisplayedValues()).indexOf(pick[1]);
                if (index < 0) throw new IllegalArgumentException("no entry " + pick[1] + " on " + pick[0]);
                wheel.setCurrentItem(index);
                break;
            case "scroll": {
                if (!arg.startsWith("text=") && arg.matches("[a-z_]+=.*")) {
                    // Swipes a list or a scroll view up, half its height at a time, until the text shows.
                    String[] to = arg.split("=", 2);
                    View list = enabled(find(to[0]), to[0]);
                    java.util.function.Predicate<View> text = w -> w instanceof TextView && to[1].contentEquals(((TextView) w).getText());
                    for (int i = 0; i < 20 && shown(list, text) == null; i++) {
                        list.scrollBy(0, list.getHeight() / 2);
                        frame();
                        idle(100);
                    }
                    break;
                }
                // A user scrolls the screen until the view (by id or text=) shows.
                int scrollId = arg.startsWith("text=") ? 0 : id(arg);
                View target = inWindow(current.getWindow().getDecorView(), c -> arg.startsWith("text=")
                        ? c instanceof TextView && arg.substring(5).contentEquals(((TextView) c).getText()) : c.getId() == scrollId);
                if (target == null) throw new IllegalArgumentException("no view " + arg);
                target.requestRectangleOnScreen(new Rect(0, 0, target.getWidth(), target.getHeight()), true);
                break;
            }
            case "wait":
                idle(Long.parseLong(arg));
                break;
            case "back":
                if (dialog() != null) dialog().onBackPressed();
                else current.onBackPressed();
                break;
            case "print":
                print();
                break;
            case "gps":
                moveTo(arg);
                break;
            case "watch":
                if (watchsim.CrpWatch.current() != null) watchsim.CrpWatch.current().request(arg);
                else watchsim.Watch.current().request(arg);
                break;
            case "photo":
                pickPhoto(arg);
                break;
            case "pull":
                pull(enabled(find(arg), arg));
                break;
            case "notify":
            case "call":
            case "volume":
            case "music":
                PhoneSteps.run(verb, arg);
                break;
            case "link":
                // The web view has no size here (no page is drawn): the one in the screen's views.
                WebEngine.tapLink((android.webkit.WebView) inWindow(current.getWindow().getDecorView(), c -> c instanceof android.webkit.WebView), arg);
                break;
            case "hold":
                String[] hold = arg.split("=", 2);
                hold(find(hold[0]), Long.parseLong(hold[1]));
                break;
            case "seek":
                String[] seek = arg.split("=", 2);
                seek((android.widget.SeekBar) enabled(find(seek[0]), seek[0]), Integer.parseInt(seek[1]));
                break;
            default:
                throw new IllegalArgumentException("unknown step " + step);
        }
    }

    private Intent photoPicker;
    private Activity photoAsker;

    /** The photo picker the app opened answers with this picture, cropped as asked: the one a user picks. */
    private void pickPhoto(String path) {
        if (photoPicker == null) throw new IllegalStateException("no photo picker is open");
        com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
        String file = new File(path).getAbsolutePath();
        media.setPath(file);
        media.setCutPath(file);
        media.setCut(true);
        shadowOf(photoAsker).receiveResult(photoPicker, Activity.RESULT_OK,
                com.luck.picture.lib.PictureSelector.putIntentResult(new java.util.ArrayList<>(java.util.Collections.singletonList(media))));
        photoPicker = null;
    }

    private android.location.Location lastFix;

    /** The phone's GPS reports one point "lat,lon"; its speed and bearing come from the point before. */
    private void moveTo(String latLon) {
        String[] p = latLon.split(",");
        android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(Double.parseDouble(p[0].trim()));
        fix.setLongitude(Double.parseDouble(p[1].trim()));
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        if (lastFix != null) {
            float seconds = (fix.getElapsedRealtimeNanos() - lastFix.getElapsedRealtimeNanos()) / 1e9f;
            if (seconds > 0) fix.setSpeed(lastFix.distanceTo(fix) / seconds);
            fix.setBearing(lastFix.bearingTo(fix));
        }
        lastFix = fix;
        shadowOf((android.location.LocationManager) current.getSystemService(android.content.Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

    /** A finger touches the seek bar where it stands at [progress] and lets go there. */
    private void seek(android.widget.SeekBar bar, int progress) {
        int width = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
        float x = bar.getPaddingLeft() + width * (progress - bar.getMin()) / (float) (bar.getMax() - bar.getMin());
        long down = android.os.SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 50, android.view.MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
    }

    /** A finger stays on the view for [ms], then lets go. */
    private void hold(View v, long ms) {
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        long down = android.os.SystemClock.uptimeMillis();
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        idle(ms);
        long up = android.os.SystemClock.uptimeMillis();
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(down, up, android.view.MotionEvent.ACTION_UP, x, y, 0));
    }

    /** A finger on the view (a list) pulls it down by 800 px and lets go: pull to refresh. */
    private void pull(View v) {
        float x = v.getWidth() / 2f, top = v.getHeight() / 4f;
        long down = android.os.SystemClock.uptimeMillis();
        for (int y = 0; y <= 800; y += 100) {
            v.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + y, y == 0 ? android.view.MotionEvent.ACTION_DOWN : android.view.MotionEvent.ACTION_MOVE, x, top + y, 0));
        }
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 900, android.view.MotionEvent.ACTION_UP, x, top + 800, 0));
    }

    private static android.speech.tts.TextToSpeech answered;

    /** The host has no speech engine: a text-to-speech the app made gets its engine's "ready" as a phone's would. */
    static void speechEngineAnswers() {
        android.speech.tts.TextToSpeech tts = org.robolectric.shadows.ShadowTextToSpeech.getLastTextToSpeechInstance();
        if (tts == null || tts == answered) return;
        answered = tts;
        shadowOf(tts).getOnInitListener().onInit(android.speech.tts.TextToSpeech.SUCCESS);
    }

    /** For an activity started for a result: the activity that asked, its start intent and request code. */
    private final java.util.Map<Activity, Object[]> askedBy = new java.util.HashMap<>();

    private void open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity caller = current;
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        if (caller != null && requestCode >= 0) askedBy.put(controller.get(), new Object[]{caller, intent, requestCode});
        requestCode = -1;
        opened.add(controller);
        current = controller.get();
        onTop(current);
        System.out.println("opened " + cls.getName());
    }

    /** An activity that finished is closed; the one under it is on screen again. */
    private void closeFinished() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            Activity done = opened.get(i).get();
            if (!done.isFinishing()) continue;
            // Started for a result: its result goes back to the activity that asked (onActivityResult).
            Object[] asked = askedBy.remove(done);
            if (asked != null && !((Activity) asked[0]).isFinishing()) {
                shadowOf((Activity) asked[0]).receiveResult((Intent) asked[1], shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
            }
            // As on a phone, a closing screen is paused and stopped before it is destroyed (its onPause runs).
            opened.remove(i).pause().stop().destroy();
        }
        if (current.isFinishing() && !opened.isEmpty()) {
            current = opened.get(opened.size() - 1).get();
            // The screen under comes back as on a phone: paused under the one that closed, resumed now.
            opened.get(opened.size() - 1).pause().resume();
            onTop(current);
            System.out.println("back on " + current.getClass().getName());
        }
    }

    /** The request code of the start being opened (-1: no result asked). */
    private int requestCode = -1;

    private void follow(Application app) throws ClassNotFoundException {
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            org.robolectric.shadows.ShadowActivity.IntentForResult forResult = shadowOf(current).getNextStartedActivityForResult();
            requestCode = forResult != null && forResult.intent == next ? forResult.requestCode : -1;
            if (next.getComponent() == null) {
                System.out.println("started outside the app: " + next);
                if (next.getExtras() != null) System.out.println("  with " + next.getExtras());
                next = browse(app, next);
                if (next == null) continue;
            }
            // The photo picker (PictureSelector) lists the phone's gallery, which this host has none of:
            // it stays closed, and the photo: step answers it with the picture a user picks there.
            if (next.getComponent().getClassName().startsWith("com.luck.picture.lib.")) {
                photoPicker = next;
                photoAsker = current;
                System.out.println("photo picker asked for");
                continue;
            }
            open(next);
        }
        closeFinished();
    }

    /**
     * The phone's browser, for a web address the app opens while the stand-in server runs: the page answers at
     * once, and where it sends the browser on to an address this app takes (a sign-in's way back), that screen
     * of the app opens with it. Null when the page leads nowhere in the app.
     */
    private static Intent browse(Application app, Intent view) {
        if (!serversim.Server.running() || !Intent.ACTION_VIEW.equals(view.getAction()) || view.getData() == null) return null;
        try {
            java.net.HttpURLConnection page = (java.net.HttpURLConnection) new java.net.URL(view.getDataString()).openConnection();
            page.setInstanceFollowRedirects(false);
            String location = page.getHeaderField("Location");
            page.disconnect();
            if (location == null) return null;
            Intent back = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(location)).addCategory(Intent.CATEGORY_BROWSABLE);
            android.content.pm.ResolveInfo target = app.getPackageManager().resolveActivity(back, 0);
            System.out.println("browser: " + view.getData() + " -> " + location);
            return target == null ? null : back.setClassName(app, target.activityInfo.name);
        } catch (java.io.IOException e) {
            System.out.println("browser: " + e);
            return null;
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

    /**
     * Forgetting the watch sends it the unbind, whose timeout (DeviceManager's own 1 s timer) would
     * reconnect to it: the timeout is cancelled, as the watch's answer would (ConnectTest.forgetWatch
     * does this and the rest of going back to a phone with no watch).
     */
    static void unbindTimeoutPassed() {
        try {
            java.lang.reflect.Field unbindTimeout = app.device.DeviceManager.class.getDeclaredField("delayedTaskRunner");
            unbindTimeout.setAccessible(true);
            ((app.util.TimerHelper) unbindTimeout.get(app.device.DeviceManager.getInstance())).cancel();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Lets the app run until [done] holds, and fails after [ms] of real time. The main looper's clock
     * goes in step with the real one, on which the app's worker threads and timers run; while the app
     * only waits on a short delay of its own main looper (nothing new for {@link #QUIET_MS} ms, the
     * task due within {@link #MAX_JUMP_MS} ms), the clock moves on to that task. Longer delays (the
     * app's timeouts) pass in real time, so work on the app's threads comes first as on a phone. The
     * wait ends as soon as the app gets there. Tests wait with this.
     */
    static void waitFor(java.util.function.BooleanSupplier done, long ms) {
        org.robolectric.shadows.ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long start = System.nanoTime(), last = start, quiet = start;
        Duration next = null;
        while (true) {
            looper.idle();
            if (done.getAsBoolean()) return;
            long now = System.nanoTime();
            if ((now - start) / 1_000_000 > ms) throw new AssertionError("the app did not get there in " + ms + " ms");
            Duration scheduled = looper.getNextScheduledTaskTime();
            if (!scheduled.equals(next)) {
                next = scheduled;
                quiet = now;
            }
            Duration ahead = scheduled.minusMillis(android.os.SystemClock.uptimeMillis());
            if (!scheduled.isZero() && ahead.toMillis() <= MAX_JUMP_MS && (now - quiet) / 1_000_000 >= QUIET_MS) {
                looper.idleFor(ahead);
                next = null;
                last = now;
            } else if ((now - last) / 1_000_000 > 0) {
                // Small steps: the check runs between the app's posts.
                long step = Math.min((now - last) / 1_000_000, 10);
                looper.idleFor(Duration.ofMillis(step));
                last += step * 1_000_000;
            } else {
                try {
                    Thread.sleep(2);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    /** Real time without anything new on the main looper after which waitFor moves its clock on to its next task. */
    static final long QUIET_MS = 100;
    /** The longest delay of the app's own that waitFor lets pass at once (the app's sequencing steps, not its timeouts). */
    static final long MAX_JUMP_MS = 1000;

    /** waitFor with at most 30 s (a loaded machine is slow; the wait ends when the app gets there). */
    static void waitFor(java.util.function.BooleanSupplier done) {
        waitFor(done, 30000);
    }

    /** The start command's wait step: runs the main looper [ms] ahead, giving the app's worker threads the same real time (tests: waitFor). */
    static void idle(long ms) {
        for (long done = 0; done < ms; done += 100) {
            serveDfu(RuntimeEnvironment.getApplication());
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

    /** The content of a shown popup window (a picker sliding up over the screen), the topmost first, or null. */
    private static View popup() {
        java.util.List<View> windows = android.view.WindowManagerGlobal.getInstance().getWindowViews();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View w = windows.get(i);
            if (w.getClass().getName().endsWith("PopupDecorView") && w.isShown()) return w;
        }
        return null;
    }

    private int id(String idName) {
        int id = current.getResources().getIdentifier(idName, "id", current.getPackageName());
        return id != 0 ? id : current.getResources().getIdentifier(idName, "id", "android");
    }

    /** The shown view with this id, in a shown dialog first, then on the screen. */
    private View find(String idName) {
        // <id name>#<n>: the n-th shown view with that id (the rows of a sideways list).
        String[] at = idName.split("#", 2);
        int id = id(at[0]);
        int[] skip = {at.length > 1 ? Integer.parseInt(at[1]) - 1 : 0};
        return find(v -> id != 0 && v.getId() == id && skip[0]-- == 0, "no view " + idName + " on screen");
    }

    /** The shown view showing this text (a text view's own text), in a shown dialog first, then on the screen. */
    private View findText(String text) {
        return find(v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()), "no view shows \"" + text + "\"");
    }

    private View find(java.util.function.Predicate<View> match, String missing) {
        View v = null;
        Dialog d = dialog();
        if (d != null) v = shown(d.getWindow().getDecorView(), match);
        for (View popup : popups()) if (v == null) v = shown(popup, match);
        if (v == null) v = shown(current.getWindow().getDecorView(), match);
        if (v == null) throw new IllegalArgumentException(missing);
        return v;
    }

    /** The shown popup windows over the screen (a PopupWindow's views), the newest first. */
    private java.util.List<View> popups() {
        java.util.List<View> views = new java.util.ArrayList<>(((org.robolectric.shadows.ShadowWindowManagerImpl)
                org.robolectric.shadow.api.Shadow.extract(current.getWindowManager())).getViews());
        java.util.Collections.reverse(views);
        // A popup is a sub-window (an activity's or a dialog's window is not).
        views.removeIf(v -> !(v.getLayoutParams() instanceof android.view.WindowManager.LayoutParams)
                || ((android.view.WindowManager.LayoutParams) v.getLayoutParams()).type < android.view.WindowManager.LayoutParams.FIRST_SUB_WINDOW
                || ((android.view.WindowManager.LayoutParams) v.getLayoutParams()).type > android.view.WindowManager.LayoutParams.LAST_SUB_WINDOW
                || !v.isShown());
        return views;
    }

    /** A user's tap or typing does nothing on a disabled view: the step fails there. */
    private static View enabled(View v, String name) {
        if (!v.isEnabled()) throw new IllegalStateException(name + " is not enabled");
        return v;
    }

    private static View shown(View v, int id) {
        return shown(v, c -> c.getId() == id);
    }

    /** The first matching view that is on screen (a pager's page beside the shown one is not), or null. */
    private static View shown(View v, java.util.function.Predicate<View> match) {
        if (!v.isShown() || !v.getGlobalVisibleRect(new Rect())) return null;
        if (match.test(v)) return v;
        if (!(v instanceof ViewGroup)) return null;
        ViewGroup g = (ViewGroup) v;
        for (int i = 0; i < g.getChildCount(); i++) {
            View found = shown(g.getChildAt(i), match);
            if (found != null) return found;
        }
        return null;
    }

    /** The first matching view that is shown, on screen or scrolled out of it, or null. */
    private static View inWindow(View v, java.util.function.Predicate<View> match) {
        if (!v.isShown()) return null;
        if (match.test(v)) return v;
        if (!(v instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View found = inWindow(((ViewGroup) v).getChildAt(i), match);
            if (found != null) return found;
        }
        return null;
    }

    /** The watch a stored health record came from. */
    private static Object mac(Object record) {
        try {
            return record.getClass().getMethod("getMacAddress").invoke(record);
        } catch (ReflectiveOperationException e) {
            return e;
        }
    }

    private void print() {
        if (watchsim.Watch.current() != null) System.out.println("watch received: " + watchsim.Watch.current().received);
        if (watchsim.CrpWatch.current() != null && watchsim.CrpWatch.current().link != null) System.out.println("crp watch received: "
                + watchsim.CrpWatch.current().link.commands.stream().map(c -> c.name).collect(java.util.stream.Collectors.toList()));
        if (watchsim.Watch.current() != null) System.out.println("watch dials: " + watchsim.Watch.current().dials);
        if (watchsim.Watch.current() != null) System.out.println("watch " + watchsim.Watch.current().hands);
        if (watchsim.Watch.current() != null && !watchsim.Watch.current().realtek.installed.isEmpty()) System.out.println("watch " + watchsim.Watch.current().realtek);
        if (watchsim.Watch.current() != null && !watchsim.Watch.current().classic.log.isEmpty()) System.out.println("watch classic: " + watchsim.Watch.current().classic.log);
        if (watchsim.Watch.current() != null && !watchsim.Watch.current().contacts.isEmpty()) System.out.println("watch contacts: " + watchsim.Watch.current().contacts);
        if (Boolean.getBoolean("start.watch.uet")) System.out.println("uet sent: " + com.yc.pedometer.sdk.WriteCommandToBLE.getInstance(current).getSentCommands());
        if (Boolean.getBoolean("start.watch")) phonesim.Phone.describe().forEach(line -> System.out.println("phone " + line));
        if (org.robolectric.shadows.ShadowToast.getLatestToast() != null) System.out.println("toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        if (answered != null) System.out.println("spoken: " + shadowOf(answered).getSpokenTextList());
        if (!calendarsim.CalendarProvider.current().events().isEmpty()) System.out.println("calendar: " + calendarsim.CalendarProvider.current().events());
        // Files handed to the watch's upgrade (the watch SDK's DfuManager: sport push, dials).
        com.garmetor.wristband2.dfu.DfuManager dfu = app.device.HealthDataService.wristbandServiceLazy.isInitialized()
                ? app.device.HealthDataService.wristbandServiceLazy.getValue().dfuManager : null;
        if (dfu != null) dfu.requests.forEach(r -> System.out.println("watch upgrade: " + r.kind + " " + r.path + " (" + new java.io.File(r.path).length() + " bytes)"));
        if (!com.google.android.gms.fitness.HistoryClient.history().isEmpty()) System.out.println("fit history: " + com.google.android.gms.fitness.HistoryClient.history());
        // The health records in the app's store, by kind and watch (a restore from Drive shows here).
        java.util.Map<String, Integer> store = new java.util.TreeMap<>();
        for (io.realm.RealmModel kind : new io.realm.RealmModel[]{new com.dradanor.orunningplus.bean.StepBean(), new com.dradanor.orunningplus.bean.SleepBean(),
                new com.dradanor.orunningplus.bean.HeartRateBean(), new com.dradanor.orunningplus.bean.TempBean(), new com.dradanor.orunningplus.bean.BPBean(),
                new com.dradanor.orunningplus.bean.BOBean(), new com.dradanor.orunningplus.bean.SportBean()}) {
            for (Object r : com.vicpin.krealmextensions.RealmExtensionsKt.queryAll(kind)) store.merge(kind.getClass().getSimpleName() + " " + mac(r), 1, Integer::sum);
        }
        if (!store.isEmpty()) System.out.println("store: " + store);
        // WorkManager's work, once the app has started WorkManager (the breast-check reminder): its tags and state.
        androidx.work.impl.WorkManagerImpl work = androidx.work.impl.WorkManagerImpl.getInstance();
        if (work != null) try {
            for (androidx.work.WorkInfo w : work.getWorkInfos(androidx.work.WorkQuery.Builder.fromStates(java.util.Arrays.asList(androidx.work.WorkInfo.State.values())).build()).get()) {
                System.out.println("work: " + w.getTags() + " " + w.getState());
            }
        } catch (Exception e) {
            System.out.println("work: " + e);
        }
        // The notifications the app posted (the breast-check reminder's work, once it ran).
        android.app.NotificationManager posted = (android.app.NotificationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        for (android.app.Notification n : shadowOf(posted).getAllNotifications()) {
            System.out.println("notification: " + n.extras.getCharSequence(android.app.Notification.EXTRA_TITLE) + " - " + n.extras.getCharSequence(android.app.Notification.EXTRA_TEXT));
        }
        if (serversim.Server.running()) {
            System.out.println("server log:");
            synchronized (serversim.Server.log) {
                for (serversim.Server.Request r : serversim.Server.log) System.out.println("  " + r);
            }
        }
        System.out.println("screen: " + current.getClass().getName());
        dump(current.getWindow().getDecorView(), 0);
        Dialog d = dialog();
        if (d != null) {
            System.out.println("dialog: " + d.getClass().getName());
            dump(d.getWindow().getDecorView(), 0);
        }
        for (View popup : popups()) {
            System.out.println("popup:");
            dump(popup, 0);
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
        if (v instanceof android.webkit.WebView) text = " " + ((android.webkit.WebView) v).getUrl() + " (" + ((WebEngine) org.robolectric.shadow.api.Shadow.extract(v)).status + ")";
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
