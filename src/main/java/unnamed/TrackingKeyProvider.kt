package unnamed

/** A screen that names itself for tracking (e.g. "video-modifier-ctv"). */
interface TrackingKeyProvider {
    val trackingKey: String
}
