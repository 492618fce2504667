/*
 * Builds a one-item cost simulation request from a CostRequestBody, sends it through api, and
 * reduces the response totals to a CostEstimate. The single SimulateGenerationItemScheme carries
 * the query's id and count, and its config maps query fields across one to one, except for
 * restyle, styleIds and characters, which are converted, or dropped when absent or empty. Only the
 * total block of the response is read, and no retry or error handling happens here.
 */
package unnamed

import com.daltarel.freepik.features.imageEditor.framework.remote.model.RestyleContextScheme
import com.daltarel.freepik.features.imageEditor.framework.remote.model.RestyleStyleIntentScheme
import com.daltarel.freepik.features.tti.framework.remote.model.SimulateGenerationConfigScheme
import com.daltarel.freepik.features.tti.framework.remote.model.SimulateGenerationItemScheme
import com.daltarel.freepik.features.tti.framework.remote.model.SimulateGenerationModifierScheme
import com.daltarel.freepik.features.tti.framework.remote.model.SimulateGenerationRequestScheme

/**
 * Retrieve una estimación de créditos para una generación simulada.
 *
 * @param query Parámetros de simulación.
 * @return Estimación de coste y límites de crédito.
 */
internal suspend fun EditApiDataSource.simulateCost(query: CostRequestBody): CostEstimate {
    // Query style is sent as resolution. Empty styleIds or characters are sent as null rather than
    // as empty lists, and each character becomes a modifier of type character with selected false;
    // for example, two characters give two modifiers, and none give null. Any failure from api
    // propagates to the caller.
    val response = api.simulateGeneration(
        body = SimulateGenerationRequestScheme(
            data = listOf(
                SimulateGenerationItemScheme(
                    id = query.itemId,
                    amount = query.count,
                    config = SimulateGenerationConfigScheme(
                        model = query.model,
                        resolution = query.style,
                        restyle = query.restyle?.let { context ->
                            RestyleContextScheme(
                                intent = context.intent?.let { value ->
                                    RestyleStyleIntentScheme(value)
                                },
                                palette = context.palette?.toPaletteScheme(),
                            )
                        },
                        seed = query.seed,
                        styleIds = query.styleIds?.takeIf(List<String>::isNotEmpty),
                        modifiers = query.characters?.takeIf { it.isNotEmpty() }?.map { character ->
                            SimulateGenerationModifierScheme(
                                type = "character",
                                id = character.id,
                                selected = false,
                            )
                        },
                        ratio = query.aspectRatio,
                        width = query.width,
                        height = query.height,
                        language = query.language,
                        prompt = query.prompt,
                    ),
                ),
            ),
            unlimited = query.unlimited,
        ),
    )
    // Credits, the unlimited flag and the remaining amount all come from response.total.
    return CostEstimate(
        credits = response.total.credits,
        unlimited = response.total.hasUnlimited,
        remaining = response.total.remaining,
    )
}
