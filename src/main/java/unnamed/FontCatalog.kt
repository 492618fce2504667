/*
 * Contract exposing entries, keys, defaults and name-based typeface resolution.
 */
package unnamed

interface FontCatalog {
    val entries: List<*>
    val keys: Set<*>
    val defaults: CatalogDefaults
    fun resolveTypeface(name: String): CameraHolder
}
