package com.tallavia.orderpad.utils;

import android.support.v4.view.ViewCompat;
import android.support.v7.widget.Toolbar;

/**
 * Styles the toolbar that a screen uses as its action bar.
 */
public class ActionBarHelper {

	/**
	 * Gives the toolbar the action bar's 4dp shadow when elevated is true, and takes it away
	 * otherwise.
	 */
	public static void styleToolbar(Toolbar toolbar, boolean elevated) {
		float density = toolbar.getResources().getDisplayMetrics().density;
		ViewCompat.setElevation(toolbar, elevated ? 4 * density : 0);
	}
}
