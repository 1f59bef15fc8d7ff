package de.mibetix.pos.exch;

import java.util.Properties;

import net.taldatec.client.HttpObjClient;

/**
 * Copies data of a foreign source into a POS's object server (the sink, at the property
 * instance.url).
 */
public abstract class AbstractImport {

	protected Properties properties;
	protected HttpObjClient sinkClient = new HttpObjClient();

	public AbstractImport(Properties properties) {
		this.properties = properties;
	}

	public void copy(IData data) throws Exception {
		clearBeforeImport();
		upsert(data);
	}

	protected abstract void clearBeforeImport() throws Exception;

	protected abstract void upsert(IData data) throws Exception;

	public String getProperty(String key) {
		return properties.getProperty(key);
	}

	/**
	 * null when the property is missing.
	 */
	public Integer getIntegerProperty(String key) {
		String v = properties.getProperty(key);
		return v == null ? null : Integer.valueOf(v.trim());
	}

	/**
	 * 0 when the property is missing.
	 */
	public int getIntProperty(String key) {
		Integer v = getIntegerProperty(key);
		return v == null ? 0 : v.intValue();
	}
}
