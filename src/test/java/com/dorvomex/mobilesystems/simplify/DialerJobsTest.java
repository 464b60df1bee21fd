/*
 * Drives the dialer screens through their user jobs with a parameterized runner, so every test
 * runs once on DialingActivity and once on payActivity. Each test opens a fresh screen, types a
 * code or taps a list row or the callback button, fills the dialog that appears and presses one of
 * its buttons. It then reads the queue of started activities: a call intent's tel URI shows what
 * was dialed, and an empty queue shows nothing was. Contact picks are answered by
 * ContactsProvider.
 */
package com.dorvomex.mobilesystems.simplify;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_NEUTRAL;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** Jobs 4 to 18, each run on both dialer screens. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class DialerJobsTest {

    @Parameters(name = "{0}")
    public static List<Object[]> screens() {
        return Arrays.asList(new Object[]{DialingActivity.class}, new Object[]{payActivity.class});
    }

    private final Class<? extends Activity> screen;
    private Activity activity;
    private AutoCompleteTextView code;

    public DialerJobsTest(Class<? extends Activity> screen) {
        this.screen = screen;
    }

    @Before
    public void start() {
        // Granted before the screen is built, so a dial goes straight out as ACTION_CALL instead
        // of a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // Registers the test provider under the contacts authority, so a lookup of the picked
        // phone URI is answered by it.
        Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
        activity = Robolectric.buildActivity(screen).setup().get();
        code = activity.findViewById(R.id.autoc);
    }

    @Test
    public void typedCodeDialsFromButtonOrKeyboardAndBlankShowsError() {
        code.setText("*686#");
        activity.findViewById(R.id.btnOk).performClick();
        // The trailing # is sent as %23 in the tel URI, and a successful dial empties the code
        // field.
        assertEquals("tel:*686%23", dialed());
        assertEquals("", code.getText().toString());

        code.setText("*686*1#");
        code.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("tel:*686*1%23", dialed());

        code.setText("   ");
        activity.findViewById(R.id.btnOk).performClick();
        // A code of only spaces counts as blank: an error is set on the field and no call is
        // started.
        assertEquals("Jusus?", code.getError().toString());
        assertNothingDialed();
    }

    @Test
    public void pickedSuggestionIsDialedAtOnce() {
        code.setText("*686*1");
        idle();
        code.showDropDown();
        idle();
        code.setListSelection(0);
        // Choosing a suggestion from the drop-down dials at once without pressing OK; the URI
        // shows the completed code ending in #.
        code.performCompletion();
        idle();
        assertEquals("tel:*686*1%23", dialed());
    }

    @Test
    public void rowZeroDialsOnFirstTap() {
        row(0);
        // Row 0 needs no dialog: the tap alone starts the call.
        assertEquals("tel:*123%23", dialed());
    }

    @Test
    public void airtimeForSelf() {
        row(1);
        fill("500", "12345");
        press(BUTTON_POSITIVE);
        // Amount and PIN appear in the code in the order filled, 500 then 12345.
        assertEquals("tel:*007*5*1*500*12345%23", dialed());
    }

    @Test
    public void airtimeForSomeoneTypedOrFromContacts() {
        row(2);
        fill("78000000", "500", "12345");
        press(BUTTON_POSITIVE);
        assertEquals("tel:*007*5*2*78000000*500*12345%23", dialed());

        row(2);
        press(BUTTON_NEUTRAL);
        pick("+26878000000");
        fill("500", "12345");
        press(BUTTON_POSITIVE);
        // A picked +26878000000 ends up in the code as 78000000, the same as typing it.
        assertEquals("tel:*007*5*2*78000000*500*12345%23", dialed());

        row(2);
        fill("78000000", "", "12345");
        press(BUTTON_POSITIVE);
        row(2);
        press(BUTTON_NEUTRAL);
        pick("+26878000000");
        fill("", "");
        press(BUTTON_POSITIVE);
        // Neither failed attempt may dial. Had the first one dialed, its call intent would have
        // come out of the queue ahead of the picker intent, and pick's ACTION_PICK check would
        // already have failed.
        assertNothingDialed();
    }

    @Test
    public void airtimeForOtherNetworksTypedOrFromContacts() {
        row(3);
        fill("79123456", "500", "12345");
        press(BUTTON_POSITIVE);
        // For this row a typed 79123456 is dialed with 268 in front, as 26879123456, followed by
        // 1, the amount and the PIN.
        assertEquals("tel:*007*5*4*26879123456*1*500*12345%23", dialed());

        row(3);
        press(BUTTON_NEUTRAL);
        pick("+26879123456");
        fill("500", "12345");
        press(BUTTON_POSITIVE);
        assertEquals("tel:*007*5*4*26879123456*1*500*12345%23", dialed());

        row(3);
        fill("79123456", "", "12345");
        press(BUTTON_POSITIVE);
        row(3);
        press(BUTTON_NEUTRAL);
        pick("+26879123456");
        fill("", "12345");
        press(BUTTON_POSITIVE);
        assertNothingDialed();
    }

    @Test
    public void waxAirtimeTypedOrFromContacts() {
        row(4);
        fill("500", "79123456", "12345");
        press(BUTTON_POSITIVE);
        assertEquals("tel:*007*1*2*101160*500*26879123456*12345%23", dialed());

        row(4);
        fill("500");
        // The amount is filled before the contact button here, because the contact step checks the
        // amount first, as amountMustParseAndBeAboveZero shows.
        press(BUTTON_NEUTRAL);
        pick("+26879123456");
        fill("12345");
        press(BUTTON_POSITIVE);
        assertEquals("tel:*007*1*2*101160*500*26879123456*12345%23", dialed());

        row(4);
        fill("", "79123456", "12345");
        press(BUTTON_POSITIVE);
        assertNothingDialed();
    }

    @Test
    public void sendMoneyTypedOrFromContacts() {
        row(5);
        fill("78000000", "500", "1");
        press(BUTTON_POSITIVE);
        assertEquals("tel:*007*1*1*78000000*500*1%23", dialed());

        row(5);
        press(BUTTON_NEUTRAL);
        pick("+26878000000");
        fill("500", "1");
        press(BUTTON_POSITIVE);
        assertEquals("tel:*007*1*1*78000000*500*1%23", dialed());

        row(5);
        fill("78000000", "", "1");
        press(BUTTON_POSITIVE);
        row(5);
        press(BUTTON_NEUTRAL);
        pick("+26878000000");
        fill("", "1");
        press(BUTTON_POSITIVE);
        assertNothingDialed();
        // Only the latest toast is checked, so this is what the last failed attempt reported.
        assertEquals("All fields must be filled with the relevant input", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void momoPayTypedOrFromContacts() {
        row(6);
        fill("12345678", "500", "1");
        press(BUTTON_POSITIVE);
        assertEquals("tel:*007*1*2*12345678*500*1%23", dialed());

        row(6);
        press(BUTTON_NEUTRAL);
        pick("+26878000000");
        fill("500", "rent");
        press(BUTTON_POSITIVE);
        // The last field may hold letters: rent goes into the code exactly as typed.
        assertEquals("tel:*007*1*2*78000000*500*rent%23", dialed());

        row(6);
        // An amount of five, which is not a number, is refused.
        fill("12345678", "five", "1");
        press(BUTTON_POSITIVE);
        row(6);
        press(BUTTON_NEUTRAL);
        pick("+26878000000");
        fill("", "rent");
        press(BUTTON_POSITIVE);
        assertNothingDialed();
        assertEquals("All fields must be filled with the relevant input", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void buyElectricity() {
        row(7);
        fill("12345");
        press(BUTTON_POSITIVE);
        assertEquals("tel:*007*3*1*12345%23", dialed());
    }

    @Test
    public void approvals() {
        row(8);
        fill("12345");
        press(BUTTON_POSITIVE);
        assertEquals("tel:*007*2*12345%23", dialed());
    }

    @Test
    public void balance() {
        row(9);
        fill("");
        press(BUTTON_POSITIVE);
        // An empty field still dials, giving a code with no typed part.
        assertEquals("tel:*007*8*1%23", dialed());
    }

    @Test
    public void callBackTypedOrFromContacts() {
        activity.findViewById(R.id.btn2).performClick();
        fill("78000000");
        press(BUTTON_POSITIVE);
        assertEquals("tel:*121*78000000%23", dialed());

        activity.findViewById(R.id.btn2).performClick();
        press(BUTTON_NEUTRAL);
        pick("+26878000000");
        press(BUTTON_POSITIVE);
        assertEquals("tel:*121*78000000%23", dialed());
    }

    @Test
    public void optionsMenu() {
        shadowOf(activity).clickMenuItem(R.id.help);
        assertEquals("Here are some tips", title());
        press(BUTTON_NEGATIVE);
        shadowOf(activity).clickMenuItem(R.id.about);
        assertTrue(title().startsWith("About Simplify Version 1.0"));
        press(BUTTON_NEGATIVE);
        shadowOf(activity).clickMenuItem(R.id.agm);
        assertEquals("Sorry, wait for the next version for this service.", ShadowToast.getTextOfLatestToast());
        shadowOf(activity).clickMenuItem(R.id.exit);
        // The agm item only raises a toast, while exit finishes the screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void adBannerLoads() {
        // The banner's text becomes Ad only when loadAd is called, so this shows the screen
        // requested its ad.
        assertEquals("Ad", ((TextView) activity.findViewById(R.id.adView)).getText().toString());
    }

    @Test
    public void pinIsFiveDigitsOrEmpty() {
        row(1);
        fill("500", "");
        press(BUTTON_POSITIVE);
        // With no PIN the code ends right after the amount; a four-digit PIN is refused rather
        // than sent.
        assertEquals("tel:*007*5*1*500%23", dialed());

        row(1);
        fill("500", "1234");
        press(BUTTON_POSITIVE);
        assertNothingDialed();
    }

    @Test
    public void numbersMustHaveEightDigits() {
        row(2);
        fill("7800000", "500", "12345");
        press(BUTTON_POSITIVE);
        activity.findViewById(R.id.btn2).performClick();
        fill("7800000");
        press(BUTTON_POSITIVE);
        // Seven digits are refused in both the airtime and callback dialogs; one check covers
        // both, since a call from either would sit at the head of the queue.
        assertNothingDialed();

        row(5);
        fill("7800000", "500", "1");
        press(BUTTON_POSITIVE);
        assertNothingDialed();
        assertEquals("All fields must be filled with the relevant input", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void amountMustParseAndBeAboveZero() {
        row(1);
        fill("0", "12345");
        press(BUTTON_POSITIVE);
        // 0 parses as a number but is not above zero.
        assertNothingDialed();

        row(1);
        fill("", "12345");
        press(BUTTON_POSITIVE);
        assertNothingDialed();
        assertEquals("Don't try me man! Enter something please", ShadowToast.getTextOfLatestToast());

        row(4);
        fill("0");
        press(BUTTON_NEUTRAL);
        assertNothingDialed();
        // The amount is checked when the contact button is pressed, so with 0 no picker is started
        // and the queue stays empty.
        assertEquals("Please Fill In The Amount Field Before Choosing a Contact", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pickedNumberLosesOnlyALeadingCountryCodeAndSeparators() {
        activity.findViewById(R.id.btn2).performClick();
        press(BUTTON_NEUTRAL);
        pick("26878000000");
        press(BUTTON_POSITIVE);
        // Only a leading 268, with or without +, is removed: 78268000 keeps its inner 268, and the
        // spaces and dash in +268 7800-0000 are dropped.
        assertEquals("tel:*121*78000000%23", dialed());

        activity.findViewById(R.id.btn2).performClick();
        press(BUTTON_NEUTRAL);
        pick("78268000");
        press(BUTTON_POSITIVE);
        assertEquals("tel:*121*78268000%23", dialed());

        activity.findViewById(R.id.btn2).performClick();
        press(BUTTON_NEUTRAL);
        pick("+268 7800-0000");
        press(BUTTON_POSITIVE);
        assertEquals("tel:*121*78000000%23", dialed());
    }

    @Test
    public void onlyACodeEndingInHashIsEncoded() {
        code.setText("*1#2");
        activity.findViewById(R.id.btnOk).performClick();
        // With # inside the code rather than at its end, the code goes into the URI unchanged.
        assertEquals("tel:*1#2", dialed());
    }

    @Test
    public void endProcessClearsTheHalfBuiltCode() {
        row(2);
        press(BUTTON_NEUTRAL);
        pick("+26878000000");
        press(BUTTON_NEGATIVE);
        // After a pick, the negative button abandons the job and clears the code field.
        assertEquals("", code.getText().toString());
        assertNothingDialed();
    }

    @Test
    public void withoutCallPermissionTheDialAsksForIt() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CALL_PHONE);
        code.setText("*686#");
        activity.findViewById(R.id.btnOk).performClick();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());
        assertNothingDialed();
        // The denied dial shows up as a permission request with request code 101 instead of a
        // call.
        assertEquals(101, shadowOf(activity).getLastRequestedPermission().requestCode);
    }

    private void row(int position) {
        ListView list = activity.findViewById(R.id.lv1);
        // Clicks through performItemClick with no row view and the position reused as the id, then
        // idles so the dialog the row opens is showing.
        list.performItemClick(null, position, position);
        idle();
    }

    private AlertDialog dialog() {
        // Takes the most recent dialog, so the helpers act on whichever one opened last.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private String title() {
        return ((TextView) dialog().findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }

    private void fill(String... values) {
        // Values go into the EditTexts of the custom view's first child, in order; fewer values
        // than fields leave the rest as they are, and an empty string clears a field.
        ViewGroup fields = (ViewGroup) ((ViewGroup) dialog().findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        for (int i = 0; i < values.length; i++) {
            ((EditText) fields.getChildAt(i)).setText(values[i]);
        }
    }

    private void press(int which) {
        dialog().getButton(which).performClick();
        // Idling lets the click's posted work finish, such as opening the next dialog or starting
        // an activity.
        idle();
    }

    private void pick(String number) {
        // Popping the picker intent here also checks that nothing else was started before it.
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        assertEquals(Phone.CONTENT_TYPE, picker.getType());
        // Must be set before receiveResult hands the result to the screen; the returned URI points
        // at phone row 1, and the provider answers any row with this number.
        ContactsProvider.number = number;
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
                new Intent().setData(ContentUris.withAppendedId(Phone.CONTENT_URI, 1)));
    }

    private String dialed() {
        // Each call removes one intent from the queue, so consecutive asserts read the screen's
        // starts in order.
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        return call.getData().toString();
    }

    private void assertNothingDialed() {
        // Only the head of the queue is looked at, so any expected start must already have been
        // consumed by an earlier helper.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
