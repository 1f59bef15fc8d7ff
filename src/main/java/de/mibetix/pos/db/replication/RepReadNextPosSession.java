package de.mibetix.pos.db.replication;

/**
 * The drawer's next POS session after the key's pos_session_id.
 */
public class RepReadNextPosSession extends RepReadNext {

	private static final long serialVersionUID = 1L;

	@Override
	protected String[] getNextColumns() {
		return new String[] { "pos_session_id" };
	}
}
