/*
 * Adds an isEnabled query to the members of Metadata2 and EventBase.
 */
package unnamed

interface ImageFeatureHost: Metadata2, EventBase {
    fun isEnabled(): Boolean
}
