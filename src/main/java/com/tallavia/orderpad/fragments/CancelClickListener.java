package com.tallavia.orderpad.fragments;

import android.view.View;

/**
 * The clear icon of the search box empties the query.
 */
class CancelClickListener implements View.OnClickListener {
    final BaseListFragment fragment;

    CancelClickListener(BaseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.clearSearchText();
    }
}
