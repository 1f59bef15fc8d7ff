package net.rl.obj.json.transaction;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;

import javax.naming.NamingException;

import net.taldatec.transaction.Cache;
import net.taldatec.transaction.TransactException;
import net.taldatec.transaction.Transaction;

/**
 * What the host program offers a JSON transaction or report: its settings, its cache and
 * database, its object server (the agent), and the answer to the client.
 */
public interface IResponder {

	Object getProperty(String key);

	<T> T getProperty(String key, T defaultValue);

	int getIntProperty(String key, int defaultValue);

	Cache getCache();

	Connection openConnection() throws ClassNotFoundException, SQLException, NamingException;

	Serializable executeAgent(Transaction t) throws TransactException;

	void respond(Object answer) throws Exception;
}
