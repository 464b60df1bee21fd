/*
 * Dials USSD codes through the phone app. A code is typed, picked from suggestions, or assembled
 * by a dialog; it becomes the autocomplete field's text, and a programmatic click on the OK button
 * turns it into an ACTION_CALL "tel:" URI. A list of named services opens dialogs that build codes
 * from amount, number, PIN or reason fields. "Contacts" variants write a code head, launch the
 * contact picker and show a follow-up dialog, while onActivityResult appends the picked local
 * number in between. The field's text and one repeatedly reassigned EditText are the state these
 * handlers share.
 */
package com.dorvomex.mobilesystems.simplify;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

/**
 * Fields are assigned in onCreate, and the lambdas and anonymous listeners created there read them
 * only when the user clicks. So what matters is each field's value at click time, not at the
 * moment the listener was created.
 */
public class DialingActivity extends AppCompatActivity{

    /**
     * Request code that pickContact passes to startActivityForResult. onActivityResult acts only
     * when a result carries this value together with RESULT_OK and non-null data.
     */
    private static final int PICK_CONTACT_REQUEST = 1;

    /**
     * Code field that every dialog writes into and that the OK button's listener reads; its text
     * is the only hand-off between building a code and dialing it. Contact flows rely on it
     * keeping a code head across the picker round trip, because the picked number is appended to
     * whatever text it holds when the result arrives.
     */
    AutoCompleteTextView aed1;
    /**
     * OK button. Calling callOnClick() on it is how suggestion clicks, the keyboard Done action
     * and each dialog's confirm button start the dial.
     */
    ImageButton btn1;
    Button btn2;
    /**
     * Shows ussdCNames. A row's position, not its text, chooses the dialog in the click switch.
     */
    ListView lv1;
    /**
     * Each dialog stores its own new EditText here before it is shown, and the confirm handlers
     * read this field at click time, so they see the EditText of the most recently built dialog.
     * Despite the name, the money-sending and pay dialogs keep a reason here and the call-back
     * dialog keeps the recipient number.
     */
    protected EditText pin;
    private AdView mAdView;
    /**
     * Suggestion source for the code field, filled in onCreate and handed to UssdCodeAdapter. Its
     * order is the order in which matching suggestions appear in the drop-down.
     */
    private final ArrayList<UssdCodeItem> ussdCodesWithLabels;

    /**
     * Creates the list here so the final field exists before onCreate adds the entries to it.
     */
    public DialingActivity() {
        ussdCodesWithLabels = new ArrayList<>();
    }


    /**
     * Row labels for lv1. Index i of this array opens case i of the click switch, so inserting or
     * reordering a name shifts which dialog every later row opens. The ten names map to cases 0
     * through 9.
     */
    private final String[] ussdCNames = { "Check Phone Number", "MOMO-Airtime-For-Self", "MOMO-Airtime-For-Someone", "MOMO-Airtime-Other-Networks",
            "MOMO-Wax-Airtime-Other-Networks", "MOMO-Send-Money-To-Someone", "MoMo-Pay", "MOMO-Buy-Electricity", "MOMO-Approvals", "MOMO-Balance"};
    /**
     * Request code for the CALL_PHONE runtime permission request made inside the OK button's
     * listener.
     */
    private static final int CALL_PHONE_PERMISSION_REQUEST_CODE = 101;

    /**
     * Starts the system contact picker. The result arrives later through onActivityResult, so
     * callers write their code head into the field before calling this. Any dialog they show right
     * afterwards is already open when the number is appended.
     */
    private void pickContact() {
        // ACTION_PICK is created without a data URI. The suppressed lint check warns that setType
        // on the next line clears a data URI, but there is none here to lose.
        @SuppressLint("IntentReset") Intent pickContactIntent = new Intent(Intent.ACTION_PICK);
        // Restricting the picker to the phone-number content type makes it return a URI for one
        // phone row, which is why onActivityResult can read the NUMBER column from that URI
        // directly.
        pickContactIntent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE); // Specify to select only phone numbers
        // startActivityForResult reports the picker's outcome to onActivityResult under
        // PICK_CONTACT_REQUEST. A cancelled pick still calls back, but with a non-OK result code.
        startActivityForResult(pickContactIntent, PICK_CONTACT_REQUEST);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // All three checks must pass. A cancelled picker leaves the field holding only the head
        // written before the picker opened, and results for other request codes are ignored.
        if (resultCode == RESULT_OK && requestCode == PICK_CONTACT_REQUEST && data != null) {
            // Get the URI of the picked phone number
            Uri contactUri = data.getData();

            // Specify the columns you want to retrieve (e.g., phone number)
            String[] projection = {
                    ContactsContract.CommonDataKinds.Phone.NUMBER,
                    ContactsContract.CommonDataKinds.Phone.TYPE
            };

            if (contactUri != null) {
                // Queries just the picked row with the two projected columns. The call can return
                // null, which the condition below handles by skipping the append.
                Cursor cursor = getContentResolver().query(contactUri, projection, null, null, null);

                try {
                    // Only the first row is read. An empty cursor skips the append, so the field
                    // keeps just its head.
                    if (cursor != null && cursor.moveToFirst()) {
                        // Looks the column index up by name instead of assuming the projection's
                        // order.
                        int columnIndex = cursor.getColumnIndex(projection[0]);
                        // A plus sign is kept along with the digits, so only a leading "+268" or
                        // "268" is handled below. A number such as "+27821234567" matches neither
                        // prefix and is appended with its plus sign and country digits intact.
                        String phoneNumber = cursor.getString(columnIndex).replaceAll("[^0-9+]", "");

                        // Strip the country code so only the local number is appended
                        if (phoneNumber.startsWith("+268"))
                            phoneNumber = phoneNumber.replace("+268", "");
                        else if (phoneNumber.startsWith("268"))
                            phoneNumber = phoneNumber.substring(3);
                        // This appends rather than replaces because the field already holds the
                        // code prefix written by the dialog that opened the picker. "+26879123456"
                        // and "26879123456" both become "79123456", as does "+268 7912-3456", since
                        // spaces, dashes and other separators are dropped first.
                        aed1.append(phoneNumber);
                        // Shows the number after stripping, which is exactly the text that was
                        // appended, not the contact's stored form.
                        Toast.makeText(this, "Number Selected is " + phoneNumber, Toast.LENGTH_SHORT).show();
                    }
                } finally {
                    // The finally block closes the cursor even if reading the column or appending
                    // throws.
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
        }
    }




    /**
     * Sets the screen up in a fixed order: layout and orientation, the banner ad, the suggestion
     * data, then views and listeners. The views and listeners are set inside one try block whose
     * catch only shows a toast. A failure partway through that block leaves every later listener
     * unattached.
     */
    @Override
    @SuppressLint("SetTextI18n")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, or those lookups find nothing.
        setContentView(R.layout.activity_dialing);
        // Set the desired orientation (e.g., portrait)
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT);



        // Ad loading has its own try block, so a failure there shows a toast and does not stop the
        // suggestions and listeners from being set up.
        try {
            AdView adtest = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adtest.loadAd(adRequest);
        } catch (Exception ex) {
            // ex.toString() gives the exception class and message. Setup continues after the
            // toast.
            Toast.makeText(this, ex.toString(), Toast.LENGTH_LONG).show();
        }


        // Add UssdCodeItem objects to the list
        ussdCodesWithLabels.add(new UssdCodeItem("*686#", "Services"));
        // Entries are (code, label) pairs. Only the code can be matched while typing, because the
        // adapter's filter works on toString(), which returns the code. Labels appear beside codes
        // in the drop-down but are never searched.
        ussdCodesWithLabels.add(new UssdCodeItem("*222#", "Services"));
        ussdCodesWithLabels.add(new UssdCodeItem("*686*5#", "My Balance"));
        ussdCodesWithLabels.add(new UssdCodeItem("*202#", "Balance"));
        ussdCodesWithLabels.add(new UssdCodeItem("*686*1#", "Lula"));

