package unnamed

/**
 * Listeners receive a PictureInPictureModeChangedInfo value for each picture-in-picture mode change.
 */
interface PictureInPictureListenerRegistry {
    /**
     * Adds a new listener for changes in picture-in-picture.
     */
    fun addOnPictureInPictureModeChangedListener(
        listener: ValueConsumer<PictureInPictureModeChangedInfo>,
    )

    /**
     * Removes a listener for changes in picture-in-picture.
     */
    fun removeOnPictureInPictureModeChangedListener(
        listener: ValueConsumer<PictureInPictureModeChangedInfo>,
    )
}
