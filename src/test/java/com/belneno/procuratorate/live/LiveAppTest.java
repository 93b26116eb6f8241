/*
 * Steps shared by the live tests: starting the app with permissions granted, logging in from the
 * mine tab, reaching the live screen through the information tab's banner, and finding dialog
 * fragments, comment rows and views by type. Screens built with open() are kept in screens.
 * closeScreens, run after each test, takes every kept screen that is not yet destroyed through
 * pause, stop and destroy. controller() looks a screen up in the same list, so it returns null for
 * any screen not built by open().
 */
package com.belneno.procuratorate.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belneno.procuratorate.AppTest;
import com.belneno.procuratorate.R;
import com.belneno.procuratorate.ui.activity.MainActivity;
import com.belneno.procuratorate.ui.activity.living.LivingActivity;
import com.belneno.procuratorate.ui.activity.login.LoginActivity;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Steps the live tests share. */
abstract class LiveAppTest extends AppTest {
    /** The live screens keep timers while they live: each test destroys the ones it opened. */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @After
    public void closeScreens() {
        for (ActivityController<?> screen : screens) {
            // Screens a test already destroyed through controller() are skipped, so no lifecycle
            // runs twice.
            if (!screen.get().isDestroyed()) {
                screen.pause().stop().destroy();
            }
        }
    }

    /** Like next(), for a screen the test destroys at its end. */
    protected <T extends Activity> T open(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent from the queue, so each started screen is
        // taken only once; it is null when nothing was started.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("expected " + type.getSimpleName() + " to start", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup() takes the new screen through create, start, resume and visible.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    protected ActivityController<?> controller(Activity screen) {
        for (ActivityController<?> controller : screens) {
            // Screens are matched by identity.
            if (controller.get() == screen) {
                return controller;
            }
        }
        return null;
    }

    protected static void pressBack(Activity screen) {
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // idleFor(0) runs what the key event posted before the caller checks the result.
        idleFor(0);
    }

    protected MainActivity startApp() {
        // Permissions are granted before the main screen is built, so they are already held during
        // its setup.
        grantAllPermissions();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The administrator of studio 1 opens it, as the broadcast screen does. */
    protected static void openStudio() throws Exception {
        // Status 1 opens studio 1 through the same API call the broadcast screen makes.
        post("api/belneno/studio/disableChanel", "studioId", 1, "status", 1);
    }

    /** The information tab's banner opens the live screen. */
    protected LivingActivity watchFromBanner(MainActivity main) {
        click(main.findViewById(R.id.layoutInformation));
        waitUntil("the banner", () -> {
            View banner = main.findViewById(R.id.information_list_top_banner);
            // The banner and its pager appear only after the information tab loads, so both may
            // still be missing.
            ViewPager pages = banner == null ? null : find(banner, ViewPager.class);
            return pages != null && pages.getChildCount() > 0;
        });
        // The first banner page is the one that opens the live screen.
        click(find(main.findViewById(R.id.information_list_top_banner), ViewPager.class).getChildAt(0));
        return open(main, LivingActivity.class);
    }

    /** Logs in from the mine tab; the login returns to the mine tab of a new main screen. */
    protected MainActivity logInFromMine(MainActivity main, String account, String password) {
        click(main.findViewById(R.id.layoutMine));
        click(main.findViewById(R.id.fragment_mine_user_head));
        LoginActivity login = next(main, LoginActivity.class);
        logIn(login, account, password);
        // The login finishes on a new main screen, which callers use from then on instead of the
        // one passed in.
        return next(login, MainActivity.class);
    }

    /** Presses a button of the dialog fragment of this type that the screen shows. */
    protected static void clickInDialog(FragmentActivity activity, Class<? extends DialogFragment> type, int id) {
        // Throws NullPointerException when no dialog of that type is showing.
        click(dialog(activity, type).getDialog().findViewById(id));
    }

    protected static DialogFragment dialog(FragmentActivity activity, Class<? extends DialogFragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Only a fragment whose dialog is showing counts, so dismissed fragments still held by
            // the manager are skipped; the first match wins.
            if (type.isInstance(fragment) && ((DialogFragment) fragment).getDialog() != null
                    && ((DialogFragment) fragment).getDialog().isShowing()) {
                return (DialogFragment) fragment;
            }
        }
        return null;
    }

    /** The comments the live screen lists, each row as it renders: "name: content". */
    protected static List<String> comments(LivingActivity living) {
        List<String> shown = new ArrayList<>();
        RecyclerView list = living.findViewById(R.id.activity_living_comment_recycer_view);
        // Counts the adapter's items and not the list's children, so rows that are not laid out
        // are read too.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(living, i);
            shown.add(((TextView) row.findViewById(R.id.adapter_live_comment_pubsher)).getText() + ": "
                    + ((TextView) row.findViewById(R.id.adapter_live_comment_content)).getText());
        }
        return shown;
    }

    @SuppressWarnings("unchecked")
    protected static View row(LivingActivity living, int position) {
        RecyclerView list = living.findViewById(R.id.activity_living_comment_recycer_view);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        // A new holder is created and bound instead of reading the list's children, so any
        // position can be rendered; the holder is never attached to the list.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    protected static <T extends View> T find(View root, Class<T> type) {
        // Pre-order and depth-first, checking the root itself first; returns null when no view in
        // the tree has the type.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
