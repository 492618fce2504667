/*
 * Builds a restyle request from a RenderRestyleCommand, sends it through remoteApi and returns the
 * response's creation mapped to the domain. Style and palette are optional: a null in the command
 * leaves the matching request field null. Otherwise each is rebuilt field by field, and the
 * palette colors map one to one into name and hex items.
 */
package unnamed

import com.daltarel.freepik.features.imageEditor.framework.remote.model.RenderRestyleRequestScheme
import com.daltarel.freepik.features.imageEditor.framework.remote.model.RestyleColorPaletteScheme
import com.daltarel.freepik.features.imageEditor.framework.remote.model.RestyleMetadataScheme
import com.daltarel.freepik.features.imageEditor.framework.remote.model.RestyleStyleScheme
import com.daltarel.freepik.features.tti.framework.remote.model.ColorPaletteItemScheme

internal suspend fun EditApiDataSource.renderRestyle(
    command: RenderRestyleCommand
): RenderCreation {
    // The command's seed fills generateSeed, while seedImageRef fills seed.
    val requestBody = RenderRestyleRequestScheme(
        payload = RestyleMetadataScheme(
            style = command.style?.let {
                RestyleStyleScheme(
                    id = it.id,
                    name = it.name,
                    type = it.type
                )
            },
            colorPalette = command.palette?.let {
                RestyleColorPaletteScheme(
                    id = it.id,
                    name = it.name,
                    colors = it.colors.map { color ->
                        ColorPaletteItemScheme(
                            name = color.name,
                            hex = color.hex
                        )
                    },
                    isPublic = it.isPublic,
                    isOwner = it.isOwner,
                    category = it.category
                )
            },
            previous = command.previous
        ),
        generateSeed = command.seed,
        seed = command.seedImageRef,
        quality = command.quality,
        forceCredits = command.forceCredits,
        family = command.family
    )

    // The session token and user id are fetched on every call, after the body is built, and the
    // folder reference is sent as folderId.
    return remoteApi.renderRestyle(
        request = requestBody,
        token = localCache.getSessionToken(),
        userId = dispatcher.fetchUserInfo().id,
        folderId = command.folderReference
    ).creation.toDomain()
}
