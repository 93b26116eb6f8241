/*
 * Starts the app's launcher activity under Robolectric and dumps the visible views as text. launch
 * resolves the ACTION_MAIN launcher entry of the app's own package and grants storage and location
 * permissions before creation. It then builds the activity and runs the main looper for two
 * seconds of virtual time so delayed work can move on. print then walks the activity's decor view,
 * and that of each dialog still showing, depth first.
 */
package com.belneno.procuratorate;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The app side of the start command (README): launches the manifest's launcher activity under
 * Robolectric, through BaseApplication, against the backend replacement that build/start.sh runs,
 * and prints what the screen shows. Not a test: surefire runs it only when named.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // setPackage limits resolution to this app, so resolveActivity returns its own launcher
        // entry and not another package's.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(main, 0);
        // the user allows the permissions the splash asks for
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION");
        // Naming the resolved class makes the intent explicit, so buildActivity starts the same
        // activity a launcher would, with action and category kept.
        main.setClassName(app, launcher.activityInfo.name);
        // The launcher class name is only known from the manifest, so the class is loaded by
        // reflection and the activity is never named in code.
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(launcher.activityInfo.name);
        // setup drives create, start, resume and visible, so a first layout exists before anything
        // is printed.
        Activity activity = Robolectric.buildActivity(type, main).setup().get();
        // The paused main looper runs delayed messages only when advanced; idling two seconds lets
        // any post due within that time run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        System.out.println("== application " + app.getClass().getName());
        System.out.println("== screen " + activity.getClass().getName());
        print(activity.getWindow().getDecorView(), "  ");
        // ShadowDialog remembers dialogs once shown, so isShowing drops those already dismissed.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("== dialog");
                print(dialog.getWindow().getDecorView(), "  ");
            }
        }
    }

    private static void print(View view, String indent) {
        // A hidden or gone view is skipped together with its whole subtree, since the return comes
        // before the child loop.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Ids of zero or below, such as View.NO_ID (-1), have no resource entry, so only positive
        // ids are looked up and printed as #name.
        String id = view.getId() > 0 ? "#" + view.getResources().getResourceEntryName(view.getId()) : "";
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty EditText prints its hint in parentheses; any other view with empty text
            // prints nothing. For example, an empty field with hint Phone prints "EditText#id:
            // (Phone)".
            CharSequence shown = text.getText().length() == 0 && view instanceof EditText ? "(" + text.getHint() + ")" : text.getText();
            if (shown != null && shown.length() > 0) {
                System.out.println(indent + view.getClass().getSimpleName() + id + ": " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Children keep the same indent, so the output is one flat list rather than a
                // nested tree.
                print(group.getChildAt(i), indent);
            }
        }
    }
}
