/*
 * Carries a ResultInterface binder across a Parcel. Writing parcels the binder of the held service
 * and creates a local stub on the first write. Reading turns the binder back into the same-process
 * object, or into a proxy over it. The CREATOR and writeToParcel are the two halves of that round
 * trip, and the service field is the state they share.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public class CallbackParcelable implements Parcelable {
    /**
     * Null until the CREATOR sets it, or until writeToParcel creates a stub.
     */
    public ResultInterface service;
    public final class ServiceStub extends ResultInterface.Stub {
        public ServiceStub() {
            // Registers the stub under DESCRIPTOR, so queryLocalInterface on its binder returns
            // the stub itself when the parcel is read in the same process.
            this.attachInterface(this, ResultInterface.DESCRIPTOR);
        }
    }
    public static final Parcelable.Creator<CallbackParcelable> CREATOR =
            new Parcelable.Creator<CallbackParcelable>() {

                @Override
                public CallbackParcelable createFromParcel(Parcel in) {
                    CallbackParcelable target = new CallbackParcelable();
                    IBinder binder = in.readStrongBinder();
                    int transactionCode = ResultInterface.Stub.TRANSACTION_CODE;
                    ResultInterface service;
                    // A parcel written with a null binder gives an object whose service is null,
                    // and a later write on it creates a new stub.
                    if (binder == null) {
                        service = null;
                    } else {
                        // Use the local interface in this process, else reach the binder through a proxy
                        IInterface local = binder.queryLocalInterface(ResultInterface.DESCRIPTOR);
                        if (local instanceof ResultInterface) {
                            service = (ResultInterface) local;
                        } else {
                            ResultInterface.Stub.Proxy proxy = new ResultInterface.Stub.Proxy();
                            proxy.remote = binder;
                            service = proxy;
                        }
                    }
                    target.service = service;
                    return target;
                }

                @Override
                public CallbackParcelable[] newArray(int size) {
                    return new CallbackParcelable[size];
                }
            };

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The lock makes concurrent writes share one lazily created stub instead of each creating
        // its own.
        synchronized (this) {
            if (this.service == null) {
                this.service = new ServiceStub();
            }
            dest.writeStrongBinder(this.service.asBinder());
        }
    }

    /**
     * Does nothing here, and subclasses can override it.
     */
    public void onCallback(int resultCode, Bundle resultData) {}
}
