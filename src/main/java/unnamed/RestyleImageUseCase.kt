package unnamed

import com.daltarel.freepik.features.imageEditor.framework.remote.model.RenderRestyleRequestScheme
import com.daltarel.freepik.features.imageEditor.framework.remote.model.RenderRelightRequestScheme
import com.daltarel.freepik.features.imageEditor.framework.remote.model.RestyleContextScheme
import com.daltarel.freepik.features.imageEditor.framework.remote.model.RestyleMetadataScheme
import com.daltarel.freepik.features.imageEditor.framework.remote.model.RestylePaletteScheme
import com.daltarel.freepik.features.imageEditor.framework.remote.model.RestyleStyleIntentScheme
import com.daltarel.freepik.features.imageEditor.framework.remote.model.RestyleStyleScheme
import com.daltarel.freepik.features.tti.framework.remote.model.ColorPaletteItemScheme
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Restyle: one render/v4 image-restyle request over the source creation with the chosen style
 * and/or colour palette (sent both in the restyle context and in the metadata).
 */
class RestyleImageUseCase(
    private val api: FreepikApi,
    val dispatcher: CoroutineDispatcher,
) {
    suspend fun execute(input: RestyleImageInput): Either<ErrorInfo, ImageResult> {
        val sourceRef = input.source.creationRef() ?: return Either.Left(ApiError.InvalidInput)
        if (input.style == null && input.palette == null) return Either.Left(ApiError.InvalidInput)
        val palette = input.palette?.let { p ->
            RestylePaletteScheme(p.id.toString(), p.colors.map { ColorPaletteItemScheme(it.color, it.weight) })
        }
        val family = familyFor(input.reusedFamily)
        return renderEach(1, family) { _, seed ->
            api.renderRestyle(
                RenderRestyleRequestScheme(
                    mode = RestyleMode.STYLE.name.lowercase(),
                    family = family,
                    seed = seed,
                    // The source size is not known here; the nominal size with the source's ratio kept server side.
                    width = RenderRelightRequestScheme.NOMINAL_SIZE,
                    height = RenderRelightRequestScheme.NOMINAL_SIZE,
                    seed_image = sourceRef,
                    force_credits = input.forceCredits ?: false,
                    restyle_context = RestyleContextScheme(
                        style = input.style?.let { RestyleStyleIntentScheme(it.id) },
                        color_palette = palette,
                    ),
                    metadata = RestyleMetadataScheme(
                        style = input.style?.let { RestyleStyleScheme(it.id, it.title, it.imageUrl) },
                        color_palette = palette,
                        previous = input.source.creationId ?: 0L,
                        model = "image-restyle",
                    ),
                ),
                input.folderReference.orEmpty(),
            )
        }
    }
}
