/*
 * Turns menu picks, typed codes and dialog input into USSD dial strings and places each one as a
 * phone call. The text box aed1 is the shared buffer: the suggestion list, the ten-row service
 * list and the service dialogs write a code into it, and btn1's click listener reads it,
 * percent-encodes '#' and fires an ACTION_CALL intent. Contact-based flows run in three steps: a
 * dialog writes a fixed prefix, onActivityResult appends the picked number, and a follow-up dialog
 * appends the amount, PIN or reason and the closing '#'. The pin field is rebound to a new input
 * whenever a dialog opens, so listeners read the input created last.
 */
package com.dorvomex.mobilesystems.simplify;

import android.Manifest;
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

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
 * Activity behind the dialer screen. Its fields hold the views found in onCreate and the shared
 * pin input. The nested types adapt the fixed code list for the autocomplete box, and the menu
 * handlers add exit, help and about entries.
 */
public class payActivity extends AppCompatActivity
{private AdView mAdView;
    /**
     * btn2 opens the callback-request dialog that is wired in onCreate.
     */
    Button btn2;

    /**
     * btn1 is the only dial trigger. Every path that dials ends in btn1's click listener, often
     * through callOnClick rather than a real tap. These paths include a chosen suggestion, the
     * keyboard Done action and each dialog's confirm button.
     */
    ImageButton btn1;
    /**
     * Shared input that is reassigned each time a dialog opens. Besides PINs, it holds a reason
     * code in two flows and a phone number in the callback dialog. Listeners read this field when
     * they are clicked and do not capture a copy, so they see the input created most recently.
     */
    protected EditText  pin;
    /**
     * Request code sent with the contact picker intent so that onActivityResult can recognise the
     * picker's result.
     */
    private static final int PICK_CONTACT_REQUEST = 1;  // Request code
    /**
     * Request code sent with the CALL_PHONE permission request made from btn1's listener.
     */
    private static final int CALL_PHONE_PERMISSION_REQUEST_CODE = 101;
     /**
      * Opens the system picker limited to phone entries. The call returns at once, and the chosen
      * number arrives later in onActivityResult, which appends it to aed1. For that reason, every
      * caller writes its prefix into aed1 before calling this.
      */
     private void pickContact() {
        Intent intent = new Intent(Intent.ACTION_PICK);

        intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
        startActivityForResult(intent, PICK_CONTACT_REQUEST);
    }
    /**
     * Input box that doubles as the buffer for the code to dial. Dialogs and the contact picker
     * write into it, and btn1 reads it. It is cleared after a call starts and whenever a dialog's
     * End Process button is pressed.
     */
    AutoCompleteTextView aed1;
    /**
     * Suggestion data for aed1, filled once in onCreate. The field is final, so the adapter built
     * over it keeps referring to this same list.
     */
    private final ArrayList<UssdCodeItem> ussdCodesWithLabels = new ArrayList<>();
    /**
     * lv1 shows the ussdCNames labels. UssdCodeAdapter draws each UssdCodeItem as one row showing
     * both its code and its label, and uses the same row for the closed view and the drop-down.
     * Passing 0 as the layout resource works because getView and getDropDownView are both
     * overridden and neither calls the base implementation.
     */
    ListView lv1;public class UssdCodeAdapter extends ArrayAdapter<UssdCodeItem> {
        public UssdCodeAdapter(Context context, List<UssdCodeItem> ussdCodes) {
            super(context, 0, ussdCodes);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return createItemView(position, convertView, parent);
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return createItemView(position, convertView, parent);
        }

        private View createItemView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled: a new view is inflated only when the list supplies none. The
            // false flag leaves attaching the row to the list itself. Because a reused row arrives
            // with old text, both text views are set again on every pass below.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.ussdcodes, parent, false);
            }

