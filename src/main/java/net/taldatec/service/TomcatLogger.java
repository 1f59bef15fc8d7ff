package net.taldatec.service;

import javax.servlet.ServletContext;

import net.taldatec.logging.StdErrLogger;

/**
 * Writes the log to the servlet container's log, once a servlet context is set.
 */
public class TomcatLogger extends StdErrLogger {

	private ServletContext servletContext;

	public TomcatLogger(String name) {
		super(name);
	}

	public void setServletContext(ServletContext servletContext) {
		this.servletContext = servletContext;
	}

	@Override
	protected void write(String line, Throwable t) {
		if (servletContext == null) {
			super.write(line, t);
		} else if (t == null) {
			servletContext.log(line);
		} else {
			servletContext.log(line, t);
		}
	}
}
