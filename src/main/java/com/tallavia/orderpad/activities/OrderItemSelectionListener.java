/*
 * Wraps the order list adapter with swipe-to-dismiss undo and mirrors the undo state into
 * OrderActivity.removedPositions: showing the undo prompt for a row records its position, and
 * undoing takes it out again, so the activity can tell which rows are pending removal.
 */
package com.tallavia.orderpad.activities;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;

import com.nhaarman.listviewanimations.itemmanipulation.swipedismiss.OnDismissCallback;
import com.nhaarman.listviewanimations.itemmanipulation.swipedismiss.undo.SimpleSwipeUndoAdapter;

class OrderItemSelectionListener extends SimpleSwipeUndoAdapter
{
    final OrderActivity activity;

    /**
     * The adapter, context and dismiss callback go straight to SimpleSwipeUndoAdapter, which runs
     * the swipe and undo handling; this subclass adds only the bookkeeping.
     */
    OrderItemSelectionListener(final OrderActivity orderActivity, final BaseAdapter baseAdapter, final Context context, final OnDismissCallback callback) {
        super(baseAdapter, context, callback);
        this.activity = orderActivity;
    }

    /**
     * After the superclass handling, the position is added to removedPositions.
     */
    @Override
    public void onUndoShown(final View view, final int position) {
        super.onUndoShown(view, position);
        this.activity.removedPositions.add(position);
    }

    /**
     * After the superclass handling, the position is removed from removedPositions.
     */
    @Override
    public void onUndo(final View view, final int position) {
        super.onUndo(view, position);
        this.activity.removedPositions.remove(position);
    }
}
