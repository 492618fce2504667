/*
 * A binder interface that reports either a result Bundle or an error Bundle; either call can throw
 * RemoteException.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface IBundleCallback extends IInterface {
    void onResultReceived(Bundle bundle) throws RemoteException;

    void onErrorReceived(Bundle bundle) throws RemoteException;
}
