/*
 * Edits one customer address in a seven-field form. After the views are bound, an id from the
 * arguments loads an existing Address into the fields, and text watchers then track whether the
 * user changed anything. saveCustomer validates the form, copies it into the Address, creating one
 * if none was loaded, and saves it, returning its id or -1. Pressing Done on the phone field saves
 * and, on success, passes the id to the registered listener.
 */
package com.tallavia.orderpad.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.activeandroid.Model;
import com.tallavia.orderpad.R;
import com.tallavia.orderpad.models.Address;

import cz.mitalor.translations.Translations;

public class ChangeCustomerFragment extends Fragment implements TextWatcher, TextView.OnEditorActionListener {

    @Bind(R.id.et_firstname)
    EditText et_firstname;
    @Bind(R.id.et_lastname)
    EditText et_lastname;
    @Bind(R.id.et_street)
    EditText et_street;
    @Bind(R.id.et_city)
    EditText et_city;
    @Bind(R.id.et_zip)
    EditText et_zip;
    @Bind(R.id.et_email)
    EditText et_email;
    @Bind(R.id.et_phone)
    EditText et_phone;

    /**
     * The Address being edited; it is null until a customer is loaded or saveCustomer creates one.
     */
    private Address address;
    /**
     * Becomes true once any field's text changes after the last load, watcher setup or successful
     * save.
     */
    private boolean modified = false;
    private OnPositionSelectedListener listener;

    public void setListener(OnPositionSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_change_address, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.bind(this, view);

        Bundle args = getArguments();
        if (args != null) {
            // A missing key gives -1, which loadCustomer ignores.
            int addressId = args.getInt("extra_customer_id", -1);
            loadCustomer(addressId);
        }

        // Watchers are added after the initial fill, so the loaded text does not count as a
        // change.
        addWatchers();
    }

    public void loadCustomer(int addressId) {
        // Ids of zero or below leave the form and address untouched.
        if (addressId > 0) {
            address = Model.load(Address.class, addressId);
            fillFields(address);
        }
    }

    private void fillFields(Address address) {
        et_firstname.setText(address.getFirstName());
        et_lastname.setText(address.getLastName());
        et_street.setText(address.getStreet());
        et_city.setText(address.getCity());
        et_zip.setText(address.getZip());
        et_email.setText(address.getEmail());
        et_phone.setText(address.getPhone());
        // A locked name keeps both name fields read-only and moves focus to the street; any other
        // address makes them editable again.
        et_firstname.setEnabled(!address.isNameLocked());
        et_lastname.setEnabled(!address.isNameLocked());
        if (address.isNameLocked()) {
            et_street.requestFocus();
        }
        // Reset because, when loadCustomer is called after addWatchers, the setText calls above
        // fire afterTextChanged and would otherwise mark a freshly loaded form as modified.
        modified = false;
    }

    private void addWatchers() {
        modified = false;
        et_firstname.addTextChangedListener(this);
        et_lastname.addTextChangedListener(this);
        et_street.addTextChangedListener(this);
        et_city.addTextChangedListener(this);
        et_zip.addTextChangedListener(this);
        et_email.addTextChangedListener(this);
        et_phone.addTextChangedListener(this);
        // Only the phone field reports editor actions to this fragment.
        et_phone.setOnEditorActionListener(this);
    }

    public int saveCustomer() {
        if (address == null) {
            // A new Address is created even if validation then fails, and a later call reuses that
            // same object.
            address = new Address();
        }
        boolean error = false;
        String firstName = et_firstname.getEditableText().toString().trim();
        String lastName = et_lastname.getEditableText().toString().trim();
        String street = et_street.getEditableText().toString().trim();
        String city = et_city.getEditableText().toString().trim();
        String zip = et_zip.getEditableText().toString().trim();
        String email = et_email.getEditableText().toString().trim();
        String phone = et_phone.getEditableText().toString().trim();

        // Only the first name is required; an empty email is allowed, but a non-empty one must
        // match Patterns.EMAIL_ADDRESS. Focus goes to the first failing field, so an empty first
        // name with email abc marks both fields, focuses the first name and returns -1.
        if (TextUtils.isEmpty(firstName)) {
            et_firstname.setError(Translations.getLabel(R.string.lbl_required));
            et_firstname.requestFocus();
            error = true;
        }
        if (!TextUtils.isEmpty(email) && !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            et_email.setError(Translations.getLabel(R.string.lbl_invalid));
            if (!error) {
                et_email.requestFocus();
            }
            error = true;
        }
        if (error)
            return -1;

        address.setFirstName(firstName);
        address.setLastName(lastName);
        address.setStreet(street);
        address.setCity(city);
        address.setZip(zip);
        address.setEmail(email);
        address.setPhone(phone);

        // The trimmed texts are what gets stored, and the id that save assigns is what the caller
        // receives.
        address.save();

        // After a successful save the form counts as unmodified.
        modified = false;

        return address.getId().intValue();
    }

    public boolean isModified() {
        return modified;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any edit in any of the seven fields sets the flag, which isModified reports.
        modified = true;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        boolean retValue = false;
        // Done is consumed even when validation fails, while the listener is called only with a
        // positive id; other actions return false.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            int customerId = saveCustomer();
            if (customerId > 0) {
                if (listener != null) {
                    listener.onPositionSelected(customerId);
                }
            }
            retValue = true;
        }
        return retValue;
    }
}
