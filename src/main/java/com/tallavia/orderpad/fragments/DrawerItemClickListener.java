package com.tallavia.orderpad.fragments;

import android.view.View;
import android.widget.AdapterView;

/**
 * Forwards a tap on a drawer row to the fragment, which closes the drawer and selects it shortly
 * after.
 */
class DrawerItemClickListener implements AdapterView.OnItemClickListener {
    final NavigationFragment fragment;

    DrawerItemClickListener(NavigationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.selectItemDelayed(position);
    }
}
