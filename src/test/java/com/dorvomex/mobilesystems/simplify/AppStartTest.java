/*
 * Walks the launch path once for each screen. With CALL_PHONE granted, a fresh MainActivity has
 * its checkbox set and its button clicked, and the intent it starts is checked for the target
 * class. That same intent then builds the dialer screen, whose views and options menu items must
 * all be present.
 */
package com.dorvomex.mobilesystems.simplify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

/** The app's start: from the launcher, MainActivity, to each dialer screen with its views and menu. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherReachesEachDialerScreen() {
        // Granting the call permission up front lets the button route straight on without first
        // going through a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        reach(false, DialingActivity.class);
        reach(true, payActivity.class);
    }

    private void reach(boolean momoPay, Class<? extends Activity> screen) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Unchecked leads to DialingActivity and checked leads to payActivity, as the two calls
        // above expect.
        main.momoPayCheckbox.setChecked(momoPay);
        main.btn1.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());

        Activity dialer = Robolectric.buildActivity(screen, next).setup().get();
        assertNull(ShadowToast.getLatestToast());
        for (int id : new int[]{R.id.autoc, R.id.btnOk, R.id.btn2, R.id.lv1, R.id.adView}) {
            assertNotNull(dialer.findViewById(id));
        }
        RoboMenu menu = new RoboMenu(dialer);
        dialer.onCreateOptionsMenu(menu);
        for (int id : new int[]{R.id.help, R.id.about, R.id.agm, R.id.exit}) {
            assertNotNull(menu.findItem(id));
        }
    }
}
