package net.taldatec.logging;

/**
 * Log of a server or engine; level 1 (debug) to 5 (error). Debug lines (level 3 and lower) are
 * written only with debug on.
 */
public interface ILogger {

	void report(int level, String where, String message);

	void report(int level, String where, String message, Throwable t);

	void report(int level, Integer tenantNo, String where, String message);

	void setDebug(boolean debug);
}
