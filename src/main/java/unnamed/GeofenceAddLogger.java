/*
 * Supplies text about one geofence on demand: kind 0 builds an adding-to-local-storage message
 * from the geofence's string form, and any other kind delegates to bo.app.j9.a.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class GeofenceAddLogger implements Function0 {
    public final byte kind;
    public final Geofence geofence;

    public GeofenceAddLogger(Geofence geofence, byte b) {
        this.kind = b;
        this.geofence = geofence;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "Adding new geofence to local storage: " + this.geofence;
            default:
                return bo.app.j9.a(this.geofence);
        }
    }
}
