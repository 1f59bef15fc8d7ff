/*
 * Parses purchase price rows into ExchangeItemSupplier entries. A row missing its supplier, price
 * or date throws, and XlsxDataSource.getData records the message as a ParseError with the row
 * number.
 */
package de.mibetix.pos.imp.datasource;

import java.text.ParseException;

import org.apache.poi.ss.usermodel.Row;

import de.mibetix.pos.imp.exchange.ExchangeItemSupplier;
import de.mibetix.pos.imp.exchange.ExchangePosData;

/**
 * Purchase prices: item code, supplier number, net price, date of the price (dd.MM.yyyy).
 */
public class PurchasePricesDataSource extends XlsxDataSource {

	@Override
	protected void readRow(Row row, ExchangePosData data) throws ParseException {
		ExchangeItemSupplier price = new ExchangeItemSupplier();
		price.setItemCd(required(row, 0, "Artikelnummer"));
		price.setSupplierNo(integer(row, 1));
		// The price may be a number cell or text with a decimal comma such as "12,50"; the date
		// may be a date cell or text as dd.MM.yyyy.
		price.setItemNetPrice(number(row, 2));
		price.setPriceTs(date(row, 3));
		if (price.getSupplierNo() == null || price.getItemNetPrice() == null || price.getPriceTs() == null) {
			throw new IllegalArgumentException("Lieferant, Preis oder Datum fehlt");
		}
		data.addItemSupplier(price);
	}
}
