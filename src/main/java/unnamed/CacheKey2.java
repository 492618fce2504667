package unnamed;

/**
 * The cache key the disk cache (FileStore) files entries under: Glide's Key, under the name the
 * copied cache classes use.
 */
public interface CacheKey2 extends com.bumptech.glide.load.Key {
}
