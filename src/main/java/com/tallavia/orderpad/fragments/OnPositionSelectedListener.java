/*
 * Callback contract for handing a selected integer position to a listener.
 */
package com.tallavia.orderpad.fragments;

public interface OnPositionSelectedListener {

    void onPositionSelected(int position);
}
