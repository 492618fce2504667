/*
 * Runs batchSize single-image relight requests at the same time on the caller's scope and returns
 * their results in index order. Every request gets the same family, prompt, source reference and
 * lights. All requests also share the same ObjectRef holders for the source id and sqid.
 */
package unnamed

import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class RelightBatchCoroutine(
    private val batchSize: Int,
    private val dependencies: EditChatDependencies,
    private val family: String,
    private val prompt: String,
    private val input: RelightInput,
    private val sourceRef: String,
    private val lights: List<LightState>,
    private val transferRef: String?,
    private val sourceId: ObjectRef<Long?>,
    private val sourceSqid: ObjectRef<String?>,
) {
    suspend operator fun invoke(scope: CoroutineScope): List<Result2<CreationDto>> =
        (0..<batchSize).map {
            scope.async {
                RelightSingleRequestCoroutine(
                    it, dependencies, family, prompt, input, sourceRef, lights, transferRef,
                    sourceId, sourceSqid,
                ).invoke()
            }
        }.awaitAll()
}
