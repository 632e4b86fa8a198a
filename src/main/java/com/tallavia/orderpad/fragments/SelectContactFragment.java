/*
 * The screen inflates a plain list, then, once the host activity exists, reads its choice mode and
 * either loads the phone's contacts or first asks for READ_CONTACTS. loadContacts binds a cursor
 * over all contacts to that list. In single choice a tap is the selection; in multiple choice the
 * list keeps the checks and the Done item reads them. Each chosen contact id goes through
 * importContact, which reads the contact's data rows into a new Address and saves it, and the
 * activity is then finished. listView and singleChoice are the state shared by these steps, so
 * loadContacts must run only after both are set.
 */
package com.tallavia.orderpad.fragments;

import android.Manifest;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.tallavia.orderpad.R;
import com.tallavia.orderpad.activities.SelectContactActivity;
import com.tallavia.orderpad.adapters.AddressCursorAdapter;
import com.tallavia.orderpad.models.Address;

import cz.mitalor.translations.Translations;

/**
 * Phone contacts with A-Z fast scrolling. Contacts already imported are shown disabled. In single
 * choice a tap imports the contact; otherwise the checked contacts are imported with Done. Either
 * way the chosen contacts become customers and the screen closes.
 */
public class SelectContactFragment extends Fragment implements AdapterView.OnItemClickListener {

    /**
     * Set in onCreateView and null before it, which is why handleBack checks for null.
     */
    private ListView listView;
    /**
     * Decides the row layout, the click handling and whether the Done menu exists, so it is set
     * before loadContacts can run.
     */
    private boolean singleChoice;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        listView = (ListView) view.findViewById(R.id.list);
        return view;
    }

    /**
     * The activity reads its single-choice extra after its layout, and so this fragment, is
     * inflated; it is only read here.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        singleChoice = ((SelectContactActivity) getActivity()).isSingleChoice();
        // Done is needed only in multiple choice, since in single choice a tap already imports.
        setHasOptionsMenu(!singleChoice);
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            loadContacts();
        } else {
            // Request code 1; the answer comes to onRequestPermissionsResult, which then loads the
            // contacts or closes the screen.
            requestPermissions(new String[] { Manifest.permission.READ_CONTACTS }, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Without access to the contacts there is nothing to choose from.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadContacts();
        } else {
            // Also reached when grantResults is empty, as when the request was interrupted, so the
            // screen closes rather than staying empty.
            getActivity().finish();
        }
    }

    private void loadContacts() {
        // Sorted by display name, as the A-Z index of the adapter expects.
        Cursor cursor = getActivity().getContentResolver().query(ContactsContract.Contacts.CONTENT_URI,
                new String[] { ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME },
                null, null, ContactsContract.Contacts.DISPLAY_NAME + " COLLATE LOCALIZED ASC");
        // Multiple choice needs the checkable row so that CHOICE_MODE_MULTIPLE can show each row's
        // check mark.
        int layout = singleChoice ? android.R.layout.simple_list_item_1 : android.R.layout.simple_list_item_multiple_choice;
        AddressCursorAdapter adapter = new AddressCursorAdapter(getActivity(), layout, cursor,
                new String[] { ContactsContract.Contacts.DISPLAY_NAME }, new int[] { android.R.id.text1 }, 0);
        listView.setAdapter(adapter);
        listView.setFastScrollEnabled(true);
        if (singleChoice) {
            // Only single choice imports on a tap; in multiple choice a tap just toggles the row's
            // check.
            listView.setOnItemClickListener(this);
        } else {
            listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The item id R.id.menu_done is what onOptionsItemSelected tests for; the title comes from
        // the translations.
        MenuItem item = menu.add(Menu.NONE, R.id.menu_done, Menu.NONE, Translations.getLabel(R.string.lbl_done));
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.menu_done) {
            return super.onOptionsItemSelected(item);
        }
        // Each checked row id is taken as a contact id; with nothing checked the loop does nothing
        // and the screen still closes.
        for (long contactId : listView.getCheckedItemIds()) {
            importContact(contactId);
        }
        getActivity().finish();
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row id from the adapter is used as the contact id.
        importContact(id);
        getActivity().finish();
    }

    /**
     * Back first clears the checked contacts; returns false when none is checked.
     */
    public boolean handleBack() {
        if (listView == null || listView.getCheckedItemCount() == 0) {
            return false;
        }
        // clearChoices only resets the choice state; invalidateViews redraws the visible rows so
        // their check marks disappear.
        listView.clearChoices();
        listView.invalidateViews();
        return true;
    }

    /**
     * Saves the contact as a customer: the first entry of its name, phone, e-mail and postal
     * address kinds is used, and the contact id links the customer to it.
     */
    private void importContact(long contactId) {
        Address address = new Address();
        address.setContactId(contactId);
        // One query returns the contact's data rows of every kind; the loop sorts them apart by
        // MIMETYPE.
        Cursor cursor = getActivity().getContentResolver().query(ContactsContract.Data.CONTENT_URI, null,
                ContactsContract.Data.CONTACT_ID + " = ?", new String[] { Long.toString(contactId) }, null);
        while (cursor.moveToNext()) {
            String type = cursor.getString(cursor.getColumnIndex(ContactsContract.Data.MIMETYPE));
            // The isEmpty tests keep the first row of each kind; a contact with two phone numbers
            // gets the one the cursor returns first. The name and postal kinds test only the first
            // name and the street, so a row without them lets a later row of that kind overwrite
            // it.
            if (StructuredName.CONTENT_ITEM_TYPE.equals(type) && TextUtils.isEmpty(address.getFirstName())) {
                address.setFirstName(getString(cursor, StructuredName.GIVEN_NAME));
                address.setLastName(getString(cursor, StructuredName.FAMILY_NAME));
            } else if (Phone.CONTENT_ITEM_TYPE.equals(type) && TextUtils.isEmpty(address.getPhone())) {
                address.setPhone(getString(cursor, Phone.NUMBER));
            } else if (Email.CONTENT_ITEM_TYPE.equals(type) && TextUtils.isEmpty(address.getEmail())) {
                address.setEmail(getString(cursor, Email.ADDRESS));
            } else if (StructuredPostal.CONTENT_ITEM_TYPE.equals(type) && TextUtils.isEmpty(address.getStreet())) {
                address.setStreet(getString(cursor, StructuredPostal.STREET));
                address.setCity(getString(cursor, StructuredPostal.CITY));
                address.setZip(getString(cursor, StructuredPostal.POSTCODE));
            }
        }
        // The address is saved even when no data row matched, then holding only the contact id.
        cursor.close();
        address.save();
    }

    /**
     * The column index is looked up by name on every call; getColumnIndex gives -1 when the cursor
     * has no such column.
     */
    private static String getString(Cursor cursor, String column) {
        return cursor.getString(cursor.getColumnIndex(column));
    }
}
