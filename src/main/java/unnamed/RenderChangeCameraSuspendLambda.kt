/*
 * Builds a suspend lambda that sends one UploadRequest to the change-camera render endpoint and
 * maps the returned creation to the domain model. No request is made until the lambda is invoked,
 * and each invocation issues its own call.
 */
package unnamed

import com.daltarel.freepik.features.imageEditor.framework.remote.model.ChangeCameraMetadataScheme
import com.daltarel.freepik.features.imageEditor.framework.remote.model.RenderChangeCameraRequestScheme

/**
 * The metadata repeats most request fields, including the angles and generation mode; its boolean
 * is true exactly when enhance is null, and requestId is passed separately.
 */
internal fun EditApiDataSource.renderChangeCameraBlock(
        command: UploadRequest
    ): suspend () -> Creation = {
    api.renderChangeCamera(
        RenderChangeCameraRequestScheme(
            command.taskId,
            command.sourceImage,
            command.width,
            command.height,
            command.seed,
            command.prompt,
            command.enhance,
            command.angles.horizontalAngle,
            command.angles.verticalAngle,
            command.angles.closeupZoom,
            command.generationMode.apiValue(),
            command.negativePrompt,
            ChangeCameraMetadataScheme(
                command.seed,
                command.aspectRatio,
                command.taskId,
                command.width,
                command.height,
                command.promptType,
                command.sourcePromptDescription,
                command.prompt,
                command.generationMode.apiValue(),
                command.enhance == null,
                command.angles.horizontalAngle,
                command.angles.verticalAngle,
                command.angles.closeupZoom
            )
        ),
        command.requestId
    ).creation.toDomain()
}
