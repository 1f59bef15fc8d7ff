/*
 * Exercises DoubleUtils: text conversion with comma decimals, its rounding helpers, and parsing
 * from several threads at once.
 */
package net.ixvavel.tools;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.jupiter.api.Test;

class DoubleUtilsTest {

	@Test
	void parsesCommaInputAndRejectsBadInput() throws ParseException {
		// The comma is the decimal sign and blank text gives the default; a dot or letters throw
		// ParseException.
		assertEquals(12.5, DoubleUtils.defaultIfNull("12,5", null));
		assertEquals(-3.0, DoubleUtils.defaultIfNull(" ", -3.0));
		assertThrows(ParseException.class, () -> DoubleUtils.defaultIfNull("1.234", null));
		assertThrows(ParseException.class, () -> DoubleUtils.defaultIfNull("abc", null));
	}

	@Test
	void formatsAndRounds() {
		assertEquals("-", DoubleUtils.defaultIfNull((Double) null, "-"));
		assertEquals("3", DoubleUtils.percentDefaultIfNull(3.0, "-"));
		// 19.99 becomes exactly 1999 cents, not the 1998 that truncating 19.99 × 100 = 1998.9999…
		// would give.
		assertEquals(1999, DoubleUtils.doubleToEuroCt(19.99, null));
		// The last argument is the scale: 100 keeps two decimals, so 3.14159 rounds to 3.14 and
		// 0.1 + 0.2 gives 0.3, not 0.30000000000000004.
		assertEquals(3.14, DoubleUtils.round(3.14159, 100));
		assertEquals(0.3, DoubleUtils.add(0.1, 0.2, 100));
		// A null operand counts as 0, so null − 2.0 is −2.0.
		assertEquals(-2.0, DoubleUtils.substract(null, 2.0, 100));
	}

	@Test
	void parsesOnSeveralThreadsAtOnce() throws Exception {
		// Each expected value comes from a single-threaded parse of its own formatted text, so
		// only concurrent use can cause a mismatch later.
		String[] texts = new String[1000];
		double[] values = new double[texts.length];
		for (int i = 0; i < texts.length; i++) {
			texts[i] = DoubleUtils.defaultIfNull(i * 1234.567, null);
			values[i] = DoubleUtils.parse(texts[i], null);
		}
		ExecutorService pool = Executors.newFixedThreadPool(4);
		List<Future<Integer>> runs = new ArrayList<Future<Integer>>();
		for (int t = 0; t < 4; t++) {
			// Four workers each parse all 1000 texts 50 times and count mismatches. Parsing state
			// shared between threads that gets corrupted would show as a nonzero count.
			runs.add(pool.submit(() -> {
				int wrong = 0;
				for (int n = 0; n < 50; n++) {
					for (int i = 0; i < texts.length; i++) {
						wrong += DoubleUtils.parse(texts[i], null) == values[i] ? 0 : 1;
					}
				}
				return wrong;
			}));
		}
		for (Future<Integer> run : runs) {
			assertEquals(0, run.get());
		}
		pool.shutdown();
	}
}
