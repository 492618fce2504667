/*
 * Builds a suspend lambda that maps a RenderRelightCommand to a request and sends it through
 * api.renderRelight with the command's requestKey. It converts the returned creation to its domain
 * form. Nothing is built or sent until the lambda is invoked.
 */
package unnamed

import com.daltarel.freepik.features.imageEditor.framework.remote.model.RelightMetadataScheme
import com.daltarel.freepik.features.imageEditor.framework.remote.model.RenderRelightRequestScheme

fun EditApiDataSource.renderRelightCoroutine(command: RenderRelightCommand) = suspend {
    // The metadata repeats most request fields and adds whether no style image was given. It names
    // the mode "relight-transfer" for LIGHT_TRANSFER and "relight" otherwise.
    val request = RenderRelightRequestScheme(
        command.image,
        command.prompt,
        command.initImageId,
        command.styleImage,
        command.styleImageMime,
        command.numImages,
        command.relightMode.apiValue(),
        command.lightTransferStrength,
        command.styleStrength,
        RelightMetadataScheme(
            command.initImageId,
            command.initImageMediaType,
            command.image,
            command.imageContainsPerson,
            command.advancedSettings,
            command.styleImage == null,
            command.relightMode.apiValue(),
            command.numImages,
            if (command.relightMode == RelightMode.LIGHT_TRANSFER) "relight-transfer" else "relight",
            command.lightTransferStrength,
            command.styleStrength,
        ),
    )
    val response = api.renderRelight(request, command.requestKey)
    response.creation.toDomain()
}
