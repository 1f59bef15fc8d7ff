package net.taldatec.logging;

/**
 * Log of a server or engine: level 1 and 2 for notes (start, stop), 3 and 4 for debug lines,
 * written only with debug on, 5 for errors.
 */
public interface ILogger {

	void report(int level, String where, String message);

	void report(int level, String where, String message, Throwable t);

	void report(int level, Integer tenantNo, String where, String message);

	void setDebug(boolean debug);
}
