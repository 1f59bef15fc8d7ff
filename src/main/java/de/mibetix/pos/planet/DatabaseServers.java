/*
 * Opens JDBC connections, caches one per server name and offers close helpers that ignore errors.
 * getConnection(String) first checks the cache. On a miss it builds driver, URL and login from
 * system properties with SQL Server defaults, opens the connection through the four-argument
 * overload and stores it. closeConnections closes every cached connection and empties the cache.
 * The cache is shared state, and only the synchronized methods touch it.
 */
package de.mibetix.pos.planet;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Hashtable;
import java.util.Set;

public class DatabaseServers {

	public static final String WWW = "10.8.10.1";
	public static final String WWW3 = "10.8.10.5";
	public static final String WWW4 = "10.8.10.13";
	public static final String WWW6 = "10.8.10.57";
	
	public static final String KRATOS = "10.8.10.225";
	public static final String DEV001 = "10.8.10.177";
	
	public static final String ARTEMIS = "10.8.10.53";
	public static final String ARES = "10.8.9.37";
	public static final String DIONYSOS = "10.8.9.57";
	
	public static final String LOCALHOST = "localhost";
	
    
	/**
	 * Keyed by the name given to getConnection(String), so each name holds at most one connection.
	 */
	private Hashtable<String, Connection> connections = new Hashtable<String, Connection>();

	
	public Connection getConnection(String driver, String url, String userName, String password) throws SQLException,
            ClassNotFoundException {

        // Loading the driver class lets it register with DriverManager; a missing class throws
        // ClassNotFoundException to the caller.
        Class.forName(driver);

        Connection connection = DriverManager.getConnection(url, userName, password);
        
        // Each statement commits on its own, so execute needs no commit call.
        connection.setAutoCommit(true);

        return connection;
    }

    
    public void closeConnection(Connection connection) {
        if (connection != null) {
            try {
                connection.close();
            }
            catch (SQLException e) {
            }
        }
    }
    

	public synchronized Connection getConnection(String name) throws SQLException, ClassNotFoundException {
		// reuse the cached connection for this server unless it has been closed
		Connection connection = this.connections.get(name);
		// A closed cached connection is dropped and replaced by a fresh one under the same name.
		if (connection != null) {
			if (! connection.isClosed()) {
				return connection;
			} else {
				this.connections.remove(name);
				connection = null;
			}
		}
        // settings planet.db.driver, planet.db.url, planet.db.uid, planet.db.pwd point it elsewhere
        String driver = System.getProperty("planet.db.driver", "com.microsoft.sqlserver.jdbc.SQLServerDriver"); 
        String url = System.getProperty("planet.db.url", "jdbc:sqlserver://" + name + ";portNumber=1433;selectMethod=cursor;"); 
        String uid = System.getProperty("planet.db.uid", "sa"); 
        String pwd = System.getProperty("planet.db.pwd", "YOUR_PASSWORD"); 
        connection = this.getConnection(driver, url, uid, pwd);
        if (connection != null) {
            System.err.println("open " + url);
            this.connections.put(name, connection);
        }
		return connection;
	}

	
	public synchronized void closeConnections() {
		Set<String> servers = connections.keySet();
		// The map is cleared only after the loop, because removing entries while iterating its key
		// set would break the iteration.
		for (String server : servers) {
			System.err.println("close " + server);
			this.closeConnection(connections.get(server));
		}
		this.connections.clear();
	}

	

	/**
	 * Runs the SQL text as given, with no parameters, and logs it first.
	 */
	public void execute(Connection connection, String sql) throws SQLException {
		PreparedStatement ps = null;
		try {
			System.err.println(sql);
			ps = connection.prepareStatement(sql);
			ps.executeUpdate();
		} finally {
			// The finally block closes the statement even when the update throws; close errors are
			// ignored so they cannot replace the update's exception.
			if (ps != null) {
				try { ps.close(); } catch (SQLException e) {}
			}
		}
	}


	public void close(ResultSet r) {
		if (r != null) {
			try {
				r.close();
			} catch (SQLException e) {
			}
		}
	}


	public void close(PreparedStatement ps) {
		if (ps != null) {
			try {
				ps.close();
			} catch (SQLException e) {
			}
		}
	}


	public void close(Statement s) {
		if (s != null) {
			try {
				s.close();
			} catch (SQLException e) {
			}
		}
	}


	
}
