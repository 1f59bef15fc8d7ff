package net.taldatec.client;

import net.taldatec.transaction.Cache;

public interface ICacheStore {

	/**
	 * Save the cache provided
	 * 
	 * @param cache the cache to save
	 * @param onDisconnect fired because of disconnect
	 */
	public void saveCache(Cache cache, boolean onDisconnect);
	
	/**
	 * Should cache be saved even when no updates/deletes/inserts are done?
	 */
	public boolean isSaveCache();
}
