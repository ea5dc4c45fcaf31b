package ca.bc.gov.webade;

import java.sql.Connection;
import java.sql.SQLException;

import javax.sql.DataSource;

/**
 * Hands out connections of a data source to WebADE datastores and takes them back.
 */
public class ConnectionProxy {
	private DataSource dataSource;

	/**
	 * @param dataSource
	 *            The data source that connections come from.
	 */
	public ConnectionProxy(DataSource dataSource) {
		this.dataSource = dataSource;
	}

	/**
	 * @return Returns a connection from the data source.
	 * @throws SQLException
	 *             When no connection can be had.
	 */
	public Connection getADEConnection() throws SQLException {
		return dataSource.getConnection();
	}

	/**
	 * Closes a connection got from getADEConnection; null is ignored.
	 * 
	 * @param connection
	 *            The connection to release.
	 * @throws SQLException
	 *             When closing fails.
	 */
	public void releaseADEConnection(Connection connection) throws SQLException {
		if (connection != null) {
			connection.close();
		}
	}
}
