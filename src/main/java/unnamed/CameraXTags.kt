package unnamed

/**
 * Both metadata keys are built once, when the object is initialized; each is identified by its
 * string name.
 */
object CameraXTags {
    /**
     * Key under which the tag bundle is stored.
     */
    val tagBundleKey: Metadata2.Key<CameraTagBundle> = Metadata2.Key.KeyFactory.of(CameraTagBundle::class, "camerax.tag_bundle")

    /**
     * Key under which the use case camera state is stored.
     */
    val useCaseStateKey: Metadata2.Key<Int> =
        Metadata2.Key.KeyFactory.of(Int::class, "use_case_camera_state.tag")
}
