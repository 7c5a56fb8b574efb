/*
 * Runs a standalone check that starts a Hibernate connector from an XML factory file and wires it
 * into a helper in standalone mode. It then inserts two item rows through native SQL, the second
 * inside a begin/end pair nested within the first. Row ids come from a shared static counter.
 */
package test;

import com.viettel.eafs.dataaccess.connector.HibernateConnector;
import com.viettel.eafs.dataaccess.helper.HibernateHelper;

import org.hibernate.Session;

public class TestHibernateHelperAlone {
	private static HibernateConnector hiberConn;
	private static HibernateHelper hiberHelper;
	/**
	 * Pre-incremented per insert, so the outer insert gets id 31 and the nested one 32.
	 */
	private static int counter = 30;

	public static void main(String[] args) {
		try {
			hiberConn = new HibernateConnector();
			hiberConn.setFactoryConfigFilePath("test/hibernateFactories.xml");
			hiberConn.startup();

			hiberHelper = new HibernateHelper();
			hiberHelper.setConnector(hiberConn);
			hiberHelper.setStandaloneMode(true);

			TestHibernateHelperAlone agent = new TestHibernateHelperAlone();
			agent.insertNewItemRecursive();
		} catch (Throwable tw) {
			tw.printStackTrace();
		} finally {
			// Shuts the connector down after success or after the stack trace is printed.
			hiberConn.shutdown();
		}
	}

	private HibernateHelper getHelper() {
		return hiberHelper;
	}

	private Session getSession() {
		return getHelper().getSession();
	}

	private void insertNewItemRecursive() throws Throwable {
		getHelper().begin();
		try {
			String sql = "insert into item(id, description, stt) values(" + (++counter)
					+ ", 'content of insertNewItemRecursive @ " + System.currentTimeMillis() + "', 777)";
			getSession().createSQLQuery(sql).executeUpdate();

			// nested begin/end inside an already open unit of work
			insertNewItem();
		} catch (Throwable tw) {
			// Failures from either insert land here; end is skipped and the Throwable propagates
			// to main.
			getHelper().rollback();
			throw tw;
		}
		getHelper().end();
	}

	private void insertNewItem() throws Throwable {
		getHelper().begin();
		String sql = "insert into item(id, description, stt) values(" + (++counter) + ", 'content @ of insertNewItem " + System.currentTimeMillis()
				+ "', 777)";
		getSession().createSQLQuery(sql).executeUpdate();
		getHelper().end();
	}

}
