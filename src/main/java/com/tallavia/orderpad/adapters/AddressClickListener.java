/*
 * Reports a click on a view to the adapter's listener as onItemToggled, passing the position fixed
 * when this listener was built.
 */
package com.tallavia.orderpad.adapters;

import android.view.View;

class AddressClickListener implements View.OnClickListener {
    final AddressAdapter adapter;
    final int position;

    AddressClickListener(AddressAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onItemToggled(position);
    }
}
