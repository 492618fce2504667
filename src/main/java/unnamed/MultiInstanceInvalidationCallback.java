/*
 * Binder interface whose onInvalidation receives an array of strings from another process.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface MultiInstanceInvalidationCallback extends IInterface {
	/**
	 * Replacing each '$' yields androidx.room.IMultiInstanceInvalidationCallback.
	 */
	public static final String DESCRIPTOR = "androidx$room$IMultiInstanceInvalidationCallback".replace('$', '.');

	public abstract void onInvalidation(String[] strArr) throws RemoteException;
}
