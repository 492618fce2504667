/*
 * Holds a Context and a LocationManager together with a mutable LocationFix that records whether a
 * fix exists and its timestamp. A static field can hold a shared instance.
 */
package unnamed;

import android.content.Context;
import android.location.LocationManager;

public final class LocationCache {

    public final LocationFix state;
    public final Context context;

    public final LocationManager locationManager;

    public static LocationCache instance;

    public LocationCache(Context context, LocationManager locationManager) {
        this.state = new LocationFix();
        this.context = context;
        this.locationManager = locationManager;
    }

    public static final class LocationFix {
        public boolean hasFix;
        public long timestamp;

    }

}
