/*
 * Parses item supplier rows into ExchangeItemSupplier entries. Item code and supplier number are
 * required, and the exception for a missing one becomes a ParseError for that row in
 * XlsxDataSource.getData.
 */
package de.mibetix.pos.imp.datasource;

import java.text.ParseException;

import org.apache.poi.ss.usermodel.Row;

import de.mibetix.pos.imp.exchange.ExchangeItemSupplier;
import de.mibetix.pos.imp.exchange.ExchangePosData;

/**
 * Item suppliers: item code, supplier number, minimal stock, order amount, default supplier (1).
 */
public class ItemSupplierDataSource extends XlsxDataSource {

	@Override
	protected void readRow(Row row, ExchangePosData data) throws ParseException {
		ExchangeItemSupplier supplier = new ExchangeItemSupplier();
		supplier.setItemCd(required(row, 0, "Artikelnummer"));
		supplier.setSupplierNo(integer(row, 1));
		if (supplier.getSupplierNo() == null) {
			throw new IllegalArgumentException("Lieferant fehlt");
		}
		// Minimal stock and order amount may be empty and then stay null.
		supplier.setMinStockAmount(number(row, 2));
		supplier.setOrderAmount(number(row, 3));
		Integer defaultSupplier = integer(row, 4);
		// A row marks the default supplier only when the cell is exactly 1.
		supplier.setDefaultSupplier(defaultSupplier != null && defaultSupplier == 1);
		data.addItemSupplier(supplier);
	}
}
