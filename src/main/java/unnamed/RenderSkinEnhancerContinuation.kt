/*
 * Builds a skin-enhancer render request from a command, sends it through remoteApi and maps the
 * returned creation to the domain model.
 */
package unnamed

import com.daltarel.freepik.features.imageEditor.framework.remote.model.RenderSkinEnhancerRequestScheme
import com.daltarel.freepik.features.imageEditor.framework.remote.model.SkinEnhancerMetadataScheme

suspend fun EditApiDataSource.renderSkinEnhancer(cmd: RenderSkinEnhancerCommand): Creation {
    // sharpen, smartGrain, skinDetail and optimizedFor go both at top level and in metadata;
    // resolution uses toApiValue at top level but toMetadataValue in metadata, and a null
    // optimizedFor stays null in both.
    val body =
        RenderSkinEnhancerRequestScheme(
            resolution = cmd.version.toApiValue(),
            image = cmd.inputImageRef,
            sharpen = cmd.sharpen,
            smartGrain = cmd.smartGrain,
            skinDetail = cmd.skinDetail,
            optimizedFor = cmd.optimizedFor?.toValue(),
            family = cmd.family,
            metadata =
                SkinEnhancerMetadataScheme(
                    sharpen = cmd.sharpen,
                    smartGrain = cmd.smartGrain,
                    resolution = cmd.version.toMetadataValue(),
                    mode = cmd.mode,
                    skinDetail = cmd.skinDetail,
                    optimizedFor = cmd.optimizedFor?.toValue(),
                ),
        )

    // The session id from localCache and the user id from fetchUserInfo are fetched on every call;
    // folderReference becomes ccOwningProjectUuid.
    return remoteApi
            .renderSkinEnhancer(
                body = body,
                sessionId = localCache.getSessionId(),
                userId = dispatcher.fetchUserInfo().id,
                ccOwningProjectUuid = cmd.folderReference,
            ).creation
            .toDomain()
}
