package com.tallavia.orderpad.fragments;

/**
 * Closes the undo snackbar and commits the pending deletes of the fragment.
 */
class DismissRunnable implements Runnable {
    final BaseListFragment fragment;

    DismissRunnable(BaseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.dismissUndo();
    }
}
