/*
 * Turns any object into one text line of its declared instance fields, read by reflection. The
 * line is written either to standard error or to a given logger at level 2.
 */
package net.mibetix.tools;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import net.taldatec.logging.ILogger;

/**
 * Writes a bean's properties to a log, for the audit trail of what was replicated.
 */
public class AuditLog {

	public static void dumpBean(Object bean) {
		System.err.println(describe(bean));
	}

	public static void dumpBean(Object bean, ILogger logger) {
		logger.report(2, AuditLog.class.getName() + " dumpBean", " " + describe(bean));
	}

	/**
	 * e.g. "PosPayment{tenantNo=2, posCd=P1, ...}"
	 */
	private static String describe(Object bean) {
		StringBuilder s = new StringBuilder(bean.getClass().getSimpleName()).append('{');
		try {
			for (Field f : bean.getClass().getDeclaredFields()) {
				// Static fields are skipped, and inherited fields never appear because
				// getDeclaredFields covers only the bean's own class.
				if (!Modifier.isStatic(f.getModifiers())) {
					f.setAccessible(true);
					s.append(s.charAt(s.length() - 1) == '{' ? "" : ", ").append(f.getName()).append('=').append(f.get(bean));
				}
			}
		} catch (IllegalAccessException e) {
			// On failure the exception text is appended where the fields stopped, so the line
			// still ends with a closing brace.
			s.append(e);
		}
		return s.append('}').toString();
	}
}
