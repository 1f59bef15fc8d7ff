package de.mibetix.pos.repl.slave;

import java.util.LinkedHashMap;

import net.taldatec.client.HttpObjClient;
import net.taldatec.transaction.TRow;
import net.taldatec.transaction.TransactException;

/**
 * Copies the rows of one table, filtered by the key values, from the planet to the satellite; a
 * row is changed when any of its properties differs.
 */
public abstract class TableCopiier extends AbstractRowCopiier {

	public TableCopiier(HttpObjClient satellite, HttpObjClient planet, LinkedHashMap<String, Object> keyValues) throws TransactException {
		super(satellite, planet, keyValues);
	}

	/**
	 * The row class of the table; a constant, since the copy runs in the constructor.
	 */
	protected abstract Class<? extends TRow> getRowClass();

	@Override
	protected boolean isEqual(TRow satelliteRow, TRow planetRow) {
		return satelliteRow.isEqual(planetRow);
	}

	@Override
	protected AbstractRowReader createPlanetReader(HttpObjClient planet, LinkedHashMap<String, Object> keyValues) throws TransactException {
		return reader(planet, keyValues);
	}

	@Override
	protected AbstractRowReader createSatelliteReader(HttpObjClient satellite, LinkedHashMap<String, Object> keyValues) throws TransactException {
		return reader(satellite, keyValues);
	}

	private AbstractRowReader reader(HttpObjClient client, LinkedHashMap<String, Object> keyValues) throws TransactException {
		return new AbstractRowReader(client, client.getUrl(), keyValues) {
			@Override
			protected Class<? extends TRow> getRowClass() {
				return TableCopiier.this.getRowClass();
			}
		};
	}
}
