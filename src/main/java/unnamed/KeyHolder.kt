/*
 * Wraps a ResourceKey with three private lookup maps; equality and hashing use the key only.
 */
package unnamed

import java.util.HashMap

class KeyHolder(val key: ResourceKey) {

    private val dependencies = HashMap<String, String>()
    private val resourceVariations = HashMap<String, VariationLocationValue>()
    private val alternateCandidates = HashMap<String, Candidate>()

    /**
     * Two holders with equal keys are equal even when their maps differ.
     */
    override fun equals(other: Any?): Boolean {
        return this === other || other is KeyHolder && key == other.key
    }

    override fun hashCode(): Int {
        return key.hashCode()
    }
}
