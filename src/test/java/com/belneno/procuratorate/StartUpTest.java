package com.belneno.procuratorate;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.DialogFragment;

import com.belneno.procuratorate.ui.activity.startpage.StartPageActivity;
import com.belneno.procuratorate.ui.widget.dialog.PersonalPrivacyDialog;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartUpTest extends AppTest {

    @Test
    public void splashShowsThePrivacyConsent() {
        grantAllPermissions();
        StartPageActivity splash = Robolectric.buildActivity(StartPageActivity.class).setup().get();
        idleFor(100);
        DialogFragment dialog = null;
        for (androidx.fragment.app.Fragment f : splash.getSupportFragmentManager().getFragments()) {
            if (f instanceof PersonalPrivacyDialog) {
                dialog = (DialogFragment) f;
            }
        }
        assertNotNull(dialog);
        assertTrue(dialog.getDialog().isShowing());
    }
}
