/*
 * Acts as a setup gate in front of the app's two main screens. It saves a checkbox choice and a
 * visited flag in private shared preferences named after the app_name string, then asks for the
 * CALL_PHONE permission. Once the permission is granted, it opens payActivity if momoPayEnabled is
 * true and DialingActivity otherwise, then finishes itself. onResume, checkCallPhonePermission and
 * onRequestPermissionsResult each read the same preference file and key to pick the target, so a
 * change to that choice must be made in all three.
 */
package com.dorvomex.mobilesystems.simplify;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class MainActivity extends AppCompatActivity {
    Button btn1;
    CheckBox momoPayCheckbox;

    /**
     * Preference key for the visited flag. When it is true, onResume either routes on or shows the
     * permission dialog. The Leave App button sets it back to false.
     */
    String visitedKey = "visited";

    /**
     * Preference key for the checkbox state. It is always read with a default of false, so a
     * missing key routes to DialingActivity.
     */
    String momoPayPreferenceKey = "momoPayEnabled";

    /**
     * Request code passed to requestPermissions. onRequestPermissionsResult ignores results that
     * carry any other code.
     */
    private final int REQUEST_CALL_PHONE_PERMISSION = 1;
    @Override
    protected void onResume() {
        super.onResume();
        // The same preference file name is built in onCreate and in the other methods. Changing it
        // in only one place would split the stored state.
        final SharedPreferences prefs = getSharedPreferences(getString(R.string.app_name), MODE_PRIVATE);
        boolean visited = prefs.getBoolean(visitedKey, false);
        boolean momoPayEnabled = prefs.getBoolean(momoPayPreferenceKey, false);

        // When visited is false, nothing else happens here, and the setup screen from onCreate
        // stays up until btn1 is pressed.
        if(!visited){
            prefs.edit().putBoolean(visitedKey, true);
        }
        else if (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            // MoMoPay is enabled
            if(momoPayEnabled){
                moveToPayActivity();
            }
            else{
                moveToDialingActivity();
            }
            // Finish the current activity to prevent the user from going back to it
            finish();
        }
        // Visited, but the CALL_PHONE permission is missing
        else{


            // Reached when visited is true but CALL_PHONE is not granted, for example after the
            // user denied the request. Because onResume runs on every return to this activity, the
            // dialog is built again each time.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            // A non-cancelable dialog cannot be closed with back or an outside tap, so the user
            // must pick one of the two buttons.
            builder.setCancelable(false);

            builder.setIcon(R.mipmap.simplify_app_icon);

            builder.setTitle("Sorry");
            builder.setMessage("Please grant or accept or allow this permission to continue. " +
                    "The app won't take any data of your contacts to anyone. Its basic functioning is solely " +
                    "dependent on this permission");

            builder.setNegativeButton("Leave App",new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Clearing visited makes the next launch take the first branch and show the
                    // setup screen instead of this dialog.
                    final SharedPreferences.Editor editor = prefs.edit();
                    editor.putBoolean(visitedKey, false);
                    editor.apply();
                    finish();
                }
            });

            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    checkCallPhonePermission();
                }
            });

            AlertDialog dialog = builder.create();
            dialog.show();

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception during setup is shown as a short toast instead of stopping the activity.
        // In that case btn1 or the checkbox may be left null.
        try{
            // Set the content view
            setContentView(R.layout.activity_main);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT);
            // Initialize the button and set click listener
            btn1 = findViewById(R.id.btn1);
            momoPayCheckbox = findViewById(R.id.momoPayCheckbox);

            final SharedPreferences prefs = getSharedPreferences(getString(R.string.app_name), MODE_PRIVATE);
            // Restores the saved choice so that the checkbox shows it when the user comes back to
            // setup.
            momoPayCheckbox.setChecked(prefs.getBoolean(momoPayPreferenceKey, false));

            btn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final SharedPreferences.Editor editor = prefs.edit();
                    // The choice is stored before the permission check because
                    // onRequestPermissionsResult reads it back from preferences, not from the
                    // checkbox.
                    editor.putBoolean(momoPayPreferenceKey, momoPayCheckbox.isChecked());
                    editor.putBoolean(visitedKey, true);
                    editor.apply();

                    // Check if the app has the CALL_PHONE permission
                    checkCallPhonePermission();


                }
            });

        }
        catch (Exception e){
            Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    // Method to move to DialingActivity
    public void moveToDialingActivity() {
        // finish() takes this activity off the back stack, so back from the target screen does not
        // return here.
        Intent intent = new Intent(getApplicationContext(), DialingActivity.class);
        startActivity(intent);
        finish();
    }

    // Method to move to payActivity
    public void moveToPayActivity() {
        Intent intent = new Intent(getApplicationContext(), payActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * If CALL_PHONE is missing, this only starts the system request and returns, and routing then
     * continues in onRequestPermissionsResult. Otherwise it routes at once using the stored flag.
     */
    private void checkCallPhonePermission() {
        // Check if the app has the CALL_PHONE permission
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            // If permission is not granted, request it
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL_PHONE_PERMISSION);
        } else {
            final SharedPreferences prefs = getSharedPreferences(getString(R.string.app_name), MODE_PRIVATE);
            boolean momoPayEnabled = prefs.getBoolean(momoPayPreferenceKey, false);
            // Permission is already granted, proceed with your functionality
            if(momoPayEnabled){
                moveToPayActivity();
            }
            else{
                moveToDialingActivity();
            }
            }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CALL_PHONE_PERMISSION) {
            // An empty grantResults array counts as denied. Only the first entry is checked
            // because a single permission is requested.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted, you can proceed with your functionality
                Toast.makeText(this, "Permissions granted!", Toast.LENGTH_SHORT).show();
                final SharedPreferences prefs = getSharedPreferences(getString(R.string.app_name), MODE_PRIVATE);
                boolean momoPayEnabled = prefs.getBoolean(momoPayPreferenceKey, false);
                if(momoPayEnabled){
                    moveToPayActivity();
                }
                else{
                    moveToDialingActivity();
                }
            } else {
                // Permission denied, handle the scenario accordingly
                Toast.makeText(this, "Permissions denied. App functionality may be limited.", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
