/*
 * Defines cache rules as answers to four checks: whether decoded output may be cached, whether
 * resources may be cached at all, whether data from a given source may be cached, and whether a
 * resource may be cached given its source, key kind and encoding. Each public constant is an
 * anonymous subclass that overrides all four checks. The base methods give the answers for any
 * subclass that leaves a check out. No policy holds state, so callers pick a constant and query it
 * for each load.
 */
package unnamed;

/**
 * Decides which data sources and resources may be cached.
 */
public abstract class CachePolicy {

    // Keeps the default answer of every check.
    public static final CachePolicy DEFAULT = new CachePolicy() {
        @Override
        public boolean isDecodedCacheable() {
            return true;
        }

        @Override
        public boolean isResourceCacheable() {
            return true;
        }

        @Override
        public boolean isDataCacheable(DataSource dataSource) {
            // Only REMOTE data is stored; data from any other source gives false.
            return dataSource == DataSource.REMOTE;
        }

        @Override
        public boolean isResourceCacheableFor(
                boolean isFromAlternateCacheKey, DataSource dataSource, EncodingMode encodedSerializationAlg) {
            // A resource read back from the resource disk cache or the memory cache is not written
            // again; the alternate-key flag and the encoding are ignored.
            return (dataSource != DataSource.RESOURCE_DISK_CACHE && dataSource != DataSource.MEMORY_CACHE);
        }
    };

    /**
     * Caches nothing.
     */
    public static final CachePolicy NONE = new CachePolicy() {
        @Override
        public boolean isDecodedCacheable() {
            return false;
        }

        @Override
        public boolean isResourceCacheable() {
            return false;
        }

        @Override
        public boolean isDataCacheable(DataSource dataSource) {
            return false;
        }

        @Override
        public boolean isResourceCacheableFor(
                boolean isFromAlternateCacheKey, DataSource dataSource, EncodingMode encodedSerializationAlg) {
            return false;
        }
    };

    /**
     * Caches decoded output and any data that did not come from the data disk cache or the memory cache.
     */
    public static final CachePolicy DATA = new CachePolicy() {
        @Override
        public boolean isDecodedCacheable() {
            return true;
        }

        @Override
        public boolean isResourceCacheable() {
            return false;
        }

        @Override
        public boolean isDataCacheable(DataSource dataSource) {
            // Unlike DEFAULT, this accepts LOCAL data as well as REMOTE data; only DATA_DISK_CACHE
            // and MEMORY_CACHE sources are rejected.
            return dataSource != DataSource.DATA_DISK_CACHE && dataSource != DataSource.MEMORY_CACHE;
        }

        @Override
        public boolean isResourceCacheableFor(
                boolean isFromAlternateCacheKey, DataSource dataSource, EncodingMode encodedSerializationAlg) {
            return false;
        }
    };

    static {
        // A resource-only policy; the instance is created but not kept.
        new CachePolicy() {
            @Override
            public boolean isDecodedCacheable() {
                return false;
            }

            @Override
            public boolean isResourceCacheable() {
                return true;
            }

            @Override
            public boolean isDataCacheable(DataSource dataSource) {
                return false;
            }

            @Override
            public boolean isResourceCacheableFor(
                    boolean isFromAlternateCacheKey,
                    DataSource dataSource,
                    EncodingMode encodedSerializationAlg) {
                return (dataSource != DataSource.RESOURCE_DISK_CACHE
                        && dataSource != DataSource.MEMORY_CACHE);
            }
        };
    }

    /**
     * Caches remote data, decoded output and transformed resources from local or alternate-key disk data.
     */
    public static final CachePolicy ALL =
            new CachePolicy() {
                @Override
                public boolean isDecodedCacheable() {
                    return true;
                }

                @Override
                public boolean isResourceCacheable() {
                    return true;
                }

                @Override
                public boolean isDataCacheable(DataSource dataSource) {
                    return dataSource == DataSource.REMOTE;
                }

                @Override
                public boolean isResourceCacheableFor(
                        boolean isFromAlternateCacheKey,
                        DataSource dataSource,
                        EncodingMode encodedSerializationAlg) {
                    // The encoding must be TRANSFORMED, and the source must be LOCAL or be
                    // DATA_DISK_CACHE reached through an alternate key. For example, (true,
                    // DATA_DISK_CACHE, TRANSFORMED) gives true, while (false, DATA_DISK_CACHE,
                    // TRANSFORMED) and (true, LOCAL, any other encoding) give false.
                    return ((isFromAlternateCacheKey && dataSource == DataSource.DATA_DISK_CACHE)
                            || (dataSource == DataSource.LOCAL))
                            && (encodedSerializationAlg == EncodingMode.TRANSFORMED);
                }
            };

    /** Returns {@code true} if data from the given source should be cached. */
    public boolean isDataCacheable(DataSource dataSource) {
        // This is the fallback answer for subclasses that do not override it; every constant above
        // overrides all four checks.
        return dataSource == DataSource.REMOTE;
    }

    /** Returns {@code true} if a resource from the given source should be cached. */
    public boolean isResourceCacheableFor(
            boolean isFromAlternateCacheKey, DataSource dataSource, EncodingMode encodedSerializationAlg) {
        // This uses the same rule as DEFAULT's override: reject resources read from the resource
        // disk cache or the memory cache, without looking at the key flag or the encoding.
        return dataSource != DataSource.RESOURCE_DISK_CACHE
            && dataSource != DataSource.MEMORY_CACHE;
    }

    /**
     * Both base answers are true, for decoded output and for resources.
     */
    public boolean isDecodedCacheable() {
        return true;
    }

    public boolean isResourceCacheable() {
        return true;
    }
}
