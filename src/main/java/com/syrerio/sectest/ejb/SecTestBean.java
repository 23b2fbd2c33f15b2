/*
 * Session bean whose methods return strings that report security behaviour: two fixed messages,
 * the caller's membership in two roles, and the user name each of four resource connection
 * factories signs on with. The container passes in the session context through setSessionContext,
 * and showRoles reads it from the field. The public hitEIS joins the results of four calls to the
 * private overload. That overload looks a factory up in JNDI, opens and closes one connection, and
 * turns any exception into an error string.
 */
package com.syrerio.sectest.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.InitialContext;
import javax.resource.cci.Connection;
import javax.resource.cci.ConnectionFactory;

/**
 * SecTestBean is a session bean for testing declarative and programmatic security.
 */
public class SecTestBean implements SessionBean
{
   /**
    * Set only by setSessionContext; showRoles dereferences it, so it must be set before any
    * business method runs.
    */
   private SessionContext _sessionContext;
   
   public void setSessionContext(SessionContext ctx) 
      throws EJBException, RemoteException
   {
      _sessionContext = ctx;
   }

   public void ejbRemove() throws EJBException, RemoteException {}
   public void ejbActivate() throws EJBException, RemoteException {}
   public void ejbPassivate() throws EJBException, RemoteException {}

   public void ejbCreate()
      throws CreateException
   {
      System.out.println("SecTestBean#ejbCreate()");
   }

   // Restituisce il messaggio del test dichiarativo per il ruolo SecUsers
   public String getMessage()
   {
      // No role check happens in this code; every caller who reaches the method gets the same
      // text.
      return "EJB declarative test -> Only people in the SecUsers role should see this";
   }

   // Restituisce il messaggio del test dichiarativo per il ruolo SecAdmins
   public String getAdminMessage() {
      return "EJB declarative test -> Only people in the SecAdmins role should see this";
   }
      
   // Indica se il chiamante appartiene ai ruoli SecUsers e SecAdmins.
   public String showRoles() {
      String retVal = null;
  
      // For a caller only in SecUsers the result reads 'EJB programmatic test -> In SecUsers =
      // true; In AdminUsers = false'.
      boolean inSecUsers   = _sessionContext.isCallerInRole("SecUsers");
      boolean inAdminUsers = _sessionContext.isCallerInRole("SecAdmins");

      retVal = new StringBuffer().append("EJB programmatic test -> ")
                                 .append("In SecUsers = ")
                                 .append(inSecUsers)
                                 .append("; ")
                                 .append("In AdminUsers = ")
                                 .append(inAdminUsers).toString();
      return retVal;
   }
   
   // Testa quattro fabbriche di connessioni.
   public String hitEIS() {
      String retVal = null;

      // Factories are tried in order from one to four. Each private call catches its own
      // exceptions, so a failing factory puts an ERROR text in its slot without stopping the rest.
      retVal = new StringBuffer().append("eis/SecTestConnection1: ")
                                 .append(hitEIS("java:comp/env/eis/SecTestConnection1"))
                                 .append(" ")
                                 .append("eis/SecTestConnection2: ")
                                 .append(hitEIS("java:comp/env/eis/SecTestConnection2"))
                                 .append(" ")
                                 .append("eis/SecTestConnection3: ")
                                 .append(hitEIS("java:comp/env/eis/SecTestConnection3"))
                                 .append(" ")
                                 .append("eis/SecTestConnection4: ")
                                 .append(hitEIS("java:comp/env/eis/SecTestConnection4"))
                                 .toString();
      return retVal;
   }

   // Testa una singola fabbrica di connessioni.
   private String hitEIS(String factName) {
      String retVal = null;

      ConnectionFactory connectionFactory = null;
      Connection        connection        = null;
      
      try
      {
         InitialContext ctx = new InitialContext();
         connectionFactory  = (ConnectionFactory)
                              ctx.lookup(factName);
         connection         = connectionFactory.getConnection(); 
         
         // The metadata user name shows which identity the factory used to sign on to the
         // resource.
         String userName = connection.getMetaData().getUserName();
         retVal = new StringBuffer().append("***** User name and password passed to EIS --> ")
                                    .append(userName).append("**  ")
                                    .toString();
         // Reached only when every earlier step succeeded; on failure the catch block closes the
         // connection if one was opened.
         connection.close();

      } catch (Exception e)
      {
        retVal = new StringBuffer().append("ERROR: Caught Exception -> ")
                                   .append(e.toString()).toString();
        // Release a connection that was obtained before the failure.
        try { if (connection != null) connection.close(); } catch (Exception ignored) {}
      }
      
      // Never null, since either the try block or the catch block assigns it.
      return retVal;
   }
}
