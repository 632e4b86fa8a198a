package com.tallavia.orderpad.fragments;

import com.nhaarman.listviewanimations.itemmanipulation.c.a_2;

class DismissFilter implements a_2 {
    final BaseListFragment fragment;

    DismissFilter(BaseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean a(final long stableId, final int position) {
        // Only positions inside the adapter's current item count may be dismissed.
        return position < fragment.adapter.getCount();
    }
}
