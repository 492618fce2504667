/*
 * Declares a factory that builds a cache source from options and context, and a shared check that
 * a cache directory path is present.
 */
package unnamed;

public interface CacheDirValidator {
    CacheSource create(CacheOptions cacheOptions, CacheContext cacheContext);

    static boolean isCacheDirValid(SerializationLogger serializationLogger, String str) {
        // Only null and "" are rejected; a path of spaces passes and returns true.
        if (str == null || str.isEmpty()) {
            serializationLogger.log(LogLevel2.INFO, "No cached dir path is defined in options.");
            return false;
        }
        return true;
    }
}
