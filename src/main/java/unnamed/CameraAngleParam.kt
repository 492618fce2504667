package unnamed

/** An angle of the selected camera shot that a slider changes. */
enum class CameraAngleParam {
    ROTATE,
    VERTICAL,
    CLOSEUP,
}
