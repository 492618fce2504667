/*
 * Defines caching policies as four constants plus base defaults. Each policy answers whether raw
 * data, decoded resources or transformed results may be cached, and whether a given data source
 * calls for a remote fetch. Each answer depends on the i23 data-source value and, for transformed
 * results, the d04 encode strategy. The constants are anonymous subclasses that override the four
 * predicates, and AUTOMATIC overrides none of them, so it keeps the base answers.
 */
package unnamed;

public abstract class CacheStrategy {
    public static final CacheStrategy AUTOMATIC;
    public static final CacheStrategy ALL;

    public static final CacheStrategy NONE;
    public static final CacheStrategy DATA;

    /**
     * By default only a REMOTE source calls for fetching; sources already cached or local do not.
     */
    public boolean allowsRemoteFetch(i23 dataSource) {
        return dataSource == i23.REMOTE;
    }

    public boolean isDataCacheable() {
        return true;
    }

    public boolean isResourceCacheable() {
        return true;
    }

    /**
     * The default ignores the alternate-key flag and the encode strategy: any result not already
     * read from the resource disk cache or the memory cache may be cached after transforming, so a
     * LOCAL source gives true and a MEMORY_CACHE source gives false.
     */
    public boolean isTransformedCacheable(boolean z, i23 dataSource, d04 encodeStrategy) {
        return dataSource != i23.RESOURCE_DISK_CACHE && dataSource != i23.MEMORY_CACHE;
    }

    static {
        // NONE answers false to every question, so nothing is cached and no remote fetch is
        // allowed.
        NONE = new CacheStrategy() {
            @Override
            public final boolean isDataCacheable() {
                return false;
            }

            @Override
            public final boolean isResourceCacheable() {
                return false;
            }

            @Override
            public final boolean allowsRemoteFetch(i23 dataSource) {
                return false;
            }

            @Override
            public final boolean isTransformedCacheable(boolean isFromAlternateCacheKey, i23 dataSource, d04 encodeStrategy) {
                return false;
            }
        };
        // DATA caches raw data only; a remote fetch is allowed for every source except the data
        // disk cache and the memory cache, so a LOCAL source also yields true.
        DATA = new CacheStrategy() {
            @Override
            public final boolean isDataCacheable() {
                return true;
            }

            @Override
            public final boolean isResourceCacheable() {
                return false;
            }

            @Override
            public final boolean allowsRemoteFetch(i23 dataSource) {
                return (dataSource == i23.DATA_DISK_CACHE || dataSource == i23.MEMORY_CACHE) ? false : true;
            }

            @Override
            public final boolean isTransformedCacheable(boolean isFromAlternateCacheKey, i23 dataSource, d04 encodeStrategy) {
                return false;
            }
        };
        // This strategy is created but not kept in any field.
        new CacheStrategy() {
            @Override
            public final boolean isDataCacheable() {
                return false;
            }

            @Override
            public final boolean isResourceCacheable() {
                return true;
            }

            @Override
            public final boolean allowsRemoteFetch(i23 dataSource) {
                return false;
            }

            @Override
            public final boolean isTransformedCacheable(boolean isFromAlternateCacheKey, i23 dataSource, d04 encodeStrategy) {
                // Same transformed-cache rule as the base default.
                return dataSource != i23.RESOURCE_DISK_CACHE && dataSource != i23.MEMORY_CACHE;
            }
        };
        // ALL caches data and resources, but caches transformed output only when encodeStrategy is
        // TRANSFORMED and the source is LOCAL, or is DATA_DISK_CACHE reached through an alternate
        // key. So (true, DATA_DISK_CACHE, TRANSFORMED) gives true and (false, DATA_DISK_CACHE,
        // TRANSFORMED) gives false.
        ALL = new CacheStrategy() {
            @Override
            public final boolean isDataCacheable() {
                return true;
            }

            @Override
            public final boolean isResourceCacheable() {
                return true;
            }

            @Override
            public final boolean allowsRemoteFetch(i23 dataSource) {
                return dataSource == i23.REMOTE;
            }

            @Override
            public final boolean isTransformedCacheable(boolean isFromAlternateCacheKey, i23 dataSource, d04 encodeStrategy) {
                return ((isFromAlternateCacheKey && dataSource == i23.DATA_DISK_CACHE) || dataSource == i23.LOCAL) && encodeStrategy == d04.TRANSFORMED;
            }
        };
        // AUTOMATIC keeps every base default.
        AUTOMATIC = new CacheStrategy() {
        };
    }
}
