// Stand-in for the EIS behind the four connection factories that SecTestBean.hitEIS looks up.
package eis;

import javax.naming.Reference;
import javax.resource.NotSupportedException;
import javax.resource.ResourceException;
import javax.resource.cci.*;
import javax.resource.spi.SecurityException;

public class EisConnectionFactory implements ConnectionFactory
{
   private String _userName;
   private Reference _reference;

   // The user that the container signs on to the EIS with for this factory.
   public void setUserName(String userName)
   {
      _userName = userName;
   }

   public Connection getConnection() throws ResourceException
   {
      if (_userName == null)
         throw new SecurityException("EIS sign-on refused: no user name");
      return new EisConnection(_userName);
   }

   public Connection getConnection(ConnectionSpec spec) throws ResourceException
   {
      throw new NotSupportedException("ConnectionSpec");
   }

   public RecordFactory getRecordFactory() throws ResourceException
   {
      throw new NotSupportedException("RecordFactory");
   }

   public ResourceAdapterMetaData getMetaData() throws ResourceException
   {
      throw new NotSupportedException("ResourceAdapterMetaData");
   }

   public void setReference(Reference reference)
   {
      _reference = reference;
   }

   public Reference getReference()
   {
      return _reference;
   }
}

class EisConnection implements Connection, ConnectionMetaData
{
   private final String _userName;

   EisConnection(String userName)
   {
      _userName = userName;
   }

   public ConnectionMetaData getMetaData() { return this; }
   public String getUserName() { return _userName; }
   public String getEISProductName() { return "EIS stand-in"; }
   public String getEISProductVersion() { return "1.0"; }
   public void close() {}

   public Interaction createInteraction() throws ResourceException
   {
      throw new NotSupportedException("Interaction");
   }

   public LocalTransaction getLocalTransaction() throws ResourceException
   {
      throw new NotSupportedException("LocalTransaction");
   }

   public ResultSetInfo getResultSetInfo() throws ResourceException
   {
      throw new NotSupportedException("ResultSetInfo");
   }
}