        ussdCodesWithLabels.add(new UssdCodeItem("*686*2#", "Data Bundle"));
        ussdCodesWithLabels.add(new UssdCodeItem("*686*3#", "Combos"));
        ussdCodesWithLabels.add(new UssdCodeItem("*686*4#", "Voice Bundle"));
        ussdCodesWithLabels.add(new UssdCodeItem("*686*5#", "My Balance"));
        ussdCodesWithLabels.add(new UssdCodeItem("*686*6#", "Buyb Airtime"));
        ussdCodesWithLabels.add(new UssdCodeItem("*686*7#", "Digital&SMS"));
        ussdCodesWithLabels.add(new UssdCodeItem("*686*8#", "More"));
        ussdCodesWithLabels.add(new UssdCodeItem("*686*9#", "Momo"));
        ussdCodesWithLabels.add(new UssdCodeItem("*686*10#", "Airtime"));
        ussdCodesWithLabels.add(new UssdCodeItem("*232#", "eMali"));
        ussdCodesWithLabels.add(new UssdCodeItem("*007#", "MTN MoMo"));

        ussdCodesWithLabels.add(new UssdCodeItem("*007*1#", "MoMo Option 1"));
        ussdCodesWithLabels.add(new UssdCodeItem("*007*2#", "MoMo Option 2"));
        ussdCodesWithLabels.add(new UssdCodeItem("*007*3#", "MoMo Option 3"));
        ussdCodesWithLabels.add(new UssdCodeItem("*007*4#", "MoMo Option 4"));
        ussdCodesWithLabels.add(new UssdCodeItem("*007*5#", "MoMo Option 5"));
        ussdCodesWithLabels.add(new UssdCodeItem("*007*6#", "MoMo Option 6"));
        ussdCodesWithLabels.add(new UssdCodeItem("*007*7#", "MoMo Option 7"));
        ussdCodesWithLabels.add(new UssdCodeItem("*007*8#", "MoMo Option 8"));
        ussdCodesWithLabels.add(new UssdCodeItem("*007*9#", "MoMo Option 9"));
        ussdCodesWithLabels.add(new UssdCodeItem("*007*10#", "MoMo Option 10"));
        ussdCodesWithLabels.add(new UssdCodeItem("*007*11#", "MoMo Option 11"));
        ussdCodesWithLabels.add(new UssdCodeItem("*007*12#", "MoMo Option 12"));
        ussdCodesWithLabels.add(new UssdCodeItem("*007*13#", "MoMo Option 13"));
        ussdCodesWithLabels.add(new UssdCodeItem("*101#", "Moja Offers"));
        ussdCodesWithLabels.add(new UssdCodeItem("*8888#", "Other Option"));
        ussdCodesWithLabels.add(new UssdCodeItem("*140#", "Airtime"));
        ussdCodesWithLabels.add(new UssdCodeItem("*556#", "Check Airtime Balance"));
        ussdCodesWithLabels.add(new UssdCodeItem("*767#", "Xtra Time"));




