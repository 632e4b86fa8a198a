/*
 * Small working replacement for ActiveAndroid, which no registry serves: base class of the stored
 * models. The primary key column is Id; the other columns are the fields marked with @Column.
 */
package com.activeandroid;

import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;

public abstract class Model {

	/** Null until the first save. */
	private Long mId;

	public final Long getId() {
		return mId;
	}

	final void setId(Long id) {
		mId = id;
	}

	/**
	 * Inserts the row on the first call and updates it afterwards. A referenced model is stored by
	 * its Id, so it must have been saved first. Returns the row id.
	 */
	public final Long save() {
		SQLiteDatabase db = ActiveAndroid.getDatabase();
		TableInfo info = TableInfo.get(getClass());
		if (mId == null) {
			mId = db.insertOrThrow(info.getTableName(), null, info.toValues(this));
		} else {
			db.update(info.getTableName(), info.toValues(this), "Id = ?", new String[] {mId.toString()});
		}
		return mId;
	}

	/**
	 * Deletes the row. Throws SQLiteConstraintException while another row references it. A model
	 * that was never saved has no row, so nothing happens.
	 */
	public final void delete() {
		if (mId != null) {
			TableInfo info = TableInfo.get(getClass());
			ActiveAndroid.getDatabase().delete(info.getTableName(), "Id = ?", new String[] {mId.toString()});
		}
	}

	/**
	 * Returns the row with the given id, with its referenced models loaded, or null if there is
	 * none.
	 */
	public static <T extends Model> T load(Class<T> type, long id) {
		return type.cast(TableInfo.get(type).load(id, new HashMap<String, Model>()));
	}
}
