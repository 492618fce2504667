/*
 * Gathers many unrelated zero-argument producers into one class, and the byte id given at
 * construction picks which branch invoke runs. Depending on the id, a call returns one of the
 * following: a fixed message string, a new Moshi instance, a new NoOpHandler, or the result of a
 * static call on another class. For id 8 the call throws instead. Nothing is cached, so each call
 * recomputes its value.
 */
package unnamed;

import com.braze.ui.actions.UriAction;
import com.braze.ui.support.ViewUtils;
import com.squareup.moshi.Moshi;

public final class DefaultSupplier implements Producer {
    /**
     * Set once in either constructor and read on every invoke call; it is the only state the class
     * keeps.
     */
    public final byte id;

    public DefaultSupplier(byte id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        switch (id) {
            case 0:
                return UriAction.k();
            case 1:
                return UriAction.c();
            case 2:
                return ViewUtils.d();
            case 3:
                return ViewUtils.b();
            case 4:
                {
                    // A default builder with nothing registered here, so every call for id 4
                    // yields a separate Moshi instance.
                    Moshi.a builder = new Moshi.a();
                    return new Moshi(builder);
                }
            case 5:
                return "Remote zip url is empty. No local URL will be created.";
            case 6:
                return "Unpack directory is blank. Zip file not unpacked.";
            case 7:
                return new NoOpHandler();
            case 8:
                // Id 8 never returns a value: each invoke call throws this exception.
                throw new IllegalStateException("Expedited WorkRequests require a Worker to provide an implementation for `getForegroundInfo()`");
            case 9:
                return bo.app.a3.a();
            case 10:
                return "Failed to get active network information. Ensure the permission android.permission.ACCESS_NETWORK_STATE is defined in your AndroidManifest.xml";
            case 11:
                return "Exception while logging result: ";
            case 12:
                return bo.app.b8.b();
            case 13:
                return bo.app.b9.d();
            case 14:
                return bo.app.bi.c();
            case 15:
                return bo.app.bi.f();
            case 16:
                return "Custom attribute key cannot be null.";
            case 17:
                return bo.app.c5.g();
            case 18:
                return bo.app.c5.e();
            case 19:
                return bo.app.c8.a();
            case 20:
                return bo.app.cc.b();
            case 21:
                return bo.app.d3.n();
            case 22:
                return bo.app.d3.f();
            case 23:
                return bo.app.d3.a();
            case 24:
                return bo.app.d5.m();
            case 25:
                return bo.app.d7.a();
            case 26:
                return "Received null or blank geofence Json. Not parsing.";
            case 27:
                return bo.app.f7.c();
            case 28:
                return bo.app.f7.d();
            // Reached by ids 29 to 127 and by negative ids, since a byte ranges from -128 to 127.
            default:
                return bo.app.f9.o();
        }
    }

    public DefaultSupplier(Object owner, byte id) {
        this.id = id;
    }
}
