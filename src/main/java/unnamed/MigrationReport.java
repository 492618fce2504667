/*
 * Builds a log message about a migration from the given map. Kind 0 reports campaigns and kind 1
 * sessions, each using the map's size; other kinds return whatever bo.app.qh.a builds from the
 * map.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MigrationReport implements NullaryFunction {
    public final byte kind;
    /**
     * Kinds 0 and 1 read only its size.
     */
    public final LinkedHashMap migrated;

    public MigrationReport(LinkedHashMap map, byte kind) {
        this.kind = kind;
        this.migrated = map;
    }

    @Override
    public final Object invoke() {
        Map map = this.migrated;
        switch (this.kind) {
            case 0:
                return "Migration for push max campaigns completed successfully. Migrated " + map.size() + " campaigns.";
            case 1:
                return "Migration for sealed sessions completed. Migrated " + map.size() + " sessions.";
            default:
                return bo.app.qh.a(map);
        }
    }
}
