/*
 * Small working replacement for ActiveAndroid, which no registry serves: the table of one Model
 * class (from @Table and the @Column fields), with the conversions between rows and models.
 */
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TableInfo {

	private static final Map<Class<?>, TableInfo> INFOS = new HashMap<Class<?>, TableInfo>();

	private final Class<? extends Model> mType;
	private final String mTableName;
	private final List<Field> mFields = new ArrayList<Field>();

	private TableInfo(Class<? extends Model> type) {
		mType = type;
		Table table = type.getAnnotation(Table.class);
		mTableName = table != null ? table.name() : type.getSimpleName();
		for (Class<?> c = type; c != Model.class; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				if (field.isAnnotationPresent(Column.class)) {
					field.setAccessible(true);
					mFields.add(field);
				}
			}
		}
	}

	public static synchronized TableInfo get(Class<? extends Model> type) {
		TableInfo info = INFOS.get(type);
		if (info == null) {
			info = new TableInfo(type);
			INFOS.put(type, info);
		}
		return info;
	}

	public String getTableName() {
		return mTableName;
	}

	private static String columnName(Field field) {
		return field.getAnnotation(Column.class).name();
	}

	@SuppressWarnings("unchecked")
	private static Class<? extends Model> modelType(Class<?> type) {
		return Model.class.isAssignableFrom(type) ? (Class<? extends Model>) type : null;
	}

	String getCreateSql() {
		StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(mTableName)
				.append(" (Id INTEGER PRIMARY KEY AUTOINCREMENT");
		for (Field field : mFields) {
			Class<?> type = field.getType();
			sql.append(", ").append(columnName(field));
			if (type == String.class) {
				sql.append(" TEXT");
			} else if (type == double.class || type == Double.class) {
				sql.append(" REAL");
			} else {
				// A float field gets INTEGER here, and toValues then throws on its value;
				// ActiveAndroid itself maps float to REAL.
				sql.append(" INTEGER");
			}
			if (modelType(type) != null) {
				// No ON DELETE action: deleting a referenced row fails.
				sql.append(" REFERENCES ").append(get(modelType(type)).mTableName).append("(Id)");
			}
		}
		return sql.append(")").toString();
	}

	ContentValues toValues(Model model) {
		ContentValues values = new ContentValues();
		for (Field field : mFields) {
			String name = columnName(field);
			Object value;
			try {
				value = field.get(model);
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
			if (value == null) {
				values.putNull(name);
			} else if (value instanceof String) {
				values.put(name, (String) value);
			} else if (value instanceof Integer) {
				values.put(name, (Integer) value);
			} else if (value instanceof Long) {
				values.put(name, (Long) value);
			} else if (value instanceof Double) {
				values.put(name, (Double) value);
			} else if (value instanceof Boolean) {
				values.put(name, ((Boolean) value) ? 1 : 0);
			} else if (value instanceof Date) {
				values.put(name, ((Date) value).getTime());
			} else if (value instanceof Model) {
				values.put(name, ((Model) value).getId());
			} else {
				throw new IllegalArgumentException("Unsupported column type: " + field);
			}
		}
		return values;
	}

	/**
	 * Runs a query whose columns are this table's and turns each row into a model.
	 */
	@SuppressWarnings("unchecked")
	public <T extends Model> List<T> query(String sql, String[] args) {
		// This cache lasts for this one call, so separate queries give separate instances of the
		// same row; ActiveAndroid itself keeps an app-wide cache of loaded models.
		Map<String, Model> cache = new HashMap<String, Model>();
		List<T> models = new ArrayList<T>();
		Cursor cursor = ActiveAndroid.getDatabase().rawQuery(sql, args);
		try {
			while (cursor.moveToNext()) {
				models.add((T) fromCursor(cursor, cache));
			}
		} finally {
			cursor.close();
		}
		return models;
	}

	/**
	 * The row with the given id, or null. The cache holds the models loaded by one query, so rows
	 * that reference the same row share one instance.
	 */
	Model load(long id, Map<String, Model> cache) {
		Model model = cache.get(mTableName + ":" + id);
		if (model != null) {
			return model;
		}
		Cursor cursor = ActiveAndroid.getDatabase().rawQuery("SELECT * FROM " + mTableName + " WHERE Id = ?",
				new String[] {Long.toString(id)});
		try {
			return cursor.moveToFirst() ? fromCursor(cursor, cache) : null;
		} finally {
			cursor.close();
		}
	}

	private Model fromCursor(Cursor cursor, Map<String, Model> cache) {
		long id = cursor.getLong(cursor.getColumnIndexOrThrow("Id"));
		Model model = cache.get(mTableName + ":" + id);
		if (model != null) {
			return model;
		}
		try {
			Constructor<? extends Model> constructor = mType.getDeclaredConstructor();
			constructor.setAccessible(true);
			model = constructor.newInstance();
			model.setId(id);
			cache.put(mTableName + ":" + id, model);
			for (Field field : mFields) {
				int index = cursor.getColumnIndex(columnName(field));
				if (index < 0 || cursor.isNull(index)) {
					continue;
				}
				field.set(model, readValue(cursor, index, field.getType(), cache));
			}
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
		return model;
	}

	private static Object readValue(Cursor cursor, int index, Class<?> type, Map<String, Model> cache) {
		if (type == String.class) {
			return cursor.getString(index);
		} else if (type == int.class || type == Integer.class) {
			return cursor.getInt(index);
		} else if (type == long.class || type == Long.class) {
			return cursor.getLong(index);
		} else if (type == double.class || type == Double.class) {
			return cursor.getDouble(index);
		} else if (type == boolean.class || type == Boolean.class) {
			return cursor.getInt(index) != 0;
		} else if (type == Date.class) {
			return new Date(cursor.getLong(index));
		} else if (modelType(type) != null) {
			return get(modelType(type)).load(cursor.getLong(index), cache);
		}
		throw new IllegalArgumentException("Unsupported column type: " + type);
	}
}
