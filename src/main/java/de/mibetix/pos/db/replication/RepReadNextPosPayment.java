package de.mibetix.pos.db.replication;

/**
 * The drawer's next payment after the key's session and payment.
 */
public class RepReadNextPosPayment extends RepReadNext {

	private static final long serialVersionUID = 1L;

	@Override
	protected String[] getNextColumns() {
		return new String[] { "pos_session_id", "pos_payment_id" };
	}
}
