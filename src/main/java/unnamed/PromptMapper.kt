/*
 * Turns the AI model catalog, the saved generator settings (ImageContentAccess), the stored folder
 * and stored prompt metadata into view models for an image generator screen. The companion
 * functions are pure selectors and converters over their arguments. The instance methods also use
 * the injected providers for strings, access levels, aspect ratio mapping and the smart prompt
 * setting. buildState chains toOptionModel, fetchSettings and resolveDimension over the same list
 * and saved settings, so the chosen family, mode and aspect ratio are resolved from one consistent
 * selection. errorMessage maps API errors to text, and getIdeas builds the suggestion chips.
 */
package unnamed

import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.features.editchat.presentation.model.ReferenceImageView
import com.daltarel.freepik.features.profile.presentation.model.ResourceContentAccess
import java.io.Serializable

/**
 * Holds the providers used by the instance methods: context supplies strings, contentRepository
 * resolves access levels, styleMapper builds aspect ratio items, configProvider loads the stored
 * folder, generationRepository reads the smart prompt setting and promptRepository lists stored
 * metadata.
 */
class PromptMapper(
    val context: ResourceProvider,
    val styleMapper: FreepikUtils,
    val contentRepository: ResourceAccessResolver,
    val promptRepository: MetadataDao,
    val configProvider: SelectedFolderDao,
    val generationRepository: ResultCheckUseCase,
    folderMappers: FolderMappers
) {
    companion object {
        /**
         * Picks the first family that has any model whose mode matches the saved mode once both
         * pass through toKebabCase, so spellings that normalise alike match. If the mode is null
         * or no family matches, it falls back to findDefaultVariant.
         */
        fun findSelectedVariant(
            list: List<AiModelItem>,
            contentAccess: ImageContentAccess?
        ): AiModelItem? {
            val mode = contentAccess?.mode
            val selected = if (mode == null) {
                null
            } else {
                list.find { option ->
                    option.models.any {
                        it.mode.toKebabCase() == mode.toKebabCase()
                    }
                }
            }
            return selected ?: findDefaultVariant(list)
        }

        /**
         * Prefers a family named "auto" in any letter case, such as "Auto" or "AUTO". Otherwise it
         * takes the first family, and it returns null for an empty list.
         */
        fun findDefaultVariant(
            list: List<AiModelItem>
        ): AiModelItem? {
            val selected = list.find {
                it.name.equals("auto", ignoreCase = true)
            }
            return selected ?: list.firstOrNull()
        }

        fun toOptionModel(
            list: List<AiModelItem>,
            contentAccess: ImageContentAccess?
        ): ImageGeneratorFamilyModeItem? {
            // When mode is null, findSelectedVariant would fall back to the default anyway, so
            // both branches pick the same family in that case.
            val model = if (contentAccess?.mode != null) findSelectedVariant(list, contentAccess) else findDefaultVariant(list)

            // Returns null only when no family can be found, which means an empty list. The name
            // is uppercased, which is why later lookups by this name ignore case.
            return (model ?: return null).let {

                ImageGeneratorFamilyModeItem(
                    name = it.name.uppercase(),
                    logo = it.logo,
                    info = it.text.info,
                    isSelected = false,
                    description = it.text.description
                )
            }
        }

        fun toReferenceImageView(
            reference: TaggedImageReference
        ) = ReferenceImageView(
            id = reference.image,
            imageUri = reference.preview,
            label = reference.label,
        )

        /**
         * True when any tagged reference has a null or blank image id. A missing references object
         * or tagged list counts as nothing missing.
         */
        fun hasMissingReferenceImage(
            wrapper: ImageGeneratorWrapperView
        ) = wrapper.references?.imagesTagged.orEmpty().any { it.image.isNullOrBlank() }

        fun toCompactModel(
            effect: EffectItem
        ) = EffectView(
            id = effect.id,
            label = effect.label,
            text = effect.description,
            url = effect.previewUrl,
            premium = effect.isPremium
        )

        /**
         * Renames fields for the settings view: label becomes title, description becomes prompt
         * and isRecommended becomes isFeatured.
         */
        fun toFilterModel(
            video: VideoResponse
        ): GenerationSettings {
            return GenerationSettings(
                id = video.id,
                title = video.label,
                prompt = video.description,
                isNew = video.isNew,
                isPremium = video.isPremium,
                isSelected = video.isSelected,
                isFeatured = video.isRecommended,
                tags = video.tags,
            )
        }

        /**
         * Only ImageGeneratedItem entries get their index set, and the index counts every item in
         * the list. For example, [header, image, image] gives the two images indexes 1 and 2.
         */
        fun withItemIndexes(
            list: ArrayList<DelegateAdapterItem>
        ): ArrayList<DelegateAdapterItem> = list.mapIndexed { index, item ->
            if (item is ImageGeneratedItem) item.copy(index = index) else item
        } as ArrayList<DelegateAdapterItem>
    }

    /**
     * Finds the family by name ignoring case, because the familyMode name was uppercased. The mode
     * is matched by plain equality, with no kebab-case normalisation. A miss at any step, or a
     * null familyMode or aiMode, yields null.
     */
    fun resolveDimension(
        list: List<AiModelItem>,
        familyMode: ImageGeneratorFamilyModeItem?,
        aiMode: ImageGeneratorAiModeView?,
        contentAccess: ImageContentAccess?
    ): AspectRatioItem? {
        return list
            .find {
                it.name.equals(
                    familyMode?.name,
                    ignoreCase = true
                )
            }
            ?.models
            ?.find {
                it.mode == aiMode?.mode
            }
            ?.aspectRatios
            ?.let { options ->
                // a saved aspect ratio is used only if it still exists
                val aspectRatioId = contentAccess?.aspectRatioId
                // If the saved id is no longer offered, the result is null instead of the default
                // ratio.
                if (aspectRatioId != null) {
                    options.find { it.id == aspectRatioId }
                } else {
                    // Uses the ratio flagged as default, or else the first one. An empty list
                    // gives null.
                    options.find { it.isDefault } ?: options.firstOrNull()
                }
            }
            ?.let { styleMapper.toAspectRatioItem(it, false) }
    }

    /**
     * Resolves the mode shown for the selected family, together with its access level for the
     * current user.
     */
    suspend fun fetchSettings(
        list: List<AiModelItem>,
        contentAccess: ImageContentAccess?
    ): ImageGeneratorAiModeView? {
        val model = if (contentAccess?.mode != null) findSelectedVariant(list, contentAccess) else findDefaultVariant(list)
        // A non-empty saved mode must exist in the chosen family, or the whole function returns
        // null with no fallback. A null or empty mode takes the default path instead. That path
        // drops LOCKED modes and picks the default flag or else the first mode, and it returns
        // null if every mode is locked.
        val modeItem = (contentAccess?.mode
            ?.takeIf { it.isNotEmpty() }
            ?.let { modeVal -> model?.models?.find { it.mode.toKebabCase() == modeVal.toKebabCase() } ?: return null }
            ?: model?.models
                // locked modes are never preselected
                ?.filter { contentRepository.resolveAccess(it.premium == true) != ResourceContentAccess.LOCKED }
                ?.let { options -> options.find { it.isDefault } ?: options.firstOrNull() })
            ?: return null
        // Access is resolved again for the chosen mode, so a saved premium mode is still returned
        // but carries its LOCKED access. A null premium flag counts as false.
        val contentAccessType = contentRepository.resolveAccess(modeItem.premium == true)
        // Nullable flags are collapsed with == true, so null reads as false. The other fields are
        // copied unchanged from the mode entry.
        return ImageGeneratorAiModeView(
            name = modeItem.name,
            mode = modeItem.mode,
            familyName = model?.name.orEmpty(),
            familyLogo = model?.logo,
            description = modeItem.localization.description,
            info = modeItem.localization.info,
            features = modeItem.features,
            defaultAmount = modeItem.defaultAmount,
            minAmount = modeItem.minAmount,
            maxAmount = modeItem.maxAmount,
            averageTime = modeItem.averageTime,
            expectedGenerationTimePerResolution = modeItem.expectedGenerationTimePerResolution,
            forcedModifiers = modeItem.forcedModifiers,
            premium = modeItem.premium == true,
            premiumPlus = modeItem.premiumPlus == true,
            new = modeItem.isNew == true,
            beta = modeItem.beta == true,
            references = modeItem.references,
            resourceAccess = contentAccessType,
            qualities = modeItem.qualities,
            googleSearchAllowed = modeItem.googleSearchAllowed,
            unlimitedModeAllowed = modeItem.unlimitedModeAllowed,
            defaultQuality = modeItem.defaultQuality,
            resolutions = modeItem.resolutions,
            defaultResolution = modeItem.defaultResolution,
            effectsLimit = modeItem.effectsLimit,
            thinkingLevels = modeItem.thinkingLevels,
            defaultThinkingLevel = modeItem.defaultThinkingLevel,
            smartPromptDefault = modeItem.smartPromptDefault,
            googleSearchDefault = modeItem.googleSearchDefault,
            transparentBackgroundAllowed = modeItem.transparentBackgroundAllowed,
            variants = modeItem.variants,
            defaultVariant = modeItem.defaultVariant,
            transparentBackgroundDefault = modeItem.transparentBackgroundDefault,
            smartPromptAllowed = modeItem.smartPromptAllowed,
            planLimits = modeItem.planLimits,
            colorPalette = modeItem.colorPalette,
            seedAllowed = modeItem.seedAllowed,
            promptMaxLength = modeItem.promptMaxLength,
        )
    }

    /**
     * The checks run in order. A MessageError returns the server's own text as-is, and every other
     * error type falls through to the server overload string.
     */
    fun errorMessage(error: ApiError): String {
        if (error is ApiError.NetworkError) {
            return context.getString(
                R.string.error_network_error
            )
        }
        if (error is ApiError.Unauthorized) {
            return context.getString(
                R.string.error_unauthorized
            )
        }
        if (error is ApiError.RateLimited) {
            return context.getString(
                R.string.error_rate_limit
            )
        }
        if (error is ApiError.MessageError) {
            return error.message
        }
        if (error is ApiError.GenerationFailed) {
            return context.getString(
                R.string.error_generate_image
            )
        }
        return context.getString(
            R.string.error_server_overload
        )
    }

    /**
     * Builds the initial screen state from the catalog and the saved settings. Items that cannot
     * be resolved are left null or empty, not defaulted.
     */
    suspend fun buildState(
        list: List<AiModelItem>,
        styles: List<GenerationSettings>?,
        imageItems: List<EffectView>?,
        contentAccess: ImageContentAccess?
    ): ImageGeneratorWrapperView {


        // The stored folder becomes the root folder of the view and starts unselected.
        val folder = configProvider.load()
        // The folder type is matched against FolderType names ignoring case, and an unknown value
        // becomes FOLDER. With no stored folder, rootFolder is null.
        val rootFolder = folder
            ?.let { it ->
                it.run {
                    FolderView(
                        id = id,
                        name = name,
                        reference = reference,
                        userId = userId,
                        parentId = parentId,
                        parentReference = parentReference,
                        createdAt = createdAt,
                        updatedAt = updatedAt,
                        deletedAt = deletedAt,
                        isPublic = isPublic,
                        totalFiles = totalFiles,
                        totalFolders = totalFolders,
                        type = FolderType.entries.firstOrNull { it.name.equals(type, true) } ?: FolderType.FOLDER,
                        shared = shared,
                        isSelected = false,
                        showOptionsButton = false
                    )
                }
            }


        // The order is required: resolveDimension needs the family and mode resolved on the two
        // lines before it.
        val familyMode = toOptionModel(list, contentAccess)
        val aiMode = fetchSettings(list, contentAccess)
        val aspectRatio = resolveDimension(list, familyMode, aiMode, contentAccess)

        // The style is taken only if the saved id is still in styles. Otherwise it is null.
        val style = contentAccess?.styleId
            ?.let { styleId ->
                styles?.find { it.id == styleId }
            }
        val wrapper = run {


            // The saved effect id is converted with toString before the comparison, so a numeric
            // 42 matches a view id "42".
            val image = contentAccess?.effectId
                ?.let { imageId ->
                    imageItems?.find { it.id == imageId.toString() }
                }

            // The arguments are positional, so their order must follow the
            // ImageGeneratorWrapperView constructor.
            ImageGeneratorWrapperView(
                run {
                    familyMode
                },
                run {
                    aiMode
                },
                run {
                    GeneratorPromptView(
                        prompt = contentAccess?.inputPrompt.orEmpty()
                    )
                },
                run {
                    aspectRatio
                },
                run {
                    run {

                        style
                    }
                },
                run {
                    // The result is an empty list when the saved effect is not found.
                    listOfNotNull(image)
                },
                emptyList(),
                emptyList(),
                run {
                    // The count starts at 1. With no resolved mode, the maximum defaults to 12.
                    ImageCounterItem(
                        amount = 1,
                        maxAmount = aiMode?.maxAmount ?: 12
                    )
                },
                run {
                    // The setting is read on every call. The saved generatePrompt value wins
                    // first, then an explicit user setting, then the mode's default, and finally
                    // false.
                    val smartPromptSetting = generationRepository.check()
                    contentAccess?.generatePrompt ?: if (smartPromptSetting.isExplicit) {
                        smartPromptSetting.isEnabled
                    } else {
                        aiMode?.smartPromptDefault ?: false
                    }
                },
                run {
                    // References are set only when the mode allows them. Any previously tagged
                    // images are cleared, so the state starts with no chosen images.
                    aiMode
                        ?.references
                        ?.takeIf { it.allowed == true }
                        ?.let { references ->
                            // the selected mode's reference settings, without any chosen images
                            list
                                .flatMap {
                                    it.models
                                }
                                .find {
                                    // The search spans all families, so a mode value shared by two
                                    // families resolves to the first match in list order. If
                                    // nothing matches, the settings are rebuilt from aiMode's own
                                    // references.
                                    it.mode == aiMode.mode
                                }
                                ?.references
                                ?.copy(imagesTagged = emptyList())
                                ?: References(
                                    allowed = references.allowed,
                                    required = references.required,
                                    limit = references.limit
                                )
                        }
                },
                aiMode?.defaultResolution
                    ?: aiMode?.resolutions?.firstOrNull(),
                aiMode?.defaultQuality
                    ?: aiMode?.qualities?.firstOrNull(),
                rootFolder,
                null,
                null,
                aiMode?.defaultThinkingLevel
                    ?: aiMode?.thinkingLevels?.firstOrNull(),
                aiMode?.googleSearchDefault ?: false,
                aiMode?.variants?.let { variants ->
                    run v@{
                        // An empty variant list gives no variant.
                        if (variants.isEmpty()) {

                            return@v null
                        }
                        val selectedVariant = aiMode.defaultVariant
                        // The mode's default variant is used only if it is listed. Otherwise the
                        // first variant is used.
                        if (selectedVariant != null && selectedVariant in variants) selectedVariant else variants.first()
                    }
                },
                aiMode?.let { modeConfig ->
                    if (modeConfig.transparentBackgroundAllowed == true) {
                        // Transparency can be on only when the mode allows it, and a missing
                        // default counts as off.
                        modeConfig.transparentBackgroundDefault ?: false
                    } else {
                        false
                    }
                } ?: false
            )
        }
        return wrapper
    }

    /**
     * Builds the suggestion chips shown to the user.
     */
    suspend fun getIdeas(): List<InspirationView> {
        val metadataList = promptRepository.getAll()


        // The "reuse prompt" chip appears only if some stored metadata has a non-blank prompt.
        val hasPrompt = metadataList.any {
            it.prompt.isNotBlank()
        }


        val chips = buildList {

            if (hasPrompt) {
                add(
                    InspirationView(
                        text = context.getString(
                            R.string.reuse_prompt
                        ),
                        type = InspirationType.ReusePrompt,
                        metadata = null
                    )
                )
            }



            // The random, upload and template chips are always added, in this order, after the
            // optional reuse chip.
            add(
                InspirationView(
                    text = context.getString(
                        R.string.random_prompt
                    ),
                    type = InspirationType.RandomPrompt,
                    metadata = null
                )
            )

            add(
                InspirationView(
                    text = context.getString(
                        R.string.upload_image_to_describe
                    ),
                    type = InspirationType.UploadImage,
                    metadata = null
                )
            )

            add(
                InspirationView(
                    text = context.getString(
                        R.string.create_from_templates
                    ),
                    type = InspirationType.CreateFromTemplates,
                    metadata = null
                )
            )
        }

        return chips
    }

}
