package de.mibetix.pos.repl.slave;

import java.io.IOException;
import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Vector;

import de.mibetix.pos.cache.PosCache;
import net.taldatec.client.HttpObjClient;
import net.taldatec.transaction.IAsyncResultListener;
import net.taldatec.transaction.TRow;
import net.taldatec.transaction.TView;
import net.taldatec.transaction.TransactException;

/**
 * Reads the rows of the key's table whose columns equal the key's set values and whose column
 * "above" lies above the key's value there (all rows for null), in the order of that column.
 */
public abstract class UpdatedRowReader implements IAsyncResultListener {

	private static final PosCache posCache = new PosCache();

	private final Vector<TRow> rows = new Vector<TRow>();

	public UpdatedRowReader(HttpObjClient client, String url, TRow key, String above) throws TransactException {
		LinkedHashMap<String, Object> values = posCache.getCacheTable(key.getClass().getName()).getValues(key);
		Object aboveValue = values.remove(above);
		values.values().removeIf(v -> v == null);
		TView v = new TView(key.getClass().getName());
		v.setFilter(values);
		v.setAbove(above, aboveValue);
		client.execute(url, v, this);
	}

	@Override
	public boolean processResult(Serializable result) throws IOException {
		rows.add((TRow) result);
		return false;
	}

	public Vector<TRow> getRows() {
		return rows;
	}
}
