/*
 * Reads and writes the one field of a row that its column was derived from, by reflection.
 */
package net.taldatec.transaction;

import java.io.Serializable;
import java.lang.reflect.Field;

/**
 * One column of a CacheTable, bound to the row property of the same name (column tenant_no,
 * property tenantNo).
 */
public class CacheTableColumn implements Serializable {

	private static final long serialVersionUID = 1L;

	private String columnName;
	private String propertyName;
	private String rowClassName;
	private boolean key;
	/**
	 * Transient, so after deserialization field() looks it up again from rowClassName and
	 * propertyName.
	 */
	private transient Field field;

	public CacheTableColumn(String columnName, String propertyName, String rowClassName, boolean key) {
		this.columnName = columnName;
		this.propertyName = propertyName;
		this.rowClassName = rowClassName;
		this.key = key;
	}

	public String getColumnName() {
		return columnName;
	}

	public boolean isKey() {
		return key;
	}

	Class<?> getType() {
		return field().getType();
	}

	Object get(TRow row) {
		try {
			return field().get(row);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	void set(TRow row, Object value) {
		try {
			field().set(row, value);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	private Field field() {
		if (field == null) {
			try {
				field = Class.forName(rowClassName).getDeclaredField(propertyName);
				// Opens the private fields of the row class for get and set.
				field.setAccessible(true);
			} catch (ReflectiveOperationException e) {
				// A missing class or field shows up as an unchecked error on first access, not
				// when the column is constructed.
				throw new IllegalStateException(e);
			}
		}
		return field;
	}
}
