package net.taldatec.transaction;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Objects;

/**
 * Base of every row bean: one row of one table, its properties held in private fields.
 */
public abstract class TRow implements Serializable, Cloneable {

	private static final long serialVersionUID = 1L;

	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	/**
	 * true if row is of the same class and every property is equal.
	 */
	public boolean isEqual(TRow row) {
		if (row == null || row.getClass() != getClass()) {
			return false;
		}
		try {
			for (Class<?> c = getClass(); c != TRow.class; c = c.getSuperclass()) {
				for (Field f : c.getDeclaredFields()) {
					if (Modifier.isStatic(f.getModifiers())) {
						continue;
					}
					f.setAccessible(true);
					if (!Objects.equals(f.get(this), f.get(row))) {
						return false;
					}
				}
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
		return true;
	}
}
