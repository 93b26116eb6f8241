package com.belneno.procuratorate;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.core.content.FileProvider;

import com.alibaba.fastjson.JSONObject;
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

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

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
