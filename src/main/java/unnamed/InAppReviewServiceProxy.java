/*
 * Client-side binder proxy. sendBundle marshals the interface token, a string, the bundle and the
 * callback binder into a pooled Parcel and transacts code 2 on the wrapped IBinder; asBinder
 * exposes that same binder.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class InAppReviewServiceProxy implements RemoteBundleService, IInterface {
    public InAppReviewServiceProxy(IBinder iBinder) {
        this.binder = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    @Override
    public final void sendBundle(String str, Bundle bundle, ReviewCallback reviewCallback) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken("com.google.android.play.core.inappreview.protocol.IInAppReviewService");
        obtain.writeString(str);
        int i = ConstantsHolder3.defaultValue;
        // The leading 1 marks the bundle as present before its contents, so a null bundle fails at
        // writeToParcel.
        obtain.writeInt(1);
        bundle.writeToParcel(obtain, 0);
        obtain.writeStrongBinder(reviewCallback);
        try {
            // Flag 1 is FLAG_ONEWAY, so no reply parcel is passed and the call does not wait for
            // the service.
            this.binder.transact(2, obtain, null, 1);
        } finally {
            obtain.recycle();
        }
    }

    public final IBinder binder;
}
