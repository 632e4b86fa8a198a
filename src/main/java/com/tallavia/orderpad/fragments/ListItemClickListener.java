/*
 * Passes each row tap, after a debug log of its position, to the fragment's onItemClick, where
 * subclasses such as AddressFragment and OrdersFragment open the tapped record.
 */
package com.tallavia.orderpad.fragments;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

class ListItemClickListener implements AdapterView.OnItemClickListener {
    final BaseListFragment fragment;

    ListItemClickListener(BaseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        Log.d("Click", "onClick: " + position);
        fragment.onItemClick(parent, view, position, id);
    }
}
