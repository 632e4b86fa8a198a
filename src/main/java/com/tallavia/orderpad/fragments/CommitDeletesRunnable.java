package com.tallavia.orderpad.fragments;

/**
 * Posted with a delay after a delete; commits the pending deletes unless undo removed it first.
 */
class CommitDeletesRunnable implements Runnable {
    final BaseListFragment fragment;

    CommitDeletesRunnable(BaseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.commitDeletes();
    }
}
