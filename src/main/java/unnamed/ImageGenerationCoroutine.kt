/*
 * Fans one text-to-image request out into one coroutine per requested image and streams each
 * image's progress and errors into a single producer channel as pairs of an ImageItem and an
 * optional AnalysisResult. The outer class builds one RenderBranchCoroutine per image and launches
 * it in the producer's scope. Each branch starts its own generation and then follows the resulting
 * job through collectJob. All branches share a mutex-guarded count of started renders, used to
 * send one marker item once every render has started. They also share a mutex-guarded set of
 * claimed ids, used when a recoverable failure is mapped back to an existing job.
 */
package unnamed

import com.daltarel.freepik.features.tti.framework.remote.model.CinematographerRequestScheme
import kotlin.jvm.internal.Ref
import kotlin.random.Random
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Holds every generation parameter once so that run can hand an identical copy to each per-image
 * branch.
 */
class ImageGenerationCoroutine(
    private val brandKitId: String?,
    private val actualNumberOfImages: Int,
    private val useCase: GenerateImageFromTextUseCase,
    private val createImageJob: CreateImageJob,
    private val mode: String?,
    private val prompt: String?,
    private val inputPrompt: String?,
    private val width: Int,
    private val height: Int,
    private val aspectRatio: VideoAspectRatioOption?,
    private val userSeed: Int?,
    private val thinkingLevel: String?,
    private val useGoogleSearch: Boolean?,
    private val variant: String?,
    private val transparentBackground: Boolean?,
    private val isAiPrompt: Boolean,
    private val modifiers: List<ImageModifier>,
    private val references: List<Author>,
    private val requestTokens: List<String>,
    private val forceCredits: Boolean?,
    private val resolution: String?,
    private val quality: String?,
    private val folderReference: String?,
    private val cinematographer: CinematographerRequestScheme?,
    private val colorPaletteId: Int?,
    private val colorPaletteColors: List<ColorPaletteColor>,
    private val magnificOne: MagnificOptions?,
    private val brandKitTemplateSlug: String?,
) {
    /**
     * Returns after launching the branches without waiting for them; they run as children of the
     * collector's scope, so cancelling the producer cancels them too. With actualNumberOfImages of
     * zero, nothing is launched and the marker item is never sent.
     */
    suspend fun run(collector: ProducerScope<Pair<ImageItem, AnalysisResult?>>) {
        // Snapshot used to recover the job id when generation fails with a recoverable error
        val familySnapshot = if (brandKitId != null) {
            // Only brand-kit requests fetch a snapshot, and a failed fetch collapses to null
            // through getOrNull; a null snapshot turns every recoverable failure into a plain
            // error item.
            useCase.quotaPolicy.getFamilySnapshot(createImageJob.id).getOrNull()
        } else {
            null
        }

        // These four objects are created once per run and shared by reference across all branches,
        // so each lock must guard only its own companion value.
        val claimedIds = LinkedHashSet<Long>()
        val claimLock = Mutex()
        // Ref.IntRef is a mutable box, so every branch increments the same counter rather than a
        // copy.
        val rendersStarted = Ref.IntRef()
        val rendersStartedLock = Mutex()

        // The index passed to each branch selects its seed offset and its request token.
        repeat(actualNumberOfImages) { index ->
            val branch = RenderBranchCoroutine(
                useCase,
                createImageJob,
                mode,
                prompt,
                inputPrompt,
                width,
                height,
                aspectRatio,
                userSeed,
                thinkingLevel,
                useGoogleSearch,
                variant,
                transparentBackground,
                isAiPrompt,
                index,
                actualNumberOfImages,
                modifiers,
                references,
                requestTokens,
                forceCredits,
                resolution,
                quality,
                folderReference,
                cinematographer,
                colorPaletteId,
                colorPaletteColors,
                magnificOne,
                brandKitId,
                brandKitTemplateSlug,
                rendersStartedLock,
                collector,
                familySnapshot,
                rendersStarted,
                actualNumberOfImages,
                claimLock,
                claimedIds,
            )
            collector.launch { branch.run(this) }
        }
    }

    companion object {
        /**
         * Observes the job by id through useCase.settings, passes the stream through a chain of
         * handler wrappers that each hold the collector, and collects it into the collector. It
         * suspends until that collection ends.
         */
        suspend fun collectJob(
            useCase: GenerateImageFromTextUseCase,
            collector: ProducerScope<Pair<ImageItem, AnalysisResult?>>,
            jobId: String,
        ) {
            val jobFlow = useCase.settings.observeJob(jobId)
            val eventHandler = JobEventHandler(jobId, collector)
            val eventFlow = JobEventFlow(jobFlow, eventHandler)
            val producerHandler = ProducerEventHandler(collector)
            val handledFlow = ProducerHandledFlow(eventFlow, producerHandler, 0.toByte())
            val taggedFlow = TaggedFlow(handledFlow, 1.toByte())
            WrappedFlow(taggedFlow).collect(ProducerCollector(collector))
        }
    }

    /**
     * Performs one image's generation and reports it. Every outcome, whether success, returned
     * error or thrown exception, adds exactly one to the shared start counter.
     */
    class RenderBranchCoroutine(
        private val useCase: GenerateImageFromTextUseCase,
        private val createImageJob: CreateImageJob,
        private val mode: String?,
        private val prompt: String?,
        private val inputPrompt: String?,
        private val width: Int,
        private val height: Int,
        private val aspectRatio: VideoAspectRatioOption?,
        private val userSeed: Int?,
        private val thinkingLevel: String?,
        private val useGoogleSearch: Boolean?,
        private val variant: String?,
        private val transparentBackground: Boolean?,
        private val isAiPrompt: Boolean,
        private val index: Int,
        private val actualNumberOfImages: Int,
        private val modifiers: List<ImageModifier>,
        private val references: List<Author>,
        private val requestTokens: List<String>,
        private val forceCredits: Boolean?,
        private val resolution: String?,
        private val quality: String?,
        private val folderReference: String?,
        private val cinematographer: CinematographerRequestScheme?,
        private val colorPaletteId: Int?,
        private val colorPaletteColors: List<ColorPaletteColor>,
        private val magnificOne: MagnificOptions?,
        private val brandKitId: String?,
        private val brandKitTemplateSlug: String?,
        private val rendersStartedLock: Mutex,
        private val collector: ProducerScope<Pair<ImageItem, AnalysisResult?>>,
        private val familySnapshot: Set<Long>?,
        private val rendersStarted: Ref.IntRef,
        private val totalImages: Int,
        private val claimLock: Mutex,
        private val claimedIds: MutableSet<Long>,
    ) {
        suspend fun run(scope: CoroutineScope) {
            // This flag prevents a second count when an exception is thrown after the counting
            // block, for example from collectJob or send.
            var counted = false
            try {
                // A user seed is offset per image, so seed 100 gives 100, 101 and 102 for three
                // images. Without a user seed the value is random, from 9999 up to 1121109.
                val seed = userSeed?.let { it + index } ?: (Random.nextInt(0, 1111111) + 9999)
                // The value is null when fewer tokens than images were supplied.
                val requestToken = requestTokens.getOrNull(index)

                val result = useCase.clock
                    .generate(
                        createImageJob,
                        mode,
                        prompt,
                        inputPrompt,
                        width,
                        height,
                        aspectRatio?.value.orEmpty(),
                        seed,
                        thinkingLevel,
                        useGoogleSearch,
                        variant,
                        transparentBackground,
                        isAiPrompt,
                        index,
                        actualNumberOfImages,
                        modifiers,
                        references,
                        requestToken,
                        forceCredits,
                        resolution,
                        quality,
                        folderReference,
                        cinematographer,
                        colorPaletteId,
                        colorPaletteColors,
                        magnificOne,
                        brandKitId,
                        brandKitTemplateSlug,
                    )
                when (result) {
                    is Either.Right -> {
                        val jobId = result.value
                        rendersStartedLock.withLock {
                            // Signals that every render has started
                            counted = true
                            // Only the branch whose increment reaches totalImages sends the
                            // marker. With three images, the third branch to finish generate sends
                            // it, whatever its index.
                            if (++rendersStarted.element == totalImages) {
                                collector.send(ImageItem(status = -1, isDelaying = true) to null)
                            }
                        }
                        // Collection happens outside the lock, so other branches can still count
                        // while this one follows its job.
                        collectJob(useCase, collector, jobId)
                    }
                    is Either.Left -> {
                        val error = result.value
                        // Failures are counted the same way as successes, so the marker still
                        // arrives when some renders fail.
                        rendersStartedLock.withLock {
                            rendersStarted.element++
                            counted = true
                            if (rendersStarted.element == totalImages) {
                                collector.send(ImageItem(status = -1, isDelaying = true) to null)
                            }
                        }
                        // A non-recoverable error is reported directly, with the error as the
                        // second element of the pair.
                        if (error !is AnalysisResult.Recoverable) {
                            collector.send(
                                ImageItem(isDelaying = false, errorMessage = "generation_error")
                                    to error,
                            )
                        } else {
                            // Recovery needs the snapshot taken in the outer run, so it is skipped
                            // for requests without a brand kit.
                            val recoveredJobId = if (familySnapshot == null) {
                                null
                            } else {
                                // Claims an id; false if another render already claimed it
                                useCase.quotaPolicy.recoverJobId(createImageJob.id, prompt, familySnapshot) { id: Long ->
                                    claimLock.withLock { claimedIds.add(id) }
                                }
                            }
                            // A recovered id is followed exactly as a fresh job would be, so the
                            // caller receives its progress instead of an error.
                            if (recoveredJobId != null) {
                                collectJob(useCase, collector, recoveredJobId)
                            } else {
                                // Unlike the non-recoverable path, this item carries no
                                // errorMessage, only the error in the pair.
                                collector.send(ImageItem(isDelaying = false, errorDetail = null) to error)
                            }
                        }
                    }
                }
            } catch (e: CancellationException) {
                // Cancellation is propagated so the branch stops with its scope.
                throw e
            } catch (e: Exception) {
                // Any other failure also counts as started, unless already counted, before its
                // error item is sent.
                rendersStartedLock.withLock {
                    // When counted is already true, the && short-circuits and the counter is not
                    // incremented again.
                    if (!counted && ++rendersStarted.element == totalImages) {
                        collector.send(ImageItem(status = -1, isDelaying = true) to null)
                    }
                }
                // The exception is converted to an AnalysisResult so the caller receives the same
                // pair shape as for a returned error.
                collector.send(
                    ImageItem(isDelaying = false, errorMessage = "generation_error")
                        to toAnalysisResult(e),
                )
            }
        }
    }
}
