package ca.bc.gov.webade;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Base of the datastores that read the database through a ConnectionProxy.
 */
public abstract class WebADEDatabaseDatastore {
	private ConnectionProxy connectionProxy;

	/**
	 * Sets the datastore going.
	 * 
	 * @param connectionProxy
	 *            The proxy that connections come from.
	 */
	public void init(ConnectionProxy connectionProxy) {
		this.connectionProxy = connectionProxy;
	}

	/**
	 * @return Returns true once init has been given a connection proxy.
	 * @throws WebADEException
	 *             When the datastore has no connection proxy.
	 */
	protected boolean isInitialized() throws WebADEException {
		if (connectionProxy == null) {
			throw new WebADEException("The datastore has not been initialized with a connection proxy");
		}
		return true;
	}

	/**
	 * @return Returns the connectionProxy.
	 */
	protected ConnectionProxy getConnectionProxy() {
		return connectionProxy;
	}

	/**
	 * Closes the result set; null is ignored.
	 * 
	 * @param rs
	 *            The result set to close.
	 * @throws SQLException
	 *             When closing fails.
	 */
	protected void closeResultSet(ResultSet rs) throws SQLException {
		if (rs != null) {
			rs.close();
		}
	}

	/**
	 * Closes the statement; null is ignored.
	 * 
	 * @param stmt
	 *            The statement to close.
	 * @throws SQLException
	 *             When closing fails.
	 */
	protected void closeStatement(Statement stmt) throws SQLException {
		if (stmt != null) {
			stmt.close();
		}
	}
}
