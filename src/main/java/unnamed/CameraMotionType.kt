package unnamed

/** The camera moves a video generation can apply; each maps to a preset title in CameraMotionView. */
enum class CameraMotionType {
    STATIC,
    MOVE_LEFT,
    MOVE_RIGHT,
    MOVE_UP,
    MOVE_DOWN,
    PUSH_IN,
    PULL_OUT,
    ZOOM_IN,
    ZOOM_OUT,
    PAN_LEFT,
    PAN_RIGHT,
    ORBIT_LEFT,
    ORBIT_RIGHT,
    CRANE_UP,
    CRANE_DOWN
}
