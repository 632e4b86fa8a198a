package com.tallavia.orderpad.fragments;

/**
 * Posted once the drawer toggle exists: syncs the toggle's indicator with the drawer state after
 * the layout has restored it.
 */
class DrawerOpenRunnable implements Runnable {
    final NavigationFragment fragment;

    DrawerOpenRunnable(NavigationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.drawerToggle.syncState();
    }
}
