package de.mibetix.pos.db.beans;

import java.io.IOException;
import java.util.LinkedHashMap;

import net.rl.obj.json.transaction.IResponder;
import net.taldatec.transaction.TransactException;
import net.taldatec.transaction.XMLPrintWriter;

/**
 * A report the host program runs with named parameters (e.g. @DATE), writing its data set as XML.
 */
public interface IReportTransaction {

	String createXml(IResponder response, LinkedHashMap<String, Object> params) throws TransactException;

	void printXml(IResponder response, XMLPrintWriter xmlPrintWriter, LinkedHashMap<String, Object> parameters) throws TransactException, IOException;
}
