/*
 * Binder interface with a warm-up call and a token request, each taking a Bundle and a callback
 * and able to throw RemoteException.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteCallbackService extends IInterface {
  public abstract void warmUp(Bundle b, IntegrityTokenCallback callback) throws RemoteException;
  
  public abstract void requestToken(Bundle b, WarmUpIntegrityTokenCallback w) throws RemoteException;
}
