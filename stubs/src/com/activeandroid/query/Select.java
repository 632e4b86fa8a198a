/*
 * Small working replacement for ActiveAndroid, which no registry serves: start of a SELECT query.
 */
package com.activeandroid.query;

import com.activeandroid.Model;

public final class Select {

	public Select() {
	}

	/** Rows of the given model's table; only that table's columns are read. */
	public From from(Class<? extends Model> table) {
		return new From(table, false);
	}
}
