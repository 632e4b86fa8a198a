/*
 * Lets a row be swiped away only while its position is below the adapter's count; with 5 items,
 * position 4 can be dismissed and position 5 cannot.
 */
package com.tallavia.orderpad.fragments;

import com.nhaarman.listviewanimations.itemmanipulation.swipedismiss.DismissableManager;

class DismissFilter implements DismissableManager {
    final BaseListFragment fragment;

    DismissFilter(BaseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean isDismissable(final long stableId, final int position) {
        return position < fragment.adapter.getCount();
    }
}
