/*
 * Builds a log message about the geofences-enabled server config when invoked: mode 0 reports the
 * received value, and any other mode reports that the status stayed the same, both embedding the
 * captured boolean.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class GeofenceStatusMessage implements Function0 {
    public final boolean enabled;
    public final byte mode;

    public GeofenceStatusMessage(byte mode, boolean enabled) {
        this.mode = mode;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        boolean enabled = this.enabled;
        switch (this.mode) {
            case 0:
                return "Geofences enabled server config value " + enabled + " received.";
            default:
                return "Geofences enabled status of `" + enabled + "` was unchanged during server config update.";
        }
    }
}
