/*
 * Turns the available video generation modes and their models into screen state for a video
 * generator: an initial request built from a template and frame images, option rows, the generate
 * button status and error sheets. buildRequestState picks a mode and model and fills a ClipView
 * with defaults. buildOptionItems later finds that model again in the config and asks
 * evaluateGenerateEnabled for the button status, so both read the same CreationDetails.
 * buildErrorState turns an error into a sheet and uses getErrorMessage for the fallback text. The
 * mapper keeps no mutable state between calls; strings, access and the selected folder come from
 * the constructor dependencies.
 */
package unnamed

import android.net.Uri
import com.daltarel.freepik.R
import com.daltarel.freepik.features.editchat.presentation.model.ReferenceImageView
import kotlinx.coroutines.flow.firstOrNull

/**
 * Builds the video generator request state, its option items, the generate button
 * status and the error sheets from the available generation modes and models.
 */
class VideoGeneratorStateMapper(
    private val context: ResourceProvider,
    private val accessProvider: ResourceAccessResolver,
    private val modelMapper: FreepikUtils,
    val cameraMotionMapper: CameraMotionMapper,
    private val generationRules: VideoStateValidator,
    private val configSource: SelectedFolderDao,
) {

    /**
     * Works out the button's enabled flag from the clip's prompt, keyframes, endpoint and
     * resolution plus the two caller flags. The content access is resolved on its own and passed
     * through unchanged; it never affects isEnabled.
     */
    suspend fun evaluateGenerateEnabled(
        state: CreationDetails,
        meetsMinimumCredits: Boolean,
        isSubmitting: Boolean,
    ): GenerationButtonStatusView {
        // Always asks with requiresPremium = false, whatever the state, so the result does not
        // depend on the selected model.
        val contentAccess = accessProvider.resolveAccess(
            requiresPremium = false,
        )
        val session = state.clip
        // In multishot the first shot with a non-blank prompt counts; if every shot is blank the
        // prompt is null and the button stays disabled.
        val promptText = if (session.isMultishot) {
            session.shots.firstOrNull { !it.prompt.isBlank() }?.prompt
        } else {
            session.promptView.prompt
        }
        val imageReferences = session.references.keyframes
        // The model id serves as the endpoint key and is empty when no model is selected, so the
        // special cases below then never match.
        val endpoint = state.chat.model?.id.orEmpty()
        val selectedResolution = session.resolution
        val endpointVideoModel = state.chat.model
        // Despite its name, this is true when the model marks the start frame as required, whether
        // or not an image is set; a null required flag counts as not required.
        val missingRequiredStartFrame = imageReferences?.start?.required == true
        // Some models need a start frame at specific resolutions
        val needsPremiumFallback = missingRequiredStartFrame || when (endpoint) {
            "kling-21", "kling-25" -> selectedResolution == "720p"
            "minimax-video-02" -> selectedResolution == "512p"
            else -> false
        }
        // A frame counts as present only when its URI is set; an allowed slot without an image
        // does not count.
        val hasStartFrame = imageReferences?.start?.uri != null
        val hasEndFrame = imageReferences?.end?.uri != null
        // Checked only while no start frame is set. For example, an end image on a model whose end
        // keyframe needs a start frame blocks generation until a start image is added.
        val requiresPremiumCheck = !hasStartFrame && ModelEndpointMatcher.requiresContentAccess(
            endpoint,
            endpointVideoModel?.keyframes,
            hasEndFrame,
        )
        // An end frame whose required flag is null or false is always satisfied; a required one
        // needs a URI.
        val endFrameSatisfied = imageReferences?.end?.required != true || hasEndFrame
        // All six conditions must hold. For example, "minimax-video-02" at "512p" with a prompt,
        // enough credits, not submitting but no start image gives false; adding the start image
        // makes it true.
        val canGenerate = (!needsPremiumFallback || hasStartFrame) &&
            endFrameSatisfied &&
            !requiresPremiumCheck &&
            !promptText.isNullOrEmpty() &&
            meetsMinimumCredits &&
            !isSubmitting
        return GenerationButtonStatusView(
            isEnabled = canGenerate,
            resourceContentAccess = contentAccess,
        )
    }

    /**
     * Picks a base sheet by error type: credits and upgrade errors get their own icon, title and
     * paywall action, and every other error gets the generic sheet with a Dismiss action.
     */
    fun buildErrorState(
        error: GenerationError,
        customAction: ErrorBottomSheet.Action?,
    ): ErrorBottomSheet {
        val baseState = when (error) {
            is ApiError.InsufficientCreditsError -> {
                ErrorBottomSheet(
                    iconRes = R.drawable.ic_coins,
                    titleRes = R.string.video_generator_error_no_credits_title,
                    message = context.getString(
                        R.string.video_generator_error_no_credits,
                    ),
                    buttonTextRes = R.string.video_generator_error_open_paywall,
                    action = ErrorBottomSheet.Action.OpenPaywall,
                )
            }

            is ApiError.UpgradeRequiredError -> {
                ErrorBottomSheet(
                    iconRes = R.drawable.ic_premium,
                    titleRes = R.string.video_generator_error_upgrade_required_title,
                    message = context.getString(
                        R.string.video_generator_error_upgrade_required,
                    ),
                    buttonTextRes = R.string.video_generator_error_open_paywall,
                    action = ErrorBottomSheet.Action.OpenPaywall,
                )
            }

            else -> {
                // Only this branch uses getErrorMessage, so its credits and upgrade cases are
                // never reached from here.
                ErrorBottomSheet(
                    iconRes = R.drawable.ic_error,
                    titleRes = R.string.video_generator_error_generic_title,
                    message = getErrorMessage(error),
                    buttonTextRes = R.string.dismiss,
                    action = ErrorBottomSheet.Action.Dismiss,
                )
            }
        }

        // A custom action replaces only the action and button text and keeps the icon, title and
        // message. For example, an insufficient credits error with Retry keeps the coins icon and
        // credits title but shows the retry label and returns Retry. A null action returns the
        // base sheet unchanged.
        return customAction?.let { action ->
            val buttonText = when (action) {
                ErrorBottomSheet.Action.ChangeModel -> R.string.video_generator_error_back_to_options
                ErrorBottomSheet.Action.OpenPaywall -> R.string.video_generator_error_open_paywall
                // Upgrade shares the open paywall label with OpenPaywall.
                ErrorBottomSheet.Action.Upgrade,
                -> R.string.video_generator_error_open_paywall

                ErrorBottomSheet.Action.Retry -> R.string.retry
                ErrorBottomSheet.Action.Dismiss -> R.string.dismiss
            }
            baseState.copy(action = action, buttonTextRes = buttonText)
        } ?: baseState
    }

    /**
     * Chooses the message for the generic sheet by error subtype; each known API error maps to a
     * fixed string resource, except a cancelled error, which shows its own message.
     */
    private fun getErrorMessage(error: GenerationError): String {
        return when (error) {
            is ApiError.InsufficientCreditsError -> {
                context.getString(R.string.video_generator_error_no_credits)
            }

            // ApiError.UnknownError carries no reason, so it always reads as the max concurrency
            // limit (the model concurrency message has no error to come from).
            is ApiError.UnknownError -> context.getString(R.string.video_generator_error_max_concurrency)

            // ApiError.ThrottledError carries no retry delay, so the server overload message is
            // shown (the cooldown message needs a known delay).
            is ApiError.ThrottledError -> context.getString(R.string.error_server_overload)

            is ApiError.HighDemandError -> {
                context.getString(
                    R.string.video_generator_error_model_high_demand,
                )
            }

            is ApiError.UpgradeRequiredError -> {
                context.getString(
                    R.string.video_generator_error_upgrade_required,
                )
            }

            is ApiError.ServerFailure -> when (error.code) {
                // Server failures are split by numeric code: 429 and each listed code get a
                // dedicated message, and any other code falls back to the generic server error
                // text.
                429 -> context.getString(R.string.error_server_overload)
                422037 -> context.getString(R.string.video_generator_error_multishot_sequence)
                422043 -> context.getString(R.string.video_generator_error_multishot_input_conflict)
                422053 -> context.getString(R.string.video_generator_error_too_many_shots)
                422054 -> context.getString(R.string.video_generator_error_multishot_durations_sum)
                else -> context.getString(R.string.failure_server_error)
            }

            is ApiError.CancelledError -> error.message
            is ApiError.NetworkFailure -> context.getString(
                R.string.error_network_error,
            )

            is ApiError.FileSpecsFailure -> context.getString(
                R.string.enhance_prompt_empty_advice,
            )

            else -> {
                // Any error type not listed above gets the generic video generator error text.
                context.getString(R.string.video_generator_error)
            }
        }
    }

    /**
     * Builds the first CreationDetails for a session by picking a mode and model from the config
     * and filling every clip field from the template first, then the model's defaults. It throws
     * when the config is empty.
     */
    suspend fun buildRequestState(
        config: List<VideoGenMode>,
        startImageUri: Uri?,
        endImageUri: Uri?,
        template: ImageContentAccess?,
        generationId: String?,
    ): CreationDetails {
        // The template's family is matched against a model's api and its mode against a model's
        // mode.
        val templateEndpoint = template?.family
        val templateVariant = template?.mode
        // With a template mode, a mode whose models match both api and mode wins, then one that
        // matches the mode alone. Without one, a mode holding a model with a null id wins, then
        // the mode flagged default.
        val defaultMode = if (templateVariant != null) {
            config.find {
                it.models?.any { model ->
                    model.api == templateEndpoint && model.mode == templateVariant
                } == true
            } ?: config.find {
                it.models?.any { model -> model.mode == templateVariant } == true
            }
        } else {
            config.find { mode ->
                mode.models?.any { model -> model.id == null } == true
            } ?: config.firstOrNull { it.isDefault }
        }
        // Falls back to the first mode; an empty config throws IllegalStateException here, before
        // any other work.
        val selectedGenerationMode = defaultMode ?: config.firstOrNull()
            ?: error("No video generation modes available")
        // Models are chosen within the selected mode by the same priority, then the first model.
        // The result is null only when the mode has no models.
        val defaultModel = (
            if (templateVariant != null) {
                selectedGenerationMode.models?.find {
                    it.api == templateEndpoint && it.mode == templateVariant
                } ?: selectedGenerationMode.models?.find { it.mode == templateVariant }
            } else {
                selectedGenerationMode.models?.find { model -> model.id == null }
                    ?: selectedGenerationMode.models?.find { it.isDefault }
            }
            ) ?: selectedGenerationMode.models?.firstOrNull()
        // Reads only the first value the selected folder flow emits, suspending until it does; no
        // emission or no selection gives a null filter.
        val cloudStorageData = configSource.observeSelected().firstOrNull()?.toDomainModel()
        // The folder copies every domain field and is marked selected with its options button
        // shown.
        val defaultFilter = cloudStorageData?.let {
            FolderView(
                id = it.id,
                name = it.name,
                reference = it.reference,
                userId = it.userId,
                parentId = it.parentId,
                parentReference = it.parentReference,
                createdAt = it.createdAt,
                updatedAt = it.updatedAt,
                deletedAt = it.deletedAt,
                isPublic = it.isPublic,
                totalFiles = it.totalFiles,
                totalFolders = it.totalFolders,
                type = it.type,
                shared = it.shared,
                isSelected = true,
                showOptionsButton = true,
            )
        }
        val finalModel = defaultModel ?: selectedGenerationMode.models?.find { it.isDefault }
        // A missing base cost becomes -1 and the model view starts unselected.
        val modelSettings = finalModel?.let { model ->
            VideoGenModelView(
                id = model.id,
                name = model.localization?.info.orEmpty(),
                description = model.localization?.description.orEmpty(),
                logo = model.logo,
                api = model.api,
                model = model.model,
                mode = model.mode,
                limitsKey = model.limitsKey,
                isDefault = model.isDefault,
                expectedTime = model.expectedTime,
                resolution = model.resolution,
                withSoundEffects = model.withSoundEffects,
                multiShot = model.multiShot,
                baseCost = model.baseCost ?: -1,
                creditsRange = model.creditsRange,
                maxPromptLength = model.maxPromptLength,
                duration = model.duration,
                isSelected = false,
                metadata = model.metadata,
                style = model.style,
                durationConfig = model.durationConfig,
                availableDurationRanges = model.availableDurationRanges,
                aspectRatio = model.aspectRatio,
                keyframes = model.keyframes,
                videoConstraints = model.videoConstraints,
                imageConstraints = model.imageConstraints,
                audioConstraints = model.audioConstraints,
                voiceControl = model.voiceControl,
                sharedReferencePool = model.sharedReferencePool,
                unlimited = model.unlimited,
                referenceTypes = model.referenceTypes,
                cameraMotion = model.cameraMotion,
                durationByResolution = model.durationByResolution,
            )
        }
        val videoGenMode = ChatResult(
            id = selectedGenerationMode.id,
            logo = selectedGenerationMode.logo,
            isDefault = selectedGenerationMode.isDefault,
            localization = selectedGenerationMode.localization,
            model = modelSettings,
            isAutoMode = selectedGenerationMode.isAutoMode,
            isFeaturedShortcut = selectedGenerationMode.isFeaturedShortcut,
        )
        // Pairing is on only for the two listed model ids; any other model, or none, turns it off.
        val isCm30Model = setOf("openai-sora2-standard", "openai-sora2-pro").contains(defaultModel?.id)
        val hasStartFrameSupport = defaultModel?.keyframes?.start?.allowed == true
        val hasEndFrameSupport = defaultModel?.keyframes?.end?.allowed == true
        // Each branch tests allowed == true first, so the non-null assertions inside it hold. A
        // side the model allows is retyped as an image and given the caller's URI.
        val keyframes = when {
            // With both sides allowed a new Keyframes holds only start and end, while the
            // single-side branches copy the model's keyframes and keep their other fields and the
            // other side as the model set them.
            hasStartFrameSupport && hasEndFrameSupport -> defaultModel!!.keyframes!!.let { derivation ->
                Keyframes(
                    start = derivation.start!!.copy(
                        type = MediaType.IMAGE.value,
                        uri = startImageUri,
                        allowed = derivation.start.allowed!!,
                        required = derivation.start.required,
                    ),
                    end = derivation.end!!.copy(
                        type = MediaType.IMAGE.value,
                        uri = endImageUri,
                        allowed = derivation.end.allowed!!,
                        required = derivation.end.required,
                    ),
                )
            }

            hasStartFrameSupport -> defaultModel!!.keyframes!!.let { derivation ->
                val startAllowed = derivation.start!!.allowed!!
                val startRequired = derivation.start.required
                derivation.copy(
                    start = derivation.start.copy(
                        type = MediaType.IMAGE.value,
                        uri = startImageUri,
                        allowed = startAllowed,
                        required = startRequired,
                    ),
                )
            }

            hasEndFrameSupport -> defaultModel!!.keyframes!!.let { derivation ->
                val endAllowed = derivation.end!!.allowed!!
                val endRequired = derivation.end.required
                derivation.copy(
                    end = derivation.end.copy(
                        type = MediaType.IMAGE.value,
                        uri = endImageUri,
                        allowed = endAllowed,
                        required = endRequired,
                    ),
                )
            }

            else -> defaultModel?.keyframes
        }
        val aspectRatios = defaultModel?.aspectRatio
        val cameraMotion = defaultModel?.cameraMotion
        val modelName = defaultModel?.model.orEmpty()
        val modeName = defaultModel?.mode.orEmpty()
        val apiName = defaultModel?.api.orEmpty()
        val displaySettings = GeneratorPromptView(
            prompt = template?.inputPrompt.orEmpty(),
        )
        // Duration priority: template time, then the model's default duration if it is in the
        // model's list, then the first listed duration, then 0. For example, default 10 with
        // durations [5, 8] gives 5.
        val selectedDuration = template?.time ?: defaultModel?.defaults?.duration?.takeIf { defaultDuration ->
            defaultModel.duration.contains(defaultDuration)
        } ?: defaultModel?.duration?.firstOrNull() ?: 0
        val durationConfigModel = defaultModel?.durationConfig
        // An aspect ratio id of 0 is treated as no template choice.
        val aspectRatioId = template?.aspectRatioId?.takeIf { it != 0 }
        // Explicit template aspect ratio first, then the model's default key
        val selectedAspectRatio = (
            aspectRatioId?.let { id -> aspectRatios?.firstOrNull { it.id == id } }
                ?: aspectRatios.findWithFallback(null, defaultModel?.defaults?.aspectRatio)
            )
            ?.let { modelMapper.toAspectRatioItem(it, false) }
            ?: AspectRatioItem(0, "", "", 0, 0, 0, false)
        // The template's camera key must match one of the model's motions; otherwise, or with no
        // template, the static preset is used.
        val selectedCameraMotion = template?.camera
            ?.let { key -> cameraMotion?.firstOrNull { it.key == key } }
            ?.let { motion -> with(CameraMotionMapper()) { motion.mapper(false) } }
            ?: CameraMotionView.CameraMotionPresets.createStaticPreset()
        // Resolution and style take the model's first entry, or empty when it has none.
        val selectedResolution = defaultModel?.resolution?.firstOrNull().orEmpty()
        val selectedStyle = defaultModel?.style?.firstOrNull().orEmpty()
        val currentGenerationRequest = GeneratorReferences(keyframes, defaultModel?.references)
        // The clip starts with no creation id, position 0 and no job, so it describes a request
        // that has not been submitted.
        val videoEditingSettings = ClipView(
            creationId = 0L,
            position = 0,
            jobUuid = null,
            api = apiName,
            model = modelName,
            mode = modeName,
            seconds = selectedDuration,
            durationConfig = durationConfigModel,
            promptView = displaySettings,
            aspectRatioView = selectedAspectRatio,
            cameraMotion = selectedCameraMotion,
            resolution = selectedResolution,
            style = selectedStyle,
            references = currentGenerationRequest,
        )
        // The use case's config (ImageContentAccess) has no animate flag, so it is never disabled.
        val isAnimateDisabled = false
        // Animate is always true here because isAnimateDisabled is fixed to false.
        return CreationDetails(
            chat = videoGenMode,
            clip = videoEditingSettings,
            animate = !isAnimateDisabled,
            pairing = isCm30Model,
            libraryId = generationId,
            filter = defaultFilter,
        )
    }

    /**
     * Builds the option rows and button status for an existing state, returning a failure when the
     * state has no selected mode.
     */
    suspend fun buildOptionItems(
        config: List<VideoGenMode>?,
        mode: CreationDetails?,
        isSubmitting: Boolean,
    ): Result2<VideoGenerationOptionsWrapperView> {
        // The model is found by the mode's id and the clip's model field, not by model id. If
        // either lookup misses, videoModel is null and the aspect ratio, camera, resolution and
        // style rows are all left out.
        val videoModel = config?.firstOrNull { videoGenMode ->
            videoGenMode.id == mode?.chat?.id
        }?.models?.find { videoSettings ->
            videoSettings.model == mode?.clip?.model
        }
        // Catches a null state as well as a missing mode, so mode is non-null for the rest of the
        // function.
        if (mode?.chat == null) {
            return Result2.Failure(ApiError.FileSpecsFailure)
        }
        // The credit check is passed as true, so credits never disable the button in this path.
        val buttonStatus = evaluateGenerateEnabled(mode, true, isSubmitting)
        val optionItems = buildList {
            val videoGenMode = mode.chat
            val activeMode = mode
            val currentKeyframes = activeMode.clip.references.keyframes
            // When the validator reports frame references, both keyframe slots are copied with
            // allowed = false. This disables the frame picker on the prompt row while keeping any
            // images already set.
            val keyframes = if (
                VideoStateValidator.hasFrameReferences(videoGenMode.model, activeMode) &&
                currentKeyframes != null
            ) {
                Keyframes(
                    start = currentKeyframes.start?.copy(allowed = false),
                    end = currentKeyframes.end?.copy(allowed = false),
                )
            } else {
                currentKeyframes
            }
            val currentImages = activeMode.clip.references.references
            // Image references are disabled in the same way when the validator finds a matching
            // image reference.
            val images = if (
                VideoStateValidator.hasMatchingReference(videoGenMode.model, activeMode, "image") &&
                currentImages != null
            ) {
                currentImages.copy(allowed = false)
            } else {
                currentImages
            }
            val promptView = activeMode.clip.promptView
            // Frames are enabled when either slot is still allowed; after the disabling above this
            // is always false.
            val hasKeyframes = keyframes?.start?.allowed == true || keyframes?.end?.allowed == true
            // Items are added in a fixed order: prompt, mode, the optional rows, length, and
            // finally more options, which is always present.
            // The prompt row carries the (possibly disabled) keyframes and references.
            add(
                promptView.copy(
                    framesEnabled = hasKeyframes,
                    keyframes = keyframes,
                    references = images,
                ),
            )
            // Auto mode shows the mode's localized info instead of a model name.
            val selectedModelName = if (!videoGenMode.isAutoMode) {
                videoGenMode.model?.name.orEmpty()
            } else {
                videoGenMode.localization?.info.orEmpty()
            }
            add(
                GeneratorOptionView(
                    optionId = OptionType.MODE,
                    title = context.getString(R.string.video_gen_mode_label),
                    imageUrl = videoGenMode.logo,
                    value = selectedModelName,
                ),
            )
            // Each optional row appears only when the looked-up model lists values for it.
            if (videoModel?.aspectRatio.orEmpty().isNotEmpty()) {
                add(
                    GeneratorOptionView(
                        optionId = OptionType.ASPECT_RATIO,
                        title = context.getString(R.string.video_gen_aspect_ratio_label),
                        iconId = activeMode.clip.aspectRatioView.icon,
                        value = activeMode.clip.aspectRatioView.name,
                    ),
                )
            }
            if (videoModel?.cameraMotion.orEmpty().isNotEmpty()) {
                add(
                    GeneratorOptionView(
                        optionId = OptionType.CAMERA_MOTION,
                        title = context.getString(R.string.camera_motions_title),
                        iconId = R.drawable.ic_camera_16,
                        value = activeMode.clip.cameraMotion.key,
                    ),
                )
            }
            if (videoModel?.resolution.orEmpty().isNotEmpty()) {
                add(
                    GeneratorOptionView(
                        optionId = OptionType.RESOLUTION,
                        title = context.getString(R.string.resolution),
                        iconId = R.drawable.ic_resolution,
                        value = activeMode.clip.resolution.ifEmpty {
                            // An empty clip resolution shows the model's first resolution instead,
                            // without changing the clip.
                            videoModel?.resolution?.firstOrNull().orEmpty()
                        },
                    ),
                )
            }
            if (videoModel?.style.orEmpty().isNotEmpty()) {
                add(
                    GeneratorOptionView(
                        optionId = OptionType.STYLES,
                        title = context.getString(R.string.style),
                        iconId = R.drawable.ic_style,
                        value = activeMode.clip.style.ifEmpty {
                            videoModel?.style?.firstOrNull().orEmpty()
                        },
                    ),
                )
            }
            val isGeminiOmniMode = videoModel?.id == "gemini-omni-preview"
            // Counts as a video reference only when the identifier starts with "video_" but not
            // "video_temp_"; a null identifier never counts.
            val hasVideoReferences = activeMode.clip.references.references?.images
                ?.any { imageReference ->
                    val identifier = imageReference.identifier
                    identifier != null &&
                        identifier.startsWith("video_") &&
                        !identifier.startsWith("video_temp_")
                } == true
            // The length option is hidden for this model when video references are used
            val isGeminiOmniRestricted = isGeminiOmniMode && hasVideoReferences
            if (!isGeminiOmniRestricted) {
                var lengthValue = ""
                // The "auto" model shows a label from its duration config, and other models show a
                // seconds plural. A missing config, or 0 seconds, leaves the value empty.
                if (videoModel?.id == "auto") {
                    val durationConfig = activeMode.clip.durationConfig
                    val value = durationConfig?.let { presetConfig ->
                        context.getString(AppHelpers.getVideoDurationLabelRes(presetConfig))
                    }
                    if (value != null) {
                        lengthValue = value
                    }
                } else {
                    val seconds = activeMode.clip.seconds
                    if (seconds > 0) {
                        lengthValue = context.getQuantityString(
                            arrayOf<Any>(seconds),
                            R.plurals.length_seconds,
                            seconds,
                        )
                    }
                }
                // The length row is flagged as a warning in multishot when any shot has its own
                // duration set.
                val hasShotDurations = activeMode.clip.isMultishot &&
                    activeMode.clip.shots.any { it.duration != null }
                add(
                    GeneratorOptionView(
                        optionId = OptionType.LENGTH,
                        title = context.getString(R.string.video_gen_legnth_label),
                        iconId = R.drawable.ic_duration_16,
                        value = lengthValue,
                        isWarning = hasShotDurations,
                    ),
                )
            }
            // More options is added last on every successful path, so the list always has at least
            // the prompt, mode and this row.
            add(
                GeneratorOptionView(
                    optionId = OptionType.MORE_OPTIONS,
                    title = context.getString(R.string.options),
                    iconId = R.drawable.ic_settings,
                    value = "",
                ),
            )
        }
        // The rows and button status come from the same state, so they match each other.
        return Result2.Success(
            VideoGenerationOptionsWrapperView(
                optionItems,
                buttonStatus,
            ),
        )
    }
}

/** Which models need a start frame before an end frame can be used. */
internal object ModelEndpointMatcher {
    /**
     * True when an end frame is set on a model whose end keyframe requires a start frame; the
     * caller asks only while no start frame is set.
     */
    fun requiresContentAccess(endpoint: String, keyframes: Keyframes?, hasEndFrame: Boolean): Boolean =
        endpoint.isNotEmpty() && hasEndFrame && keyframes?.end?.requiresStartFrame == true
}
