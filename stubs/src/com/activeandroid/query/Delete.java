/*
 * Small working replacement for ActiveAndroid, which no registry serves: start of a DELETE query.
 */
package com.activeandroid.query;

import com.activeandroid.Model;

public final class Delete {

	public Delete() {
	}

	/** Deletes from the given model's table; every row unless where(...) narrows it. */
	public From from(Class<? extends Model> table) {
		return new From(table, true);
	}
}
