/*
 * Completes swipe-to-dismiss deletions for a BaseListFragment: each dismissed position is dropped
 * from pendingDismissals unless a delete is already in progress, then the model at that position
 * is deleted through the adapter.
 */
package com.tallavia.orderpad.fragments;

import android.view.ViewGroup;
import android.widget.Toast;

import com.nhaarman.listviewanimations.itemmanipulation.swipedismiss.OnDismissCallback;
import com.tallavia.orderpad.R;

import cz.mitalor.translations.Translations;

class DismissCallback implements OnDismissCallback {
    final BaseListFragment fragment;

    DismissCallback(BaseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(final ViewGroup listView, final int[] reverseSortedPositions) {
        // Positions come highest first, so deleting one row does not shift the positions still
        // waiting in the loop.
        for (int position : reverseSortedPositions) {
            if (!fragment.deleteInProgress) {
                fragment.pendingDismissals.remove(position);
            }

            // A row the adapter could not delete is reported to the user, and the adapter is
            // reloaded.
            if (!fragment.adapter.deleteModel(fragment.getModelAt(position))) {
                Toast.makeText(fragment.getActivity(), Translations.getLabel(R.string.txt_unable_delete_customer), Toast.LENGTH_LONG).show();
                fragment.adapter.reload();
            }
        }
    }
}
