package com.daltarel.freepik.features.imageEditor.framework.remote.model

/**
 * Body of change-camera/detect: the image whose subject is classified and the prompt that goes
 * with it. The answer (DetectChangeCameraResponseScheme) gives the detection mode and prompt.
 */
data class DetectChangeCameraRequestScheme(
    val sourceRef: String,
    val prompt: String? = null,
)
