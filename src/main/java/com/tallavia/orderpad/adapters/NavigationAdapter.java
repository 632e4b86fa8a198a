/*
 * Feeds a fixed navigation menu of five entries to a list view. Each entry is an IntPair whose
 * first value is a drawable selector id and whose second is a label string id. The list is built
 * once in the constructor, so the count never changes. getView reuses a recycled row when one is
 * given, sets the translated label and puts the icon on the left. An item's id is simply its
 * position.
 */
package com.tallavia.orderpad.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.tallavia.orderpad.R;
import com.tallavia.orderpad.models.IntPair;

import cz.mitalor.translations.Translations;

import java.util.ArrayList;
import java.util.List;

public class NavigationAdapter extends BaseAdapter {
	private List items;
	private LayoutInflater inflater;

	public Object getItem(int position) {
		return this.getMenuItem(position);
	}

	/**
	 * The order of these adds sets each entry's position and id, from 0 for orders up to 4 for
	 * logout.
	 */
	private void loadItems() {
		this.items = new ArrayList();
		this.items.add(new IntPair(R.drawable.menu_order_selector, R.string.lbl_menu_orders));
		this.items.add(new IntPair(R.drawable.menu_order_selector, R.string.lbl_menu_orderssent));
		this.items.add(new IntPair(R.drawable.menu_address_selector, R.string.lbl_menu_customers));
		this.items.add(new IntPair(R.drawable.menu_help_selector, R.string.lbl_menu_help));
		this.items.add(new IntPair(R.drawable.menu_logout_selector, R.string.lbl_menu_logout));
	}

	public NavigationAdapter(Context context) {
		this.loadItems();
		this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		return this.items.size();
	}

	public IntPair getMenuItem(int position) {
		return (IntPair)this.items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		CheckedTextView row;
		if (convertView == null) {
			// attachToRoot is false because the list view attaches the row itself.
			row = (CheckedTextView)this.inflater.inflate(R.layout.navigation_row, parent, false);
		} else {
			// Recycled views come from this adapter, so they are assumed to be CheckedTextViews
			// from the same row layout.
			row = (CheckedTextView)convertView;
		}

		IntPair item = this.getMenuItem(position);
		// The second value is a string id, resolved through Translations and not through Android
		// resources.
		row.setText(Translations.getLabel(item.getSecond()));
		// Passing the icon as the left drawable with zeros clears the top, right and bottom
		// drawables.
		row.setCompoundDrawablesWithIntrinsicBounds(item.getFirst(), 0, 0, 0);
		return row;
	}
}
