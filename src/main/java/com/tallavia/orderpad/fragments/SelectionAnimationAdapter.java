/*
 * Wraps a list adapter with swipe-to-dismiss plus undo and adds each row whose undo prompt appears
 * to the fragment's pendingDismissals, taking it out again when the user undoes. DismissCallback
 * then handles the positions that are finally dismissed.
 */
package com.tallavia.orderpad.fragments;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;

import com.nhaarman.listviewanimations.itemmanipulation.swipedismiss.undo.SimpleSwipeUndoAdapter;
import com.nhaarman.listviewanimations.itemmanipulation.swipedismiss.OnDismissCallback;

class SelectionAnimationAdapter extends SimpleSwipeUndoAdapter {
    final BaseListFragment fragment;

    SelectionAnimationAdapter(BaseListFragment fragment, BaseAdapter adapter, Context context, OnDismissCallback dismissCallback) {
        // The wrapped adapter and dismissCallback go to the library, which calls the callback when
        // rows are finally dismissed.
        super(adapter, context, dismissCallback);
        this.fragment = fragment;
    }

    @Override
    public void onUndoShown(final View child, final int position) {
        super.onUndoShown(child, position);
        fragment.pendingDismissals.add(position);
    }

    @Override
    public void onUndo(final View child, final int position) {
        super.onUndo(child, position);
        fragment.pendingDismissals.remove(position);
    }
}
