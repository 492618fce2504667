/*
 * Android binder interface that sends a Bundle, tagged with a channel string, together with a
 * BundleCallback.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteBundleService extends IInterface
{
    void sendBundle(String channel, Bundle bundle, BundleCallback callback) throws RemoteException;
}
