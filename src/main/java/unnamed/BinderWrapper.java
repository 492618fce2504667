/*
 * Adapts a raw IBinder to the IInterface contract by returning the wrapped binder from asBinder.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public class BinderWrapper implements IInterface {
  public final IBinder binder;

  public BinderWrapper(IBinder binder) {
    this.binder = binder;
  }

  @Override
  public final IBinder asBinder() {
    return binder;
  }
}
