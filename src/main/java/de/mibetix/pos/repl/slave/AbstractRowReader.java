package de.mibetix.pos.repl.slave;

import java.io.IOException;
import java.io.Serializable;
import java.util.LinkedHashMap;

import de.mibetix.pos.cache.PosCache;
import net.taldatec.client.HttpObjClient;
import net.taldatec.transaction.CacheTable;
import net.taldatec.transaction.IAsyncResultListener;
import net.taldatec.transaction.TRow;
import net.taldatec.transaction.TView;
import net.taldatec.transaction.TransactException;

/**
 * Reads the rows of one table whose columns equal the values of the key filter map (columns the
 * table does not have are left out), keyed by their key values.
 */
public abstract class AbstractRowReader implements IAsyncResultListener {

	private static final PosCache posCache = new PosCache();

	private final LinkedHashMap<String, TRow> rows = new LinkedHashMap<String, TRow>();
	private final CacheTable cacheTable;

	public AbstractRowReader(HttpObjClient client, String url, LinkedHashMap<String, Object> keyValues) throws TransactException {
		this.cacheTable = posCache.getCacheTable(getRowClass().getName());
		TView v = new TView(getRowClass().getName());
		v.setFilter(keyValues);
		client.execute(url, v, this);
	}

	protected abstract Class<? extends TRow> getRowClass();

	@Override
	public boolean processResult(Serializable result) throws IOException {
		TRow row = (TRow) result;
		rows.put(cacheTable.getKey(row), row);
		return false;
	}

	public LinkedHashMap<String, TRow> getRows() {
		return rows;
	}
}
