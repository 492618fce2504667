/*
 * Returns the system ConnectivityManager, looked up from the stored Context each time get is
 * called.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;

/** Provides a ConnectivityManager from a given context. */
public final class ContextConnectivitySupplier implements Lazy3 {
  public final Context context;

  public ContextConnectivitySupplier(Context context) {
    this.context = context;
  }

  @Override
  public final Object get() {
    // The cast only narrows the type, and the result is handed back as Object.
    return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
  }
}
