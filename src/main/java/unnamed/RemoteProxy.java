/*
 * Client-side binder proxy that forwards an invalidated-table notification to a remote callback as
 * a single one-way transaction.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteProxy implements MultiInstanceInvalidationCallback {
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final void onInvalidation(String[] tables) throws RemoteException {
        Parcel _data = Parcel.obtain();
        try {
            // The token must match the descriptor the receiving side checks before it reads the
            // string array.
            _data.writeInterfaceToken(MultiInstanceInvalidationCallback.DESCRIPTOR);
            _data.writeStringArray(tables);
            // Transaction code 1 with FLAG_ONEWAY sends without waiting, so there is no reply
            // parcel to read.
            remote.transact(1, _data, null, 1);
        } finally {
            // Recycles the parcel even when transact throws.
            _data.recycle();
        }
    }
}
