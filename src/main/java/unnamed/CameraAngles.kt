package unnamed

/**
 * Camera angle parameters: rotation, vertical tilt and closeup.
 */
data class CameraAngles(
    val rotate: Int = 45,
    val vertical: Int = 0,
    val closeup: Int = 5,
) {
    /** True when rotate is a multiple of 360 and vertical and closeup are zero. */
    fun isIdentity(): Boolean = rotate % 360 == 0 && vertical == 0 && closeup == 0
}
