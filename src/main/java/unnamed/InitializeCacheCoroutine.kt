/*
 * Loads text-to-image models and custom models concurrently in the given scope, then updates the
 * data source's cache fields from both results. If the mapped models result is a Success, its
 * value and the current time are stored as cached styles. A Failure clears the cached styles
 * instead. A custom-models Failure empties the custom lists and nulls the references, and that
 * outcome is returned.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal object InitializeCacheCoroutine {
    suspend operator fun invoke(
        dataSource: ImageGeneratorPikasoApiDataSource,
        scope: CoroutineScope,
    ): Outcome<*> =
        run {
            // Both requests start before either is awaited, so they run in parallel.
            val modelsDeferred = scope.async { dataSource.source.execute("text-to-image") }
            val customModelsDeferred = scope.async { dataSource.loadCustomModels() }
            val modelsResult =
                modelsDeferred.await().map { models ->
                    dataSource.mapper.featuresForTool(
                        "text-to-image",
                        models
                    )
                }
            if (modelsResult is Outcome.Success<*>) {
                dataSource.cachedStyles = modelsResult.value as List<*>
                dataSource.stylesTimestamp = System.currentTimeMillis()
            }
            if (modelsResult is Outcome.Failure<*>) {
                dataSource.cachedStyles = null
            }
            val characterReferencesResult = customModelsDeferred.await()
            if (characterReferencesResult is Outcome.Failure<*>) {
                dataSource.customModels = emptyList()
                dataSource.styles = emptyList()
                dataSource.characterReferences = null
                dataSource.productReferences = null
            }
            characterReferencesResult
        }
}
