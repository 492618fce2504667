/*
 * Keeps export targets in a concurrent map keyed by each target's name(); DEFAULT registers a JSON
 * and a CSV target. When two targets share a name, only the later one is kept.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class CodecRegistry {

    public static final CodecRegistry DEFAULT = new CodecRegistry(new ExportFormats.Json(), ExportFormats.Csv.INSTANCE);

    public final ConcurrentHashMap codecsByKey = new ConcurrentHashMap<>();

    public CodecRegistry(ExportTarget... exportTargetArr) {
        int length = exportTargetArr.length;
        for (int i = 0; i < length; i++) {
            ExportTarget exportTarget = exportTargetArr[i];
            codecsByKey.put(exportTarget.name(), exportTarget);
        }
    }
}
