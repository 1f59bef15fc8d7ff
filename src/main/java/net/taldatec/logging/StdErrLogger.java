/*
 * Writes each log line to standard error with the time, the logger's name, the level and the
 * place, followed by the stack trace when one is given.
 */
package net.taldatec.logging;

import java.util.Date;

/**
 * Writes the log to standard error.
 */
public class StdErrLogger implements ILogger {

	private String name;
	private boolean debug = false;

	public StdErrLogger(String name) {
		this.name = name;
	}

	public void report(int level, String where, String message) {
		report(level, where, message, null);
	}

	public void report(int level, String where, String message, Throwable t) {
		// Levels 3 and 4 pass only with debug on; any other level, including 0 or 6, is always
		// written.
		if (level < 3 || level > 4 || debug) {
			write(new Date() + " [" + name + "] " + level + " " + where + ":" + message, t);
		}
	}

	public void report(int level, Integer tenantNo, String where, String message) {
		// No separator is added after the tenant number, so message should start with a space.
		report(level, where, " tenant " + tenantNo + message);
	}

	public void setDebug(boolean debug) {
		this.debug = debug;
	}

	protected void write(String line, Throwable t) {
		System.err.println(line);
		if (t != null) {
			t.printStackTrace();
		}
	}
}
