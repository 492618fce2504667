/*
 * Exposes a source's attributes as a map from name to value.
 */
package unnamed

interface MapSource {
    fun getAttributes(): Map<String, Any>
}
