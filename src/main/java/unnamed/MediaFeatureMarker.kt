/*
 * Marker interface that adds nothing beyond LayoutChangeListener's members.
 */
package unnamed

interface MediaFeatureMarker : LayoutChangeListener
