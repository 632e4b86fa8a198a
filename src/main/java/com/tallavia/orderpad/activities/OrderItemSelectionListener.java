package com.tallavia.orderpad.activities;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;

/**
 * Mirrors the superclass item callbacks into the activity's removedPositions collection. The
 * superclass handling always runs first.
 */
class OrderItemSelectionListener extends com.nhaarman.listviewanimations.itemmanipulation.c.a.g
{
    final OrderActivity activity;

    OrderItemSelectionListener(final OrderActivity orderActivity, final BaseAdapter baseAdapter, final Context context, final com.nhaarman.listviewanimations.itemmanipulation.c.b_2 callback) {
        super(baseAdapter, context, callback);
        this.activity = orderActivity;
    }

    /**
     * After the superclass handling, position n is added to removedPositions.
     */
    @Override
    public void a(final View view, final int n) {
        super.a(view, n);
        this.activity.removedPositions.add(n);
    }

    /**
     * After the superclass handling, removedPositions.remove(n) is called with the same n.
     */
    @Override
    public void b(final View view, final int n) {
        super.b(view, n);
        this.activity.removedPositions.remove(n);
    }
}
