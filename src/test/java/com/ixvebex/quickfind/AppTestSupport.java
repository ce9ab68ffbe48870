/*
 * Test helpers that run the app under Robolectric against a local backend replacement. backend()
 * must run before the app reads its API settings, because the system properties are set only on
 * its first call. device() grants permissions and a location, so screens proceed without dialogs.
 * login drives LoginActivity through the SMS code flow. click and waitFor move the main looper on,
 * and texts, find and nextStarted read what screens show and start.
 */
package com.ixvebex.quickfind;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.ixvebex.quickfind.ui.login.LoginActivity;
import com.ixvebex.quickfind.utils.SharedPreferencesUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/**
 * What the tests share: one backend replacement per JVM (QFApi reads its base URL once), waiting
 * for the io thread's answers to reach the main looper, and reading what a screen shows.
 */
public final class AppTestSupport {
    /**
     * Shared by every test in the JVM and started once.
     */
    private static Backend backend;

    private AppTestSupport() {
    }

    /** Starts the backend replacement once and points the app's settings at it. */
    public static synchronized Backend backend() {
        if (backend == null) {
            try {
                backend = Backend.start(0);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            // The two properties are set only on the first call, together with the start.
            System.setProperty("quickfind.api", backend.baseUrl());
            System.setProperty("quickfind.upload", backend.baseUrl().replace("http://", "").replace("/", ""));
        }
        return backend;
    }

    /**
     * The host's part of a device: the permissions the app asks for granted, as a user tapping
     * "allow" would, and a last known location.
     */
    public static void device() {
        Application app = RuntimeEnvironment.getApplication();
        // With these granted, checkSelfPermission passes, so PermissionHelper reports success at
        // once without asking.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(30.25);
        fix.setLongitude(120.15);
        // Given the current time so the fix counts as recent.
        fix.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);
    }

    /**
     * Logs the phone in the way a user does: LoginActivity asks for a code, the code is read from
     * the backend replacement's SMS log, and the login stores the token.
     */
    public static String login(String mobile) {
        // Reads the token the login screen stored; an empty string means no token was saved.
        return (String) SharedPreferencesUtils.getParam(login(mobile, ""), "token", "");
    }

    /** The same, with an invite code typed in; returns the finished login screen. */
    public static LoginActivity login(String mobile, String inviteCode) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_phone)).setText(mobile);
        ((EditText) login.findViewById(R.id.et_login_invite)).setText(inviteCode);
        // The code is requested first, because the backend replacement writes it to its log only
        // then.
        click(login.findViewById(R.id.tv_login_getCode));
        waitFor("the SMS code", () -> smsCode(mobile) != null);
        ((EditText) login.findViewById(R.id.et_login_code)).setText(smsCode(mobile));
        click(login.findViewById(R.id.tv_login));
        // The screen finishes only after a successful login, so a failed login ends in waitFor's
        // timeout.
        waitFor("the login", login::isFinishing);
        return login;
    }

    private static String smsCode(String mobile) {
        String code = null;
        for (String line : backend().log()) {
            // The trailing space in the prefix keeps one number from matching a longer one that
            // starts with it. The code is the text after the line's last space.
            if (line.startsWith("sCode " + mobile + " ")) {
                // Later matching lines overwrite earlier ones, so a second login for the same
                // number gets the newest code.
                code = line.substring(line.lastIndexOf(' ') + 1);
            }
        }
        return code;
    }

    /** Taps the view and lets the main looper run, as ButterKnife's one-tap-at-a-time guard needs. */
    public static void click(View view) {
        view.performClick();
        // Idling runs what the tap posted to the main thread before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (requests answer on other threads). */
    public static void waitFor(String what, BooleanSupplier condition) {
        // A 15-second deadline, with the looper idled and then a 20ms sleep between checks.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        // fail throws an AssertionError, so the test stops here with the description.
        fail("timed out waiting for " + what);
    }

    /** The texts of every visible TextView under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // Both INVISIBLE and GONE views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // EditTexts are TextViews, so typed input is collected too; empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Every view of the type under root, root included, in layout order. */
    public static <T extends View> List<T> find(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        // Unlike texts, this walks hidden views too, so callers check visibility themselves.
        if (type.isInstance(root)) out.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(find(((ViewGroup) root).getChildAt(i), type));
        }
        return out;
    }

    /** The activity the given one started last, as Android would hand it the intent. */
    public static Intent nextStarted(Activity activity) {
        // Each call consumes the intent it returns, so calling again moves on to another intent or
        // null.
        return shadowOf(activity).getNextStartedActivity();
    }
}
