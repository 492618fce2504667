/*
 * Sends one render command for a single image of a relight batch and returns the resulting
 * creation through api.observeChanges. The light count is filled in only in SETTINGS mode and the
 * transfer reference only in LIGHT_TRANSFER mode; otherwise each is null. The shared source id and
 * sqid are read when the command is built.
 */
package unnamed

import kotlin.jvm.internal.Ref.ObjectRef
import kotlin.random.Random

internal class RelightSingleRequestCoroutine(
    private val index: Int,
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
    suspend operator fun invoke(): Result2<CreationDto> =
        dependencies.api.observeChanges(
            RenderRelightCommand(
                family, prompt, input.mode, sourceRef, input.resolution,
                lightsCount = lights.size.takeIf {
                        _ -> 
                    input.mode == RelightMode.SETTINGS },
                lightTransferRef = transferRef.takeIf {
                        _ -> 
                    input.mode == RelightMode.LIGHT_TRANSFER },
                seed = Random.nextInt(1111111),
                index = index, 
                forceCredits = input.forceCredits,
                previous = sourceId.element,
                previousSqid = if (sourceId.element == null) sourceSqid.element else null,
                folderReference = input.folderReference,
            ))
}
