package stubs;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;

import oracle.jdbc.OracleTypes;

import org.postgresql.ds.PGSimpleDataSource;

/**
 * Stand-in for the Oracle data source: connections to the PostgreSQL database that
 * stubs/bceid_organization_view.sql fills. Autocommit is off, since PostgreSQL closes a cursor at
 * commit, and a call's out parameter registered as OracleTypes.CURSOR goes to the driver as
 * Types.REF_CURSOR. URL, user and password come from the system properties bceid.db.url,
 * bceid.db.user and bceid.db.password.
 */
public class OracleCursorDataSource extends PGSimpleDataSource {

	/**
	 * Points the data source at the bceid database, unless the system properties say otherwise.
	 */
	public OracleCursorDataSource() {
		setURL(System.getProperty("bceid.db.url", "jdbc:postgresql://localhost:5432/bceid"));
		setUser(System.getProperty("bceid.db.user", "bceid"));
		setPassword(System.getProperty("bceid.db.password", "bceid"));
	}

	public Connection getConnection(String user, String password) throws SQLException {
		Connection connection = super.getConnection(user, password);
		connection.setAutoCommit(false);
		return (Connection) wrap(Connection.class, connection);
	}

	private static Object wrap(Class type, Object target) {
		return Proxy.newProxyInstance(type.getClassLoader(), new Class[] { type }, (proxy, method, args) -> {
			if (type == CallableStatement.class && method.getName().equals("registerOutParameter")
					&& args.length == 2 && args[1].equals(OracleTypes.CURSOR)) {
				args[1] = Types.REF_CURSOR;
			}
			Object result = invoke(method, target, args);
			if (method.getName().equals("prepareCall")) {
				return wrap(CallableStatement.class, result);
			}
			return result;
		});
	}

	private static Object invoke(Method method, Object target, Object[] args) throws Throwable {
		try {
			return method.invoke(target, args);
		} catch (InvocationTargetException e) {
			throw e.getCause();
		}
	}
}
