/*
 * Builds a value from the stored list when invoked. Selector 0 gives a message with the list's
 * size, 1 passes the list to bo.app.b9.a, and any other selector passes it to bo.app.og.a.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.jvm.functions.Function0;

public final class GeofenceListSupplier implements Function0 {
    public final ArrayList receivedGeofences;
    public final byte switching_field;

    public GeofenceListSupplier(ArrayList arrayList, byte b) {
        this.switching_field = b;
        this.receivedGeofences = arrayList;
    }

    @Override
    public final Object invoke() {
        ArrayList arrayList = this.receivedGeofences;
        switch (this.switching_field) {
            case 0:
                // The size is read at invoke time, so later changes to the list show up; an empty
                // list reports 0.
                return "Received new geofence list of size: " + arrayList.size();
            case 1:
                return bo.app.b9.a(arrayList);
            default:
                return bo.app.og.a(arrayList);
        }
    }
}
