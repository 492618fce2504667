/*
 * An immutable snapshot of five network flags, compared and copied by value as a data class.
 */
package unnamed

data class NetworkState(
    val isConnected: Boolean,
    val isValidated: Boolean,
    val isMetered: Boolean,
    val isNotRoaming: Boolean,
    val isBlocked: Boolean
)
