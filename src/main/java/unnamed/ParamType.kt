package unnamed

/** Kind of an image adjustment: a plain slider value, or a rotation of the image. */
enum class ParamType {
    SLIDER,
    ROTATE,
}
