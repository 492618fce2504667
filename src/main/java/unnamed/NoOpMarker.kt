/*
 * Implements Marker with no members of its own and adds no behaviour.
 */
package unnamed

class NoOpMarker : Marker
