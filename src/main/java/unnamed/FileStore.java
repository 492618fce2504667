/*
 * Looks up the file for a cache key and writes content for a key; Builder creates instances.
 */
package unnamed;

import java.io.File;

public interface FileStore {
    File getFile(CacheKey2 key);

    void write(CacheKey2 key, GoPremiumBinding writer);

    public interface Builder {
        FileStore build();
    }
}
