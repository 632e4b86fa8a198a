/*
 * Hooks the search box to its BaseListFragment; the two earlier TextWatcher callbacks are left
 * empty, and only afterTextChanged tells the fragment to refilter.
 */
package com.tallavia.orderpad.fragments;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Refilters the list after every change of the search text.
 */
class SearchTextWatcher implements TextWatcher {
    final BaseListFragment fragment;

    SearchTextWatcher(BaseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * The Editable is not used; the fragment is only told that the text changed.
     */
    @Override
    public void afterTextChanged(Editable s) {
        fragment.onSearchTextChanged();
    }
}
