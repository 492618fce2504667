/*
 * Maps an EditCommand's images and modifiers to request schemes and sends one non-streaming
 * start-generation request through remoteApi under the command's project id. The response's family
 * and token data become an EditSession.
 */
package unnamed

import com.daltarel.freepik.features.tti.framework.remote.model.ImageReferenceTaggedScheme
import com.daltarel.freepik.features.tti.framework.remote.model.ModifierScheme
import com.daltarel.freepik.features.tti.framework.remote.model.StartImageGeneratorRequestScheme

suspend fun EditApiDataSource.startEdit(command: EditCommand): EditSession? {
    val images = command.images.map {
        ImageReferenceTaggedScheme(
            reference = it.reference,
            label = it.label,
            type = it.type,
            category = it.category,
            role = it.role,
        )
    }
    // Every modifier is sent with preserveOriginal and containSensitiveInformation set to false,
    // whatever the command holds.
    val modifiers = command.modifiers.map {
        ModifierScheme(
            id = it.id,
            key = it.key,
            type = it.type,
            preserveOriginal = false,
            containSensitiveInformation = false,
        )
    }
    // An empty modifier list is sent as null, while an empty image list is sent as an empty list.
    val body = StartImageGeneratorRequestScheme(
        prompt = command.prompt,
        model = command.model,
        stream = false,
        count = command.count,
        modifiers = modifiers.ifEmpty { null },
        images = images,
        style = command.style,
        enhancePrompt = command.enhance,
        aspectRatio = command.aspectRatio,
    )
    val response = remoteApi.startImageGeneration(
        request = body,
        projectId = command.projectId,
    )
    val family = response.family
    // A response without a family is passed to ErrorUtils.throwIllegalState; null is returned only
    // if that call returns.
    if (family == null) {
        ErrorUtils.throwIllegalState("start-tti-v2 returned no family")
        return null
    }
    return EditSession(
        family = family,
        availableSlots = response.available_slots,
        requestTokens = response.request_tokens,
    )
}
