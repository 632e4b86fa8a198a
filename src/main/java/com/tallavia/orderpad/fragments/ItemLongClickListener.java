/*
 * Turns a long press on a list row into checking that row in the fragment's list, logging the
 * position for debugging.
 */
package com.tallavia.orderpad.fragments;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

class ItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final BaseListFragment fragment;

    ItemLongClickListener(BaseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onItemLongClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        Log.d("Click", "onLongClick: " + position);
        fragment.listView.setItemChecked(position, true);
        // Returning true consumes the press, so no ordinary item click follows it.
        return true;
    }
}
