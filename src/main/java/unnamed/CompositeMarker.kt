/*
 * Declares a marker type whose nested Part type is also a marker.
 */
package unnamed

interface CompositeMarker : MarkerType {
    interface Part : MarkerType
}
