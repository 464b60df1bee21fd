/*
 * Answers contact queries for the tests with a single made-up phone row, so a contact pick can be
 * completed without a real address book; inserts, deletes and updates change nothing.
 */
package com.dorvomex.mobilesystems.simplify;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;

/** The test's own contacts provider: every phone row it is asked for holds {@link #number}. */
public class ContactsProvider extends ContentProvider {
    /**
     * Static and so shared across tests; the pick helper sets it just before delivering the picker
     * result, and it keeps that value until set again.
     */
    static String number;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        MatrixCursor cursor = new MatrixCursor(projection);
        Object[] row = new Object[projection.length];
        for (int i = 0; i < row.length; i++) {
            // Only the number column gets the stored value; every other requested column is filled
            // with the mobile type constant.
            row[i] = Phone.NUMBER.equals(projection[i]) ? number : Phone.TYPE_MOBILE;
        }
        cursor.addRow(row);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return Phone.CONTENT_ITEM_TYPE;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
