package unnamed

/**
 * How an expand request fills the area around the photo: a black seed with a mask, a seed keyed
 * in green or red, or pads added around a scaled-down original.
 */
enum class ExpandStrategy {
    SMART_FILL,
    KONTEXT,
    RED_BACKGROUND,
    ZOOM_OUT,
}
