package com.syrerio.sectest.interfaces;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * COMP_NAME is for lookup through an ejb-ref in java:comp/env, and JNDI_NAME is the direct name.
 */
public interface SecTestHome extends EJBHome {
	// Nome del componente nell'ambiente JNDI locale
	public static final String COMP_NAME = "java:comp/env/ejb/SecTest";
	// Nome JNDI
	public static final String JNDI_NAME = "ejb/SecTest";
	
	// Il metodo create per accedere al bean
	public SecTest create () throws CreateException, RemoteException;	
}
