/*
 * Turns a pinch gesture into camera zoom. It shares a BooleanRef with its owner that stays true
 * from scale begin to scale end.
 */
package com.daltarel.freepik.features.camera.presentation.ui

import android.view.ScaleGestureDetector
import kotlin.jvm.internal.Ref

class PinchZoomListener(
    private val isScaling: Ref.BooleanRef,
    private val activity: CameraActivity,
) : ScaleGestureDetector.SimpleOnScaleGestureListener() {

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        isScaling.element = true
        return true
    }

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        // With no camera or no zoom state yet, the event is still consumed and the zoom stays
        // unchanged.
        activity.camera?.let { cameraConnection ->
            val currentZoomRatioRange = cameraConnection.cameraInfo.zoomState.value

            // Multiplies the activity's stored zoomRatio by the gesture's scale factor and clamps
            // the result into the camera's range. For example, 2.0 × 1.5 = 3.0 with a range of
            // 1–2.5 gives 2.5.
            currentZoomRatioRange?.let { zoomRange ->
                val newZoom =
                    maxOf(
                        zoomRange.minZoomRatio,
                        minOf(detector.scaleFactor * activity.zoomRatio, zoomRange.maxZoomRatio)
                    )

                cameraConnection.cameraControl.setZoomRatio(newZoom)

                // The stored ratio becomes the base for the next onScale.
                activity.zoomRatio = newZoom

                activity.viewModel.handleAction(CameraViewModel.Action.SetZoom(newZoom))
            }
        }

        return true
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {
        isScaling.element = false
    }
}
