package unnamed

/** What the camera is asked to capture. */
enum class CaptureType { JPEG, VIDEO }
