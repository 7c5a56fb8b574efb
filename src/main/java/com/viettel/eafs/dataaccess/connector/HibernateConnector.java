/*
 * Wraps a Hibernate SessionFactory built from a configuration resource path: set the path, call
 * startup, read the factory, then call shutdown to close it.
 */
package com.viettel.eafs.dataaccess.connector;

import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;

public class HibernateConnector {
	private String factoryConfigFilePath;
	private SessionFactory sessionFactory;

	public void setFactoryConfigFilePath(String factoryConfigFilePath) {
		this.factoryConfigFilePath = factoryConfigFilePath;
	}

	public SessionFactory getSessionFactory() {
		return sessionFactory;
	}

	public void startup() {
		// Before startup runs, getSessionFactory returns null.
		sessionFactory = new Configuration().configure(factoryConfigFilePath).buildSessionFactory();
	}

	public void shutdown() {
		if (sessionFactory != null) {
			sessionFactory.close();
		}
	}
}
