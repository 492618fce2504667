package unnamed

/** An integer setting of an editor tool (its allowed range and starting value): the camera slider range. */
typealias RangeConfig = CameraSliderRange
