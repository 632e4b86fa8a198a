/*
 * Callback contract with one no-argument notice that data has changed.
 */
package com.tallavia.orderpad.adapters;

public interface DataChangeListener {
	void onDataChanged();
}
