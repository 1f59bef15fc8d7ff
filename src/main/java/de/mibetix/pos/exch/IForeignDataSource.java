package de.mibetix.pos.exch;

import java.util.Properties;

/**
 * A foreign source of data to import: connect, getData, disconnect.
 */
public interface IForeignDataSource {

	void connect(Properties properties) throws Exception;

	IData getData() throws Exception;

	void disconnect();
}
