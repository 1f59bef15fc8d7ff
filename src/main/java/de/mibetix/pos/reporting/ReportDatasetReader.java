package de.mibetix.pos.reporting;

import java.io.IOException;
import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;

import net.taldatec.transaction.XMLPrintWriter;

/**
 * Writes a report's result set as XML: a dataset of rows, each column an element named by its
 * label.
 */
public class ReportDatasetReader {

	public ReportDatasetReader(XMLPrintWriter xmlPrintWriter, ResultSet rs) throws SQLException, IOException {
		ResultSetMetaData md = rs.getMetaData();
		xmlPrintWriter.startElement("dataset");
		xmlPrintWriter.println();
		while (rs.next()) {
			xmlPrintWriter.startElement("row");
			for (int i = 1; i <= md.getColumnCount(); i++) {
				Object value = rs.getObject(i);
				// decimals as plain numbers: 10, not 1E+1
				xmlPrintWriter.element(md.getColumnLabel(i).toLowerCase(), value instanceof BigDecimal ? ((BigDecimal) value).toPlainString() : value);
			}
			xmlPrintWriter.endElement("row");
		}
		xmlPrintWriter.endElement("dataset");
		xmlPrintWriter.flush();
	}
}
