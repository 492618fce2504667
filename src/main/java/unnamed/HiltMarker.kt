package unnamed

/**
 * Has no members; only its type and the KeepMarker annotation matter.
 */
@KeepMarker
class HiltMarker : Markers.Marker {
}
