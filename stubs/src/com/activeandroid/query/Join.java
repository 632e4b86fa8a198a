/*
 * Small working replacement for ActiveAndroid, which no registry serves: an inner JOIN of a query.
 */
package com.activeandroid.query;

import com.activeandroid.Model;
import com.activeandroid.TableInfo;

public final class Join {

	private final From mFrom;
	private final Class<? extends Model> mType;
	private String mAlias;
	private String mOn;

	Join(From from, Class<? extends Model> type) {
		mFrom = from;
		mType = type;
	}

	public Join as(String alias) {
		mAlias = alias;
		return this;
	}

	/** The join condition, e.g. "Orders.address = A.Id". */
	public From on(String on) {
		mOn = on;
		return mFrom;
	}

	String toSql() {
		StringBuilder sql = new StringBuilder(" JOIN ").append(TableInfo.get(mType).getTableName());
		if (mAlias != null) {
			sql.append(" AS ").append(mAlias);
		}
		if (mOn != null) {
			sql.append(" ON ").append(mOn);
		}
		return sql.toString();
	}
}
