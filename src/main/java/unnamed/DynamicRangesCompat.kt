/*
 * Picks a dynamic-range implementation for a camera: on API 33 and up, with profiles reported by
 * the camera, it wraps them; otherwise it hands back a shared default instance.
 */
package unnamed

import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.params.DynamicRangeProfiles
import android.os.Build

class DynamicRangesCompat(val impl: DynamicRangesImpl) {

    object Factory {
        /**
         * Trivial intermediate function that handles building to different API,
         *
         * @param cameraInfo The camera info of the camera.
         * @return The [DynamicRangesCompat].
         */
        @JvmStatic
        fun create(cameraInfo: CameraHolder): DynamicRangesCompat? {
            val sdkInt = Build.VERSION.SDK_INT
            var dynamicRangesImpl: DynamicRangesImpl? = null
            if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
                // Reads the profiles from the camera characteristics; a camera that reports none
                // leaves the implementation unset.
                val dynamicRangeProfiles: DynamicRangeProfiles? =
                    cameraInfo.getCharacteristic(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES)

                if (dynamicRangeProfiles != null) {
                    if (sdkInt < Build.VERSION_CODES.TIRAMISU) {
                        checkStateFailed(
                            "DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher. is not supported on API " +
                                sdkInt + " (requires API 33)"
                        )
                        return null
                    }
                    dynamicRangesImpl = Api33DynamicRangesImpl(dynamicRangeProfiles)
                }
            }

            // Reached with no implementation below API 33 or when no profiles were reported, so
            // callers get the shared default rather than a new wrapper.
            if (dynamicRangesImpl == null) {
                return DefaultDynamicRanges.instance
            }

            return DynamicRangesCompat(dynamicRangesImpl)
        }
    }

    /**
     * Implementations report the supported ranges, the ranges usable with a given one (which may
     * be null), and the underlying profiles.
     */
    interface DynamicRangesImpl {
        fun getSupportedDynamicRanges(): Set<CodecType>
        fun getDynamicRangesForCodec(dynamicRange: CodecType): Set<CodecType>?
        val dynamicRangeProfiles: DynamicRangeProfiles
    }

}
