/*
 * Parses sales price rows into SalesItemPrice beans. A missing price throws, and
 * XlsxDataSource.getData records the message as a ParseError with the row number.
 */
package de.mibetix.pos.imp.datasource;

import java.text.ParseException;

import org.apache.poi.ss.usermodel.Row;

import de.mibetix.pos.beans.SalesItemPrice;
import de.mibetix.pos.imp.exchange.ExchangePosData;

/**
 * Sales prices: item code, profession number, gross price, special price (1).
 */
public class SalesPricesDataSource extends XlsxDataSource {

	@Override
	protected void readRow(Row row, ExchangePosData data) throws ParseException {
		SalesItemPrice price = new SalesItemPrice();
		price.setItemCd(required(row, 0, "Artikelnummer"));
		Integer professionNo = integer(row, 1);
		// An empty profession column gives profession 0.
		price.setItemProfessionNo(professionNo == null ? 0 : professionNo);
		price.setItemGrossPrice(number(row, 2));
		if (price.getItemGrossPrice() == null) {
			throw new IllegalArgumentException("Preis fehlt");
		}
		Integer special = integer(row, 3);
		// Only a cell of exactly 1 marks a special price; empty, 0 or 2 give false.
		price.setSpecialPrice(special != null && special == 1);
		data.addSalesItemPrice(price);
	}
}
