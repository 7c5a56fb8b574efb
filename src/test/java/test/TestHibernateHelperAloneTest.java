/*
 * Runs TestHibernateHelperAlone.main, then builds a standalone helper on the same configuration to
 * check nested transaction handling and that rows 31 and 32 with stt 777 exist.
 */
package test;

import static org.junit.Assert.*;

import com.viettel.eafs.dataaccess.connector.HibernateConnector;
import com.viettel.eafs.dataaccess.helper.HibernateHelper;

import org.junit.Test;

public class TestHibernateHelperAloneTest {
	@Test
	public void mainCommitsBothItemsAndNestedEndKeepsTransactionOpen() {
		TestHibernateHelperAlone.main(null);
		HibernateConnector connector = new HibernateConnector();
		connector.setFactoryConfigFilePath("test/hibernateFactories.xml");
		connector.startup();
		HibernateHelper helper = new HibernateHelper();
		helper.setConnector(connector);
		helper.setStandaloneMode(true);
		helper.begin();
		helper.begin();
		// Depth falls from 2 to 1, so nothing commits yet.
		helper.end();
		assertTrue(helper.getSession().getTransaction().isActive());
		Object count = helper.getSession().createSQLQuery("select count(*) from item where id in (31, 32) and stt = 777").uniqueResult();
		// Depth reaches 0 and commits; the count was read beforehand, so the final assertion needs
		// no open session.
		helper.end();
		connector.shutdown();
		assertEquals(2, ((Number) count).intValue());
	}
}
