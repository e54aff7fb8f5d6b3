package com.meltavik.yhlx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.meltavik.yhlx.ui.activity.LoginActivity;
import com.meltavik.yhlx.ui.activity.MainActivity;
import com.meltavik.yhlx.ui.activity.StartActivity;
import com.squareup.okhttp.Dispatcher;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.RequestBody;
import com.taltaza.board.common.ApiUrls;
import com.taltaza.board.common.OkHttpManager;
import com.taltaza.board.common.UserInfoHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import butterknife.internal.DebouncingOnClickListener;
import okio.Buffer;

/** Starts the backend replacement once, launches the app from StartActivity and waits for answers. */
public final class AppTestSupport {

    private static BackendServer server;

    private AppTestSupport() {
    }

    /** The in-process backend replacement; ApiUrls is pointed at it before the app first reads it. */
    public static synchronized BackendServer server() {
        if (server == null) {
            server = BackendServer.start(0);
            System.setProperty(ApiUrls.BASE_URL_PROPERTY, server.getBaseUrl());
        }
        return server;
    }

    /** Runs the main looper until the condition holds (the server answers on OkHttp's threads). */
    public static void waitFor(BooleanSupplier condition) {
        waitFor(condition, true);
    }

    private static void waitFor(BooleanSupplier condition, boolean settleAfter) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for the app");
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        if (settleAfter) {
            settle();
        }
    }

    /** Runs the main looper until no request is in flight and nothing is due on the looper. */
    public static void settle() {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            Dispatcher dispatcher = httpClient().getDispatcher();
            return dispatcher.getRunningCallCount() == 0 && dispatcher.getQueuedCallCount() == 0
                    && shadowOf(Looper.getMainLooper()).isIdle();
        }, false);
    }

    /** Makes the app's client send every request with a wrong signature, until the interceptors are cleared. */
    public static void tamperSignatures() {
        httpClient().interceptors().add(chain -> {
            Buffer form = new Buffer();
            chain.request().body().writeTo(form);
            String tampered = form.readUtf8().replaceAll("sign=[0-9A-F]+", "sign=0000");
            return chain.proceed(chain.request().newBuilder().post(RequestBody.create(
                    MediaType.parse("application/x-www-form-urlencoded"), tampered)).build());
        });
    }

    /** The app's own OkHttp client (OkHttpManager's). */
    public static OkHttpClient httpClient() {
        try {
            Field client = OkHttpManager.class.getDeclaredField("client");
            client.setAccessible(true);
            return (OkHttpClient) client.get(OkHttpManager.getInstance());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the program as the launcher does and returns the MainActivity its handler opens. */
    public static MainActivity startApp() {
        server();
        freshProcessState();
        // The emulated phone has an IMEI, which the app sends as apiPlatform.
        TelephonyManager phone = RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class);
        shadowOf(phone).setDeviceId("860000000000001");
        Robolectric.buildActivity(StartActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        MainActivity main = next(MainActivity.class);
        settle();
        return main;
    }

    /** Logs in from the 我的 tab through the real LoginActivity with the server's seed user. */
    public static LoginActivity login(MainActivity main) {
        return login(main, "13800000000", "123456");
    }

    public static LoginActivity login(MainActivity main, String phone, String password) {
        main.viewPager.setCurrentItem(2);
        main.findViewById(R.id.login_btn).performClick();
        LoginActivity login = next(LoginActivity.class);
        ((EditText) login.findViewById(R.id.login_userInput)).setText(phone);
        ((EditText) login.findViewById(R.id.login_passwordInput)).setText(password);
        login.findViewById(R.id.login_loginBtn).performClick();
        waitFor(() -> login.isFinishing() || ShadowToast.getLatestToast() != null);
        return login;
    }

    /**
     * Each test is a new start of the app, but static state outlives the test that made it:
     * UserInfoHelper's instance gets a new one reading this test's database, and ButterKnife's click
     * debounce, which a click left pending at a test's end keeps shut, is opened, as at a real start.
     */
    private static void freshProcessState() {
        try {
            Constructor<UserInfoHelper> create = UserInfoHelper.class.getDeclaredConstructor();
            create.setAccessible(true);
            Field instance = UserInfoHelper.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, create.newInstance());
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Builds the activity the app just started, checking that it is of the expected class. */
    public static <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The texts of the shown TextViews under root, in layout order. */
    public static List<String> texts(View root) {
        return texts(root, false);
    }

    /** As texts(root), and with onScreen only those within the window's visible area. */
    public static List<String> texts(View root, boolean onScreen) {
        List<String> out = new ArrayList<>();
        collect(root, onScreen, out);
        return out;
    }

    private static void collect(View view, boolean onScreen, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0
                && (!onScreen || view.getGlobalVisibleRect(new Rect()))) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), onScreen, out);
            }
        }
    }
}
