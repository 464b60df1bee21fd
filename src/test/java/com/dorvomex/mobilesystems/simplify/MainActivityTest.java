/*
 * Checks how MainActivity routes on first and later launches, using the app's Simplify preferences
 * file and the CALL_PHONE permission. On a first launch, clicking the button saves the checkbox
 * choice and a visited flag, then requests the permission and routes only once it is granted. On a
 * later launch with the flag set, it goes straight to the saved screen if the permission is held.
 * Otherwise it shows a dialog whose buttons either ask again or clear the flag and close.
 */
package com.dorvomex.mobilesystems.simplify;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 1 to 3: MainActivity's routes. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Used both as the expected requested array and as the permissions passed back to
     * onRequestPermissionsResult.
     */
    private static final String[] CALL_PHONE = {Manifest.permission.CALL_PHONE};

    /**
     * The same preferences the activity reads; tests write them before building the activity so
     * its setup sees the values.
     */
    private final SharedPreferences prefs =
            RuntimeEnvironment.getApplication().getSharedPreferences("Simplify", Context.MODE_PRIVATE);

    @Test
    public void firstLaunchSavesChoiceAsksPermissionAndRoutesWhenGranted() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.momoPayCheckbox.setChecked(true);
        main.btn1.performClick();
        assertTrue(prefs.getBoolean("momoPayEnabled", false));
        assertTrue(prefs.getBoolean("visited", false));
        PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertArrayEquals(CALL_PHONE, request.requestedPermissions);

        // The result is fed back by hand with the request's own code; granting it shows a toast
        // and starts payActivity, the screen the checked box chose.
        main.onRequestPermissionsResult(request.requestCode, CALL_PHONE, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("Permissions granted!", ShadowToast.getTextOfLatestToast());
        assertEquals(payActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deniedPermissionShowsToastAndStays() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.btn1.performClick();
        // The request also shows up as a started activity with the request-permissions action.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(main).getNextStartedActivity().getAction());
        int requestCode = shadowOf(main).getLastRequestedPermission().requestCode;
        main.onRequestPermissionsResult(requestCode, CALL_PHONE, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Permissions denied. App functionality may be limited.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void laterLaunchWithPermissionGoesStraightToSavedScreen() {
        // With momoPayEnabled false the saved screen is DialingActivity, and MainActivity finishes
        // itself after starting it.
        prefs.edit().putBoolean("visited", true).putBoolean("momoPayEnabled", false).apply();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CALL_PHONE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(DialingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void laterLaunchWithoutPermissionShowsSorryDialog() {
        prefs.edit().putBoolean("visited", true).apply();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        press(BUTTON_POSITIVE);
        assertArrayEquals(CALL_PHONE, shadowOf(main).getLastRequestedPermission().requestedPermissions);

        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        press(BUTTON_NEGATIVE);
        // Read with a default of true, so the assert fails unless the key was actually written as
        // false.
        assertFalse(prefs.getBoolean("visited", true));
        assertTrue(main.isFinishing());
    }

    private static void press(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        // Idles the main looper so the button's posted work has run before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
