package unnamed

/** Turns the camera motions of a video model into the rows of the camera motion picker. */
class CameraMotionMapper {
    fun CameraMotion2.mapper(isSelected: Boolean): CameraMotionView =
        CameraMotionView(id = id, key = key, title = name, cover = preview, video = video, isSelected = isSelected)
}
