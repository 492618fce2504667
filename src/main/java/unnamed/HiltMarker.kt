package unnamed

import androidx.annotation.Keep

/**
 * Has no members; only its type and the Keep annotation matter.
 */
@Keep
class HiltMarker : Markers.Marker {
}
