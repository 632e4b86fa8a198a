package com.tallavia.orderpad.fragments;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.tallavia.orderpad.activities.NewCustomerActivity;
import com.tallavia.orderpad.activities.OrderActivity;
import com.tallavia.orderpad.adapters.AddressAdapter;
import com.tallavia.orderpad.adapters.BaseListAdapter;
import com.tallavia.orderpad.models.Address;

/**
 * Customer picker for a new order. A tap on a customer starts the order for it; the add button
 * creates a new customer first.
 */
public class CustomerListFragment extends BaseListFragment {

    @Override
    public String getFragmentTag() {
        return "SelectCustomersFragment";
    }

    @Override
    public boolean hasFab() {
        return true;
    }

    @Override
    protected boolean hasSearchMenu() {
        return true;
    }

    @Override
    protected boolean isMultiChoiceEnabled() {
        return false;
    }

    @Override
    public BaseListAdapter createAdapter() {
        return new AddressAdapter(getActivity());
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View item, final int position, final long id) {
        final Address address = (Address) parent.getItemAtPosition(position);
        final Intent intent = new Intent(getActivity(), OrderActivity.class);
        intent.putExtra("extra_customer_id", address.getId().intValue());
        startActivity(intent);
        // The picker is done once the order screen opens, as after adding a new customer.
        getActivity().finish();
    }

    /**
     * Started from the activity with request code 123, so the activity's onActivityResult closes
     * the picker once the new customer's order is under way.
     */
    public void addCustomer() {
        Intent intent = new Intent(getActivity(), NewCustomerActivity.class);
        getActivity().startActivityForResult(intent, 123);
    }

    /**
     * Back first closes an open search; returns false when there is nothing to close.
     */
    public boolean handleBack() {
        return handleBackPressed();
    }
}
