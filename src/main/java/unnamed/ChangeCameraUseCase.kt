package unnamed

import com.daltarel.freepik.features.imageEditor.framework.remote.model.ChangeCameraMetadataScheme
import com.daltarel.freepik.features.imageEditor.framework.remote.model.DetectChangeCameraRequestScheme
import com.daltarel.freepik.features.imageEditor.framework.remote.model.RenderChangeCameraRequestScheme
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Change camera: one render/v4 change-camera request per shot in [ChangeCameraInput.angles], over
 * the source creation, with the detected subject (face or object) and its prompt.
 */
class ChangeCameraUseCase(
    private val api: FreepikApi,
    val dispatcher: CoroutineDispatcher,
) {
    suspend fun execute(input: ChangeCameraInput): Either<ErrorInfo, ImageResult> {
        val sourceRef = input.sourceImage.creationRef() ?: return Either.Left(ApiError.InvalidInput)
        if (input.angles.isEmpty()) return Either.Left(ApiError.InvalidInput)
        val family = familyFor(input.messageRef)
        val detectionMode = if (input.outputDetection?.mode == DetectionMode.OBJECT) {
            RenderChangeCameraRequestScheme.MODE_OBJECT
        } else {
            "face"
        }
        val prompt = input.outputDetection?.prompt
        val aspectRatio = if (input.width > 0 && input.height > 0) "${input.width}:${input.height}" else "auto"
        return renderEach(input.angles.size, family) { index, seed ->
            val angles = input.angles[index]
            api.renderChangeCamera(
                RenderChangeCameraRequestScheme(
                    prompt = prompt,
                    family = family,
                    width = input.width,
                    height = input.height,
                    seed = seed,
                    aspectRatio = aspectRatio,
                    forceCredits = input.options,
                    cameraRotate = angles.rotate,
                    cameraVertical = angles.vertical,
                    cameraCloseup = angles.closeup,
                    detectionMode = detectionMode,
                    sourceRef = sourceRef,
                    metadata = ChangeCameraMetadataScheme(
                        seed = seed,
                        index = index,
                        prompt = prompt,
                        width = input.width,
                        height = input.height,
                        previousCreationSqid = input.sourceImage.creationSqid,
                        aspectRatio = aspectRatio,
                        detectionMode = detectionMode,
                        unlimited = input.options == false,
                        cameraRotate = angles.rotate,
                        cameraVertical = angles.vertical,
                        cameraCloseup = angles.closeup,
                    ),
                ),
                input.folderReference.orEmpty(),
            )
        }
    }

    /**
     * change-camera/detect: classifies the subject of [imageRef] (a face or an object) and gives the
     * prompt that describes it; null when the call fails.
     */
    suspend fun detect(imageRef: String, prompt: String? = null): CameraDetection? {
        val result = safeApiCall { api.detectChangeCamera(DetectChangeCameraRequestScheme(imageRef, prompt)) }
        val response = (result as? Result2.Success)?.value ?: return null
        val mode = if (response.mode.equals(RenderChangeCameraRequestScheme.MODE_OBJECT, ignoreCase = true)) DetectionMode.OBJECT else DetectionMode.FACE
        return CameraDetection(mode, response.prompt, response.allowFullRotation == true)
    }
}
