package net.ixvavel.tools;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.text.ParseException;

import org.junit.jupiter.api.Test;

class DoubleUtilsTest {

	@Test
	void parsesCommaInputAndRejectsBadInput() throws ParseException {
		assertEquals(12.5, DoubleUtils.defaultIfNull("12,5", null));
		assertEquals(-3.0, DoubleUtils.defaultIfNull(" ", -3.0));
		assertThrows(ParseException.class, () -> DoubleUtils.defaultIfNull("1.234", null));
		assertThrows(ParseException.class, () -> DoubleUtils.defaultIfNull("abc", null));
	}

	@Test
	void formatsAndRounds() {
		assertEquals("-", DoubleUtils.defaultIfNull((Double) null, "-"));
		assertEquals("3", DoubleUtils.percentDefaultIfNull(3.0, "-"));
		assertEquals(1999, DoubleUtils.doubleToEuroCt(19.99, null));
		assertEquals(3.14, DoubleUtils.round(3.14159, 100));
		assertEquals(0.3, DoubleUtils.add(0.1, 0.2, 100));
		assertEquals(-2.0, DoubleUtils.substract(null, 2.0, 100));
	}
}
