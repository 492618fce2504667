/*
 * Implements Marker without adding any members or state of its own.
 */
package unnamed

class PlaceholderMarkerImpl : Marker
