/*
 * Resolves element names to indexes for descriptors. When alternative names are enabled, it falls
 * back to a name map cached per descriptor in the codec's pool. A failed lookup yields -3, which
 * getElementIndexOrThrow turns into a SerializationException.
 */
package unnamed

import kotlinx.serialization.SerializationException
import java.util.concurrent.ConcurrentHashMap

val elementIndexCacheKey = DescriptorCache.Key<Map<String, Int>>()

fun ElementDescriptor.findElementIndex(
    json: JsonCodec,
    name: String
): Int {
    // direct lookup first; -3 means the name is unknown
    json.checkKind(this)
    val index: Int = getElementIndex(name)
    if (index != -3 || !json.config.alternativeNames) {
        return index
    }

    val cache: DescriptorCache = json.pool
    val buildNames = GenerationErrorAction(this, json, 14.toByte())

    // The cache maps each descriptor to a small ConcurrentHashMap keyed by cache keys; the name
    // map is stored under elementIndexCacheKey.
    var concurrentHashMap = cache.cache[this]
    var map = if (concurrentHashMap == null) null else concurrentHashMap[elementIndexCacheKey]

    if (map == null) {
        map = buildNames()
        // The descriptor's map is fetched again after building, and is created only if still
        // absent, before the name map is stored in it.
        concurrentHashMap = cache.cache[this]
        if (concurrentHashMap == null) {
            concurrentHashMap = ConcurrentHashMap<Any, Any>(2)
            cache.cache[this] = concurrentHashMap
        }

        concurrentHashMap[elementIndexCacheKey] = map
    }

    val map2 = map as Map<String, Int>
    val get = map2[name]
    return if (get != null) get else -3
}

fun ElementDescriptor.getElementIndexOrThrow(
    json: JsonCodec,
    name: String,
    suffix: String
): Int {
    val index: Int = findElementIndex(json, name)
    if (index == -3) {
        throw SerializationException("$serialName does not contain element with name '$name'$suffix")
    }

    return index
}

/**
 * Returns true whenever useJsonNames is set; otherwise it returns true only if the descriptor
 * carries a RuntimeTypeMarker annotation.
 */
fun JsonCodec.usesJsonNames(descriptor: ElementDescriptor): Boolean {
    var found = false

    if (!config.useJsonNames) {
        val annotations = descriptor.annotations

        if (annotations == null || !annotations.isEmpty()) {
            val iter = annotations.iterator()
            while (true) {
                if (!iter.hasNext()) {
                    break
                }

                val a: Any = iter.next()
                if (a !is RuntimeTypeMarker) {
                    continue
                }

                found = true
                break
            }
        }

        return found
    }

    return true
}

fun JsonCodec.checkKind(descriptor: ElementDescriptor) {
    // only the kind is read; the comparison result is not used
    descriptor.typeInfo == SealedVariant.VariantA
}
