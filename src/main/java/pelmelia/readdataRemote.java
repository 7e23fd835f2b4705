package pelmelia;

import com.mathworks.toolbox.javabuilder.pooling.Poolable;

import java.rmi.RemoteException;

/**
 * This is the remote form of readdata, and its methods throw RemoteException instead of
 * MWException.
 */
public interface readdataRemote extends Poolable
{
  public Object[] read_allmat(Object... args) throws RemoteException;
  /**
   * Disposes this remote instance of readdataRemote.
   * @throws java.rmi.RemoteException An error has occurred during the function call
   */
  void dispose() throws RemoteException;
}
