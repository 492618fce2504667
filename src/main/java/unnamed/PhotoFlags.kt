package unnamed

/**
 * Semantics keys that exclude a node from capture or from masking.
 */
object PhotoFlags {
    /**
     * Both keys hold Boolean values and differ only by name.
     */
    val noCaptureFlag = hma<Boolean>(
        "ph-no-capture"
    )

    val noMaskFlag = hma<Boolean>(
        "ph-no-mask"
    )
}
