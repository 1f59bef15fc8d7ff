package de.mibetix.pos.imp.datasource;

import java.text.ParseException;

import org.apache.poi.ss.usermodel.Row;

import de.mibetix.pos.imp.exchange.ExchangeItem;
import de.mibetix.pos.imp.exchange.ExchangePosData;

/**
 * Items: item code, name, EAN, second EAN, revenue account, product (1) or service (0), then up to
 * six group names, the first on top.
 */
public class ItemDataSource extends XlsxDataSource {

	@Override
	protected void readRow(Row row, ExchangePosData data) throws ParseException {
		ExchangeItem item = new ExchangeItem();
		item.setItemCd(required(row, 0, "Artikelnummer"));
		item.setItemName(required(row, 1, "Name"));
		item.setEan(text(row, 2));
		item.setEan2(text(row, 3));
		item.setRevenueAccountNo(integer(row, 4));
		Integer product = integer(row, 5);
		item.setIsProduct(product != null && product == 1);
		item.setFirstGroup(required(row, 6, "Gruppe"));
		item.setSecondGroup(text(row, 7));
		item.setThirdGroup(text(row, 8));
		item.setFourthGroup(text(row, 9));
		item.setFifthGroup(text(row, 10));
		item.setSixthGroup(text(row, 11));
		data.addItem(item);
	}
}
