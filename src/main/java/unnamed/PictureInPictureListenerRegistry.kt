package unnamed

/**
 * Listeners receive a FlagHolder2 value for each picture-in-picture mode change.
 */
interface PictureInPictureListenerRegistry {
    /**
     * Adds a new listener for changes in picture-in-picture.
     */
    fun addOnPictureInPictureModeChangedListener(
        listener: ValueConsumer<FlagHolder2>,
    )

    /**
     * Removes a listener for changes in picture-in-picture.
     */
    fun removeOnPictureInPictureModeChangedListener(
        listener: ValueConsumer<FlagHolder2>,
    )
}
