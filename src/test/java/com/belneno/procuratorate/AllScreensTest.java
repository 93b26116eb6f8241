package com.belneno.procuratorate;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class AllScreensTest extends AppTest {

    /** Every screen of the app that the manifest declares inflates with all the views its code binds. */
    @Test
    public void everyDeclaredScreenOpens() throws Exception {
        grantAllPermissions();
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        ActivityInfo[] activities = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(pkg, PackageManager.GET_ACTIVITIES).activities;
        int opened = 0;
        for (ActivityInfo info : activities) {
            if (!info.name.startsWith(pkg)) {
                continue;
            }
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(info.name);
            // the search and web screens are always started with a page type
            Intent intent = new Intent().setClassName(pkg, info.name).putExtra("pageType", 1);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            idleFor(100);
            assertTrue(info.name, controller.get().getWindow().getDecorView().isAttachedToWindow());
            controller.pause().stop().destroy();
            opened++;
        }
        assertTrue(opened >= 17);
    }
}
