package unnamed

/** What a camera-change detection selects in the image: a face (0) or an object (1); the order is relied on. */
enum class DetectionMode {
    FACE,
    OBJECT
}
