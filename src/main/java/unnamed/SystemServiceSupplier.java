/*
 * Supplies the ConnectivityManager system service from the stored context whenever get() is
 * called.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;

public final class SystemServiceSupplier implements com.bumptech.glide.util.GlideSuppliers.GlideSupplier {
    public final Context context;

    public SystemServiceSupplier(Context context2) {
        this.context = context2;
    }

    @Override
    public final Object get() {
        // The name matches Context.CONNECTIVITY_SERVICE.
        return (ConnectivityManager) this.context.getSystemService("connectivity");
    }
}
