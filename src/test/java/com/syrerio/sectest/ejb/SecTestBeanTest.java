/*
 * Checks the SecTest bean's role rules by signing on as different users through the client's
 * signOn and calling each bean method. The expected results cast alice as in SecUsers but not
 * SecAdmins, bob as in SecAdmins but not SecUsers, carol as in both SecUsers and AdminUsers, and
 * dave as in neither. hitEIS is checked both through the container and on a bean built directly.
 */
package com.syrerio.sectest.ejb;

import static com.syrerio.sectest.client.SecTestClient.signOn;
import static org.junit.Assert.*;

import java.rmi.AccessException;

import org.junit.Test;

/**
 * Each test signs on through the container as the client does.
 */
public class SecTestBeanTest
{
   @Test
   public void getMessageAnswersSecUsersOnly() throws Exception
   {
      assertTrue(signOn("alice", "alicepw").getMessage().contains("SecUsers role"));
      try
      {
         // A refused call throws AccessException and skips fail, so only a call that returns fails
         // the test.
         signOn("bob", "bobpw").getMessage();
         fail("bob is not in SecUsers");
      } catch (AccessException expected) {}
   }

   @Test
   public void getAdminMessageAnswersSecAdminsOnly() throws Exception
   {
      assertTrue(signOn("bob", "bobpw").getAdminMessage().contains("SecAdmins role"));
      try
      {
         signOn("alice", "alicepw").getAdminMessage();
         fail("alice is not in SecAdmins");
      } catch (AccessException expected) {}
   }

   @Test
   public void showRolesReportsEachRole() throws Exception
   {
      assertTrue(signOn("carol", "carolpw").showRoles()
                    .endsWith("In SecUsers = true; In AdminUsers = true"));
      assertTrue(signOn("dave", "davepw").showRoles()
                    .endsWith("In SecUsers = false; In AdminUsers = false"));
   }

   @Test
   public void hitEISSignsOnWithEachFactorysUser() throws Exception
   {
      String eis = signOn("dave", "davepw").hitEIS();
      // n runs from 1 to 4: each factory must report its own EIS user, such as eisuser3 for
      // eis/SecTestConnection3.
      for (int n = 1; n <= 4; n++)
      {
         assertTrue(eis, eis.contains("eis/SecTestConnection" + n
                                      + ": ***** User name and password passed to EIS --> eisuser" + n + "**"));
      }
   }

   @Test
   public void hitEISShowsAFailingLookupInline()
   {
      // Outside the container java:comp/env holds no factory, so every lookup fails.
      String eis = new SecTestBean().hitEIS();
      // The string opens with the first factory's error, and the fourth factory's error must
      // appear too, so a failing lookup does not stop the later ones.
      assertTrue(eis, eis.startsWith("eis/SecTestConnection1: ERROR: Caught Exception -> "));
      assertTrue(eis, eis.contains("eis/SecTestConnection4: ERROR: Caught Exception -> "));
   }
}
