/*
 * Round-trips an ItemStock through GJSItemStock. doubleToString fills the text fields from the
 * numbers, stringToDouble parses the texts back, and toItemStock rebuilds the bean with its code
 * intact. Texts use comma decimals, and a word that is not a number makes stringToDouble throw
 * ParseException.
 */
package net.ixvavel.pos.beans;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.text.ParseException;

import org.junit.jupiter.api.Test;

import de.mibetix.pos.beans.ItemStock;
import net.ixvavel.tools.DoubleUtils;

class GJSItemStockTest {

	@Test
	void amountsAndTheirTextsBothWays() throws ParseException {
		ItemStock stock = new ItemStock();
		stock.setItemCd("P100");
		stock.setMinStockAmount(2.5);
		stock.setMaxStockAmount(12.0);
		GJSItemStock js = GJSItemStock.toJsItemStock(stock);
		js.doubleToString();
		assertEquals(DoubleUtils.defaultIfNull(2.5, ""), js.getMinStockAmountDesc());
		// The desired amount was never set and still shows as "0,00".
		assertEquals("0,00", js.getDesiredStockAmountDesc());

		js.setDesiredStockAmountDesc("7,5");
		// A null text becomes 0.0 after parsing, as the package size check below shows.
		js.setPackageSizeDesc(null);
		js.stringToDouble();
		ItemStock back = js.toItemStock();
		assertEquals(7.5, back.getDesiredStockAmount());
		assertEquals(0.0, back.getPackageSize());
		assertEquals("P100", back.getItemCd());

		js.setMaxStockAmountDesc("zwölf");
		assertThrows(ParseException.class, () -> js.stringToDouble());
	}
}
