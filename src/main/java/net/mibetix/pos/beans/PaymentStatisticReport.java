package net.mibetix.pos.beans;

import java.io.Serializable;
import java.util.Date;
import java.util.TreeMap;

import de.mibetix.pos.beans.PosPayment;
import net.taldatec.util.DateUtils;

/**
 * A drawer's cash payments summed per day (by value date, else payment time).
 */
public class PaymentStatisticReport implements Serializable {

	private static final long serialVersionUID = 1L;

	private TreeMap<Date, Double> dayCash = new TreeMap<Date, Double>();

	public void addPayment(PosPayment payment) {
		if (payment.getPaymentType() != null && payment.getPaymentType() == 1 && payment.getPayment() != null) {
			Date ts = payment.getPaymentValueDateTs() != null ? payment.getPaymentValueDateTs() : payment.getPosPaymentTs();
			dayCash.merge(DateUtils.stripTime(ts), payment.getPayment(), Double::sum);
		}
	}

	/**
	 * The cash of the day's payments; 0 for a day without.
	 */
	public double getDayCashEnd(Date day) {
		Double cash = dayCash.get(DateUtils.stripTime(day));
		return cash == null ? 0 : cash;
	}
}
