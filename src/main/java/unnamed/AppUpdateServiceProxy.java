/*
 * A Binder proxy that sends requests to a remote app-update service. Each call writes the
 * interface token, a package name, a present-marker followed by the Bundle, and a callback binder.
 * It then sends a one-way transaction and recycles the parcel. The two methods differ only in the
 * transaction code (2 or 3) and in the callback type. Results can only come back through the
 * callback binder, never through a reply parcel.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class AppUpdateServiceProxy implements zqe, IInterface {

    public final IBinder binder;

    public AppUpdateServiceProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }

    @Override
    public void c(final String packageName, final Bundle bundle, final yre callback) throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.play.core.appupdate.protocol.IAppUpdateService");
        data.writeString(packageName);
        int ignored = pqe.a;
        // Marks the bundle as present before writing it.
        data.writeInt(1);
        // The caller must pass a non-null bundle, because writeToParcel is called on it directly.
        bundle.writeToParcel(data, 0);
        // The callback goes across as a strong binder, so the remote side can call back into it
        // after this one-way call returns.
        data.writeStrongBinder(callback);

        try {
            // One-way call, so no reply parcel.
            this.binder.transact(2, data, null, 1);
        } finally {
            // The parcel is recycled in finally, so the pooled parcel goes back even when transact
            // throws RemoteException.
            data.recycle();
        }
    }

    @Override
    public void f(final String packageName, final Bundle bundle, final vre callback) throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.play.core.appupdate.protocol.IAppUpdateService");
        data.writeString(packageName);
        int ignored = pqe.a;
        // Marks the bundle as present before writing it.
        data.writeInt(1);
        bundle.writeToParcel(data, 0);
        data.writeStrongBinder(callback);

        try {
            // One-way call, so no reply parcel.
            this.binder.transact(3, data, null, 1);
        } finally {
            data.recycle();
        }
    }
}
