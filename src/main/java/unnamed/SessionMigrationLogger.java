/*
 * Produces a value on demand from a shared map, chosen by the mode byte. Mode 0 builds a
 * completion message counting the map's entries, for example "Migrated 3 sessions." for three
 * entries. Modes 1 and up pass the map to helpers outside this class.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class SessionMigrationLogger implements NoArgFunction {
    public final LinkedHashMap map;
    public final byte mode;

    public SessionMigrationLogger(LinkedHashMap map, byte mode) {
        this.mode = mode;
        this.map = map;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // Size is read when invoke runs, so entries added after construction are counted.
                return "Migration for sealed sessions completed. Migrated " + this.map.size() + " sessions.";
            case 1:
                return bo.app.c8.a(this.map);
            default:
                return bo.app.qh.a(this.map);
        }
    }

}
