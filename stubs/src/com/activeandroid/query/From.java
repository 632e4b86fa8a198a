/*
 * Small working replacement for ActiveAndroid, which no registry serves: the body of a SELECT or
 * DELETE query on one model's table. The where and orderBy texts are plain SQL; "?" placeholders
 * take the arguments in order.
 */
package com.activeandroid.query;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.activeandroid.TableInfo;

import java.util.ArrayList;
import java.util.List;

public final class From {

	private final Class<? extends Model> mType;
	private final boolean mDelete;
	private final List<Join> mJoins = new ArrayList<Join>();
	private String mWhere;
	private String[] mArgs;
	private String mOrderBy;

	From(Class<? extends Model> type, boolean delete) {
		mType = type;
		mDelete = delete;
	}

	public Join join(Class<? extends Model> table) {
		Join join = new Join(this, table);
		mJoins.add(join);
		return join;
	}

	public From where(String clause) {
		mWhere = clause;
		return this;
	}

	public From where(String clause, Object... args) {
		mWhere = clause;
		mArgs = new String[args.length];
		for (int i = 0; i < args.length; i++) {
			mArgs[i] = String.valueOf(args[i]);
		}
		return this;
	}

	public From orderBy(String orderBy) {
		mOrderBy = orderBy;
		return this;
	}

	private String toSql() {
		String table = TableInfo.get(mType).getTableName();
		// Only the main table's columns, so joined columns (A.Id, A.firstName) cannot shadow them.
		StringBuilder sql = new StringBuilder("SELECT ").append(table).append(".* FROM ").append(table);
		for (Join join : mJoins) {
			sql.append(join.toSql());
		}
		if (mWhere != null) {
			sql.append(" WHERE ").append(mWhere);
		}
		if (mOrderBy != null) {
			sql.append(" ORDER BY ").append(mOrderBy);
		}
		return sql.toString();
	}

	/**
	 * A SELECT returns the matching models. A DELETE removes the matching rows and returns an
	 * empty list.
	 */
	public <T extends Model> List<T> execute() {
		if (mDelete) {
			ActiveAndroid.getDatabase().delete(TableInfo.get(mType).getTableName(), mWhere, mArgs);
			return new ArrayList<T>();
		}
		return TableInfo.get(mType).query(toSql(), mArgs);
	}

	/** The first matching model, or null. A DELETE removes the matching rows and returns null. */
	public <T extends Model> T executeSingle() {
		if (mDelete) {
			execute();
			return null;
		}
		List<T> models = TableInfo.get(mType).query(toSql() + " LIMIT 1", mArgs);
		return models.isEmpty() ? null : models.get(0);
	}
}
