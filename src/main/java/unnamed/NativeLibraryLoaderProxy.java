/*
 * Client-side Binder proxy for a native library loader. Each method writes the string into the
 * Parcel from a(), passes it with a transaction code to b(), then reads one number from the
 * returned Parcel and recycles it.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.vr.dynamite.client.INativeLibraryLoader;

public final class NativeLibraryLoaderProxy extends com.google.ar.core.dependencies.c implements INativeLibraryLoader {

    public NativeLibraryLoaderProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }

    @Override
    public final int checkVersion(String str) throws RemoteException {
        Parcel data = a();
        data.writeString(str);
        // The version check sends code 2 and reads an int, while loading sends code 1 and reads a
        // long.
        Parcel reply = b(2, data);
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }

    @Override
    public final long initializeAndLoadNativeLibrary(String str) throws RemoteException {
        Parcel data = a();
        data.writeString(str);
        Parcel reply = b(1, data);
        long readLong = reply.readLong();
        reply.recycle();
        return readLong;
    }
}
