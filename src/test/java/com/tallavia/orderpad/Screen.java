package com.tallavia.orderpad;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as Android would under Robolectric: the launcher activity from the manifest, then each
 * activity that one starts, on a back stack whose finished activities hand their results to the ones
 * that started them. The main looper is driven, its clock moving on with the real one, while
 * background work and network answers arrive. Taps and typing go through the views.
 */
public class Screen {

    private static class Entry {
        ActivityController<? extends Activity> controller;
        Intent intent;
        Activity caller;
    }

    /** Screens and services of the running test: their receivers outlive a test unless ended. */
    private static final List<Screen> OPEN = new ArrayList<Screen>();
    private static final List<ServiceController<?>> SERVICES = new ArrayList<ServiceController<?>>();

    private final List<Entry> stack = new ArrayList<Entry>();

    /** The activity on top, or the last one shown once the app has closed. */
    public Activity activity;

    /** When set, each screen is printed as the app leaves it for the next one. */
    public boolean printEach;

    public static Screen launch() {
        Application app = RuntimeEnvironment.getApplication();
        Screen screen = new Screen();
        OPEN.add(screen);
        screen.push(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), null);
        return screen;
    }

    /** The next start of the given service that the app asked Android for. */
    public static Intent nextStarted(Class<? extends Service> type) {
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (i.getComponent().getClassName().equals(type.getName())) {
                return i;
            }
        }
        throw new AssertionError("No " + type.getSimpleName() + " was started");
    }

    /** Runs a service start as Android would: the service is created, then given the intent. */
    public static <T extends Service> T run(Class<T> type, Intent start) {
        ServiceController<T> controller = Robolectric.buildService(type, start);
        SERVICES.add(controller);
        return controller.create().startCommand(0, 1).get();
    }

    /** Runs the next start of the given service that the app asked for. */
    public static <T extends Service> T runStarted(Class<T> type) {
        return run(type, nextStarted(type));
    }

    /** Ends every service and activity the test ran, as the end of the app's process would. */
    public static void closeAll() {
        for (ServiceController<?> service : SERVICES) {
            service.destroy();
        }
        for (Screen screen : OPEN) {
            for (int i = 0; i < 20 && !screen.closed(); i++) {
                screen.activity.finish();
                screen.settle(20);
            }
        }
        SERVICES.clear();
        OPEN.clear();
    }

    @SuppressWarnings("unchecked")
    private void push(Intent intent, Activity caller) {
        if (printEach && activity != null) {
            System.out.println(describe());
        }
        Entry top = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (top != null) {
            top.controller.pause();
        }
        Entry entry = new Entry();
        entry.intent = intent;
        entry.caller = caller;
        try {
            entry.controller = Robolectric.buildActivity(
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        stack.add(entry);
        activity = entry.controller.setup().get();
        if (top != null) {
            top.controller.stop();
        }
    }

    /** Opens the activities that were started and closes those that finished; true if anything moved. */
    private boolean navigate() {
        Application app = RuntimeEnvironment.getApplication();
        Intent next = shadowOf(app).peekNextStartedActivity();
        if (next != null) {
            ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
            shadowOf(app).getNextStartedActivity();
            if (started.intent.getComponent() != null
                    && started.intent.getComponent().getPackageName().equals(app.getPackageName())) {
                push(started.intent, stack.isEmpty() ? null : activity);
            }
            return true;
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            Entry entry = stack.get(i);
            if (!entry.controller.get().isFinishing()) {
                continue;
            }
            boolean wasTop = i == stack.size() - 1;
            Activity done = entry.controller.get();
            stack.remove(i);
            if (wasTop) {
                entry.controller.pause();
            }
            if (entry.caller != null && !entry.caller.isFinishing()) {
                shadowOf(entry.caller).receiveResult(entry.intent,
                        shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
            }
            if (wasTop && !stack.isEmpty()) {
                Entry top = stack.get(stack.size() - 1);
                top.controller.restart().resume();
                activity = top.controller.get();
            }
            entry.controller.stop().destroy();
            return true;
        }
        return false;
    }

    /** Lets posted work, network answers and activity changes run for the given time. */
    public Screen settle(long millis) {
        return settleUntil(() -> false, millis);
    }

    /** As settle, but stops as soon as the condition holds; fails if it never does. */
    public Screen waitFor(BooleanSupplier condition, long maxMillis) {
        settleUntil(condition, maxMillis);
        if (!condition.getAsBoolean()) {
            throw new AssertionError("Timed out; screen is:\n" + describe());
        }
        return this;
    }

    private Screen settleUntil(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (navigate()) {
                continue;
            }
            if (condition.getAsBoolean()) {
                break;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        } while (System.currentTimeMillis() < end);
        return this;
    }

    /** Waits until the given activity is on top. */
    public Screen waitFor(Class<? extends Activity> type) {
        return waitFor(() -> type.isInstance(activity) && !activity.isFinishing(), 15000);
    }

    /** True once the last activity has finished. */
    public boolean closed() {
        return stack.isEmpty();
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T view(int id) {
        View view = activity.findViewById(id);
        if (view == null) {
            throw new AssertionError("No view " + activity.getResources().getResourceEntryName(id)
                    + " on " + activity.getClass().getSimpleName());
        }
        return (T) view;
    }

    public Screen type(int id, String text) {
        ((EditText) view(id)).setText(text);
        return this;
    }

    public Screen tap(int id) {
        view(id).performClick();
        return settle(100);
    }

    public Screen tap(View view) {
        view.performClick();
        return settle(100);
    }

    public Screen back() {
        activity.onBackPressed();
        return settle(100);
    }

    public String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Taps a button of the open dialog: android.R.id.button1 (positive), button2 or button3. */
    public Screen dialogButton(int buttonId) {
        Dialog dialog = dialog();
        if (dialog == null) {
            throw new AssertionError("No dialog; screen is:\n" + describe());
        }
        dialog.findViewById(buttonId).performClick();
        return settle(100);
    }

    /** The texts of the open dialog, or of the screen when none is open. */
    public String texts() {
        StringBuilder out = new StringBuilder();
        Dialog dialog = dialog();
        texts(dialog != null ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    /** The screen as a person sees it: the activity, its title, the texts on it and an open dialog. */
    public String describe() {
        StringBuilder out = new StringBuilder();
        out.append("Activity: ").append(activity.getClass().getSimpleName())
                .append(closed() ? " (closed)" : "").append('\n');
        out.append("Title: ").append(activity.getTitle()).append('\n');
        texts(activity.getWindow().getDecorView(), out);
        Dialog dialog = dialog();
        if (dialog != null) {
            out.append("Dialog:\n");
            texts(dialog.getWindow().getDecorView(), out);
        }
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out);
            }
        }
    }
}
