/*
 * Counts nested begin/end calls so that, in standalone mode, only the outermost pair opens and
 * commits a transaction on the factory's current session, while inner pairs just adjust the count.
 */
package com.viettel.eafs.dataaccess.helper;

import com.viettel.eafs.dataaccess.connector.HibernateConnector;

import org.hibernate.Session;

public class HibernateHelper {
	private HibernateConnector connector;
	private boolean standaloneMode;
	private int depth;

	public void setConnector(HibernateConnector connector) {
		this.connector = connector;
	}

	public void setStandaloneMode(boolean standaloneMode) {
		this.standaloneMode = standaloneMode;
	}

	public Session getSession() {
		return connector.getSessionFactory().getCurrentSession();
	}

	public void begin() {
		// The post-increment tests the old depth, so only the 0-to-1 step starts a transaction.
		if (depth++ == 0 && standaloneMode) {
			getSession().beginTransaction();
		}
	}

	public void end() {
		if (--depth == 0 && standaloneMode) {
			getSession().getTransaction().commit();
		}
	}

	public void rollback() {
		// Resetting depth makes the next begin open a fresh transaction.
		depth = 0;
		if (standaloneMode) {
			getSession().getTransaction().rollback();
		}
	}
}
