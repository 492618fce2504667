/*
 * Holds five component lists: request interceptors, event listener factories, and fetcher
 * factories, cache keyers and decoder factories that are each paired with a Class. Builder starts
 * either empty or from a copy of an existing registry's lists. It appends fetchers or decoders,
 * and build passes every list through toImmutableList into a new registry. Builder has add methods
 * only for fetchers and decoders, so the other lists can come only from a registry it was copied
 * from.
 */
package unnamed

class ComponentRegistry2(
    val interceptors: @JvmSuppressWildcards List<RequestInterceptor>,
    val fetchers: @JvmSuppressWildcards List<Pair2<@JvmSuppressWildcards FetcherFactory<*, *>, @JvmSuppressWildcards Class<*>>>,
    val mappers: @JvmSuppressWildcards List<Pair2<@JvmSuppressWildcards CacheKeyer<*>, @JvmSuppressWildcards Class<*>>>,
    val decoders: @JvmSuppressWildcards List<Pair2<@JvmSuppressWildcards DecoderFactory<*>, @JvmSuppressWildcards Class<*>>>,
    val eventListeners: @JvmSuppressWildcards List<EventListenerFactory>,
) {

    /**
     * Gives a registry whose five lists are all empty.
     */
    constructor() : this(
        interceptors = emptyList(),
        fetchers = emptyList(),
        mappers = emptyList(),
        decoders = emptyList(),
        eventListeners = emptyList(),
    )

    /**
     * The primary constructor is private, so a Builder can only be made through the two public
     * constructors.
     */
    @Suppress("RedundantVisibilityModifier")
    public class Builder private constructor(
        val interceptors: ArrayList<RequestInterceptor>,
        val fetchers: ArrayList<Pair2<@JvmSuppressWildcards FetcherFactory<*, *>, @JvmSuppressWildcards Class<*>>>,
        val mappers: ArrayList<Pair2<@JvmSuppressWildcards CacheKeyer<*>, @JvmSuppressWildcards Class<*>>>,
        val decoders: ArrayList<Pair2<@JvmSuppressWildcards DecoderFactory<*>, @JvmSuppressWildcards Class<*>>>,
        val eventListeners: ArrayList<EventListenerFactory>,
    ) {


        public constructor() : this(
            interceptors = arrayListOf(),
            fetchers = arrayListOf(),
            mappers = arrayListOf(),
            decoders = arrayListOf(),
            eventListeners = arrayListOf(),
        )

        // Each list is copied into a new ArrayList, so adding to the builder leaves the source
        // registry's lists unchanged.
        public constructor(registry: ComponentRegistry2) : this(
            interceptors = ArrayList(registry.interceptors),
            fetchers = ArrayList(registry.fetchers),
            mappers = ArrayList(registry.mappers),
            decoders = ArrayList(registry.decoders),
            eventListeners = ArrayList(registry.eventListeners),
        )

        // Appends at the end, which keeps decoders in insertion order. Adding the same factory
        // twice stores two entries.
        public fun <T> addDecoder(
            decoder: DecoderFactory<T>,
            type: Class<*>,
        ): Builder = apply {
            decoders += Pair2(decoder, type)

        }


        public fun <T> addFetcher(
            fetcher: FetcherFactory<T, *>,
            type: Class<*>,
        ): Builder = apply {
            // Like addDecoder, this appends and returns the builder so calls can be chained.
            fetchers += Pair2(fetcher, type)

        }

        // Can be called more than once, and each call builds from the builder's current lists.
        public fun build(): ComponentRegistry2 {
            return ComponentRegistry2(interceptors = interceptors.toImmutableList(),
                fetchers = fetchers.toImmutableList(),
                mappers = mappers.toImmutableList(),
                decoders = decoders.toImmutableList(),
                eventListeners = eventListeners.toImmutableList())
        }
    }
}
