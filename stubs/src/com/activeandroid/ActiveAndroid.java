/*
 * Small working replacement for ActiveAndroid, which no registry serves: opens the app database,
 * creates the model tables and wraps its transactions.
 */
package com.activeandroid;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public final class ActiveAndroid {

	private static final String DATABASE_NAME = "orderpad.db";

	private static SQLiteDatabase sDatabase;

	private ActiveAndroid() {
	}

	/**
	 * Opens (or creates) the database with foreign keys enforced and creates the missing tables in
	 * the given order, so tables that others reference must come first.
	 */
	public static synchronized void initialize(Context context, Class<? extends Model>... models) {
		sDatabase = context.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
		// Same as PRAGMA foreign_keys=ON, kept for every connection the database opens.
		sDatabase.setForeignKeyConstraintsEnabled(true);
		for (Class<? extends Model> model : models) {
			sDatabase.execSQL(TableInfo.get(model).getCreateSql());
		}
	}

	public static synchronized SQLiteDatabase getDatabase() {
		return sDatabase;
	}

	public static void beginTransaction() {
		getDatabase().beginTransaction();
	}

	public static void setTransactionSuccessful() {
		getDatabase().setTransactionSuccessful();
	}

	public static void endTransaction() {
		getDatabase().endTransaction();
	}
}
