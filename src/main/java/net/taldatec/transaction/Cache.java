package net.taldatec.transaction;

import java.io.Serializable;
import java.util.LinkedHashMap;

/**
 * The tables an object server serves, keyed by the class name of their rows. A server sends it to
 * every client at login.
 */
public class Cache implements Serializable {

	private static final long serialVersionUID = 1L;

	private LinkedHashMap<String, CacheTable> cacheTables = new LinkedHashMap<String, CacheTable>();

	public LinkedHashMap<String, CacheTable> getCacheTables() {
		return cacheTables;
	}

	public CacheTable getCacheTable(String rowClassName) {
		return cacheTables.get(rowClassName);
	}

	protected CacheTable addCacheTable(String tableName, Class<? extends TRow> rowClass, String replication, String... keyColumns) {
		CacheTable ct = new CacheTable(tableName, rowClass, replication, keyColumns);
		cacheTables.put(rowClass.getName(), ct);
		return ct;
	}
}
