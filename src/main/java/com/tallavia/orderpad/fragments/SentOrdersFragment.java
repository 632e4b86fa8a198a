package com.tallavia.orderpad.fragments;

import android.view.View;
import android.widget.AdapterView;

import com.tallavia.orderpad.R;
import com.tallavia.orderpad.adapters.BaseListAdapter;
import com.tallavia.orderpad.adapters.SentOrdersAdapter;

import cz.mitalor.translations.Translations;

/**
 * Searchable list of the orders already sent. Sent orders cannot be deleted, so there is no
 * multi-select, no swipe and no add button.
 */
public class SentOrdersFragment extends BaseListFragment {

    @Override
    public String getFragmentTag() {
        return "SentOrdersFragment";
    }

    @Override
    public int getDrawerPosition() {
        return 2;
    }

    @Override
    public String getScreenTitle() {
        return Translations.getLabel(R.string.lbl_menu_orderssent);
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
        return new SentOrdersAdapter(getActivity());
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View item, final int position, final long id) {
        // A sent order is not opened: it can be neither edited nor sent again.
    }
}
