package com.syrerio.sectest.client;

import java.rmi.AccessException;
import java.util.Properties;
import java.util.concurrent.Callable;

import javax.naming.Context;
import javax.naming.InitialContext;

import com.syrerio.sectest.interfaces.SecTest;
import com.syrerio.sectest.interfaces.SecTestHome;

/**
 * Signs on as the user given on the command line and calls each method of the SecTest bean.
 */
public class SecTestClient
{
   public static void main(String[] args) throws Exception
   {
      SecTest bean = signOn(args[0], args[1]);
      print("getMessage", bean::getMessage);
      print("getAdminMessage", bean::getAdminMessage);
      print("showRoles", bean::showRoles);
      print("hitEIS", bean::hitEIS);
   }

   // Signs on to the container as the given user and creates the bean.
   public static SecTest signOn(String user, String password) throws Exception
   {
      Properties props = new Properties();
      props.put(Context.SECURITY_PRINCIPAL, user);
      props.put(Context.SECURITY_CREDENTIALS, password);
      Context ctx = new InitialContext(props);
      return ((SecTestHome) ctx.lookup(SecTestHome.JNDI_NAME)).create();
   }

   // A call that the container refuses is printed, and the rest still run.
   private static void print(String name, Callable<String> call) throws Exception
   {
      try
      {
         System.out.println(call.call());
      } catch (AccessException e)
      {
         System.out.println(name + " refused: " + e);
      }
   }
}
