package com.tallavia.orderpad.fragments;

/**
 * Told when a row's check circle is tapped; position is the adapter position of the row.
 */
public interface ItemToggleListener {

    void onItemToggled(int position);
}
