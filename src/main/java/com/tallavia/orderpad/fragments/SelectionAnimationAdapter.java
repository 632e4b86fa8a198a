package com.tallavia.orderpad.fragments;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;

import com.nhaarman.listviewanimations.itemmanipulation.c.a.g;
import com.nhaarman.listviewanimations.itemmanipulation.c.b_2;

/**
 * Wraps the list adapter so the owning fragment can track in-flight dismissals in
 * pendingDismissals.
 */
class SelectionAnimationAdapter extends g {
    final BaseListFragment fragment;

    SelectionAnimationAdapter(BaseListFragment fragment, BaseAdapter adapter, Context context, b_2 dismissCallback) {
        super(adapter, context, dismissCallback);
        this.fragment = fragment;
    }

    @Override
    public void a(final View child, final int position) {
        super.a(child, position);
        // Each position added here is removed again by the override below or by DismissCallback.
        fragment.pendingDismissals.add(position);
    }

    @Override
    public void b(final View child, final int position) {
        super.b(child, position);
        fragment.pendingDismissals.remove(position);
    }
}
