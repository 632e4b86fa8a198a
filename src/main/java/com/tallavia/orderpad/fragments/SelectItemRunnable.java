package com.tallavia.orderpad.fragments;

/**
 * Selects a drawer row; posted with a delay so the drawer can close first.
 */
class SelectItemRunnable implements Runnable {
    final NavigationFragment fragment;
    final int position;

    SelectItemRunnable(NavigationFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void run() {
        fragment.selectItem(position);
    }
}
