/*
 * Client for ILoadedInstanceCreator. newNativeLibraryLoader takes a parcel from a(), writes both
 * object wrappers into it with e.c and passes it with code 1 to b. It then reads a strong binder
 * from the reply and turns that binder into an INativeLibraryLoader.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.vr.dynamite.client.ILoadedInstanceCreator;
import com.google.vr.dynamite.client.INativeLibraryLoader;
import com.google.vr.dynamite.client.IObjectWrapper;

public final class NativeLoaderCreator extends com.google.ar.core.dependencies.c implements ILoadedInstanceCreator {
    @Override
    public final INativeLibraryLoader newNativeLibraryLoader(IObjectWrapper iObjectWrapper, IObjectWrapper iObjectWrapper2) throws RemoteException {
        Parcel data = a();
        com.google.ar.core.dependencies.e.c(data, iObjectWrapper);
        com.google.ar.core.dependencies.e.c(data, iObjectWrapper2);
        Parcel reply = b(1, data);
        IBinder binder = reply.readStrongBinder();
        INativeLibraryLoader iNativeLibraryLoader;
        // A null binder in the reply yields a null loader instead of a proxy.
        if (binder == null) {
            iNativeLibraryLoader = null;
        } else {
            // Use the local implementation when in-process, otherwise a binder proxy.
            IInterface localInterface = binder.queryLocalInterface("com.google.vr.dynamite.client.INativeLibraryLoader");
            iNativeLibraryLoader = localInterface instanceof INativeLibraryLoader ? (INativeLibraryLoader) localInterface
                    : new NativeLibraryLoaderProxy(binder, "com.google.vr.dynamite.client.INativeLibraryLoader");
        }
        // The reply is recycled only after the binder has been read from it.
        reply.recycle();
        return iNativeLibraryLoader;
    }

    /**
     * The binder and the interface descriptor go straight to the superclass.
     */
    public NativeLoaderCreator(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
