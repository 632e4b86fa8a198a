/*
 * Turns a tap on a view into onItemToggled on the given MyOrdersAdapter's listener, for the
 * position stored at construction.
 */
package com.tallavia.orderpad.adapters;

import android.view.View;

class MyOrdersClickListener implements View.OnClickListener {
    final MyOrdersAdapter adapter;
    final int position;

    MyOrdersClickListener(MyOrdersAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onItemToggled(position);
    }
}