            UssdCodeItem item = getItem(position);
            TextView codeTextView = convertView.findViewById(R.id.ussd_code_text);
            TextView labelTextView = convertView.findViewById(R.id.ussd_label_text);
            if (item != null) {
                codeTextView.setText(item.getCode());
                labelTextView.setText(item.getLabel());
            }
            return convertView;
        }
    }

    /**
     * Immutable pair of a dial code and its display label. toString returns only the code.
     * ArrayAdapter's filter matches typed text against that string, so typing '*007' narrows the
     * suggestions by code and never by label.
     */
    public static class UssdCodeItem {
        private final String code;
        private final String label;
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
         * Changing this return value changes what the suggestion filter matches against. It also
         * changes the text the autocomplete box writes on selection.
         */
        @Override
        public String toString() {
            return code;
        }
    }
    /**
     * Receives the contact picker's result. Only a successful pick carrying PICK_CONTACT_REQUEST
     * is handled. A cancelled pick leaves aed1 as it is, so a prefix written before pickContact
     * stays with no number after it. The number is appended rather than set because each contact
     * flow has already placed its prefix in aed1.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);  // Call the superclass

        if (resultCode == RESULT_OK) {
            if (requestCode == PICK_CONTACT_REQUEST && data != null) {
                Uri contactUri = data.getData();
                if (contactUri != null) {
                    Cursor phoneNumbers = null;
                    try {
                        // The returned URI points at a single phone row, because pickContact
                        // restricted the picker to the phone content type. It is queried directly
                        // with a projection of NUMBER then TYPE, so column 0 below is the number.
                        // No selection or sort order is needed.
                        phoneNumbers = getContentResolver().query(contactUri,
                                new String[]{
                                        ContactsContract.CommonDataKinds.Phone.NUMBER,
                                        ContactsContract.CommonDataKinds.Phone.TYPE
                                },
                                null,
                                null,
                                null);
                        if (phoneNumbers != null && phoneNumbers.moveToFirst()) {
                            // Only the first row is read. The regex keeps digits and '+' only, so
                            // a number stored as '(76) 000 000' becomes '76000000' and needs no
                            // prefix stripping.
                            String phoneNumber = phoneNumbers.getString(0).replaceAll("[^0-9+]", "");
                            // Strip the country code prefix only
                            if(phoneNumber.startsWith("+268"))
                            {
                                // Only a leading prefix is removed. For example, "+26876000000"
                                // loses four characters and becomes "76000000". Spaces, dashes and
                                // other formatting in the stored number were dropped above.
                                phoneNumber=phoneNumber.substring(4) ;
                            }
                            else if(phoneNumber.startsWith("268"))
                            {
                                // The same prefix without '+' is three characters long, so
                                // '26878000000' becomes '78000000'. A number with neither prefix
                                // is appended unchanged. The check looks only at the start, so
                                // '78026800' keeps all its digits.
                                phoneNumber=phoneNumber.substring(3) ;
                            }

                            // The number is joined to the prefix a contact dialog wrote earlier.
                            // For example, '*121*' plus '78000000' gives '*121*78000000', and the
                            // follow-up dialog then adds the rest of the code.
                            aed1.append(phoneNumber);
                            Toast.makeText(this, "Number Selected is "+phoneNumber, Toast.LENGTH_SHORT).show();
                        }
                    } finally {
                        // The cursor is closed in finally, so it is released even when reading or
                        // string handling throws. A null cursor from the query is skipped.
                        if (phoneNumbers != null) {
                            phoneNumbers.close();
                        }
                    }
                }
            }
        }

    }
    /**
     * Labels for lv1, one per row. The row position, not the text, selects the branch of the
     * switch in onCreate, so entry 0 maps to case 0 and entry 9 to case 9. Reordering, inserting
     * or removing a label shifts which dialog each row opens unless the cases move with it.
     */
    private final String[] ussdCNames =
            {   "Check Phone Number","MOMO-Airtime-For-Self","MOMO-Airtime-For-Someone","MOMO-Airtime-Other-Networks","MOMO-Wax-Airtime-Other-Networks",
                    "MOMO-Send-Money-To-Someone","MOMO-Pay","MOMO-Buy-Electricity","MOMO-Approvals","MOMO-Balance"
            };
    public void showSelected(int type,String number)
    {Toast.makeText(this, "Number selected is: "+number+" Its type is: "+type, Toast.LENGTH_SHORT).show();

}

    /**
     * Sets up the screen in this order: layout, portrait lock, banner ad, suggestion data, then
     * all view lookups and listeners inside one try block. If any statement in that block throws,
     * the exception text appears in a long toast. The statements after it do not run, so widgets
     * wired later get no listener.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        // USER_PORTRAIT allows normal or reverse portrait, following the sensor and the user's
        // rotation setting, but never landscape.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT);
        // The ad is loaded in its own try block. An exception here shows a long toast, and setup
        // continues with the suggestion list. mAdView is looked up from the activity_pay layout
        // before loadAd is called on it.
        try{AdRequest adRequest =new AdRequest.Builder().build();
            mAdView = findViewById(R.id.adView);mAdView.loadAd(adRequest);}
        catch (Exception e)
        { Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show(); }
        // Fills the suggestion source in display order before the adapter is built over it further
        // down. Each entry pairs a dial code with a label, and typed text is matched against the
        // code.
        ussdCodesWithLabels.add(new UssdCodeItem("*686#", "Services"));
        ussdCodesWithLabels.add(new UssdCodeItem("*222#", "Services"));
        ussdCodesWithLabels.add(new UssdCodeItem("*686*5#", "My Balance"));
        ussdCodesWithLabels.add(new UssdCodeItem("*202#", "Balance"));
        ussdCodesWithLabels.add(new UssdCodeItem("*686*1#", "Lula"));
        ussdCodesWithLabels.add(new UssdCodeItem("*686*2#", "Data Bundle"));
        ussdCodesWithLabels.add(new UssdCodeItem("*686*3#", "Combos"));
        ussdCodesWithLabels.add(new UssdCodeItem("*686*4#", "Voice Bundle"));
        ussdCodesWithLabels.add(new UssdCodeItem("*686*5#", "My Balance"));
        ussdCodesWithLabels.add(new UssdCodeItem("*686*6#", "Buy Airtime"));
        ussdCodesWithLabels.add(new UssdCodeItem("*686*7#", "Digital&SMS"));
        ussdCodesWithLabels.add(new UssdCodeItem("*686*8#", "More"));
        ussdCodesWithLabels.add(new UssdCodeItem("*686*9#", "Momo"));
        ussdCodesWithLabels.add(new UssdCodeItem("*686*10#", "Airtime"));
        ussdCodesWithLabels.add(new UssdCodeItem("*232#", "eMali"));
        ussdCodesWithLabels.add(new UssdCodeItem("*007#", "MTN MoMo"));
        ussdCodesWithLabels.add(new UssdCodeItem("*007*1#", "MoMo Send Money"));
        ussdCodesWithLabels.add(new UssdCodeItem("*007*2#", "MoMo Approvals"));
        ussdCodesWithLabels.add(new UssdCodeItem("*007*3#", "MoMo Pay Bills and Electricity"));
        ussdCodesWithLabels.add(new UssdCodeItem("*007*4#", "MoMo Banking"));
        ussdCodesWithLabels.add(new UssdCodeItem("*007*5#", "MoMo Airtime"));
        ussdCodesWithLabels.add(new UssdCodeItem("*007*6#", "MoMo Data and Voice Bundles"));
        ussdCodesWithLabels.add(new UssdCodeItem("*007*7#", "MoMo Quick Loans"));
        ussdCodesWithLabels.add(new UssdCodeItem("*007*8#", "MoMo My Account"));
        ussdCodesWithLabels.add(new UssdCodeItem("*007*9#", "MoMo Loyalty"));
        ussdCodesWithLabels.add(new UssdCodeItem("*007*10#", "MoMo Activity ZStatus"));
        ussdCodesWithLabels.add(new UssdCodeItem("*007*11#", "MoMo Malini"));
        ussdCodesWithLabels.add(new UssdCodeItem("*007*12#", "MoMo KYC Updates"));
        ussdCodesWithLabels.add(new UssdCodeItem("*007*13#", "MoMo Help"));
        ussdCodesWithLabels.add(new UssdCodeItem("*101#", "Moja Offers"));
        ussdCodesWithLabels.add(new UssdCodeItem("*8888#", "Other Option"));
        ussdCodesWithLabels.add(new UssdCodeItem("*140#", "Airtime"));
        ussdCodesWithLabels.add(new UssdCodeItem("*556#", "Check Airtime Balance"));
        ussdCodesWithLabels.add(new UssdCodeItem("*767#", "Xtra Time"));
        try
        {
            // The support action bar is null when the theme provides none, so it is configured
            // only when present.
            final ActionBar aB=getSupportActionBar();
            if(aB !=null)
            {
                aB.setHomeButtonEnabled(true);
                aB.show();
            }
         // These lookups must run before any listener below, because every listener reaches the
         // widgets through the fields assigned here.
         aed1=findViewById(R.id.autoc);
         btn1=findViewById(R.id.btnOk);
         btn2=findViewById(R.id.btn2);
         lv1=findViewById(R.id.lv1);
            // The adapter wraps ussdCodesWithLabels. Typing in aed1 filters that list by code, and
            // the drop-down shows each code with its label.
            UssdCodeAdapter adapter = new UssdCodeAdapter(this, ussdCodesWithLabels);
            aed1.setAdapter(adapter);

            // Choosing a suggestion dials at once. The code is written into aed1, then btn1's
            // listener runs through callOnClick without any button press. Example: choosing the
            // '*202#' row puts '*202#' in aed1, and btn1 turns it into 'tel:*202%23'.
            aed1.setOnItemClickListener((parent, view, position, id) -> {
                UssdCodeItem selectedItem = (UssdCodeItem) parent.getItemAtPosition(position);
                if (selectedItem != null) {
                    aed1.setText(selectedItem.getCode());
                    btn1.callOnClick();
                }
            });
            // The soft keyboard's Done action, or a key event carrying Enter, also dials through
            // btn1. Returning true consumes the action; any other action returns false and keeps
            // its default handling. event is null for soft-keyboard actions, hence the null check
            // before reading its key code.
            aed1.setOnEditorActionListener((view, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_DONE || (event!=null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER )) {
                    btn1.callOnClick();
                    return true;
                }
                return false;
            });

            // A plain one-line-per-row adapter over ussdCNames. The click listener uses only the
            // row position.
            ArrayAdapter<String>
                    adapter2=new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, ussdCNames);
            lv1.setAdapter(adapter2);
                    lv1.setOnItemClickListener(new AdapterView.OnItemClickListener()
                                               {
                                                   @Override
                                                   public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                                                   {
                                                       // Each position builds a dial string in aed1 and,
                                                       // when the input passes its checks, calls btn1's
                                                       // listener to dial. The dialogs are non-cancelable,
                                                       // so only their buttons close them. AlertDialog
                                                       // closes itself after a button listener runs, so
                                                       // input that matches no branch closes the dialog
                                                       // without dialing and, where there is no toast
                                                       // branch, without any message.
                                                       switch (position)
                                                       {
                                                           // Row 0 takes no input: its fixed code is written
                                                           // and dialed straight away.
                                                           case 0:
                                                           {
                                                              aed1.setText("*123#");

                                                               btn1.callOnClick();
                                                           }
                                                           break;
                                                           // Amount plus an optional PIN. Each dialog's inputs
                                                           // are created with the application context and
                                                           // stacked vertically in le, which becomes the
                                                           // dialog's view.
                                                           case 1:
                                                           {
                                                               AlertDialog.Builder aB = new AlertDialog.Builder(payActivity.this);
                                                               aB.setCancelable(false);
                                                               aB.setTitle("Buying for self from MTN-MOMO");



                                                               LinearLayout le = new LinearLayout(getApplicationContext());
                                                               le.setOrientation(LinearLayout.VERTICAL);

                                                               final EditText ed1 = new EditText(getApplicationContext());
                                                               ed1.setInputType(InputType.TYPE_CLASS_NUMBER);
                                                               ed1.setHint("Amount. eg 500");


                                                               // pin is the shared field, rebound here to this
                                                               // dialog's input. The Buy listener reads the field
                                                               // when clicked, which is this input as long as no
                                                               // other dialog opened in between.
                                                               pin = new EditText(getApplicationContext());
                                                               pin.setInputType(InputType.TYPE_CLASS_NUMBER);
                                                               pin.setHint("MoMo Pin (Optional)");
                                                               pin.setTransformationMethod(new PasswordTransformationMethod());

                                                               le.addView(ed1);
                                                               le.addView(pin);
                                                               aB.setView(le);

                                                               aB.setPositiveButton("Buy", new DialogInterface.OnClickListener() {
                                                                   @Override
                                                                   public void onClick(DialogInterface dialog, int which) {

                                                                       try {
                                                                           // The amount must parse to more than zero, and the
                                                                           // PIN must be exactly five characters or empty.
                                                                           // Example: amount '500' with PIN '12345' gives
                                                                           // '*007*5*1*500*12345#'; amount '500' with an empty
                                                                           // PIN gives '*007*5*1*500#'. A four-digit PIN or an
                                                                           // amount of '0' matches neither branch, so the
                                                                           // dialog closes with no call. An empty amount, or
                                                                           // one above Integer.MAX_VALUE such as '3000000000',
                                                                           // makes parseInt throw.
                                                                           if (Integer.parseInt(ed1.getText().toString()) > 0 && pin.getText().toString().length()==5) {

                                                                               aed1.setText("*007*5*1*" + ed1.getText().toString() + "*" + pin.getText().toString() + "#");
                                                                               btn1.callOnClick();
                                                                           } else if( Integer.parseInt(ed1.getText().toString()) > 0 && TextUtils.isEmpty(pin.getText().toString()))
                                                                           {
                                                                               aed1.setText("*007*5*1*" + ed1.getText().toString() + "#");
                                                                               btn1.callOnClick();
                                                                           }
                                                                       } catch (Exception e) {
                                                                           // Any exception from parsing or dialing ends here
                                                                           // with a toast. setText runs only after the parse,
                                                                           // so a failed parse leaves aed1 with its earlier
                                                                           // text.
                                                                           Toast.makeText(getApplicationContext(), "Don't try me man! Enter something please", Toast.LENGTH_LONG).show();
                                                                       }

                                                                   }
                                                               });
                                                               // Clears aed1 so no partial code is left over for
                                                               // the next dial. The explicit dismiss closes the
                                                               // dialog.
                                                               aB.setNegativeButton("End Process", new DialogInterface.OnClickListener() {
                                                                   @Override
                                                                   public void onClick(DialogInterface dialog, int which) {
                                                                       aed1.setText("");
                                                                       dialog.dismiss();

                                                                   }
                                                               });
                                                               aB.create().show();
                                                           }
                                                           break;

                                                           // Recipient, amount and optional PIN, plus a
                                                           // Contacts button that replaces typing the
                                                           // recipient. A number picked through Contacts is
                                                           // appended without the eight-character check applied
                                                           // to a typed one.
                                                           case 2: {
                                                               AlertDialog.Builder aB = new AlertDialog.Builder(payActivity.this);
                                                               aB.setCancelable(false);
                                                               aB.setTitle("Buying for someone from MTN-MOMO");
                                                               aB.setMessage("When choosing from your contacts make sure you pick the right one!!");

                                                               LinearLayout le = new LinearLayout(getApplicationContext());
                                                               le.setOrientation(LinearLayout.VERTICAL);

                                                               final EditText ed1 = new EditText(getApplicationContext());
                                                               ed1.setInputType(InputType.TYPE_CLASS_NUMBER);
                                                               ed1.setHint("Recipient number. eg 78000000");

                                                               final EditText ed2 = new EditText(getApplicationContext());
                                                               ed2.setInputType(InputType.TYPE_CLASS_NUMBER);
                                                               ed2.setHint("Amount. eg 500");

                                                               pin = new EditText(getApplicationContext());
                                                               pin.setInputType(InputType.TYPE_CLASS_NUMBER);
                                                               pin.setHint("MoMo Pin (Optional)");
                                                               pin.setTransformationMethod(new PasswordTransformationMethod());
                                                               le.addView(ed1);
                                                               le.addView(ed2);
                                                               le.addView(pin);

                                                               aB.setView(le);
                                                               aB.setNegativeButton("End Process", new DialogInterface.OnClickListener() {
                                                                   @Override
                                                                   public void onClick(DialogInterface dialog, int which) {
                                                                       aed1.setText("");
                                                                       dialog.dismiss();

                                                                   }

                                                               });
                                                               aB.setPositiveButton("Buy", new DialogInterface.OnClickListener() {
                                                                   @Override
                                                                   public void onClick(DialogInterface dialog, int which) {

                                                                       try {
                                                                       // The typed recipient must be exactly eight
                                                                       // characters, the amount above zero, and the PIN
                                                                       // five characters or empty. Example: '78000000',
                                                                       // '500' and '12345' give
                                                                       // '*007*5*2*78000000*500*12345#'. && evaluates left
                                                                       // to right and stops at the first false test, so a
                                                                       // recipient of the wrong length means neither
                                                                       // condition reaches parseInt. The dialog then closes
                                                                       // without a toast.
                                                                       if (ed1.getText().toString().length() == 8 && Integer.parseInt(ed2.getText().toString()) > 0 && pin.getText().toString().length() == 5)
                                                                       {
                                                                           aed1.setText("*007*5*2*" + ed1.getText().toString() + "*" + ed2.getText().toString() + "*" +
                                                                                   pin.getText().toString() + "#");
                                                                           btn1.callOnClick();
                                                                       } else if( TextUtils.isEmpty(pin.getText().toString()) && ed1.getText().toString().length() == 8 && Integer.parseInt(ed2.getText().toString()) > 0)
                                                                       {
                                                                           aed1.setText("*007*5*2*" + ed1.getText().toString() + "*" + ed2.getText().toString() + "#");
                                                                           btn1.callOnClick();
                                                                       }
                                                                       } catch (NumberFormatException e) {
                                                                           Toast.makeText(getApplicationContext(), "Don't try me man! Enter something please", Toast.LENGTH_LONG).show();
                                                                       }

                                                                   }
                                                               });
                                                               // Starts the three-step contact flow, and the order
                                                               // matters. First the prefix is set. Then pickContact
                                                               // opens the picker, and onActivityResult appends the
                                                               // picked number after the prefix. This new dialog is
                                                               // shown at once behind the picker, and its Send
                                                               // button appends the amount and PIN once the user
                                                               // returns from the pick.
                                                               aB.setNeutralButton("Contacts", new DialogInterface.OnClickListener() {
                                                                   @Override
                                                                   public void onClick(DialogInterface dialog, int which) {
                                                                       aed1.setText("*007*5*2*");
                                                                       pickContact();
                                                                       AlertDialog.Builder aBN = new AlertDialog.Builder(payActivity.this);
                                                                       aBN.setCancelable(false);
                                                                       aBN.setTitle("Buying for someone from MTN-MOMO");


                                                                       LinearLayout le = new LinearLayout(getApplicationContext());
                                                                       le.setOrientation(LinearLayout.VERTICAL);


                                                                       final EditText ed2 = new EditText(getApplicationContext());
                                                                       ed2.setInputType(InputType.TYPE_CLASS_NUMBER);
                                                                       ed2.setHint("Amount. eg 500");

                                                                       pin = new EditText(getApplicationContext());
                                                                       pin.setInputType(InputType.TYPE_CLASS_NUMBER);
                                                                       pin.setHint("MoMo Pin (Optional)");
                                                                       pin.setTransformationMethod(new PasswordTransformationMethod());
                                                                       le.addView(ed2);
                                                                       le.addView(pin);

                                                                       aBN.setView(le);

                                                                       aBN.setPositiveButton("Send", new DialogInterface.OnClickListener() {
                                                                           @Override
                                                                           public void onClick(DialogInterface dialog, int which) {
                                                                               try {
                                                                               // Appends '*amount*pin#', or '*amount#' when the PIN
                                                                               // is empty. Example: after picking '+26878000000',
                                                                               // aed1 holds '*007*5*2*78000000', and amount '500'
                                                                               // with an empty PIN gives '*007*5*2*78000000*500#'.
                                                                               // If Send is pressed without a successful pick, the
                                                                               // suffix follows the bare prefix.
                                                                               if (pin.getText().toString().length() == 5 && Integer.parseInt(ed2.getText().toString()) > 0) {
                                                                                   aed1.append("*" + ed2.getText().toString() + "*" + pin.getText().toString() + "#");
                                                                                   btn1.callOnClick();

                                                                               } else if(TextUtils.isEmpty(pin.getText().toString()) && Integer.parseInt(ed2.getText().toString()) > 0)

                                                                               {
                                                                                   aed1.append("*" + ed2.getText().toString() + "#");
                                                                                   btn1.callOnClick();
                                                                               }
                                                                               } catch (NumberFormatException e) {
                                                                                   Toast.makeText(getApplicationContext(), "Don't try me man! Enter something please", Toast.LENGTH_LONG).show();
                                                                               }

                                                                           }
                                                                       });
                                                                       aBN.setNegativeButton("End Process", new DialogInterface.OnClickListener() {
                                                                           @Override
                                                                           public void onClick(DialogInterface dialog, int which) {
                                                                               aed1.setText("");
                                                                               dialog.dismiss();

                                                                           }
                                                                       });
                                                                       aBN.create().show();

                                                                   }
                                                               });
                                                               aB.create().show();
                                                           }
                                                           break;

                                                           // Recipient, amount and optional PIN, with a fixed
                                                           // prefix that already ends in '268'. The recipient
                                                           // is therefore typed as eight digits without it, the
                                                           // same form onActivityResult leaves after stripping
                                                           // that prefix from picked numbers.
                                                           case 3: {
                                                               AlertDialog.Builder aB = new AlertDialog.Builder(payActivity.this);
                                                               aB.setCancelable(false);
                                                               aB.setTitle("Airtime For Other Networks MTN-MOMO");
                                                               aB.setMessage("When choosing from your contacts make sure you pick the right one!!");


                                                               LinearLayout le = new LinearLayout(getApplicationContext());
                                                               le.setOrientation(LinearLayout.VERTICAL);

                                                               final EditText ed1 = new EditText(getApplicationContext());
                                                               ed1.setInputType(InputType.TYPE_CLASS_NUMBER);
                                                               ed1.setHint("Recipient number. eg 79...");

                                                               final EditText ed2 = new EditText(getApplicationContext());
                                                               ed2.setInputType(InputType.TYPE_CLASS_NUMBER);
                                                               ed2.setHint("Amount. eg 500");

                                                               pin = new EditText(getApplicationContext());
                                                               pin.setInputType(InputType.TYPE_CLASS_NUMBER);
                                                               pin.setHint("MoMo Pin (Optional)");
                                                               pin.setTransformationMethod(new PasswordTransformationMethod());
                                                               le.addView(ed1);
                                                               le.addView(ed2);
                                                               le.addView(pin);

                                                               aB.setView(le);

                                                               aB.setPositiveButton("Buy", new DialogInterface.OnClickListener() {
                                                                   @Override
                                                                   public void onClick(DialogInterface dialog, int which) {

                                                                       try {
                                                                       // Example: recipient '79000000', amount '500' and
                                                                       // PIN '12345' give
                                                                       // '*007*5*4*26879000000*1*500*12345#'; an empty PIN
                                                                       // drops the '*12345' part. The PIN length is tested
                                                                       // first here, so a non-empty PIN of the wrong length
                                                                       // means neither branch reaches the parse.
                                                                       if (pin.getText().toString().length() == 5 && ed1.getText().toString().length() == 8 && Integer.parseInt(ed2.getText().toString()) > 0) {
                                                                           aed1.setText("*007*5*4*268" + ed1.getText().toString() + "*1*" + ed2.getText().toString() + "*" + pin.getText().toString() + "#");
                                                                           btn1.callOnClick();
                                                                       } else if (TextUtils.isEmpty(pin.getText().toString()) && ed1.getText().toString().length() == 8 && Integer.parseInt(ed2.getText().toString()) > 0) {
                                                                           aed1.setText("*007*5*4*268" + ed1.getText().toString() + "*1*" + ed2.getText().toString() + "#");
                                                                           btn1.callOnClick();
                                                                       }
                                                                       } catch (NumberFormatException e) {
                                                                           Toast.makeText(getApplicationContext(), "Don't try me man! Enter something please", Toast.LENGTH_LONG).show();
                                                                       }


                                                                   }
                                                               });
                                                               aB.setNeutralButton("Contacts", new DialogInterface.OnClickListener() {
                                                                   @Override
                                                                   public void onClick(DialogInterface dialog, int which) {
                                                                       // Same prefix-pick-suffix order as the other contact
                                                                       // flows. The picked number lands directly after
                                                                       // '268' in aed1.
                                                                       aed1.setText("*007*5*4*268");
                                                                       pickContact();
                                                                       AlertDialog.Builder aB = new AlertDialog.Builder(payActivity.this);
                                                                       aB.setCancelable(false);
                                                                       aB.setTitle("Airtime for Other Networks");


                                                                       LinearLayout le = new LinearLayout(getApplicationContext());
                                                                       le.setOrientation(LinearLayout.VERTICAL);

                                                                       final EditText ed2 = new EditText(getApplicationContext());
                                                                       ed2.setInputType(InputType.TYPE_CLASS_NUMBER);
                                                                       ed2.setHint("Amount. eg 500");


                                                                       pin = new EditText(getApplicationContext());
                                                                       pin.setInputType(InputType.TYPE_CLASS_NUMBER);
                                                                       pin.setTransformationMethod(new PasswordTransformationMethod());
                                                                       pin.setHint("MoMo Pin (Optional)");

                                                                       le.addView(ed2);
                                                                       le.addView(pin);

                                                                       aB.setView(le);

                                                                       aB.setPositiveButton("Send", new DialogInterface.OnClickListener() {
                                                                           @Override
                                                                           public void onClick(DialogInterface dialog, int which) {
                                                                               try {
                                                                               // With a five-character PIN, the amount must parse
                                                                               // above zero, and '*1*500*12345#' is appended after
                                                                               // the number. With an empty PIN, the else-if checks
                                                                               // only that the amount text is non-empty and appends
                                                                               // it as typed, for example '*1*500#'.
                                                                               if (pin.getText().toString().length() == 5 && Integer.parseInt(ed2.getText().toString()) > 0) {
                                                                                   aed1.append("*1*" + ed2.getText().toString() + "*" + pin.getText().toString() + "#");
                                                                                   btn1.callOnClick();
                                                                               } else if (TextUtils.isEmpty(pin.getText().toString()) && ed2.getText().toString().length() > 0) {
                                                                                   aed1.append("*1*" + ed2.getText().toString() + "#");
                                                                                   btn1.callOnClick();
                                                                               }
                                                                               } catch (NumberFormatException e) {
                                                                                   Toast.makeText(getApplicationContext(), "Don't try me man! Enter something please", Toast.LENGTH_LONG).show();
                                                                               }


                                                                           }
                                                                       });
                                                                       // This inner dialog places End Process on the
                                                                       // neutral button rather than the negative one. It
                                                                       // behaves the same way, clearing aed1 and closing.
                                                                       aB.setNeutralButton("End Process", new DialogInterface.OnClickListener() {
                                                                           @Override
                                                                           public void onClick(DialogInterface dialog, int which) {
                                                                               aed1.setText("");
                                                                               dialog.dismiss();

                                                                           }
                                                                       });
                                                                       aB.create().show();


                                                                   }
                                                               });
                                                               aB.setNegativeButton("End Process", new DialogInterface.OnClickListener() {
                                                                   @Override
                                                                   public void onClick(DialogInterface dialog, int which) {
                                                                       aed1.setText("");
                                                                       dialog.dismiss();

                                                                   }
                                                               });
                                                               aB.create().show();
                                                           }
                                                           break;

                                                           // Airtime to another number through a different
                                                           // fixed prefix. The field order differs from the
                                                           // other dialogs: here ed1 is the amount and ed2 the
                                                           // recipient, followed by the optional PIN.
                                                           case 4: {
                                                               AlertDialog.Builder aB = new AlertDialog.Builder(payActivity.this);
                                                               aB.setCancelable(false);
                                                               aB.setTitle("Sending Airtime Using Wax Mobile");
                                                               aB.setMessage("When choosing from your contacts make sure you pick the right one!!");

                                                               LinearLayout le = new LinearLayout(getApplicationContext());
                                                               le.setOrientation(LinearLayout.VERTICAL);
                                                               final EditText ed1 = new EditText(getApplicationContext());
                                                               ed1.setInputType(InputType.TYPE_CLASS_NUMBER);
                                                               ed1.setHint("Amount. eg 500");

                                                               final EditText ed2 = new EditText(getApplicationContext());
                                                               ed2.setInputType(InputType.TYPE_CLASS_NUMBER);
                                                               ed2.setHint("Recipient number. eg 79...");

                                                               pin = new EditText(getApplicationContext());
                                                               pin.setInputType(InputType.TYPE_CLASS_NUMBER);
                                                               pin.setHint("MoMo Pin (Optional)");
                                                               pin.setTransformationMethod(new PasswordTransformationMethod());
                                                               le.addView(ed1);
                                                               le.addView(ed2);
                                                               le.addView(pin);
                                                               aB.setView(le);


                                                               aB.setPositiveButton("Buy", new DialogInterface.OnClickListener() {
                                                                   @Override
                                                                   public void onClick(DialogInterface dialog, int which) {

                                                                       try {
                                                                       // Example: amount '500', recipient '79000000' and
                                                                       // PIN '12345' give
                                                                       // '*007*1*2*101160*500*26879000000*12345#'. An empty
                                                                       // PIN drops the '*12345' part.
                                                                       if (pin.getText().toString().length() == 5 && ed2.getText().toString().length() == 8 && Integer.parseInt(ed1.getText().toString()) > 0) {
                                                                           aed1.setText("*007*1*2*101160*" + ed1.getText().toString() + "*268" + ed2.getText().toString() + "*" + pin.getText().toString() + "#");
                                                                           btn1.callOnClick();
                                                                       } else if (ed2.getText().toString().length() == 8 && Integer.parseInt(ed1.getText().toString()) > 0 && TextUtils.isEmpty(pin.getText().toString())) {
                                                                           aed1.setText("*007*1*2*101160*" + ed1.getText().toString() + "*268" + ed2.getText().toString() + "#");
                                                                           btn1.callOnClick();
                                                                       }
                                                                       } catch (NumberFormatException e) {
                                                                           Toast.makeText(getApplicationContext(), "Don't try me man! Enter something please", Toast.LENGTH_LONG).show();
                                                                       }

                                                                   }
                                                               });
                                                               aB.setNeutralButton("Contacts", new DialogInterface.OnClickListener() {
                                                                   @Override
                                                                   public void onClick(DialogInterface dialog, int which) {
                                                                       try {
                                                                           // The amount must be filled before the picker opens
                                                                           // because it is part of the prefix. For example,
                                                                           // '500' gives '*007*1*2*101160*500*268', and the
                                                                           // picked number is appended after it. An amount of
                                                                           // zero shows the toast through the else branch. An
                                                                           // empty or unparsable amount reaches the same toast
                                                                           // through the catch, and in both cases nothing is
                                                                           // written to aed1.
                                                                           if (Integer.parseInt(ed1.getText().toString()) > 0) {
                                                                               aed1.setText("*007*1*2*101160*" + ed1.getText().toString() + "*268");
                                                                               pickContact();


                                                                               AlertDialog.Builder aB2 = new AlertDialog.Builder(payActivity.this);
                                                                               aB2.setCancelable(false);
                                                                               aB2.setTitle("Sending Airtime Using Wax Mobile");


                                                                               LinearLayout le = new LinearLayout(getApplicationContext());
                                                                               le.setOrientation(LinearLayout.VERTICAL);


                                                                               pin = new EditText(getApplicationContext());
                                                                               pin.setInputType(InputType.TYPE_CLASS_NUMBER);
                                                                               pin.setTransformationMethod(new PasswordTransformationMethod());
                                                                               pin.setHint("MoMo Pin (Optional)");

                                                                               le.addView(pin);

                                                                               aB2.setView(le);

                                                                               aB2.setPositiveButton("Send", new DialogInterface.OnClickListener() {
                                                                                   @Override
                                                                                   public void onClick(DialogInterface dialog, int which) {

                                                                                       // Only the PIN remains to be added. Five characters
                                                                                       // append '*12345#' and an empty PIN appends '#'. Any
                                                                                       // other length appends nothing, and the dialog
                                                                                       // closes. No number is parsed here, so there is no
                                                                                       // try block.
                                                                                       if (pin.getText().toString().length() == 5) {
                                                                                           aed1.append("*" + pin.getText().toString() + "#");
                                                                                           btn1.callOnClick();
                                                                                       } else if (TextUtils.isEmpty(pin.getText().toString())) {
                                                                                           aed1.append("#");
                                                                                           btn1.callOnClick();
                                                                                       }


                                                                                   }
                                                                               });
                                                                               aB2.setNeutralButton("End Process", new DialogInterface.OnClickListener() {
                                                                                   @Override
                                                                                   public void onClick(DialogInterface dialog, int which) {
                                                                                       aed1.setText("");
                                                                                       dialog.dismiss();

                                                                                   }
                                                                               });
                                                                               aB2.create().show();


                                                                           } else {
                                                                               Toast.makeText(payActivity.this, "Please Fill In The Amount Field Before Choosing a Contact", Toast.LENGTH_LONG).show();
                                                                           }
                                                                       } catch (Exception e) {
                                                                           Toast.makeText(payActivity.this, "Please Fill In The Amount Field Before Choosing a Contact", Toast.LENGTH_LONG).show();
                                                                       }


                                                                   }
                                                               });
                                                               aB.setNegativeButton("End Process", new DialogInterface.OnClickListener() {
                                                                   @Override
                                                                   public void onClick(DialogInterface dialog, int which) {
                                                                       aed1.setText("");
                                                                       dialog.dismiss();

                                                                   }
                                                               });
                                                               aB.create().show();

                                                           }
                                                           break;
                                                           // Send money: recipient, amount and a reason code,
                                                           // all required. The third input reuses the pin field
                                                           // but has no password mask, so the reason stays
                                                           // visible. The recipient input uses the phone input
                                                           // class.
                                                           case 5: {
                                                               AlertDialog.Builder aB = new AlertDialog.Builder(payActivity.this);
                                                               aB.setCancelable(false);
                                                               aB.setTitle("MOMO Sending Money To Someone");
                                                               aB.setMessage("When choosing from your contacts make sure you pick the right one!!");

                                                               LinearLayout le = new LinearLayout(getApplicationContext());
                                                               le.setOrientation(LinearLayout.VERTICAL);
                                                               final EditText ed1 = new EditText(getApplicationContext());
                                                               ed1.setInputType(InputType.TYPE_CLASS_PHONE);
                                                               ed1.setHint("Recipient number. eg 78...");

                                                               final EditText ed2 = new EditText(getApplicationContext());
                                                               ed2.setInputType(InputType.TYPE_CLASS_NUMBER);
                                                               ed2.setHint("Amount. eg 500");

                                                               pin = new EditText(getApplicationContext());
                                                               pin.setInputType(InputType.TYPE_CLASS_NUMBER);
                                                               pin.setHint("Reason. e.g 1");

                                                               le.addView(ed1);
                                                               le.addView(ed2);
                                                               le.addView(pin);

                                                               aB.setView(le);

                                                               aB.setPositiveButton("Send", new DialogInterface.OnClickListener() {
                                                                   @Override
                                                                   public void onClick(DialogInterface dialog, int which) {
                                                                       try {
                                                                       // All three inputs must be valid, otherwise a toast
                                                                       // explains; there is no optional-field branch.
                                                                       // Example: '78000000', '500' and reason '1' give
                                                                       // '*007*1*1*78000000*500*1#'.
                                                                       if (!pin.getText().toString().isEmpty() && ed1.getText().toString().length() == 8 && Integer.parseInt(ed2.getText().toString()) > 0) {
                                                                           aed1.setText("*007*1*1*" + ed1.getText().toString() + "*" + ed2.getText().toString() + "*" + pin.getText().toString() + "#");
                                                                           btn1.callOnClick();
                                                                       } else {
                                                                           Toast.makeText(getApplicationContext(), "All fields must be filled with the relevant input", Toast.LENGTH_LONG).show();
                                                                       }
                                                                       } catch (NumberFormatException e) {
                                                                           Toast.makeText(getApplicationContext(), "All fields must be filled with the relevant input", Toast.LENGTH_LONG).show();
                                                                       }


                                                                   }
                                                               });
                                                               aB.setNeutralButton("Contacts", new DialogInterface.OnClickListener() {
                                                                   @Override
                                                                   public void onClick(DialogInterface dialog, int which) {


                                                                       // The prefix '*007*1*1*' is written before the
                                                                       // picker opens. The follow-up dialog then collects
                                                                       // the amount and reason and appends them after the
                                                                       // picked number.
                                                                       try {
                                                                           aed1.setText("*007*1*1*");
                                                                           pickContact();

                                                                           AlertDialog.Builder aB2 = new AlertDialog.Builder(payActivity.this);
                                                                           aB2.setCancelable(false);
                                                                           aB2.setTitle("MoMo Sending Money To Someone From Contacts");


                                                                           LinearLayout le = new LinearLayout(getApplicationContext());
                                                                           le.setOrientation(LinearLayout.VERTICAL);


                                                                           final EditText ed2 = new EditText(getApplicationContext());
                                                                           ed2.setInputType(InputType.TYPE_CLASS_NUMBER);
                                                                           ed2.setHint("Amount. eg 500");


                                                                           pin = new EditText(getApplicationContext());
                                                                           pin.setInputType(InputType.TYPE_CLASS_NUMBER);
                                                                           pin.setHint("Reason. e.g 1");

                                                                           le.addView(ed2);
                                                                           le.addView(pin);

                                                                           aB2.setView(le);

                                                                           aB2.setPositiveButton("Send", new DialogInterface.OnClickListener() {
                                                                               @Override
                                                                               public void onClick(DialogInterface dialog, int which) {


                                                                                   try {
                                                                                   // Example: after picking '78000000', amount '500'
                                                                                   // and reason '1' append '*500*1#', giving
                                                                                   // '*007*1*1*78000000*500*1#'. A zero or empty
                                                                                   // amount, or an empty reason, shows the toast, and
                                                                                   // aed1 keeps the prefix and number.
                                                                                   if (Integer.parseInt(ed2.getText().toString()) > 0 && !pin.getText().toString().isEmpty()) {
                                                                                       aed1.append("*" + ed2.getText().toString() + "*" + pin.getText().toString() + "#");
                                                                                       btn1.callOnClick();
                                                                                   } else {
                                                                                       Toast.makeText(getApplicationContext(), "All fields must be filled with the relevant input", Toast.LENGTH_LONG).show();
                                                                                   }
                                                                                   } catch (NumberFormatException e) {
                                                                                       Toast.makeText(getApplicationContext(), "All fields must be filled with the relevant input", Toast.LENGTH_LONG).show();
                                                                                   }


                                                                               }
                                                                           });
                                                                           aB2.setNeutralButton("End Process", new DialogInterface.OnClickListener() {
                                                                               @Override
                                                                               public void onClick(DialogInterface dialog, int which) {
                                                                                   aed1.setText("");
                                                                                   dialog.dismiss();

                                                                               }
                                                                           });
                                                                           aB2.create().show();
                                                                       } catch (Exception e) {
                                                                       }

                                                                   }
                                                               });
                                                               aB.setNegativeButton("End Process", new DialogInterface.OnClickListener() {
                                                                   @Override
                                                                   public void onClick(DialogInterface dialog, int which) {
                                                                       aed1.setText("");
                                                                       dialog.dismiss();

                                                                   }
                                                               });
                                                               aB.create().show();

                                                           }
                                                           break;
                                                           // Payment to a retail code: an eight-character code,
                                                           // an amount and a reason, all required. The code
                                                           // input uses the phone input class. The amount input
                                                           // accepts free text and relies on parseInt to reject
                                                           // anything that is not a whole number.
                                                           case 6: {
                                                               AlertDialog.Builder aB = new AlertDialog.Builder(payActivity.this);
                                                               aB.setCancelable(false);
                                                               aB.setTitle("MOMO Pay ");
                                                               aB.setMessage("When choosing from your contacts make sure you pick the right one!!");

                                                               LinearLayout le = new LinearLayout(getApplicationContext());
                                                               le.setOrientation(LinearLayout.VERTICAL);

                                                               final EditText ed1 = new EditText(getApplicationContext());
                                                               ed1.setInputType(InputType.TYPE_CLASS_PHONE);
                                                               ed1.setHint("Retail Code");

                                                               final EditText ed2 = new EditText(getApplicationContext());
                                                               ed2.setInputType(InputType.TYPE_CLASS_TEXT);
                                                               ed2.setHint("Amount. eg 500");

                                                               pin = new EditText(getApplicationContext());
                                                               pin.setInputType(InputType.TYPE_CLASS_NUMBER);
                                                               pin.setHint("Reason. e.g 1");

                                                               le.addView(ed1);
                                                               le.addView(ed2);
                                                               le.addView(pin);

                                                               aB.setView(le);

                                                               aB.setPositiveButton("Send", new DialogInterface.OnClickListener() {
                                                                   @Override
                                                                   public void onClick(DialogInterface dialog, int which) {
                                                                       try {
                                                                       // Example: retail code '12345678', amount '500' and
                                                                       // reason '1' give '*007*1*2*12345678*500*1#'.
                                                                       // Letters in the amount throw NumberFormatException
                                                                       // and show the same toast as a missing field.
                                                                       if (!pin.getText().toString().isEmpty() && ed1.getText().toString().length() == 8 && Integer.parseInt(ed2.getText().toString()) > 0) {
                                                                           aed1.setText("*007*1*2*" + ed1.getText().toString() + "*" + ed2.getText().toString() + "*" + pin.getText().toString() + "#");
                                                                           btn1.callOnClick();
                                                                       } else {
                                                                           Toast.makeText(getApplicationContext(), "All fields must be filled with the relevant input", Toast.LENGTH_LONG).show();
                                                                       }
                                                                       } catch (NumberFormatException e) {
                                                                           Toast.makeText(getApplicationContext(), "All fields must be filled with the relevant input", Toast.LENGTH_LONG).show();
                                                                       }


                                                                   }
                                                               });
                                                               aB.setNeutralButton("Contacts", new DialogInterface.OnClickListener() {
                                                                   @Override
                                                                   public void onClick(DialogInterface dialog, int which) {


                                                                       try {
                                                                           // In the contact path, the picked phone number takes
                                                                           // the retail-code position, appended after
                                                                           // '*007*1*2*'. The eight-character test applies only
                                                                           // to a typed code.
                                                                           aed1.setText("*007*1*2*");
                                                                           pickContact();

                                                                           AlertDialog.Builder aB2 = new AlertDialog.Builder(payActivity.this);
                                                                           aB2.setCancelable(false);
                                                                           aB2.setTitle("MoMo Pay From Contacts");


                                                                           LinearLayout le = new LinearLayout(getApplicationContext());
                                                                           le.setOrientation(LinearLayout.VERTICAL);


                                                                           final EditText ed2 = new EditText(getApplicationContext());
                                                                           ed2.setInputType(InputType.TYPE_CLASS_NUMBER);
                                                                           ed2.setHint("Amount. eg 500");


                                                                           pin = new EditText(getApplicationContext());
                                                                           // In this follow-up dialog the reason input takes
                                                                           // free text, while the main dialog's reason input is
                                                                           // numeric.
                                                                           pin.setInputType(InputType.TYPE_CLASS_TEXT);
                                                                           pin.setHint("Reason. e.g 1");

                                                                           le.addView(ed2);
                                                                           le.addView(pin);

                                                                           aB2.setView(le);

                                                                           aB2.setPositiveButton("Send", new DialogInterface.OnClickListener() {
                                                                               @Override
                                                                               public void onClick(DialogInterface dialog, int which) {


                                                                                   try {
                                                                                   if (Integer.parseInt(ed2.getText().toString()) > 0 && !pin.getText().toString().isEmpty()) {
                                                                                       aed1.append("*" + ed2.getText().toString() + "*" + pin.getText().toString() + "#");
                                                                                       btn1.callOnClick();
                                                                                   } else {
                                                                                       Toast.makeText(getApplicationContext(), "All fields must be filled with the relevant input", Toast.LENGTH_LONG).show();
                                                                                   }
                                                                                   } catch (NumberFormatException e) {
                                                                                       Toast.makeText(getApplicationContext(), "All fields must be filled with the relevant input", Toast.LENGTH_LONG).show();
                                                                                   }


                                                                               }
                                                                           });
                                                                           aB2.setNeutralButton("End Process", new DialogInterface.OnClickListener() {
                                                                               @Override
                                                                               public void onClick(DialogInterface dialog, int which) {
                                                                                   aed1.setText("");
                                                                                   dialog.dismiss();

                                                                               }
                                                                           });
                                                                           aB2.create().show();
                                                                       } catch (Exception e) {
                                                                       }

                                                                   }
                                                               });
                                                               aB.setNegativeButton("End Process", new DialogInterface.OnClickListener() {
                                                                   @Override
                                                                   public void onClick(DialogInterface dialog, int which) {
                                                                       aed1.setText("");
                                                                       dialog.dismiss();

                                                                   }
                                                               });
                                                               aB.create().show();

                                                           }
                                                           break;


                                                           // Cases 7, 8 and 9 share one shape: a single
                                                           // optional PIN and a fixed code. A five-character
                                                           // PIN is inserted before the final '#', and an empty
                                                           // PIN leaves the plain code. Any other length falls
                                                           // through both branches, so the dialog closes
                                                           // without dialing.
                                                           case 7: {
                                                               AlertDialog.Builder aB = new AlertDialog.Builder(payActivity.this);
                                                               aB.setCancelable(false);
                                                               aB.setTitle("MOMO Buying Electricity Units");


                                                               LinearLayout le = new LinearLayout(getApplicationContext());
                                                               le.setOrientation(LinearLayout.VERTICAL);


                                                               pin = new EditText(getApplicationContext());
                                                               pin.setInputType(InputType.TYPE_CLASS_NUMBER);
                                                               pin.setHint("MoMo Pin (Optional)");
                                                               pin.setTransformationMethod(new PasswordTransformationMethod());
                                                               le.addView(pin);

                                                               aB.setView(le);

                                                               aB.setPositiveButton("Continue", new DialogInterface.OnClickListener() {
                                                                   @Override
                                                                   public void onClick(DialogInterface dialog, int which) {


                                                                       // Example: PIN '12345' gives '*007*3*1*12345#'; an
                                                                       // empty PIN gives '*007*3*1#'.
                                                                       if (pin.getText().toString().length() == 5) {
                                                                           aed1.setText("*007*3*1*" + pin.getText().toString() + "#");
                                                                           btn1.callOnClick();

                                                                       } else if(TextUtils.isEmpty(pin.getText().toString()))


                                                                       {
                                                                           aed1.setText("*007*3*1#");
                                                                           btn1.callOnClick();


                                                                       }


                                                                   }
                                                               });
                                                               aB.setNegativeButton("End Process", new DialogInterface.OnClickListener() {
                                                                   @Override
                                                                   public void onClick(DialogInterface dialog, int which) {
                                                                       aed1.setText("");
                                                                       dialog.dismiss();

                                                                   }
                                                               });
                                                               aB.create().show();

                                                           }
                                                           break;
                                                           case 8: {
                                                               AlertDialog.Builder aB = new AlertDialog.Builder(payActivity.this);
                                                               aB.setCancelable(false);
                                                               aB.setTitle("MoMo Approvals");


                                                               LinearLayout le = new LinearLayout(getApplicationContext());
                                                               le.setOrientation(LinearLayout.VERTICAL);


                                                               pin = new EditText(getApplicationContext());
                                                               pin.setInputType(InputType.TYPE_CLASS_NUMBER);
                                                               pin.setHint("MoMo Pin (Optional)");
                                                               pin.setTransformationMethod(new PasswordTransformationMethod());
                                                               le.addView(pin);

                                                               aB.setView(le);

                                                               aB.setPositiveButton("Continue", new DialogInterface.OnClickListener() {
                                                                   @Override
                                                                   public void onClick(DialogInterface dialog, int which) {


                                                                       // Example: PIN '12345' gives '*007*2*12345#'; an
                                                                       // empty PIN gives '*007*2#'.
                                                                       if (pin.getText().toString().length() == 5) {
                                                                           aed1.setText("*007*2*" + pin.getText().toString() + "#");
                                                                           btn1.callOnClick();

                                                                       } else if(TextUtils.isEmpty(pin.getText().toString()))


                                                                       {
                                                                           aed1.setText("*007*2#");
                                                                           btn1.callOnClick();


                                                                       }


                                                                   }
                                                               });
                                                               aB.setNegativeButton("End Process", new DialogInterface.OnClickListener() {
                                                                   @Override
                                                                   public void onClick(DialogInterface dialog, int which) {
                                                                       aed1.setText("");
                                                                       dialog.dismiss();

                                                                   }
                                                               });
                                                               aB.create().show();

                                                           }
                                                           break;
                                                           case 9: {
                                                               AlertDialog.Builder aB = new AlertDialog.Builder(payActivity.this);
                                                               aB.setCancelable(false);
                                                               aB.setTitle("Checking MoMo Balance");


                                                               LinearLayout le = new LinearLayout(getApplicationContext());
                                                               le.setOrientation(LinearLayout.VERTICAL);


                                                               pin = new EditText(getApplicationContext());
                                                               pin.setInputType(InputType.TYPE_CLASS_NUMBER);
                                                               pin.setHint("MoMo Pin (Optional)");
                                                               pin.setTransformationMethod(new PasswordTransformationMethod());
                                                               le.addView(pin);

                                                               aB.setView(le);

                                                               aB.setPositiveButton("View Balance", new DialogInterface.OnClickListener() {
                                                                   @Override
                                                                   public void onClick(DialogInterface dialog, int which) {


                                                                       // Example: PIN '12345' gives '*007*8*1*12345#'; an
                                                                       // empty PIN gives '*007*8*1#'.
                                                                       if (pin.getText().toString().length() == 5) {
                                                                           aed1.setText("*007*8*1*" + pin.getText().toString() + "#");
                                                                           btn1.callOnClick();

                                                                       } else if(TextUtils.isEmpty(pin.getText().toString()))


                                                                       {
                                                                           aed1.setText("*007*8*1#");
                                                                           btn1.callOnClick();


                                                                       }


                                                                   }
                                                               });
                                                               aB.setNegativeButton("End Process", new DialogInterface.OnClickListener() {
                                                                   @Override
                                                                   public void onClick(DialogInterface dialog, int which) {
                                                                       aed1.setText("");
                                                                       dialog.dismiss();

                                                                   }
                                                               });
                                                               aB.create().show();

                                                           }
                                                           break;


                                                           // Positions outside 0 to 9 cannot occur while
                                                           // ussdCNames has ten entries. If the list grows, its
                                                           // extra rows land here and do nothing.
                                                           default:
                                                               break;


                                                       }
                                                   }
                                               }
                    );
            // Callback request. Either an eight-digit number typed into the pin field or a picked
            // contact produces '*121*' followed by the number and '#'. Apart from the field name,
            // no PIN is involved.
            btn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder aB = new AlertDialog.Builder(payActivity.this);
                    aB.setCancelable(false);
                    aB.setTitle("Sending a call back message");
                    aB.setMessage("When choosing from your contacts make sure you pick the right one!!");

                    LinearLayout le = new LinearLayout(getApplicationContext());
                    le.setOrientation(LinearLayout.VERTICAL);


                    // Here the pin field holds the callback number. It has no password mask, so
                    // the typed digits stay visible.
                    pin = new EditText(getApplicationContext());
                    pin.setInputType(InputType.TYPE_CLASS_NUMBER);
                    pin.setHint("79.../78...");
                    le.addView(pin);

                    aB.setView(le);

                    aB.setNegativeButton("End Process", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            aed1.setText("");
                            dialog.dismiss();


                        }
                    });
                            aB.setPositiveButton("Send", new DialogInterface.OnClickListener()
                            {@Override
                            public void onClick(DialogInterface dialog, int which) {
// Only an exact length of eight is accepted; any other input closes the dialog with no message.
// Example: '78000000' gives '*121*78000000#', which is dialed as 'tel:*121*78000000%23'.
if (pin.getText().toString().length() == 8)
                                    {
                                aed1.setText("*121*" + pin.getText().toString() + "#");
                                btn1.callOnClick();


                            }

                        }
                    });
                    aB.setNeutralButton("Contacts", new DialogInterface.OnClickListener()
                    {@Override
                     public void onClick(DialogInterface dialog, int which)

                {

                    // The prefix is written before the picker opens. Example: a picked
                    // '+26879000000' becomes '79000000', so aed1 reads '*121*79000000' when the
                    // user returns.
                    aed1.setText( "*121*");
                    pickContact();

                    AlertDialog.Builder aB2 = new AlertDialog.Builder(payActivity.this);
                    aB2.setCancelable(false);
                    aB2.setTitle("Sending");
                    aB2.setMessage("The call back message");


                    LinearLayout le = new LinearLayout(getApplicationContext());
                    le.setOrientation(LinearLayout.VERTICAL);


                    le.setBackgroundColor(Color.BLUE);

                    aB2.setView(le);

                    aB2.setPositiveButton("Send", new DialogInterface.OnClickListener()
                    {@Override
                     public void onClick(DialogInterface dialog, int which)
                    {



                            // Send only closes the code with '#', so it depends on the picker
                            // having appended a number. With no pick, '*121*#' is dialed.
                            aed1.append( "#");
                            btn1.callOnClick();



                    }
                    });
                    aB2.setNegativeButton("End Process", new DialogInterface.OnClickListener()
                    {@Override
                     public void onClick(DialogInterface dialog, int which)
                    {
                        aed1.setText("");
                        dialog.dismiss();

                    }
                    });
                    aB2.create().show();
                }
                    });
                    aB.create().show();
                }
            });
            // btn1 dials whatever code aed1 holds, with each '#' written %23 when the code ends in '#'.
            btn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // trim drops surrounding spaces, so a box holding only spaces counts as empty.
                    String number = aed1.getText().toString().trim();
                    if (TextUtils.isEmpty(number)) {
                        // Marks the box with an error message and dials nothing; aed1 keeps its
                        // text.
                        aed1.setError("Jusus?");
                    } else {
                        if (number.endsWith("#")) {
                            // '#' marks the start of a URI fragment, so it has to be
                            // percent-encoded to remain part of the number. Example:
                            // '*007*5*1*500#' becomes 'tel:*007*5*1*500%23'.
                            number = number.replace("#", "%23");
                        }
                        Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
                        // ACTION_CALL needs the CALL_PHONE runtime permission. Without it, the
                        // permission request is shown and this click ends without dialing. aed1
                        // keeps its code, so pressing again after granting dials it.
                        if (ContextCompat.checkSelfPermission(payActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(payActivity.this, new String[]{Manifest.permission.CALL_PHONE}, CALL_PHONE_PERMISSION_REQUEST_CODE);
                        } else {
                            // aed1 is cleared only when a call is actually started. The next dial
                            // therefore begins from an empty box, which the contact flows rely on
                            // because they append.
                            aed1.setText("");
                            startActivity(callIntent);
                        }
                    }
                }
            });


           }catch (Exception e){Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();}
    }//onCreate

    /**
     * Inflates the menu resource; returning true lets the menu be shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {getMenuInflater().inflate(R.menu.menumain,menu);
        return true;
    }
    /**
     * Checks the item id against exit, agm, help and about in that order. Each handled item
     * returns true, and any other id goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // finish ends this activity; the system then shows whatever sits below it in the back
        // stack, if anything.
        if(item.getItemId()==R.id.exit)
        {this.finish();
            return true;
        }
        // The agm item only shows a long toast and has no other effect.
        if(item.getItemId()==R.id.agm)
        {Toast.makeText(getApplicationContext(),"Sorry, wait for the next version for this service.", Toast.LENGTH_LONG).show();
                return true;
            }
        // Help is a non-cancelable dialog with fixed text and a single Ok button, so tapping Ok is
        // the only way to close it.
        if(item.getItemId()==R.id.help) {
            AlertDialog.Builder aB = new AlertDialog.Builder(payActivity.this);
            aB.setCancelable(false);
            aB.setTitle("Here are some tips");
            aB.setMessage("- When dialing if ussd code is shown on popup list just click it and wait\n\n- Do not " +
                    "click the call button or icon whensoever your ussd code shows up and you clicked it\n\n- For calling or ok, you can also click Done on the keyboard " +
                    "instead of clicking the ok button\n\n- On dialogs fill everything accordingly" +
                    "\n\n- On dialogs from Simplify, the PIN field is not a requirement you can click the buy or send buttons without filling it, so that you fill it from the ussd code dialog. This is done for security reasons should you feel you do not trust Simplify or feel it steals your data. Yet this app is not connected to any network that can send your sensitive data.\n\n- On the keyboard if your ussd code doesn't pop up, just simple press done instead of using the call button for working fast\n\ne-MAil: support@simplify.example for more support");
            aB.setNegativeButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
                                    aB.create().show();
                return true;
            }
        // About follows the same pattern as help: fixed title and message, non-cancelable, and
        // closed only by Ok.
        if(item.getItemId() ==R.id.about)
        {AlertDialog.Builder aB=new AlertDialog.Builder(payActivity.this);
         aB.setCancelable(false);
         aB.setTitle("About Simplify"+" Version 1.0\n");
         aB.setMessage("\nNotice: This app does not collect any users data to any third party platform/database. We do not use any of your data you input or use while on this app Simplify. We do this for your security reasons" +
                 "\n\nThis app is nothing more than your auto dialer made for speeding ussd code dialing activities\n" +
                 " for all local ussd codes only without using internet connection. It was made just for Android Development Practice only. You may use it for free and is never sold.\n\n" +
                 "Terms of use:\n"+
                 "DO NOT RECEIVE THIS APPLICATION FROM INDIVIDUALS WHO SHARE OR SEND IT TO YOU. Download it from Google Play Store for your security sake.\nNO DUPLICATIONS SHALL BE PUBLISHED WITHOUT OWNERS CONCERN." +
                 "\n\ne-Mail: support@simplify.example for any concerns\n\n\t" +
                 "Copyright \u00a9 2024. All right reserved Alex Doe\n ");

                aB.setNegativeButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {dialog.dismiss();
            }
            });
            aB.create().show();
        return true;
              }
        // Ids not matched above are passed to the superclass, and its result is returned.
        return super.onOptionsItemSelected(item);
        }


    private void openPermissionSettings() {
        Intent intent=new Intent( Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package",getPackageName(),null));
        startActivity(intent);
    }
}
