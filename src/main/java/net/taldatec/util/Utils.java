package net.taldatec.util;

public class Utils {

	/**
	 * value, or defaultValue when value is null.
	 */
	public static <T> T coalesce(T value, T defaultValue) {
		return value != null ? value : defaultValue;
	}

	/**
	 * Null-safe equality: two nulls are equal.
	 */
	public static boolean equals(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}

	public static boolean isEmptyOrNull(String s) {
		return s == null || s.trim().isEmpty();
	}
}