        // Everything from here to the end of onCreate shares one catch. An exception in any view
        // lookup or listener setup skips the rest of the setup.
        try
        {
            // Get the SupportActionBar
            ActionBar actionBar = getSupportActionBar();

            // Check if the ActionBar is not null (it can be if it doesn't exist for this activity)
            if (actionBar != null) {
                // Enable the Home button (back button)
                actionBar.setHomeButtonEnabled(true);

                // Show the ActionBar
                actionBar.show();
            }


            //initialize the views on the xml file

            aed1 =  findViewById(R.id.autoc);
            // These IDs must exist in activity_dialing. A missing one yields null, and the first
            // call on it throws into the catch at the end of onCreate.
            btn1 = findViewById(R.id.btnOk);
            btn2 = findViewById(R.id.btn2);
            lv1 = findViewById(R.id.lv1);

            // Initialize and set up the custom adapter
            UssdCodeAdapter adapter = new UssdCodeAdapter(this, ussdCodesWithLabels);

            // Set the custom adapter to the AutoCompleteTextView
            aed1.setAdapter(adapter);

            // Dial a suggested code as soon as it is picked
            aed1.setOnItemClickListener((parent, view, position, id) -> {
                // Handle the selection here
                UssdCodeItem selectedItem = (UssdCodeItem) parent.getItemAtPosition(position);

                // Check if selectedItem is not null before using it
                if (selectedItem != null) {
                    // Setting the code again replaces whatever text the AutoCompleteTextView
                    // inserted for the selection. The programmatic click then dials it at once,
                    // with no separate press of OK.
                    aed1.setText(selectedItem.getCode());
                    // callOnClick runs btn1's listener synchronously, so the field already holds
                    // the selected code when that listener reads it.
                    btn1.callOnClick();
                }
            });




            // A hardware Enter key arrives with a non-null event and any action ID. The soft
            // keyboard's Done button arrives as IME_ACTION_DONE and may carry a null event, which
            // is why the null check guards only the key-code test. Returning true consumes the
            // action so the keyboard does not handle it as well.
            aed1.setOnEditorActionListener((v, actionId, event) -> {
                        if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) ||
                                actionId == EditorInfo.IME_ACTION_DONE) {
                            btn1.callOnClick();
                            return true;
                        }
                        return false;
                    }
            );


            // Plain single-line rows from the platform layout, one for each entry of ussdCNames.
            ArrayAdapter<String> ad2 = new ArrayAdapter<>(DialingActivity.this,
            android.R.layout.simple_list_item_1, ussdCNames);

            lv1.setAdapter(ad2);

                    // j is the clicked row's position. Case 0 dials at once. Each other listed
                    // case shows a non-cancelable dialog whose confirm button writes a full code
                    // into aed1 and clicks btn1, so such dialogs close only through their buttons.
                    // Numeric input types limit the soft keyboard but not the length of what is
                    // typed, so the handlers check lengths themselves.
                    lv1.setOnItemClickListener((parent1, view1, j, id1) -> {
                        switch (j) {
                            case 0:
                                // This row sets a fixed code and dials it without a dialog.
                                aed1.setText("*123#");
                                btn1.callOnClick();
                                break;

                            case 1:
                                // Each dialog body is a vertical LinearLayout of freshly created
                                // EditTexts, built anew every time the row is clicked.
                                AlertDialog.Builder buyForSelf = new AlertDialog.Builder(DialingActivity.this);
                                buyForSelf.setCancelable(false);
                                buyForSelf.setTitle("Buying for self from MTN-MOMO");

                                // Create a LinearLayout for your dialog's custom layout
                                LinearLayout layout1 = new LinearLayout(getApplicationContext());
                                layout1.setOrientation(LinearLayout.VERTICAL);


                                // Add the input fields (amount and PIN) to the LinearLayout
                                final EditText ed1 = new EditText(getApplicationContext());
                                ed1.setInputType(InputType.TYPE_CLASS_NUMBER);
                                ed1.setHint("Amount. eg 500");

                                // New PIN field stored in the shared field. The password
                                // transformation masks the digits with dots while the numeric
                                // keyboard stays.
                                pin = new EditText(getApplicationContext());
                                pin.setInputType(InputType.TYPE_CLASS_NUMBER);
                                pin.setHint("MoMo Pin (Optional)");
                                pin.setTransformationMethod(new PasswordTransformationMethod());



                                layout1.addView(ed1);
                                layout1.addView(pin);

                                // Set the custom layout as the dialog's view
                                buyForSelf.setView(layout1);
                                // Set the "Buy" button as the positive button
                                buyForSelf.setPositiveButton("Buy", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        try {
                                            // The amount is parsed first here, so an empty,
                                            // non-numeric or too large amount (beyond
                                            // Integer.MAX_VALUE) throws into the catch's toast. A
                                            // five-digit PIN adds a PIN segment, and an empty PIN
                                            // leaves it out so it can be typed in the network's
                                            // own prompt. Any other PIN length, or a zero amount,
                                            // matches neither branch and nothing is dialed.
                                            // Example: amount 500 with PIN 12345 gives
                                            // "*007*5*1*500*12345#".
                                            if (Integer.parseInt(ed1.getText().toString()) > 0 && pin.getText().toString().length() == 5) {
                                                aed1.setText("*007*5*1*" + ed1.getText().toString() + "*" + pin.getText().toString() + "#");
                                                btn1.callOnClick();
                                            } else if (Integer.parseInt(ed1.getText().toString()) > 0 && TextUtils.isEmpty(pin.getText().toString())) {
                                                // Example: amount 500 with an empty PIN gives
                                                // "*007*5*1*500#".
                                                aed1.setText("*007*5*1*" + ed1.getText().toString() + "#");
                                                btn1.callOnClick();
                                            }
                                        } catch (Exception e) {
                                            // Catching Exception also covers the
                                            // NumberFormatException thrown by either parseInt
                                            // call.
                                            Toast.makeText(getApplicationContext(), "Don't try me man! Enter something please", Toast.LENGTH_LONG).show();
                                        }
                                    }
                                });

                                // Set the "End Process" button as the negative button
                                buyForSelf.setNegativeButton("End Process", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Clear the AutoCompleteTextView
                                        aed1.setText("");
                                        // Dismiss the AlertDialog
                                        dialog.dismiss();
                                    }
                                });

                                // Create and show the AlertDialog
                                AlertDialog alertDialog = buyForSelf.create();
                                // The dialog is dismissed after the positive handler runs,
                                // whatever branch it took. Rejected input is therefore dropped,
                                // and the user must click the row again.
                                alertDialog.show();
                                break;
                            case 2:
                                //buying for others
                                AlertDialog.Builder buyForOthers = new AlertDialog.Builder(DialingActivity.this);
                                buyForOthers.setCancelable(false);
                                buyForOthers.setTitle("Buying for someone from MTN-MOMO");
                                buyForOthers.setMessage("When choosing from your contacts make sure you pick the right one!!");

                                // Create a LinearLayout for your dialog's custom layout
                                LinearLayout layoutOthers = new LinearLayout(getApplicationContext());
                                layoutOthers.setOrientation(LinearLayout.VERTICAL);

                                // Add the input fields (number, amount and PIN) to the LinearLayout
                                final EditText eNumber = new EditText(getApplicationContext());
                                eNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
                                eNumber.setHint("Recipient number. eg 78000000");

                                final EditText eAmount = new EditText(getApplicationContext());
                                eAmount.setInputType(InputType.TYPE_CLASS_NUMBER);
                                eAmount.setHint("Amount. eg 500");

                                // Each opening of this row replaces the shared field, so a PIN
                                // typed into an earlier dialog is not reused.
                                pin = new EditText(getApplicationContext());
                                pin.setInputType(InputType.TYPE_CLASS_NUMBER);
                                pin.setHint("MoMo Pin (Optional)");
                                pin.setTransformationMethod(new PasswordTransformationMethod());


                                layoutOthers.addView(eNumber);
                                layoutOthers.addView(eAmount);
                                layoutOthers.addView(pin);

                                // Set the custom layout as the dialog's view
                                buyForOthers.setView(layoutOthers);
                                // Set the "End Process" button as the negative button
                                buyForOthers.setNegativeButton("End Process", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Clear the AutoCompleteTextView
                                        aed1.setText("");
                                        // Dismiss the AlertDialog
                                        dialog.dismiss();

                                    }
                                });


                                // Set the "Buy" button as the positive button
                                buyForOthers.setPositiveButton("Buy", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        try {
                                        // The recipient must be exactly eight digits, and that is
                                        // checked before parseInt. A wrong-length number fails
                                        // both branches without parsing the amount, so nothing is
                                        // dialed and no toast appears. Example: number 78000000,
                                        // amount 500 and PIN 12345 give
                                        // "*007*5*2*78000000*500*12345#".
                                        if (eNumber.getText().toString().length() == 8 && Integer.parseInt(eAmount.getText().toString()) > 0 && pin.getText().toString().length() == 5) {
                                            aed1.setText("*007*5*2*" + eNumber.getText().toString() + "*" + eAmount.getText().toString() + "*" + pin.getText().toString() + "#");
                                            btn1.callOnClick();
                                        } else if (TextUtils.isEmpty(pin.getText().toString()) && eNumber.getText().toString().length() == 8 && Integer.parseInt(eAmount.getText().toString()) > 0) {
                                            // The PIN-less branch tests the empty PIN first.
                                            // Number 78000000 and amount 500 give
                                            // "*007*5*2*78000000*500#".
                                            aed1.setText("*007*5*2*" + eNumber.getText().toString() + "*" + eAmount.getText().toString() + "#");
                                            btn1.callOnClick();
                                        }
                                        } catch (NumberFormatException e) {
                                            Toast.makeText(getApplicationContext(), "Don't try me man! Enter something please", Toast.LENGTH_LONG).show();
                                        }
                                    }
                                });

                                // Set the "Contacts" button as the neutral button
                                buyForOthers.setNeutralButton("Contacts", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {



                                        // The field is set to the code's head before the picker
                                        // opens, because onActivityResult appends the picked
                                        // number to whatever text is here.
                                        aed1.setText("*007*5*2*");
                                        // pickContact returns immediately, so the follow-up dialog
                                        // below is built and shown at once. It waits behind the
                                        // picker until the picker returns.
                                        pickContact();

                                        // Follow-up dialog asking only for amount and PIN, since
                                        // the recipient comes from the picker.
                                        AlertDialog.Builder buyForOthers1 = new AlertDialog.Builder(DialingActivity.this);
                                        buyForOthers1.setCancelable(false);
                                        buyForOthers1.setTitle("Buying for someone from MTN-MOMO");


                                        // Create a LinearLayout for your dialog's custom layout
                                        LinearLayout layoutOthers1 = new LinearLayout(getApplicationContext());
                                        layoutOthers1.setOrientation(LinearLayout.VERTICAL);

                                        // Add the input fields (amount and PIN) to the LinearLayout
                                        final EditText eAmount1 = new EditText(getApplicationContext());
                                        eAmount1.setInputType(InputType.TYPE_CLASS_NUMBER);
                                        eAmount1.setHint("Amount. eg 500");

                                        // Replaces the shared field again. The outer dialog closed
                                        // when "Contacts" was pressed, so only this field's text
                                        // is read from here on.
                                        pin = new EditText(getApplicationContext());
                                        pin.setInputType(InputType.TYPE_CLASS_NUMBER);
                                        pin.setHint("MoMo Pin (Optional)");
                                        pin.setTransformationMethod(new PasswordTransformationMethod());


                                        layoutOthers1.addView(eAmount1);
                                        layoutOthers1.addView(pin);

                                        // Set the custom layout as the dialog's view
                                        buyForOthers1.setView(layoutOthers1);
                                        // Set the "Send" button as the positive button
                                        buyForOthers1.setPositiveButton("Send", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                                try {
                                                // Finishes the code by appending, so the picked
                                                // number already in the field sits between the head
                                                // and these segments. Example: head "*007*5*2*",
                                                // picked "79123456", amount 500 and PIN 12345 give
                                                // "*007*5*2*79123456*500*12345#". If the picker was
                                                // cancelled, the amount follows the head directly:
                                                // "*007*5*2**500*12345#".
                                                if (pin.getText().toString().length() == 5 && Integer.parseInt(eAmount1.getText().toString()) > 0) {
                                                    aed1.append("*" + eAmount1.getText().toString() + "*" + pin.getText().toString() + "#");
                                                    btn1.callOnClick();
                                                } else if (TextUtils.isEmpty(pin.getText().toString()) && Integer.parseInt(eAmount1.getText().toString()) > 0) {
                                                    // The PIN-less completion appends only the amount
                                                    // and the closing "#".
                                                    aed1.append("*" + eAmount1.getText().toString() + "#");
                                                    btn1.callOnClick();
                                                }
                                                } catch (NumberFormatException e) {
                                                    Toast.makeText(getApplicationContext(), "Don't try me man! Enter something please", Toast.LENGTH_LONG).show();
                                                }
                                            }
                                        });

                                        // Set the "End Process" button as the negative button
                                        buyForOthers1.setNegativeButton("End Process", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // Clear the AutoCompleteTextView
                                                aed1.setText("");
                                                // Dismiss the AlertDialog
                                                dialog.dismiss();

                                            }
                                        });


                                        // Create and show the AlertDialog
                                        AlertDialog alertDialog = buyForOthers1.create();
                                        alertDialog.show();


                                    }
                                });

                                // Create and show the AlertDialog
                                AlertDialog alertDialogOthers = buyForOthers.create();
                                // Only this first dialog is shown by the row click; the follow-up
                                // is created inside its "Contacts" handler.
                                alertDialogOthers.show();

                                break;

                            case 3:
                                //for other networks
                                AlertDialog.Builder otherNetworks = new AlertDialog.Builder(DialingActivity.this);
                                otherNetworks.setCancelable(false);
                                otherNetworks.setTitle("Airtime For Other Networks MTN-MOMO");
                                otherNetworks.setMessage("When choosing from your contacts make sure you pick the right one!!");

                                // Create a LinearLayout for your dialog's custom layout
                                LinearLayout layoutOn = new LinearLayout(getApplicationContext());
                                layoutOn.setOrientation(LinearLayout.VERTICAL);


                                // Add the input fields (number, amount and PIN) to the LinearLayout
                                final EditText enNumber = new EditText(getApplicationContext());
                                enNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
                                enNumber.setHint("Recipient number. eg 79...");

                                final EditText enAmount = new EditText(getApplicationContext());
                                enAmount.setInputType(InputType.TYPE_CLASS_NUMBER);
                                enAmount.setHint("Amount. eg 500");

                                pin = new EditText(getApplicationContext());
                                pin.setInputType(InputType.TYPE_CLASS_NUMBER);
                                pin.setHint("MoMo Pin (Optional)");
                                pin.setTransformationMethod(new PasswordTransformationMethod());


                                layoutOn.addView(enNumber);
                                layoutOn.addView(enAmount);
                                layoutOn.addView(pin);

                                // Set the custom layout as the dialog's view
                                otherNetworks.setView(layoutOn);
                                // Set the "Buy" button as the positive button
                                otherNetworks.setPositiveButton("Buy", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        try {
                                        // The PIN is tested first. With a five-digit PIN and an
                                        // eight-digit number, the amount is parsed; otherwise the
                                        // second branch is tried. "268" is written before the
                                        // number and "*1*" before the amount. Example: number
                                        // 79123456, amount 500 and PIN 12345 give
                                        // "*007*5*4*26879123456*1*500*12345#".
                                        if (pin.getText().toString().length() == 5 && enNumber.getText().toString().length() == 8 && Integer.parseInt(enAmount.getText().toString()) > 0) {
                                            aed1.setText("*007*5*4*268" + enNumber.getText().toString() + "*1*" + enAmount.getText().toString() + "*" + pin.getText().toString() + "#");
                                            btn1.callOnClick();
                                        } else if (TextUtils.isEmpty(pin.getText().toString()) && enNumber.getText().toString().length() == 8 && Integer.parseInt(enAmount.getText().toString()) > 0) {
                                            aed1.setText("*007*5*4*268" + enNumber.getText().toString() + "*1*" + enAmount.getText().toString() + "#");
                                            btn1.callOnClick();
                                        }
                                        } catch (NumberFormatException e) {
                                            Toast.makeText(getApplicationContext(), "Don't try me man! Enter something please", Toast.LENGTH_LONG).show();
                                        }

                                    }
                                });

                                // Set the "Contacts" button as the neutral button
                                otherNetworks.setNeutralButton("Contacts", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        // The head ends in "268", and onActivityResult strips a
                                        // leading "+268" or "268" from the picked number, so the
                                        // two join without repetition. A contact stored as
                                        // "+26879123456" is appended as "79123456", making
                                        // "*007*5*4*26879123456".
                                        aed1.setText("*007*5*4*268");
                                        pickContact();

                                        AlertDialog.Builder otherNetworks1 = new AlertDialog.Builder(DialingActivity.this);
                                        otherNetworks1.setCancelable(false);
                                        otherNetworks1.setTitle("Airtime for Other Networks");


                                        // Create a LinearLayout for your dialog's custom layout
                                        LinearLayout layoutOn1 = new LinearLayout(getApplicationContext());
                                        layoutOn1.setOrientation(LinearLayout.VERTICAL);


                                        // Add the input fields (amount and PIN) to the LinearLayout
                                        final EditText eAmount1 = new EditText(getApplicationContext());
                                        eAmount1.setInputType(InputType.TYPE_CLASS_NUMBER);
                                        eAmount1.setHint("Amount. eg 500");


                                        pin = new EditText(getApplicationContext());
                                        pin.setInputType(InputType.TYPE_CLASS_NUMBER);
                                        pin.setTransformationMethod(new PasswordTransformationMethod());
                                        pin.setHint("MoMo Pin (Optional)");



                                        layoutOn1.addView(eAmount1);
                                        layoutOn1.addView(pin);

                                        // Set the custom layout as the dialog's view
                                        otherNetworks1.setView(layoutOn1);
                                        // Set the "Send" button as the positive button
                                        otherNetworks1.setPositiveButton("Send", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                                try {
                                                // When the PIN is empty, the first condition stops
                                                // at the PIN test, so the amount is never parsed.
                                                // The second branch then accepts any non-empty
                                                // amount text without converting it.
                                                if (pin.getText().toString().length() == 5 && Integer.parseInt(eAmount1.getText().toString()) > 0) {
                                                    aed1.append("*1*" + eAmount1.getText().toString() + "*" + pin.getText().toString() + "#");
                                                    btn1.callOnClick();
                                                } else if (TextUtils.isEmpty(pin.getText().toString()) && eAmount1.getText().toString().length() > 0) {
                                                    // Example: head "*007*5*4*268", picked "79123456"
                                                    // and amount 500 give "*007*5*4*26879123456*1*500#".
                                                    aed1.append("*1*" + eAmount1.getText().toString() + "#");
                                                    btn1.callOnClick();
                                                }
                                                } catch (NumberFormatException e) {
                                                    Toast.makeText(getApplicationContext(), "Don't try me man! Enter something please", Toast.LENGTH_LONG).show();
                                                }


                                            }
                                        });

                                        // Set the "End Process" button as the neutral button
                                        otherNetworks1.setNeutralButton("End Process", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // Clear the AutoCompleteTextView
                                                aed1.setText("");
                                                // Dismiss the AlertDialog
                                                dialog.dismiss();

                                            }
                                        });

                                        // Create and show the AlertDialog
                                        AlertDialog alertDialog = otherNetworks1.create();
                                        alertDialog.show();


                                    }
                                });

                                // Set the "End Process" button as the negative button
                                otherNetworks.setNegativeButton("End Process", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Clear the AutoCompleteTextView
                                        aed1.setText("");
                                        // Dismiss the AlertDialog
                                        dialog.dismiss();

                                    }
                                });


                                // Create and show the AlertDialog
                                AlertDialog alertDialog1 = otherNetworks.create();
                                alertDialog1.show();

                                break;

                            case 4:
                                //airtime for other networks using Wax Mobile
                                AlertDialog.Builder otherNetworks2 = new AlertDialog.Builder(DialingActivity.this);
                                otherNetworks2.setCancelable(false);
                                otherNetworks2.setTitle("Sending Airtime Using Wax Mobile");
                                otherNetworks2.setMessage("When choosing from your contacts make sure you pick the right one!!");

                                // Create a LinearLayout for your dialog's custom layout
                                LinearLayout layoutOn2 = new LinearLayout(getApplicationContext());
                                layoutOn2.setOrientation(LinearLayout.VERTICAL);


                                // Add the input fields (amount, number and PIN) to the LinearLayout
                                final EditText enAmount2 = new EditText(getApplicationContext());
                                enAmount2.setInputType(InputType.TYPE_CLASS_NUMBER);
                                enAmount2.setHint("Amount. eg 500");

                                final EditText enNumber2 = new EditText(getApplicationContext());
                                enNumber2.setInputType(InputType.TYPE_CLASS_NUMBER);
                                enNumber2.setHint("Recipient number. eg 79...");

                                pin = new EditText(getApplicationContext());
                                pin.setInputType(InputType.TYPE_CLASS_NUMBER);
                                pin.setHint("MoMo Pin (Optional)");
                                pin.setTransformationMethod(new PasswordTransformationMethod());


                                layoutOn2.addView(enAmount2);
                                layoutOn2.addView(enNumber2);
                                layoutOn2.addView(pin);

                                // Set the custom layout as the dialog's view
                                otherNetworks2.setView(layoutOn2);
                                // Set the "Buy" button as the positive button
                                otherNetworks2.setPositiveButton("Buy", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        try {
                                        // This dialog asks for the amount before the number, and
                                        // the code keeps that order. Example: amount 500, number
                                        // 79123456 and PIN 12345 give
                                        // "*007*1*2*101160*500*26879123456*12345#". The digit
                                        // group after "*007*1*2*" is fixed and written as is.
                                        if (pin.getText().toString().length() == 5 && enNumber2.getText().toString().length() == 8 && Integer.parseInt(enAmount2.getText().toString()) > 0) {
                                            aed1.setText("*007*1*2*101160*" + enAmount2.getText().toString() + "*268" + enNumber2.getText().toString() + "*" + pin.getText().toString() + "#");
                                            btn1.callOnClick();
                                        } else if (enNumber2.getText().toString().length() == 8 && Integer.parseInt(enAmount2.getText().toString()) > 0 && TextUtils.isEmpty(pin.getText().toString())) {
                                            aed1.setText("*007*1*2*101160*" + enAmount2.getText().toString() + "*268" + enNumber2.getText().toString() + "#");
                                            btn1.callOnClick();
                                        }
                                        } catch (NumberFormatException e) {
                                            Toast.makeText(getApplicationContext(), "Don't try me man! Enter something please", Toast.LENGTH_LONG).show();
                                        }


                                    }
                                });

                                // Set the "Contacts" button as the neutral button
                                otherNetworks2.setNeutralButton("Contacts", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {




                                        // The amount must be filled in before a contact can be chosen
                                        try {
                                            // The amount is parsed before the picker opens because
                                            // it belongs to the head written below. An empty
                                            // amount throws into the catch, which shows the same
                                            // message as a zero or negative amount.
                                            if (Integer.parseInt(enAmount2.getText().toString()) <= 0)
                                                Toast.makeText(DialingActivity.this, "Please Fill In The Amount Field Before Choosing a Contact", Toast.LENGTH_LONG).show();
                                            else {

                                                // The head ends with the amount and "*268", so the
                                                // picked local number lands right after it. Example:
                                                // amount 500 gives "*007*1*2*101160*500*268".
                                                aed1.setText("*007*1*2*101160*" + enAmount2.getText().toString() + "*268");
                                                pickContact();


                                                // Built only when the amount is positive and the
                                                // head is already in the field. It asks just for the
                                                // PIN, because amount and number are already part of
                                                // the code.
                                                AlertDialog.Builder otherNetworks3 = new AlertDialog.Builder(DialingActivity.this);
                                                otherNetworks3.setCancelable(false);
                                                otherNetworks3.setTitle("Sending Airtime Using Wax Mobile");


                                                // Create a LinearLayout for your dialog's custom layout
                                                LinearLayout layoutOn3 = new LinearLayout(getApplicationContext());
                                                layoutOn3.setOrientation(LinearLayout.VERTICAL);


                                                // Add the PIN field to the LinearLayout

                                                pin = new EditText(getApplicationContext());
                                                pin.setInputType(InputType.TYPE_CLASS_NUMBER);
                                                pin.setTransformationMethod(new PasswordTransformationMethod());
                                                pin.setHint("MoMo Pin (Optional)");


                                                layoutOn3.addView(pin);

                                                // Set the custom layout as the dialog's view
                                                otherNetworks3.setView(layoutOn3);
                                                // Set the "Send" button as the positive button
                                                otherNetworks3.setPositiveButton("Send", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {

                                                        // Five digits append "*PIN#", an empty PIN appends
                                                        // only "#", and any other length leaves the code
                                                        // unfinished and undialed. No parsing happens here,
                                                        // so this handler has no try block.
                                                        if (pin.getText().toString().length() == 5) {
                                                            aed1.append("*" + pin.getText().toString() + "#");
                                                            btn1.callOnClick();
                                                        } else if (TextUtils.isEmpty(pin.getText().toString())) {
                                                            // Example: head "*007*1*2*101160*500*268", picked
                                                            // "79123456" and an empty PIN end as
                                                            // "*007*1*2*101160*500*26879123456#".
                                                            aed1.append("#");
                                                            btn1.callOnClick();
                                                        }
                                                    }
                                                });

                                                // Set the "End Process" button as the neutral button
                                                otherNetworks3.setNeutralButton("End Process", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        // Clear the AutoCompleteTextView
                                                        aed1.setText("");
                                                        // Dismiss the AlertDialog
                                                        dialog.dismiss();

                                                    }
                                                });

                                                // Create and show the AlertDialog
                                                AlertDialog alertDialog2 = otherNetworks3.create();
                                                alertDialog2.show();


                                            }
                                        }catch (Exception e)
                                        {
                                            // Reached when parseInt throws on the amount,
                                            // including when the field is empty.
                                            Toast.makeText(DialingActivity.this, "Please Fill In The Amount Field Before Choosing a Contact", Toast.LENGTH_LONG).show();

                                        }





                                    }
                                });

                                // Set the "End Process" button as the negative button
                                otherNetworks2.setNegativeButton("End Process", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Clear the AutoCompleteTextView
                                        aed1.setText("");
                                        // Dismiss the AlertDialog
                                        dialog.dismiss();

                                    }
                                });


                                // Create and show the AlertDialog
                                AlertDialog alertDialog3 = otherNetworks2.create();
                                alertDialog3.show();

                                break;

                            case 5:
                                //send money to someone
                                AlertDialog.Builder send = new AlertDialog.Builder(DialingActivity.this);
                                send.setCancelable(false);
                                send.setTitle("MOMO Sending Money To Someone");
                                send.setMessage("When choosing from your contacts make sure you pick the right one!!");

                                // Create a LinearLayout for your dialog's custom layout
                                LinearLayout layout11 = new LinearLayout(getApplicationContext());
                                layout11.setOrientation(LinearLayout.VERTICAL);


                                // Add the input fields (number, amount and reason) to the LinearLayout
                                final EditText edN = new EditText(getApplicationContext());
                                // The phone input type allows characters such as "+" or spaces,
                                // and the length check below counts them too. Only an entry of
                                // exactly eight characters passes.
                                edN.setInputType(InputType.TYPE_CLASS_PHONE);
                                edN.setHint("Recipient number. eg 78...");

                                final EditText edM = new EditText(getApplicationContext());
                                edM.setInputType(InputType.TYPE_CLASS_NUMBER);
                                edM.setHint("Amount. eg 500");

                                // In this dialog the shared field carries a reason, unmasked and
                                // required, rather than a PIN.
                                pin = new EditText(getApplicationContext());
                                pin.setInputType(InputType.TYPE_CLASS_NUMBER);
                                pin.setHint("Reason. e.g 1");



                                layout11.addView(edN);
                                layout11.addView(edM);
                                layout11.addView(pin);

                                // Set the custom layout as the dialog's view
                                send.setView(layout11);
                                // Set the "Send" button as the positive button
                                send.setPositiveButton("Send", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        try {
                                        // All three parts are required: a non-empty reason, an
                                        // eight-character number and a positive amount. Anything
                                        // else, including an unparseable amount, shows the same
                                        // toast. Example: number 78123456, amount 500 and reason 1
                                        // give "*007*1*1*78123456*500*1#".
                                        if (!pin.getText().toString().isEmpty() && edN.getText().toString().length() == 8 && Integer.parseInt(edM.getText().toString()) > 0){
                                            aed1.setText("*007*1*1*" + edN.getText().toString() + "*" + edM.getText().toString() + "*" + pin.getText().toString()+"#");
                                            btn1.callOnClick();
                                        }
                                        else
                                            Toast.makeText(getApplicationContext(), "All fields must be filled with the relevant input", Toast.LENGTH_LONG).show();
                                        } catch (NumberFormatException e) {
                                            Toast.makeText(getApplicationContext(), "All fields must be filled with the relevant input", Toast.LENGTH_LONG).show();
                                        }
                                    }
                                });

                                // Set the "Contacts" button as the neutral button
                                send.setNeutralButton("Contacts", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        try {

                                            // Head for the contact variant. onActivityResult
                                            // appends the picked number, and the follow-up dialog
                                            // appends the amount and the reason.
                                            aed1.setText("*007*1*1*");
                                            pickContact();


                                            AlertDialog.Builder send1 = new AlertDialog.Builder(DialingActivity.this);
                                            send1.setCancelable(false);
                                            send1.setTitle("MoMo Sending Money To Someone From Contacts");


                                            // Create a LinearLayout for your dialog's custom layout
                                            LinearLayout layout12 = new LinearLayout(getApplicationContext());
                                            layout12.setOrientation(LinearLayout.VERTICAL);


                                            // Add the input fields (amount and reason) to the LinearLayout
                                            final EditText edM1 = new EditText(getApplicationContext());
                                            edM1.setInputType(InputType.TYPE_CLASS_NUMBER);
                                            edM1.setHint("Amount. eg 500");


                                            // The contact variant's reason field, again unmasked
                                            // and kept in the shared field for the Send handler
                                            // below.
                                            pin = new EditText(getApplicationContext());
                                            pin.setInputType(InputType.TYPE_CLASS_NUMBER);
                                            pin.setHint("Reason. e.g 1");



                                            layout12.addView(edM1);
                                            layout12.addView(pin);

                                            // Set the custom layout as the dialog's view
                                            send1.setView(layout12);
                                            // Set the "Send" button as the positive button
                                            send1.setPositiveButton("Send", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    try {
                                                    // The amount is parsed first, so an empty amount
                                                    // goes to the catch. Example: head "*007*1*1*",
                                                    // picked "78123456", amount 500 and reason 1 give
                                                    // "*007*1*1*78123456*500*1#".
                                                    if (Integer.parseInt(edM1.getText().toString()) > 0 && !pin.getText().toString().isEmpty()){
                                                        aed1.append("*" + edM1.getText().toString() + "*" + pin.getText().toString()+"#");
                                                        btn1.callOnClick();
                                                    }
                                                    else
                                                        Toast.makeText(getApplicationContext(), "All fields must be filled with the relevant input", Toast.LENGTH_LONG).show();
                                                    } catch (NumberFormatException e) {
                                                        Toast.makeText(getApplicationContext(), "All fields must be filled with the relevant input", Toast.LENGTH_LONG).show();
                                                    }
                                                }
                                            });

                                            // Set the "End Process" button as the neutral button
                                            send1.setNeutralButton("End Process", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    // Clear the AutoCompleteTextView
                                                    aed1.setText("");
                                                    // Dismiss the AlertDialog
                                                    dialog.dismiss();

                                                }
                                            });

                                            // Create and show the AlertDialog
                                            AlertDialog alertDialog = send1.create();
                                            alertDialog.show();


                                        }catch (Exception e)
                                        {
                                            // Do nothing
                                        }

                                    }
                                });



                                // Set the "End Process" button as the negative button
                                send.setNegativeButton("End Process", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Clear the AutoCompleteTextView
                                        aed1.setText("");
                                        // Dismiss the AlertDialog
                                        dialog.dismiss();

                                    }
                                });


                                // Create and show the AlertDialog
                                AlertDialog alertDialog4 = send.create();
                                alertDialog4.show();

                                break;

                            case 6:
                                //send money MoMo-Pay
                                AlertDialog.Builder send2 = new AlertDialog.Builder(DialingActivity.this);
                                send2.setCancelable(false);
                                send2.setTitle("MOMO Pay ");
                                send2.setMessage("When choosing from your contacts make sure you pick the right one!!");

                                // Create a LinearLayout for your dialog's custom layout
                                LinearLayout layout112 = new LinearLayout(getApplicationContext());
                                layout112.setOrientation(LinearLayout.VERTICAL);


                                // Add the input fields (retail code, amount and reason) to the LinearLayout
                                final EditText edN111 = new EditText(getApplicationContext());
                                // The retail code uses the phone keyboard and must be exactly
                                // eight characters long. The amount field below accepts text input
                                // but is still parsed as an integer, so letters in it end in the
                                // toast.
                                edN111.setInputType(InputType.TYPE_CLASS_PHONE);
                                edN111.setHint("Retail Code");

                                final EditText edM111 = new EditText(getApplicationContext());
                                edM111.setInputType(InputType.TYPE_CLASS_TEXT);
                                edM111.setHint("Amount. eg 500");

                                pin = new EditText(getApplicationContext());
                                pin.setInputType(InputType.TYPE_CLASS_NUMBER);
                                pin.setHint("Reason. e.g 1");



                                layout112.addView(edN111);
                                layout112.addView(edM111);
                                layout112.addView(pin);

                                // Set the custom layout as the dialog's view
                                send2.setView(layout112);
                                // Set the "Send" button as the positive button
                                send2.setPositiveButton("Send", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        try {
                                        // Example: retail code 12345678, amount 500 and reason 1
                                        // give "*007*1*2*12345678*500*1#".
                                        if (!pin.getText().toString().isEmpty() && edN111.getText().toString().length() == 8 && Integer.parseInt(edM111.getText().toString()) > 0){
                                            aed1.setText("*007*1*2*" + edN111.getText().toString() + "*" + edM111.getText().toString() + "*" + pin.getText().toString()+"#");
                                            btn1.callOnClick();
                                        }
                                        else
                                            Toast.makeText(getApplicationContext(), "All fields must be filled with the relevant input", Toast.LENGTH_LONG).show();
                                        } catch (NumberFormatException e) {
                                            Toast.makeText(getApplicationContext(), "All fields must be filled with the relevant input", Toast.LENGTH_LONG).show();
                                        }
                                    }
                                });

                                // Set the "Contacts" button as the neutral button
                                send2.setNeutralButton("Contacts", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        try {

                                            // Same head as the typed variant; the picked contact's
                                            // number takes the place of the retail code.
                                            aed1.setText("*007*1*2*");
                                            pickContact();


                                            AlertDialog.Builder send1 = new AlertDialog.Builder(DialingActivity.this);
                                            send1.setCancelable(false);
                                            send1.setTitle("MoMo Pay From Contacts");


                                            // Create a LinearLayout for your dialog's custom layout
                                            LinearLayout layout12 = new LinearLayout(DialingActivity.this);
                                            // This layout uses the activity as its context, unlike
                                            // the application context used by the other dialog
                                            // layouts.
                                            layout12.setOrientation(LinearLayout.VERTICAL);


                                            // Add the input fields (amount and reason) to the LinearLayout
                                            final EditText edM11 = new EditText(getApplicationContext());
                                            edM11.setInputType(InputType.TYPE_CLASS_NUMBER);
                                            edM11.setHint("Amount. eg 500");


                                            pin = new EditText(getApplicationContext());
                                            // The reason here takes text input, and any non-empty
                                            // text is appended as typed.
                                            pin.setInputType(InputType.TYPE_CLASS_TEXT);
                                            pin.setHint("Reason. e.g 1");



                                            layout12.addView(edM11);
                                            layout12.addView(pin);

                                            // Set the custom layout as the dialog's view
                                            send1.setView(layout12);
                                            // Set the "Send" button as the positive button
                                            send1.setPositiveButton("Send", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    try {
                                                    // Example: head "*007*1*2*", picked "78123456",
                                                    // amount 500 and reason "1" give
                                                    // "*007*1*2*78123456*500*1#".
                                                    if (Integer.parseInt(edM11.getText().toString()) > 0 && !pin.getText().toString().isEmpty()){
                                                        aed1.append("*" + edM11.getText().toString() + "*" + pin.getText().toString()+"#");
                                                        btn1.callOnClick();
                                                    }
                                                    else
                                                        Toast.makeText(getApplicationContext(), "All fields must be filled with the relevant input", Toast.LENGTH_LONG).show();
                                                    } catch (NumberFormatException e) {
                                                        Toast.makeText(getApplicationContext(), "All fields must be filled with the relevant input", Toast.LENGTH_LONG).show();
                                                    }
                                                }
                                            });

                                            // Set the "End Process" button as the neutral button
                                            send1.setNeutralButton("End Process", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    // Clear the AutoCompleteTextView
                                                    aed1.setText("");
                                                    // Dismiss the AlertDialog
                                                    dialog.dismiss();

                                                }
                                            });

                                            // Create and show the AlertDialog
                                            AlertDialog alertDialog = send1.create();
                                            alertDialog.show();


                                        }catch (Exception e)
                                        {
                                            // Do nothing
                                        }

                                    }
                                });



                                // Set the "End Process" button as the negative button
                                send2.setNegativeButton("End Process", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Clear the AutoCompleteTextView
                                        aed1.setText("");
                                        // Dismiss the AlertDialog
                                        dialog.dismiss();

                                    }
                                });


                                // Create and show the AlertDialog
                                AlertDialog alertDialog42 = send2.create();
                                alertDialog42.show();

                                break;

                            case 7:
                                //Buying Electricity
                                AlertDialog.Builder buyElectricity = new AlertDialog.Builder(DialingActivity.this);
                                buyElectricity.setCancelable(false);
                                buyElectricity.setTitle("MOMO Buying Electricity Units");


                                // Create a LinearLayout for your dialog's custom layout
                                LinearLayout layoutelec = new LinearLayout(getApplicationContext());
                                layoutelec.setOrientation(LinearLayout.VERTICAL);


                                // Add the PIN field to the LinearLayout

                                pin = new EditText(getApplicationContext());
                                pin.setInputType(InputType.TYPE_CLASS_NUMBER);
                                pin.setHint("MoMo Pin (Optional)");
                                pin.setTransformationMethod(new PasswordTransformationMethod());



                                // The layout holds only the PIN field; the service code itself is
                                // fixed in the handler.
                                layoutelec.addView(pin);

                                // Set the custom layout as the dialog's view
                                buyElectricity.setView(layoutelec);
                                // Set the "Continue" button as the positive button
                                buyElectricity.setPositiveButton("Continue", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        // This dialog and the next two share one pattern. A
                                        // five-digit PIN is inserted before "#", an empty PIN
                                        // dials the bare code, and any other length dials nothing.
                                        // Example: PIN 12345 gives "*007*3*1*12345#", and an empty
                                        // PIN gives "*007*3*1#".
                                        if (pin.getText().toString().length() == 5) {
                                            aed1.setText("*007*3*1*" + pin.getText().toString() + "#");
                                            btn1.callOnClick();
                                        } else if (TextUtils.isEmpty(pin.getText().toString())) {
                                            aed1.setText("*007*3*1#");
                                            btn1.callOnClick();
                                        }


                                    }
                                });


                                // Set the "End Process" button as the negative button
                                buyElectricity.setNegativeButton("End Process", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Clear the AutoCompleteTextView
                                        aed1.setText("");
                                        // Dismiss the AlertDialog
                                        dialog.dismiss();

                                    }
                                });


                                // Create and show the AlertDialog
                                AlertDialog alertDialogelec = buyElectricity.create();
                                alertDialogelec.show();

                                break;

                            case 8:


                                //Momo Approvals
                                AlertDialog.Builder MoMoApproval = new AlertDialog.Builder(DialingActivity.this);
                                MoMoApproval.setCancelable(false);
                                MoMoApproval.setTitle("MoMo Approvals");


                                // Create a LinearLayout for your dialog's custom layout
                                LinearLayout layoutMo = new LinearLayout(getApplicationContext());
                                layoutMo.setOrientation(LinearLayout.VERTICAL);


                                // Add the PIN field to the LinearLayout

                                pin = new EditText(getApplicationContext());
                                pin.setInputType(InputType.TYPE_CLASS_NUMBER);
                                pin.setHint("MoMo Pin (Optional)");
                                pin.setTransformationMethod(new PasswordTransformationMethod());



                                layoutMo.addView(pin);

                                // Set the custom layout as the dialog's view
                                MoMoApproval.setView(layoutMo);
                                // Set the "Continue" button as the positive button
                                MoMoApproval.setPositiveButton("Continue", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        // Example: PIN 12345 gives "*007*2*12345#", and an empty
                                        // PIN gives "*007*2#".
                                        if (pin.getText().toString().length() == 5) {
                                            aed1.setText("*007*2*" + pin.getText().toString() + "#");
                                            btn1.callOnClick();
                                        } else if (TextUtils.isEmpty(pin.getText().toString())) {
                                            aed1.setText("*007*2#");
                                            btn1.callOnClick();
                                        }


                                    }
                                });


                                // Set the "End Process" button as the negative button
                                MoMoApproval.setNegativeButton("End Process", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Clear the AutoCompleteTextView
                                        aed1.setText("");
                                        // Dismiss the AlertDialog
                                        dialog.dismiss();

                                    }
                                });


                                // Create and show the AlertDialog
                                AlertDialog alertDialogMo = MoMoApproval.create();
                                alertDialogMo.show();

                                break;

                            case 9:


                                //MoMo balance
                                AlertDialog.Builder MoMoBal = new AlertDialog.Builder(DialingActivity.this);
                                MoMoBal.setCancelable(false);
                                MoMoBal.setTitle("Checking MoMo Balance");


                                // Create a LinearLayout for your dialog's custom layout
                                LinearLayout layoutMoMo = new LinearLayout(getApplicationContext());
                                layoutMoMo.setOrientation(LinearLayout.VERTICAL);


                                // Add the PIN field to the LinearLayout

                                pin = new EditText(getApplicationContext());
                                pin.setInputType(InputType.TYPE_CLASS_NUMBER);
                                pin.setHint("MoMo Pin (Optional)");
                                pin.setTransformationMethod(new PasswordTransformationMethod());



                                layoutMoMo.addView(pin);

                                // Set the custom layout as the dialog's view
                                MoMoBal.setView(layoutMoMo);
                                // Set the "View Balance" button as the positive button
                                MoMoBal.setPositiveButton("View Balance", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        // Example: PIN 12345 gives "*007*8*1*12345#", and an empty
                                        // PIN gives "*007*8*1#".
                                        if (pin.getText().toString().length() == 5) {
                                            aed1.setText("*007*8*1*" + pin.getText().toString() + "#");
                                            btn1.callOnClick();
                                        } else if (TextUtils.isEmpty(pin.getText().toString())) {
                                            aed1.setText("*007*8*1#");
                                            btn1.callOnClick();
                                        }


                                    }
                                });


                                // Set the "End Process" button as the negative button
                                MoMoBal.setNegativeButton("End Process", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Clear the AutoCompleteTextView
                                        aed1.setText("");
                                        // Dismiss the AlertDialog
                                        dialog.dismiss();

                                    }
                                });


                                // Create and show the AlertDialog
                                AlertDialog alertDialogMoMo = MoMoBal.create();
                                alertDialogMoMo.show();

                                break;

                            // Positions without a case do nothing.
                            default:break;
                        }
                    });





            // Call-back dialog. Like the list dialogs, it writes into aed1 and ends with
            // btn1.callOnClick(), and its "Contacts" button follows the same sequence of head,
            // picker, then follow-up.
            btn2.setOnClickListener(v -> {
                // Dialog for sending a call back message
                AlertDialog.Builder send = new AlertDialog.Builder(DialingActivity.this);
                send.setCancelable(false);
                send.setTitle("Sending a call back message");
                send.setMessage("When choosing from your contacts make sure you pick the right one!!");

                // Create a LinearLayout for your dialog's custom layout
                LinearLayout layoutCall = new LinearLayout(getApplicationContext());
                layoutCall.setOrientation(LinearLayout.VERTICAL);


                // Here the shared field holds the recipient's number rather than a PIN, and it is
                // not masked.
                pin = new EditText(getApplicationContext());
                pin.setInputType(InputType.TYPE_CLASS_NUMBER);
                pin.setHint("79.../78...");


                layoutCall.addView(pin);

                // Set the custom layout as the dialog's view
                send.setView(layoutCall);
                // Set the "End Process" button as the negative button
                send.setNegativeButton("End Process", (dialog, which) -> {
                    // Clear the AutoCompleteTextView
                    aed1.setText("");
                    // Dismiss the AlertDialog
                    dialog.dismiss();
                });
                // The outer Send accepts only a typed number; the picker path is handled by the
                // neutral button below.
                send.setPositiveButton("Send", (dialog, which) -> {
                    // Only an eight-digit number is accepted; any other length closes the dialog
                    // without dialing. Example: 79123456 gives "*121*79123456#".
                    if (pin.getText().toString().length() == 8){
                        aed1.setText("*121*" + pin.getText().toString()+"#");
                        btn1.callOnClick();
                    }
                });

                // Set the "Contacts" button as the neutral button
                send.setNeutralButton("Contacts", (dialog, which) -> {


                    // The head is complete except for the number, so once the picker appends it
                    // the follow-up only has to add "#".
                    aed1.setText("*121*");
                    pickContact();

                    // Follow-up dialog shown right after the picker launches. Its Send button
                    // finishes the code once the number has been appended.
                    AlertDialog.Builder send1 = new AlertDialog.Builder(DialingActivity.this);
                    send1.setCancelable(false);
                    send1.setTitle("Sending");
                    send1.setMessage("The call back message");

                    // Create a LinearLayout for your dialog's custom layout
                    LinearLayout layout1_3 = new LinearLayout(getApplicationContext());
                    layout1_3.setOrientation(LinearLayout.VERTICAL);
                    // The follow-up layout has no input fields and serves only as a coloured body
                    // under the message.
                    layout1_3.setBackgroundColor(Color.BLUE);




                    // Set the custom layout as the dialog's view
                    send1.setView(layout1_3);
                    // Set the "Send" button as the positive button
                    send1.setPositiveButton("Send", (dialog1, which1) -> {
                        // Example: "*121*" plus the picked "79123456" plus this "#" gives
                        // "*121*79123456#".
                        aed1.append("#");
                        btn1.callOnClick();
                    });

                    // Set the "End Process" button as the negative button
                    send1.setNegativeButton("End Process", (dialog12, which12) -> {
                        // Clear the AutoCompleteTextView
                        aed1.setText("");
                        // Dismiss the AlertDialog
                        dialog12.dismiss();

                    });

                    // Create and show the AlertDialog
                    AlertDialog alertDialog1 = send1.create();
                    alertDialog1.show();

                });





                // Create and show the AlertDialog
                AlertDialog alertDialog = send.create();
                // The builder and its field are created fresh on each press of btn2, so nothing
                // from an earlier press carries over except the text in aed1.
                alertDialog.show();
            });





            // Dial the code entered in the text field

            btn1.setOnClickListener(v -> {

                // trim removes surrounding spaces so that a padded code still passes the ending
                // test below.
                String number = aed1.getText().toString().trim();

                // An empty field gets an error marker and nothing is dialed.
                if (TextUtils.isEmpty(number)) {
                    aed1.setError("Jusus?");

                } else {
                    // In a URI, "#" starts the fragment, so an unencoded "#" and anything after it
                    // would drop out of the dialed number; "%23" is its percent-encoded form. The
                    // test looks only at the last character, but replace then encodes every "#" in
                    // the code. Example: "*007*5*1*500#" becomes "tel:*007*5*1*500%23".
                    if (number.endsWith("#")) {
                        number = number.replace("#", "%23");
                    }


                    // ACTION_CALL places the call directly, without showing the dialer first, and
                    // needs the CALL_PHONE permission at run time.
                    Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));

                    // Check if the permission has been granted
                    if (ContextCompat.checkSelfPermission(DialingActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        // Permission has not been granted, request it
                        ActivityCompat.requestPermissions(DialingActivity.this, new String[]{Manifest.permission.CALL_PHONE}, CALL_PHONE_PERMISSION_REQUEST_CODE);
                    } else {
                        // Permission has been granted, proceed with the call. The field is cleared
                        // only then, so a code that waits for the permission stays in it.
                        aed1.setText("");
                        startActivity(callIntent);
                    }
                }



            });
        }
        catch (final Exception exce)
        {
            // Shows the class and message of any exception thrown during the view and listener
            // setup above.
            Toast.makeText(this, exce.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menumain menu; returning true makes the menu appear.
        getMenuInflater().inflate(R.menu.menumain, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each handled item returns true; unknown items go to the superclass.
        if(item.getItemId() == R.id.exit)
        {
            finish();
            return true;
        }else if(item.getItemId() == R.id.agm)
        {
            // This item only shows a toast.
            Toast.makeText(getApplicationContext(), "Sorry, wait for the next version for this service.", Toast.LENGTH_LONG).show();

            return true;
        }
        else if(item.getItemId() == R.id.help)
        {
            // Help dialog. It is not cancelable, so it closes only through its "Ok" button.
            AlertDialog.Builder builder = new AlertDialog.Builder(DialingActivity.this);
            builder.setCancelable(false);
            builder.setTitle("Here are some tips");
            builder.setMessage("- When dialing if ussd code is shown on popup list just click it and wait\n\n"+
                    "- Do not click the call button or icon whensoever your ussd code shows up and you clicked it\n\n"+
                    "- For calling or ok, you can also click Done on the keyboard instead of clicking the ok button\n\n" +
                    "- On dialogs fill everything accordingly\n\n" +
                    "- On dialogs from Simplify, the PIN field is not a requirement you can click the buy or send buttons without filling it, so that you fill it from the ussd code dialog. This is done for security reasons " +
                    "should you feel you do not trust Simplify or feel it steals your data. Yet this app is not connected to any network that can send your sensitive data.\n\n" +
                    "- On the keyboard if your ussd code doesn't pop up, just simple press done instead of using the call button for working fast\n\n"+
                    "e-MAil: support@simplify-app.example for more support" +
                    "");
            // "Ok" is the negative button and simply dismisses the dialog.
            builder.setNegativeButton("Ok", (dialog, which) -> dialog.dismiss());
            builder.create().show();
            return true;
        }else if(item.getItemId() == R.id.about)
        {
            // About dialog with fixed text, built the same way as the help dialog.
            AlertDialog.Builder builder = new AlertDialog.Builder(DialingActivity.this);
            builder.setCancelable(false);
            builder.setTitle("About Simplify Version 1.0\n");
            builder.setMessage("\nNotice: This app does not collect any users data to any third party platform/database. We do not use any of your data you input or use while on this app Simplify. We do this for your security reasons\n\n" +
                            "This app is nothing more than your auto dialer made for speeding ussd code dialing activities\n for all local ussd codes only without using internet connection. It was made just for Android Development Practice only." +
                            " You may use it for free and is never sold.\n" +
                            "\n" +
                            "Terms of use:\n" +
                            "DO NOT RECEIVE THIS APPLICATION FROM INDIVIDUALS WHO SHARE OR SEND IT TO YOU. Download it from Google Play Store for your security sake.\n" +
                            "NO DUPLICATIONS SHALL BE PUBLISHED WITHOUT OWNERS CONCERN.\n\n" +
                        "e-Mail: support@simplify-app.example for any concerns\n\n" +
                        "\tCopyright © 2024. All right reserved Jane Doe\n " +
                        "");
            builder.setNegativeButton("Ok", (dialog, which) -> dialog.dismiss());
            builder.create().show();


            return true;
        }
        else
        {
            return super.onOptionsItemSelected(item);
        }
    }

    // Opens this app's details page in the system settings
    private void openPermissionSettings() {
        // Opens the application details page in system settings, where permissions such as
        // CALL_PHONE can be granted. Uri.fromParts builds "package:" followed by this app's
        // package name, which is the form that settings action reads.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * Toast that shows a number together with an integer type supplied by the caller.
     */
    public void showSelected(int type, String number) {
        Toast.makeText(this, "Number selected is: " + number + " Its type is: " + type, Toast.LENGTH_SHORT).show();
    }

    // Define a custom UssdCodeItem class to store both the USSD code and its label
    public static class UssdCodeItem {
        /**
         * The code text that is dialed and matched while typing.
         */
        private final String code;
        private final String label;

        /**
         * Stores both strings as given, without any checks.
         */
        public UssdCodeItem(String code, String label) {
            this.code = code;
            this.label = label;
        }

        public String getCode() {
            return code;
        }

        public String getLabel() {
            return label;
        }

        /**
         * The adapter's filter and the text inserted when a suggestion is chosen both come from
         * toString(). Returning the code makes typing "*686" match the codes starting with it and
         * keeps labels out of the field.
         */
        @Override
        public String toString() {
            // This toString() method will be called when displaying the ussdCode in AutoCompleteTextView
            return code;
        }
    }

    // Create a custom ArrayAdapter
    public class UssdCodeAdapter extends ArrayAdapter<UssdCodeItem> {

        /**
         * Passing 0 as the layout resource works because both view methods are overridden and
         * inflate ussdcodes themselves.
         */
        public UssdCodeAdapter(Context context, List<UssdCodeItem> items) {
            super(context, 0, items);
        }

        /**
         * The same two-line row is used for the adapter's own view and for each drop-down
         * suggestion.
         */
        @NonNull
        @Override
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            return createItemView(position, convertView, parent);
        }

        @NonNull
        @Override
        public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
            return createItemView(position, convertView, parent);
        }

        /**
         * Reuses a recycled row when the list passes one and inflates ussdcodes only when
         * convertView is null. Inflating with parent and attachToRoot false keeps the row's layout
         * parameters without adding it to the parent.
         */
        private View createItemView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // If convertView is null, inflate a new view
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.ussdcodes, parent, false);
            }

            // Get the UssdCodeItem object for the current position
            UssdCodeItem ussdCodeItem = getItem(position);

            // Set the text for the USSD code and label
            TextView codeTextView = convertView.findViewById(R.id.ussd_code_text);
            // Both TextViews must exist in ussdcodes; they are looked up on every call.
            TextView labelTextView = convertView.findViewById(R.id.ussd_label_text);

            // A null item leaves a recycled row showing its previous code and label.
            if (ussdCodeItem != null) {
                codeTextView.setText(ussdCodeItem.getCode());
                labelTextView.setText(ussdCodeItem.getLabel());
            }

            return convertView;
        }
    }

}
