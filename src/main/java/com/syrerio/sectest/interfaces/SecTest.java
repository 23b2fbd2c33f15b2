/*
 * Remote view of the bean's four string-returning methods; each call crosses the EJB remote
 * boundary and can throw RemoteException.
 */
package com.syrerio.sectest.interfaces;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface SecTest extends EJBObject {
   
   public String getMessage() throws RemoteException;
   public String getAdminMessage() throws RemoteException;  
   public String showRoles() throws RemoteException;  
   public String hitEIS() throws RemoteException;
}
