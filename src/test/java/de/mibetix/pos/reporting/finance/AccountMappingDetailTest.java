/*
 * Checks how AccountMappingDetail sums details of opposite directions and which fields its
 * aggregation key depends on. The helper gives value, net and gross the same amount and zero tax,
 * so each sum can be followed on one number.
 */
package de.mibetix.pos.reporting.finance;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Date;

import org.junit.jupiter.api.Test;

class AccountMappingDetailTest {

	private static AccountMappingDetail detail(int direction, double value) {
		AccountMappingDetail d = new AccountMappingDetail();
		d.setDirection(direction);
		d.setValue(value);
		d.setNetValue(value);
		d.setGrossValue(value);
		d.setTaxValue(0.0);
		return d;
	}

	@Test
	void addsSameDirectionAndFlipsOnOppositeBalance() {
		AccountMappingDetail sum = detail(AccountMappingDetail.DIRECTION_IN, 50.0);
		sum.add(detail(AccountMappingDetail.DIRECTION_IN, 10.0));
		assertEquals(60.0, sum.getValue());
		assertEquals(AccountMappingDetail.DIRECTION_IN, sum.getDirection());

		// 60 in against 80 out leaves 80 − 60 = 20 on the out side, so the direction flips to OUT,
		// and the gross value follows the same arithmetic.
		sum.add(detail(AccountMappingDetail.DIRECTION_OUT, 80.0));
		assertEquals(20.0, sum.getValue());
		assertEquals(20.0, sum.getGrossValue());
		assertEquals(AccountMappingDetail.DIRECTION_OUT, sum.getDirection());
	}

	@Test
	void aggregationKeyIgnoresTimeOfDayAndClearedFields() {
		AccountMappingDetail a = detail(AccountMappingDetail.DIRECTION_IN, 1.0);
		AccountMappingDetail b = detail(AccountMappingDetail.DIRECTION_IN, 2.0);
		a.setAccountType(AccountMappingDetail.ACCOUNT_TYPE_ZAHLUNGEN);
		b.setAccountType(AccountMappingDetail.ACCOUNT_TYPE_ZAHLUNGEN);
		a.setValueDt(new Date(1700000000000L));
		b.setValueDt(new Date(1700000000000L + 60000));
		a.setVoucherCd("V1");
		b.setVoucherCd("V2");
		// Before clearing, the two keys differ: the voucher codes differ and the value times are
		// one minute apart.
		assertEquals(false, a.getAggregationAccountMappingKey(false, false, false, false)
				.equals(b.getAggregationAccountMappingKey(false, false, false, false)));
		// After clearAccount with all flags false the keys match, although the values (1.0 and
		// 2.0) and the value times still differ. So neither the value nor a one-minute gap
		// separates the key.
		a.clearAccount(false, false, false, false);
		b.clearAccount(false, false, false, false);
		assertEquals(a.getAggregationAccountMappingKey(false, false, false, false),
				b.getAggregationAccountMappingKey(false, false, false, false));
	}
}
