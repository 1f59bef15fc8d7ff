package net.taldatec.transaction;

import java.io.PrintWriter;
import java.io.Writer;

/**
 * Writes XML elements, their text escaped.
 */
public class XMLPrintWriter extends PrintWriter {

	public XMLPrintWriter(Writer out) {
		super(out);
	}

	public void startElement(String name) {
		print("<" + name + ">");
	}

	public void endElement(String name) {
		println("</" + name + ">");
	}

	/**
	 * An element with text; an empty element for null.
	 */
	public void element(String name, Object value) {
		if (value == null) {
			print("<" + name + "/>");
		} else {
			print("<" + name + ">" + value.toString().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;") + "</" + name + ">");
		}
	}
}
