package com.belneno.procuratorate;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.alibaba.fastjson.JSONObject;
import com.belneno.procuratorate.ui.activity.login.LoginActivity;
import com.belneno.procuratorate.utils.SharedPreferenceUtils;
import com.liulishuo.filedownloader.FileDownloader;
import com.luck.picture.lib.tools.DoubleUtils;
import com.tencent.common.utils.BaseSharedPreferenceUtils;
import com.tencent.common.utils.CommonUtil;
import com.tencent.common.utils.StringUtils;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubserver.StubServer;

/**
 * Base of the job tests: the app runs under Robolectric through BaseApplication and talks to a
 * fresh backend replacement on the manifest's port.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected StubServer server;
    private ServiceController<? extends Service> startedService;

    @Before
    public void startBackend() throws Exception {
        // one Robolectric sandbox serves many tests: drop the singletons of the previous test's app
        setStatic(BaseSharedPreferenceUtils.class, "sharedPreferenceUtils", null);
        setStatic(StringUtils.class, "lastClickTime", Long.MIN_VALUE / 2);
        setStatic(DebouncingOnClickListener.class, "enabled", true);
        // FileProvider keeps the file roots of the previous test's app
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // the port the manifest's ENVIRONMENT names
        server = StubServer.start(Uri.parse(CommonUtil.getApplicationMetaValue(
                RuntimeEnvironment.getApplication(), "ENVIRONMENT")).getPort());
    }

    @After
    public void stopBackend() {
        if (startedService != null) {
            // FileDownloader keeps its connection to the service in static state
            FileDownloader.getImpl().unBindService();
            startedService.destroy();
        }
        server.stop();
    }

    /** Starts the service the app asked the system for (FileDownloader asks from its own thread). */
    protected void startRequestedService() throws ClassNotFoundException {
        waitUntil("a service to start", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        startedService = Robolectric.buildService(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Service.class), intent).create().startCommand(0, 1);
    }

    /** Makes the backend offer this app version instead of the seeded 2.0.1. */
    @SuppressWarnings("unchecked")
    protected void offerVersion(String version) throws ReflectiveOperationException {
        Field versions = StubServer.class.getDeclaredField("appVersions");
        versions.setAccessible(true);
        ((List<JSONObject>) versions.get(server)).get(0).put("appVersion", version);
    }

    /** A form POST to the backend, as the app's API base names it; returns the reply body. */
    protected static String post(String path, Object... pairs) throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < pairs.length; i += 2) {
            form.add(String.valueOf(pairs[i]), String.valueOf(pairs[i + 1]));
        }
        Request request = new Request.Builder().post(form.build()).url(CommonUtil.getApplicationMetaValue(app, "ENVIRONMENT")
                + CommonUtil.getApplicationMetaValue(app, "PRODUCT_NAME") + path).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    /** Drags the refresh layout by dy pixels (down > 0 refreshes, up < 0 loads more) and lets go. */
    protected static void pull(View layout, float dy) {
        long now = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        float y = layout.getHeight() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, x, y + dy / 2, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 150, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /** Logs in on the login screen: by SMS code, or with a password (administrators). */
    protected void logIn(LoginActivity login, String account, String password) {
        TextView phone = login.findViewById(R.id.etPhone);
        phone.setText(account);
        if (password != null) {
            click(login.findViewById(R.id.tvRegister));
            ((TextView) login.findViewById(R.id.etPassWord)).setText(password);
        } else {
            click(login.findViewById(R.id.timerButton));
            waitUntil("the SMS code", () -> server.smsCode(account) != null);
            ((TextView) login.findViewById(R.id.etVerificationCode)).setText(server.smsCode(account));
        }
        click(login.findViewById(R.id.submit));
        waitUntil("the login", () -> SharedPreferenceUtils.getInstance().isLogin());
        idleFor(1500);
    }

    /** Runs the main looper until the condition holds: the backend's replies arrive from other threads. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the app's timers (tips, delayed jumps) run. */
    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static void grantAllPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.CAMERA", "android.permission.RECORD_AUDIO");
    }

    /**
     * Clicks a view as a user does: the app's click guard allows one click a second, and
     * PictureSelector's counts real time, which a test outpaces.
     */
    protected static void click(View view) {
        idleFor(1000);
        try {
            setStatic(DoubleUtils.class, "lastClickTime", 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the screen that the given one started last, as the system would. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void setStatic(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
