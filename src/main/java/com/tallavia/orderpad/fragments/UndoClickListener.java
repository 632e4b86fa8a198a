package com.tallavia.orderpad.fragments;

import android.view.View;

/**
 * The snackbar's Undo action: the pending deletes are dropped and the rows come back.
 */
class UndoClickListener implements View.OnClickListener {
    final BaseListFragment fragment;

    UndoClickListener(BaseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.clearPendingDeletes();
    }
}
