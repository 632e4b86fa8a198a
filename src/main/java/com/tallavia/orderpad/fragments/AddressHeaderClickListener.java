/*
 * Opens the own address record from the list header through AddressFragment.openCustomer, reading
 * the fragment's address field at click time, so a record reloaded by a later addHeader is used.
 */
package com.tallavia.orderpad.fragments;

import android.view.View;

class AddressHeaderClickListener implements View.OnClickListener {
    final AddressFragment fragment;

    AddressHeaderClickListener(AddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The own record opens only while isActionModeActive() reports false.
        if (!fragment.isActionModeActive()) {
            fragment.openCustomer(fragment.address);
        }
    }
}
