/*
 * Adjusts and checks a video-creation state against the selected model's rules. normalizeState
 * builds parameters from the state once, evaluates the model config's duration, resolution, aspect
 * ratio, sound and end-keyframe rules with RuleEvaluator, and writes each forced value back
 * through copy calls. It then snaps PixVerse durations to the model's resolution table. The
 * companion helpers answer reference and keyframe questions. The instance methods reuse them and
 * turn each failed check into a localized message through the ResourceProvider.
 */
package unnamed

import com.daltarel.freepik.R

class VideoStateValidator(
    val context: ResourceProvider
) {

    companion object {
        fun normalizeState(currentState: CreationDetails): CreationDetails {
            var updatedState = currentState

            // 1. Obtener el modelo y su configuración
            val model = updatedState.chat.model ?: return updatedState
            // A config equal to VideoModeConstraints.DEFAULT skips every rule step, but the
            // PixVerse step below still runs.
            val modelConfig = VideoModelConfigs.buildModelConfig(model)
            if (modelConfig != VideoModeConstraints.DEFAULT) {

                // 2. Generar el mapa de parámetros a partir del estado
                val params = GenerationParamsBuilder.buildGenerationParams(updatedState)

                // Ajustar duración (seconds)
                val durationCond = modelConfig.duration
                val durationResult = RuleEvaluator.evaluate(durationCond, params)
                // Any Number is accepted and truncated, so a rule yielding 5.0 forces 5 seconds.
                val forcedDuration = (durationResult.forcedValue as? Number)?.toInt()
                val currentSeconds = updatedState.clip.seconds
                val maxDuration = durationResult.maxLimit

                // A forced value takes precedence, and maxLimit only clamps when nothing is
                // forced. Example: seconds 10, no forced value, maxLimit 8 gives 8, while seconds
                // 6 is kept.
                if (forcedDuration != null && forcedDuration != currentSeconds) {
                    updatedState = updatedState.copy(clip = updatedState.clip.copy(seconds = forcedDuration))
                } else if (maxDuration != null && currentSeconds > maxDuration) {
                    updatedState = updatedState.copy(clip = updatedState.clip.copy(seconds = maxDuration))
                }

                // Ajustar resolución
                val resCond = modelConfig.resolution
                // params were built before the duration change, so this rule and the ones after it
                // see the original state's values, not the values just written.
                val resResult = RuleEvaluator.evaluate(resCond, params)
                // A forced value of another type fails the as? cast and is ignored.
                val forcedRes = resResult.forcedValue as? String
                val currentRes = updatedState.clip.resolution

                if (forcedRes != null && forcedRes != currentRes) {
                    updatedState = updatedState.copy(clip = updatedState.clip.copy(resolution = forcedRes))
                }

                // Aspect ratio
                val aspectCond = modelConfig.aspectRatio
                val aspectResult = RuleEvaluator.evaluate(aspectCond, params)
                val forcedAspect = aspectResult.forcedValue as? String
                val currentAspect = updatedState.clip.aspectRatioView.ratio

                if (forcedAspect != null && forcedAspect != currentAspect) {
                    updatedState = updatedState.copy(
                        clip = updatedState.clip.copy(
                            aspectRatioView = updatedState.clip.aspectRatioView.copy(ratio = forcedAspect)
                        )
                    )
                }

                // Sound effects
                val soundCond = modelConfig.soundEffects
                val soundResult = RuleEvaluator.evaluate(soundCond, params)
                val forcedSound = soundResult.forcedValue as? Boolean
                val currentSound = updatedState.enabled

                if (forcedSound != null && forcedSound != currentSound) {
                    updatedState = updatedState.copy(enabled = forcedSound)
                }

                // Keyframe end: se quita el frame final si la regla lo oculta
                val keyframeEndCond = modelConfig.keyframeEnd
                val keyframeEndResult = RuleEvaluator.evaluate(keyframeEndCond, params)
                // Only the hidden flag matters here. The end frame is cleared only if it has a
                // uri, and the start frame is never touched.
                if (keyframeEndResult.hidden) {
                    val currentReferences = updatedState.clip.references
                    val keyframes = currentReferences.keyframes
                    if (keyframes != null && keyframes.end?.uri != null) {
                        updatedState = updatedState.copy(
                            clip = updatedState.clip.copy(
                                references = currentReferences.copy(
                                    keyframes = keyframes.copy(end = null)
                                )
                            )
                        )
                    }
                }
            }

            // PixVerse: ajustar la duración a la permitida más cercana para la resolución
            if (model.id == "pixverse-5-5" || model.id == "pixverse-6") {
                // This runs after the rule steps, so it can replace a duration that a rule has
                // just forced.
                updatedState = fixPixVerse(updatedState)
            }

            return updatedState
        }

        fun hasFrameReferences(videoModel: VideoGenModelView?, currentState: CreationDetails): Boolean {
            // This needs a model, tagged or plain images, and a startFrame or endFrame reference
            // type whose values include reference or upload.
            return videoModel != null && 
                   hasMedia(currentState.clip.references.references) &&
                  (hasReferenceValue(videoModel, "startFrame") || hasReferenceValue(videoModel, "endFrame"))
        }

        /**
         * True only when every required reference, upload or advancedReferences entry lacks a
         * keyframe it requires. It is false with no model or while the mode has no model loaded.
         */
        fun areReferencesSatisfied(videoModel: VideoGenModelView?, currentState: CreationDetails): Boolean {
            if (videoModel == null || currentState.chat.model == null) return false

            val fixAssociation = videoModel.referenceTypes.filter { item ->
                (isReferenceOrUpload(item.type) || item.type == "advancedReferences") && item.required
            }
            
            // Without this check, all() on an empty list would return true.
            if (fixAssociation.isEmpty()) return false

            // Each entry is looked up again by its type string ("reference", "upload" or
            // "advancedReferences") through findReferenceType.
            return fixAssociation.all { refItem ->
                isFrameMissing(videoModel, currentState, refItem.type)
            }
        }

        fun hasReferenceValue(videoModel: VideoGenModelView, frameType: String): Boolean {
            val refItem = videoModel.findReferenceType(frameType)
            // Comparing with == true turns a missing type or a null value list into false.
            return refItem?.getValues()?.any { isReferenceOrUpload(it) } == true
        }

        fun getAllowedDurations(videoModel: VideoGenModelView?, currentState: CreationDetails): List<Int> {
            val clip = currentState.clip
            if (videoModel == null) {
                // Without a model, the current duration is the only option, and only if it is
                // positive.
                return if (clip.seconds > 0) listOf(clip.seconds) else emptyList()
            }

            val modelConfig = VideoModelConfigs.buildModelConfig(videoModel)
            var allowed = videoModel.duration

            if (modelConfig.duration.isNotEmpty()) {
                val genericParams = GenerationParamsBuilder.buildGenerationParams(currentState)
                // Each candidate is checked as "duration" in a fresh copy of params. It is kept if
                // the rule forces no other value and it does not exceed maxLimit. Example: [5, 10,
                // 15] with maxLimit 10 gives [5, 10].
                allowed = allowed.filter { dur ->
                    val p = genericParams.toMutableMap()
                    p["duration"] = dur
                    val res = RuleEvaluator.evaluate(modelConfig.duration, p)
                    val forced = (res.forcedValue as? Number)?.toInt()
                    (forced == null || forced == dur) && (res.maxLimit == null || dur <= res.maxLimit)
                }
            }

            val transitionTable = videoModel.durationByResolution
            val allowedForRes = transitionTable?.get(clip.resolution)
            if (allowedForRes != null) {
                val intersection = allowed.filter { it in allowedForRes }
                // An empty intersection falls back to the table's list and drops the rule
                // filtering. Example: allowed [5, 10] with table entry [8] gives [8].
                return intersection.ifEmpty { allowedForRes }
            }

            return allowed
        }

        /**
         * Either imagesTagged or images counts, and null references give false.
         */
        fun hasMedia(references: References?): Boolean = (references?.imagesTagged?.isNotEmpty() == true) || (references?.images?.isNotEmpty() == true)

        fun isReferenceOrUpload(type: String) = type == "reference" || type == "upload"

        fun hasMatchingReference(videoModel: VideoGenModelView?, currentState: CreationDetails, referenceType: String): Boolean {
            if (videoModel == null) return false
            val keys = getFrameKeys(currentState)
            // With no start or end keyframe set, nothing can match.
            if (keys.isEmpty() || videoModel.referenceTypes.isEmpty()) return false

            return videoModel.referenceTypes.any { item ->
                val isRef = (isReferenceOrUpload(item.type) || item.type == "advancedReferences") &&
                            (item.name.isBlank() || item.name == referenceType)
                // An entry matches if its type is reference-like, its name is blank or equal to
                // referenceType, and one of its values names a keyframe that is set.
                isRef && item.getValues().any { it in keys }
            }
        }

        fun isFrameMissing(videoModel: VideoGenModelView?, currentState: CreationDetails, referenceType: String): Boolean {
            val refItem = videoModel?.findReferenceType(referenceType)
            val required = refItem?.constraints?.requiredWith ?: emptyList()
            // A type with no requiredWith list never counts as missing.
            if (required.isEmpty()) return false

            val keyframes = currentState.clip.references.keyframes
            val hasStart = keyframes?.start?.uri != null
            val hasEnd = keyframes?.end?.uri != null
            // Names other than startFrame or endFrame never count as missing. Example: required
            // [startFrame, endFrame] with only a start uri gives true.
            return required.any { frame ->
                if (frame == "startFrame") !hasStart else frame == "endFrame" && !hasEnd
            }
        }

        /**
         * These keys use the same names that getValues and requiredWith are matched against.
         */
        fun getFrameKeys(currentState: CreationDetails): Set<String> {
            val keys = mutableSetOf<String>()
            val keyframes = currentState.clip.references.keyframes
            if (keyframes?.start?.uri != null) keys += "startFrame"
            if (keyframes?.end?.uri != null) keys += "endFrame"
            return keys
        }

        private fun fixPixVerse(state: CreationDetails): CreationDetails {
            val clip = state.clip
            val durationMap = state.chat.model?.durationByResolution ?: return state
            val allowed = durationMap[clip.resolution]
            // minByOrNull returns the first of equal distances. Example: allowed [4, 8] with 6
            // seconds gives 4, and 7 seconds gives 8. An empty list leaves the state unchanged.
            if (allowed != null && clip.seconds !in allowed) {
                val fixed = allowed.minByOrNull { kotlin.math.abs(it - clip.seconds) }
                if (fixed != null) return state.copy(clip = clip.copy(seconds = fixed))
            }
            return state
        }
    }

    fun getReferenceErrors(currentState: CreationDetails): ArrayList<String> {
        val errors = arrayListOf<String>()
        val clip = currentState.clip

        if (clip.isMultishot) {
            val shots = clip.shots
            // Multishot clips need at least one shot with a non-blank prompt.
            if (shots.isEmpty() || shots.all { it.prompt.isBlank() }) {
                errors.add(context.getString(R.string.video_validation_multishot_empty_shots))
            }
        }

        val references = clip.references.references
        // The count comes from imagesTagged when it is non-empty, otherwise from images, otherwise
        // 0.
        val imagesCount = references?.imagesTagged?.takeIf { it.isNotEmpty() }?.size 
            ?: references?.images?.size 
            ?: 0

        if (imagesCount > 0) {
            val images = references?.imagesTagged?.takeIf { it.isNotEmpty() } ?.let { references.images }
                ?: references?.images ?: emptyList()
            
            // Identifiers starting "video_" count as extra video, except those starting
            // "video_temp_".
            val hasExtraVideo = images.any { (it.identifier ?: "").startsWith("video_") && !it.identifier!!.startsWith("video_temp_") }
            // limitWithVideo applies only with an extra video and a positive value; otherwise
            // limit is used, and 0 disables the check. Example: limit 4, limitWithVideo 3, one
            // video and 4 items gives the with-video error with 3.
            val limit = if (hasExtraVideo && (references?.limitWithVideo ?: 0) > 0) {
                references!!.limitWithVideo!!
            } else (references?.limit ?: 0)

            if (limit > 0 && imagesCount > limit) {
                errors.add(if (hasExtraVideo) context.getString(R.string.video_validation_max_references_with_video, limit) 
                           else context.getString(R.string.video_validation_max_references, limit))
            }
        }

        return errors
    }

    fun getStartFrameErrors(currentState: CreationDetails): ArrayList<String> {
        val errors = arrayListOf<String>()
        // With no model selected, no start-frame errors are reported.
        val model = currentState.chat.model ?: return errors
        val references = currentState.clip.references
        val refs = currentState.clip.references
        val keyframes = references.keyframes
        
        val hasStart = keyframes?.start?.uri != null
        val hasEnd = keyframes?.end?.uri != null

        // The access checker decides, from the model id, its keyframes setting and whether an end
        // frame is set, whether a start frame is mandatory.
        if (!hasStart && VideoModelAccessChecker.requiresContentAccess(model.id, model.keyframes, hasEnd)) {
            errors.add(context.getString(R.string.video_validation_start_frame_required_with_end_frame))
        }

        // Character or product references without a start frame fail only when the model's
        // "character" or "product" reference type requires a frame that is not set.
        if (refs.references != null && (refs.references.characters.isNotEmpty() || refs.references.products.isNotEmpty()) && !hasStart &&
            (isFrameMissing(model, currentState, "character") || isFrameMissing(model, currentState, "product"))) {
            errors.add(context.getString(R.string.video_validation_start_frame_required_with_character_reference))
        }

        // This relies on areReferencesSatisfied returning true only when it found required
        // reference entries.
        if (hasMedia(refs.references) && areReferencesSatisfied(model, currentState)) {
            errors.add(context.getString(R.string.video_validation_start_frame_required_with_references))
        }

        // The checks run independently, so several messages can be returned together.
        return errors
    }
}
