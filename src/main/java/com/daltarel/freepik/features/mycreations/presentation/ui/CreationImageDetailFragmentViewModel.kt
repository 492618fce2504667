/*
 * Drives the detail page of one image creation. onEvent is the single entry point: it takes UI
 * events and writes every result into one UiState flow, plus a separate flow of reference links.
 * OnUiReady stores the creation and fans out to updateCreationState and to the reference,
 * metadata, user-tag, comparison, draft-tile and on-device image loaders, all running in
 * viewModelScope. Several loaders keep their own Job, so a newer call cancels the older one. The
 * mutable creation field is the shared state every helper reads, so it must be set before any of
 * them runs. Refreshes merge selected fields into it and rerun only the parts whose inputs
 * changed.
 */
package com.daltarel.freepik.features.mycreations.presentation.ui

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.core.platform.views.GenerationStatus
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import unnamed.BadgeStyle
import unnamed.BitmapRepository
import unnamed.ContentTypeInfo
import unnamed.Creation
import unnamed.CreationDto
import unnamed.CreationStatus
import unnamed.CreationsRepository
import unnamed.DetailBadge
import unnamed.DownloadMediaUseCase
import unnamed.FreepikApi
import unnamed.GenerationRequestBuilder
import unnamed.ImageClassifier
import unnamed.ImageGeneratorUtils
import unnamed.ImageGeneratorWrapperView
import unnamed.ImageLink as ImageReferenceUi
import unnamed.ModifierFetcher
import unnamed.PremiumStatusChecker
import unnamed.PrepareImageReferencesUseCase
import unnamed.PreviewImage
import unnamed.ResourceProvider
import unnamed.ResourceTagSaver
import unnamed.SavedInProjectItem
import unnamed.TagsGroupView
import unnamed.TagsSummary
import unnamed.TextToImageRepositoryImpl
import unnamed.TitleResolver
import unnamed.UserInfoRepository
import unnamed.UserProfileLoader
import unnamed.UserTag
import unnamed.buildImageRecreateConfig
import unnamed.toView

/**
 * The my-creations image page (CreationImageDetailFragment) over the tree's Creation. Its first
 * restoration named use cases declared nowhere; they are the feature's repositories here:
 * favourite/delete = CreationsRepository, recreate = buildImageRecreateConfig (UserProfileLoader,
 * the TextToImageRepositoryImpl catalogue, GenerationRequestBuilder), references =
 * PrepareImageReferencesUseCase + ModifierFetcher, author/team = UserInfoRepository, premium =
 * PremiumStatusChecker, download = DownloadMediaUseCase + ResourceTagSaver, user tags and the
 * compared previous creation = FreepikApi, project name = TitleResolver, on-device image check =
 * ImageClassifier over BitmapRepository.
 */
class CreationImageDetailFragmentViewModel internal constructor(
    private val creationsRepository: CreationsRepository,
    internal val userProfileLoader: UserProfileLoader,
    internal val catalog: TextToImageRepositoryImpl,
    internal val requestBuilder: GenerationRequestBuilder,
    private val prepareImageReferences: PrepareImageReferencesUseCase,
    private val modifierFetcher: ModifierFetcher,
    internal val resourceProvider: ResourceProvider,
    private val userInfoRepository: UserInfoRepository,
    private val premiumStatusChecker: PremiumStatusChecker,
    internal val downloadMediaUseCase: DownloadMediaUseCase,
    internal val resourceTagSaver: ResourceTagSaver,
    private val api: FreepikApi,
    private val titleResolver: TitleResolver,
    private val imageClassifier: ImageClassifier,
    private val bitmapRepository: BitmapRepository,
) : ViewModel() {

    /**
     * The creation on screen; null until OnUiReady or a first OnCreationRefreshed sets it. Helpers
     * read this field rather than their argument, so assign it before calling them. setFavorite
     * and refreshes replace it with copies.
     */
    var creation: Creation? = null
    /** Metadata chips built from the creation. */
    private var staticChips: List<DelegateAdapterItem> = emptyList()
    /** Draft tiles fetched for this creation. */
    private var draftTiles: List<CreationDto> = emptyList()

    /**
     * Kept so findDraftTile can join a running tile load, and so a new load cancels the previous
     * one.
     */
    private var loadDraftTilesJob: Job? = null
    /**
     * Project title for the metadata header. Each loadCreationMeta resets it to null, so
     * publishMetadata drops the header until the title is resolved again.
     */
    private var modelName: String? = null

    /**
     * Every write in this class goes through update, which reapplies the copy if another coroutine
     * changed the value in between. Coroutines changing different fields therefore don't overwrite
     * each other.
     */
    val mutableUiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = mutableUiState.asStateFlow()
    /**
     * Reference links for the references sheet. updateImageReferences first sets a quick list,
     * then replaces it with the fetched one. OnImageReferencesClicked reads whatever value it
     * holds at that moment.
     */
    private val mutableImageReferencesFlow = MutableStateFlow<List<ImageReferenceUi>>(emptyList())
    val imageReferencesFlow: StateFlow<List<ImageReferenceUi>> = mutableImageReferencesFlow.asStateFlow()
    /**
     * Each loader keeps one Job. A new call cancels the stored one, so a result from an earlier
     * creation cannot land after a newer one.
     */
    private var getUserTagsJob: Job? = null

    /**
     * resolveProjectNameJob covers all of loadCreationMeta: author, time, project name and
     * modelName.
     */
    private var resolveProjectNameJob: Job? = null
    private var rebuildMetadataChipsJob: Job? = null
    private var loadReferencesJob: Job? = null

    /**
     * Builds ImageMetadata from the current creation. With no creation, ids and label are null and
     * the size is 0x0.
     */
    fun buildImageMetadata(): ImageMetadata {
        val identifier = creation?.identifier
        val id = creation?.id
        // The tool family stands in the metadata's family slot.
        val label = creation?.family
        // originalUrl reads contentUrl, so an edit's source image fills the first slot and the
        // plain image url the second.
        val originalUri = Uri.parse(creation?.originalUrl ?: "")
        val imageUri = Uri.parse(creation?.imageUrl ?: "")
        // An empty largePreview counts as absent, giving a null resultUri rather than an empty
        // Uri.
        val resultUri = creation?.resultUrl?.takeIf { it.length > 0 }?.let { Uri.parse(it) }
        val current = creation
        val width = current?.width ?: 0
        val height = current?.height ?: 0
        return ImageMetadata(originalUri, imageUri, resultUri, identifier, id, label, width = width, height = height)
    }

    /** True when the creation failed, carries an error message or is NSFW. */
    fun hasError(): Boolean {
        val current = creation
        // A FAILED status returns true at once. Otherwise a non-blank error message or isNsfw
        // decides. Example: status FINISHED, errorMessage null and clientNsfwMasked true gives
        // true. Because NSFW counts as an error here, the action handlers test hasError() &&
        // !isNsfw() to pick out plain errors.
        if (current?.status != CreationStatus.FAILED) {
            val errorMessage = current?.errorMessage
            if (errorMessage.isNullOrBlank() && !isNsfw()) {
                return false
            }
        }
        return true
    }

    /**
     * True while the status is anything but FINISHED, COMPLETED or FAILED; false when there is no
     * creation.
     */
    fun isGenerating(): Boolean {
        val current = creation
        return current != null && current.isUseImageToDisabled
    }

    /**
     * NSFW from any of three sources: the server flag, the on-device result stored in
     * clientNsfwMasked, or "NSFW" anywhere in the error text, ignoring case. Because it reads
     * uiState, the result can change once analyzeImage finishes.
     */
    fun isNsfw(): Boolean {
        val current = creation
        return current?.nsfw == true ||
                mutableUiState.value.clientNsfwMasked ||
                current?.errorMessage?.contains("NSFW", ignoreCase = true) == true
    }

    /**
     * Pushes the creation's display state into uiState. With no creation it only sets emptyView
     * and leaves every other field as it was.
     */
    fun updateCreationState() {
        val current = creation
        if (current != null) {
            val hasError = hasError()
            val isGenerating = isGenerating()
            mutableUiState.update { state ->
                state.copy(
                    previewImage = if (!hasError && !isGenerating) {
                        PreviewImage(
                            imageUrl = current.imageUrl,
                            width = current.width,
                            height = current.height,
                            originalUrl = current.originalUrl,
                            resultUrl = current.resultUrl,
                        )
                    } else {
                        null
                    },
                    prompt = current.prompt,
                    hasError = hasError,
                    isGenerating = isGenerating,
                    generationPhase = if (isGenerating) computeGenerationPhase(current) else null,
                    isFavorite = current.isFavorite == true,
                    creationId = current.id,
                )
            }
            // Chips are rebuilt in a coroutine, so metadata updates after the rest of this state.
            rebuildMetadataChips()
            return
        }
        mutableUiState.update { it.copy(emptyView = true) }
    }

    /**
     * Loads the author row, relative creation time and project name in one coroutine, then the
     * header title. Any earlier run is cancelled first, so only the latest creation's values land.
     */
    fun loadCreationMeta(creation: Creation) {
        resolveProjectNameJob?.cancel()
        modelName = null
        resolveProjectNameJob = viewModelScope.launch {
            val profile = userInfoRepository.loadUserInfo().profile
            // The author row is shown only to team members or team owners, and only when the
            // creation has an author name.
            val isTeamMember = profile?.isTeams == true || profile?.isOwnerTeams == true
            val hasAuthor = !creation.authorName.isNullOrBlank()
            // createdAt is epoch milliseconds or an ISO date; blank or unparseable gives a null
            // authorTime. It is compared with System.currentTimeMillis().
            val authorTime = creation.createdAt.takeUnless { it.isBlank() }
                ?.let { it.toLongOrNull() ?: ImageGeneratorUtils.parseIsoToMillis(it) }?.let { createdAt ->
                resourceProvider.formatRelativeTime(createdAt, System.currentTimeMillis())
            }
            // resolveProjectName may call TitleResolver, and the modelName step below calls it
            // again for the same project id.
            val projectName = resolveProjectName(creation)
            // metaResolved marks that this pass has ended, even when every value it produced is
            // null.
            mutableUiState.update { state ->
                state.copy(
                    showAuthor = isTeamMember && hasAuthor,
                    authorName = creation.authorName,
                    authorAvatar = creation.authorAvatar,
                    authorTime = authorTime,
                    savedInProjectName = projectName,
                    metaResolved = true,
                )
            }
            // modelName (the header's project title) is set only for a non-blank project id.
            // Otherwise it stays null and publishMetadata leaves out the header.
            val projectId = creation.projectId?.takeUnless { it.isBlank() }
            if (projectId != null) {
                // The raw title is used here, without the history and personal-project filtering
                // that resolveProjectName applies.
                modelName = titleResolver.resolveTitle(projectId)
                publishMetadata()
            }
        }
    }

    /**
     * Fetches each draft tile by id. It runs only for an active draft with tiles, on a creation
     * that has finished without error or NSFW.
     */
    fun loadDraftTiles(creation: Creation) {
        val draft = creation.draft?.takeIf { it.isActive && !it.tileIds.isEmpty() }
        if (draft != null && !hasError() && !isGenerating() && !isNsfw()) {
            loadDraftTilesJob?.cancel()
            loadDraftTilesJob = viewModelScope.launch {
                // Tiles are fetched one after another in tileIds order, so [5, 7] gives two calls.
                // runCatching makes the batch all-or-nothing: one failed tile keeps the previous
                // draftTiles and hasDraftTiles.
                val tiles = runCatching { draft.tileIds.map { id -> api.getCreationById(id).toDomain() } }.getOrNull()
                if (tiles != null) {
                    draftTiles = tiles
                    mutableUiState.update { it.copy(hasDraftTiles = tiles.isNotEmpty()) }
                }
            }
        }
    }

    /**
     * Fetches the creation's detail for its user tags. Without a non-blank identifier and a
     * non-blank project id, it does nothing.
     */
    fun loadUserTags(creation: Creation) {
        val identifier = creation.identifier?.takeUnless { it.isBlank() } ?: return
        if (creation.projectId?.takeUnless { it.isBlank() } != null) {
            getUserTagsJob?.cancel()
            getUserTagsJob = viewModelScope.launch {
                val detail = try {
                    api.getCreation(identifier, true).toDomain()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    return@launch
                }
                mutableUiState.update { it.copy(userTags = detail.userTags) }
                // Republishes so the header's tag summary and list pick up the new tags. Without
                // modelName there is no header and only the chips change.
                publishMetadata()
            }
        }
    }

    /**
     * Single entry for UI events. Action events check error and NSFW state first and report a
     * refusal through the error field, either as a key string or as a resolved message.
     */
    fun onEvent(intent: CreationDetailEvent) {
        when (intent) {
            is CreationDetailEvent.OnUiReady -> {
                val newCreation = intent.creation
                // creation is set before anything else, because every helper below reads the field
                // rather than newCreation.
                creation = newCreation
                updateImageReferences()
                // updateCreationState is synchronous, so the screen gets its basic state before
                // any async loader returns.
                updateCreationState()
                if (newCreation != null) {
                    loadCreationMeta(newCreation)
                    loadUserTags(newCreation)
                    resolveCompare(newCreation)
                    loadDraftTiles(newCreation)
                    // The on-device check runs only for a saved creation (id above 0) that the
                    // server hasn't flagged and that has finished. Its job is not stored, so a
                    // newer OnUiReady doesn't cancel it; analyzeImage compares ids before masking.
                    if (!newCreation.nsfw && !newCreation.isUseImageToDisabled && newCreation.id > 0L) {
                        // Prefer the original image, then the result, then the image url.
                        val analysisUrl = newCreation.originalUrl.takeUnless { it.isBlank() }
                            ?: newCreation.resultUrl?.takeUnless { it.isBlank() } ?: newCreation.imageUrl
                        viewModelScope.launch {
                            analyzeImage(newCreation.id, analysisUrl)
                        }
                    }
                }
            }

            is CreationDetailEvent.OnCreationRefreshed -> {
                val updated = intent.creation
                val existingCreation = creation
                // A refresh that arrives before any creation only stores it and rebuilds
                // references. The rest of the state waits for OnUiReady.
                if (existingCreation == null) {
                    creation = updated
                    updateImageReferences()
                    return
                }

                // The drafts are read from both versions, so a draft that appears or changes
                // triggers a tile reload.
                val oldOverlayTime = existingCreation.draft
                val newOverlayTime = updated.draft
                // A refresh for a different creation id is ignored.
                if (updated.id != existingCreation.id) return

                // Status is both a preview field and a loading-state field, so a status change
                // alone takes the preview path below.
                val needsPreviewUpdate = existingCreation.hasPreviewRelevantFieldChanged(updated)
                val promptChanged = updated.promptTags != existingCreation.promptTags
                val linkChanged = !(updated.referenceUrls == existingCreation.referenceUrls &&
                        updated.modifiers == existingCreation.modifiers)
                val needsLoadingStateUpdate = !(updated.status == existingCreation.status &&
                        updated.progress == existingCreation.progress &&
                        updated.createdAt == existingCreation.createdAt)
                // A draft that becomes null does not count as a change.
                val overlayTimeChanged = newOverlayTime != null && newOverlayTime != oldOverlayTime

                // When nothing relevant changed, the current state is kept and all work is
                // skipped.
                if (!linkChanged && !promptChanged && !needsLoadingStateUpdate && !needsPreviewUpdate && !overlayTimeChanged)
                    return

                // With preview changes, the base takes urls, size and status from the refresh.
                // Otherwise it is the existing creation.
                val mergedCreation = if (needsPreviewUpdate) {
                    existingCreation.markPreviewLoadingIfNeeded(updated)
                } else {
                    existingCreation
                }

                // Only these fields are taken from the refresh. Everything else keeps its current
                // value unless preview fields changed, in which case the base comes from
                // markPreviewLoadingIfNeeded.
                // (The tree's Creation carries no draft, see draft below: the old one is kept.)
                val finalCreation = mergedCreation.copy(
                    modifiers = updated.modifiers,
                    imageReferences = updated.referenceUrls,
                    cratedAt = updated.createdAt,
                    progress = updated.progress,
                    tags = updated.promptTags,
                    status = updated.status,
                )
                creation = finalCreation

                // The preview path reruns the full state, references, comparison and tiles, then
                // returns. Chips are rebuilt inside updateCreationState, so a prompt change needs
                // no extra call here.
                if (needsPreviewUpdate) {
                    updateCreationState()
                    updateImageReferences()
                    resolveCompare(finalCreation)
                    loadDraftTiles(finalCreation)
                    return
                }
                if (overlayTimeChanged) {
                    loadDraftTiles(finalCreation)
                    rebuildMetadataChips()
                }
                // Only the generation phase is refreshed here. A finished generation never reaches
                // this point, because its status change takes the preview path.
                if (needsLoadingStateUpdate) {
                    val current = creation
                    if (current != null && isGenerating()) {
                        mutableUiState.update { state ->
                            state.copy(generationPhase = computeGenerationPhase(current))
                        }
                    }
                }
                // References are recomputed only when the reference urls or modifiers changed.
                if (linkChanged) {
                    updateImageReferences()
                }
                if (promptChanged) {
                    rebuildMetadataChips()
                }
            }

            is CreationDetailEvent.OnImageResourceFailed -> {
                // A failed image load shows the empty view and clears the loading flag.
                mutableUiState.update { state ->
                    state.copy(emptyView = true, isLoading = false)
                }
            }

            is CreationDetailEvent.OnImageLoadingStarted -> {
                mutableUiState.update { state ->
                    state.copy(isLoading = true)
                }
            }

            is CreationDetailEvent.OnImageLoadingFinished -> {
                mutableUiState.update { state ->
                    state.copy(isLoading = false)
                }
            }

            is CreationDetailEvent.TryDeleteCreation -> {
                // Only asks for confirmation; the delete itself comes with DeleteFile.
                mutableUiState.update { state ->
                    state.copy(showDeleteConfirmation = true)
                }
            }

            is CreationDetailEvent.DeleteFile -> {
                // The creation is read inside the coroutine. If deleteCreation throws, isDeleted
                // stays false.
                viewModelScope.launch {
                    val current = creation ?: return@launch
                    // The repository takes the numeric id as text.
                    creationsRepository.deleteCreation(current.id.toString())
                    mutableUiState.update { it.copy(isDeleted = true) }
                }
            }

            is CreationDetailEvent.CreateVideoRequested -> {
                // hasError is also true for NSFW, so the NSFW case is split out with its own key.
                // Example: FAILED and not NSFW gives action_not_available; nsfw true gives
                // action_not_available_nsfw.
                if (hasError() && !isNsfw()) {
                    mutableUiState.update { state ->
                        state.copy(error = "action_not_available")
                    }
                } else if (!isNsfw()) {
                    viewModelScope.launch {
                        // premiumStatusChecker is invoked as a suspend function. Premium users
                        // open the video generator; others get the go-premium prompt.
                        if (premiumStatusChecker()) {
                            mutableUiState.update { it.copy(openVideoGenerator = true) }
                        } else {
                            mutableUiState.update { it.copy(showGoPremium = true) }
                        }
                    }
                } else {
                    mutableUiState.update { state ->
                        state.copy(error = "action_not_available_nsfw")
                    }
                }
            }

            is CreationDetailEvent.UseImageTo -> {
                // Same three-way check as CreateVideoRequested, but on success the use-image-to
                // sheet opens synchronously.
                if (hasError() && !isNsfw()) {
                    mutableUiState.update { state ->
                        state.copy(error = "action_not_available")
                    }
                } else if (isNsfw()) {
                    mutableUiState.update { state ->
                        state.copy(error = "action_not_available_nsfw")
                    }
                } else {
                    mutableUiState.update { state ->
                        state.copy(showUseImageTo = true)
                    }
                }
            }

            CreationDetailEvent.ShareEventRequested -> {
                // Same three-way check again; on success the share dialog flag is set.
                if (hasError() && !isNsfw()) {
                    mutableUiState.update { state ->
                        state.copy(error = "action_not_available")
                    }
                } else if (isNsfw()) {
                    mutableUiState.update { state ->
                        state.copy(error = "action_not_available_nsfw")
                    }
                } else
                    mutableUiState.update { it.copy(showShareDialog = true) }
            }

            CreationDetailEvent.OnImageReferencesClicked -> {
                // References come from the flow, not the creation, so they are whatever
                // updateImageReferences last published. An empty list gives a localized message
                // rather than a key.
                val references = mutableImageReferencesFlow.value
                if (references.isEmpty())
                    mutableUiState.update {
                        it.copy(
                            error = resourceProvider.getString(R.string.image_references_not_available)
                        )
                    }
                else
                    mutableUiState.update { it.copy(imageReferences = references) }
            }

            CreationDetailEvent.RecreateCreation -> {
                // The checks run in order: NSFW, AI editor tool, app workflow, then the regular
                // recreate.
                if (isNsfw()) {
                    mutableUiState.update { state ->
                        state.copy(error = "action_not_available_nsfw")
                    }
                    return
                }

                val currentCreation = creation
                if (currentCreation?.tool == ContentTypeInfo.AI_EDITOR) {
                    mutableUiState.update { state ->
                        state.copy(error = "action_not_available")
                    }
                    return
                }

                // A creation made through an app workflow with a non-blank app id navigates to
                // that app instead of being recreated.
                val appId = currentCreation?.appWorkflow?.appSqid?.takeUnless { it.isBlank() }
                if (appId != null) {
                    mutableUiState.update { state ->
                        state.copy(navigateToAppDetail = appId)
                    }
                    return
                }

                // This is null only when no creation has been set, which gives
                // creation_not_available.
                val recreateTarget = creation
                if (recreateTarget != null) {
                    viewModelScope.launch { recreateCreationCoroutine(recreateTarget) }
                    return
                }
                mutableUiState.update { state ->
                    state.copy(error = "creation_not_available")
                }
            }

            CreationDetailEvent.OnFavoriteClick -> {
                // The new value is the inverse of the shown isFavorite, not of the creation field.
                // The UI and the creation change only after the repository call returns, so a
                // failed call leaves both as they were.
                val current = creation ?: return
                val id = current.id
                val wasFavorite = mutableUiState.value.isFavorite
                viewModelScope.launch {
                    creationsRepository.setFavorite(id, !wasFavorite, current.folderReference)
                    setFavorite(!wasFavorite)
                }
            }

            CreationDetailEvent.DownloadRequested -> {
                if (!hasError() && !isNsfw()) {
                    // A missing creation or an empty image url returns silently, with no error.
                    val current = creation ?: return
                    val url = current.imageUrl.takeIf { it.length > 0 } ?: return
                    viewModelScope.launch {
                        downloadRequestedCoroutine(current, url)
                    }
                } else {
                    mutableUiState.update { state ->
                        state.copy(error = "action_not_available")
                    }
                }
            }

            CreationDetailEvent.ToggleCompare -> {
                // Toggling does nothing until resolveCompare has produced a comparison.
                mutableUiState.update { state ->
                    if (state.compare != null) state.copy(compareVisible = !state.compareVisible)
                    else state
                }
            }

            CreationDetailEvent.OpenDraftTiles -> {
                // The picker lists the loaded tiles, using the full url and falling back to
                // preview when it is blank, with none selected. With no tiles the event is
                // ignored.
                if (draftTiles.isNotEmpty()) {
                    mutableUiState.update { state ->
                        state.copy(
                            draftTilesPicker = draftTiles.map { tile ->
                                val url = tile.url.takeUnless { it.isBlank() } ?: tile.preview
                                // Arguments follow the DraftTileItem constructor order: width,
                                // url, id, height, selected.
                                DraftTileItem(tile.width, url, tile.id, tile.height, false)
                            },
                        )
                    }
                }
            }

            is CreationDetailEvent.RecreateDraftTileInFinal -> {
                val tileCreationId = intent.tileCreationId
                // findDraftTile may wait on the tile load or call the API, and a missing tile
                // drops the request. The config reaches the screen through recreateConfig, which
                // clearNavigationEvents resets.
                viewModelScope.launch {
                    val tile = findDraftTile(tileCreationId) ?: return@launch
                    val config = buildImageRecreateConfig(tile.toView(), userProfileLoader, catalog, requestBuilder)
                    mutableUiState.update { it.copy(recreateConfig = config) }
                }
            }
        }
    }

    /**
     * Publishes references in two passes: a synchronous list right away, then fetched links that
     * replace it. Modifiers come before reference urls in both passes.
     */
    fun updateImageReferences() {
        val current = creation
        val referenceUrls = current?.referenceUrls ?: emptyList()
        val modifiers = current?.modifiers ?: emptyList()
        val references = prepareImageReferences.prepareReferences(referenceUrls)
        // Modifiers with id 0 are not shown as references.
        val modifierReferences = modifiers
            .filter { it.id != 0 }
            .map { modifier ->
                ImageReferenceUi(value = modifier.id.toString(), type = ImageReferenceUi.Type.MODIFIER)
            }
        // Example: modifiers with ids 0 and 12 and one reference url give a modifier item "12"
        // followed by the prepared reference.
        mutableImageReferencesFlow.value = modifierReferences + references
        // Cancelling the older fetch keeps a slow earlier result from overwriting the newer list.
        // The fetched pass hands every modifier to ModifierFetcher.
        loadReferencesJob?.cancel()
        loadReferencesJob = viewModelScope.launch {
            mutableImageReferencesFlow.value =
                modifierFetcher.getModifierLinks(modifiers) + prepareImageReferences.prepareReferencesAsync(referenceUrls)
        }
    }

    /**
     * Rebuilds the chips in a coroutine and republishes metadata. A newer call cancels an older
     * one, so chips for a stale creation are dropped.
     */
    fun rebuildMetadataChips() {
        rebuildMetadataChipsJob?.cancel()
        rebuildMetadataChipsJob = viewModelScope.launch {
            // The creation is read when the coroutine runs, not when rebuildMetadataChips was
            // called.
            val current = creation
            staticChips = if (current == null) emptyList() else buildMetadataChips(current)
            publishMetadata()
        }
    }

    /** Shows a before/after comparison for enhance-like tools that know the previous creation. */
    fun resolveCompare(creation: Creation) {
        // Runs only for a mode in COMPARABLE_MODES, on a finished creation without error or NSFW,
        // and with a known previous id.
        if (creation.mode in COMPARABLE_MODES && !hasError() && !isGenerating() && !isNsfw()) {
            val previousId = creation.previousId ?: return
            // The after image is the large result, or the image url when there is none. An empty
            // after url ends the check.
            val afterUrl = creation.resultUrl?.takeIf { it.length > 0 } ?: creation.imageUrl
            if (afterUrl.length != 0) {
                viewModelScope.launch {
                    when (val previous = fetchCreation(previousId)) {
                        is Creation -> {
                            // Example: a previous creation with an empty preview and url "p" gives
                            // before "p". If that equals the after url, nothing is shown.
                            val beforeUrl = previous.preview.takeIf { it.length > 0 } ?: previous.url
                            if (beforeUrl.length > 0 && beforeUrl != afterUrl) {
                                // relight gets a comparison that starts hidden until
                                // ToggleCompare. The two enhance modes show it right away.
                                mutableUiState.update { state ->
                                    state.copy(
                                        compare = CompareUiState(beforeUrl, afterUrl),
                                        compareVisible = creation.mode in COMPARE_VISIBLE_MODES,
                                    )
                                }
                            }
                        }
                        // A failed fetch leaves compare unchanged.
                        null -> Unit
                    }
                }
            }
        }
    }

    /** Looks the tile up in the loaded draft tiles, waiting for a running load before fetching it. */
    suspend fun findDraftTile(tileCreationId: Long): CreationDto? {
        draftTiles.firstOrNull { it.id == tileCreationId }?.let { return it }
        loadDraftTilesJob?.join()
        draftTiles.firstOrNull { it.id == tileCreationId }?.let { return it }
        // Used when the tile was never among the loaded ones; null when the API call fails too.
        return fetchCreation(tileCreationId)
    }

    /**
     * Picks the project name to show. The creation's own folder name is used unless it is blank or
     * "history"; otherwise the resolved title, then the localized personal-project label. Null
     * only when there is no name and no project id.
     */
    suspend fun resolveProjectName(creation: Creation): String? {
        val projectName = creation.projectName
        if (projectName != null) {
            val name = projectName.takeUnless { it.isBlank() || it.equals("history", ignoreCase = true) }
            if (name != null) return name
        }
        val projectId = creation.projectId?.takeUnless { it.isBlank() } ?: return null
        // TitleResolver gives the folder's name, or the reference itself when the lookup failed.
        val resolved = titleResolver.resolveTitle(projectId)
        // Example: a resolved title "abc" that equals the project id "abc" falls back to the
        // personal-project string.
        return resolved.takeUnless { it == projectId || it.isBlank() || it.equals("history", ignoreCase = true) }
            ?: resourceProvider.getString(R.string.personal_project)
    }

    /**
     * Clears the navigation targets, recreateConfig and navigateToAppDetail. Call it after acting
     * on them so they don't fire again on the next collection.
     */
    fun clearNavigationEvents() {
        mutableUiState.update { state ->
            state.copy(recreateConfig = null, navigateToAppDetail = null)
        }
    }

    /**
     * Keeps the creation copy and uiState in step, so later refreshes and the next OnFavoriteClick
     * start from the new value.
     */
    fun setFavorite(isFavorite: Boolean) {
        creation = creation?.copy(isFavorite = isFavorite)
        mutableUiState.update { state ->
            state.copy(isFavorite = isFavorite)
        }
    }

    /**
     * Combines the optional project header with the last built chips into uiState.metadata.
     * Without a creation it does nothing.
     */
    fun publishMetadata() {
        val current = creation ?: return
        val title = modelName
        // The header needs the project title. The summary counts all tags, while the list shows
        // only the user's own tags (not the default status tag).
        val header = if (title != null) {
            // Reads userTags from uiState, so the header reflects only tags that loadUserTags has
            // already stored.
            val userTags = mutableUiState.value.userTags
            SavedInProjectItem(
                title,
                current.id,
                TagsSummary.fromTags(userTags),
                mutableUiState.value.userTags.filter { !it.isDefault },
            )
        } else {
            null
        }
        // The header comes first, then the chips. listOfNotNull drops a null header.
        mutableUiState.update { state ->
            state.copy(metadata = listOfNotNull(header) + staticChips)
        }
    }

    /** The creation by id from the API, or null when the request fails. */
    private suspend fun fetchCreation(id: Long): Creation? = try {
        // Cancellation is rethrown so the caller's job still cancels. Every other exception
        // becomes null.
        api.getCreationById(id).toDomain()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        null
    }

    /**
     * The on-device image check: the NSFW score of the image at [url]; a score above one half
     * masks the page (clientNsfwMasked) while [creationId] is still the one on screen.
     */
    private suspend fun analyzeImage(creationId: Long, url: String) {
        // The bitmap loads on the IO dispatcher; a null bitmap ends the check.
        val bitmap = withContext(Dispatchers.IO) { bitmapRepository.loadBitmap(url) } ?: return
        // A result that is not a Float ends the check without masking.
        val score = imageClassifier.classify(bitmap) as? Float ?: return
        // Comparing ids keeps a late result for an earlier creation from masking the current one.
        // Example: score 0.7 for creation 5 while 5 is still shown sets the mask. The mask is
        // never cleared here.
        if (score > 0.5f && creation?.id == creationId) {
            mutableUiState.update { it.copy(clientNsfwMasked = true) }
        }
    }

    /** The creation's badges in one tag group: references (with the list), modifiers, model, aspect ratio. */
    private suspend fun buildMetadataChips(c: Creation): List<DelegateAdapterItem> {
        val badges = mutableListOf<DetailBadge>()
        val refs = c.imageReferences
        if (refs.isNotEmpty()) {
            // Example: three references give the plural text for 3, with 3 as the format argument.
            val text = resourceProvider.getQuantityString(R.plurals.references_count, refs.size, refs.size)
            badges.add(DetailBadge(text = text, references = refs, style = BadgeStyle.OUTLINED_WHITE))
        }
        // Modifiers whose link has no name are left out.
        modifierFetcher.getModifierLinks(c.modifiers).forEach { link ->
            link.name?.takeIf { it.isNotEmpty() }
                ?.let { badges.add(DetailBadge(text = it, references = listOf(link), style = BadgeStyle.OUTLINED)) }
        }
        if (c.model.isNotEmpty()) badges.add(DetailBadge(text = c.model, style = BadgeStyle.OUTLINED))
        if (c.aspectRatio.isNotEmpty()) badges.add(DetailBadge(text = c.aspectRatio, style = BadgeStyle.OUTLINED))
        // All badges go into one group; with no badges there are no chips at all.
        return if (badges.isEmpty()) emptyList() else listOf(TagsGroupView(badges, true))
    }

    /** A draft panel of a creation: its tiles (creation ids) while the draft is active. */
    data class CreationDraft(val isActive: Boolean, val tileIds: List<Long>)

    /** One tile of the draft tiles picker. */
    data class DraftTileItem(val width: Int, val url: String, val id: Long, val height: Int, val selected: Boolean)

    /**
     * The two urls for the before/after view. resolveCompare only builds one when they differ.
     */
    data class CompareUiState(
        val beforeUrl: String,
        val afterUrl: String,
    )

    /**
     * Every event onEvent handles. The when there covers each subtype, so a new event needs a
     * branch there.
     */
    sealed interface CreationDetailEvent {
        data object DeleteFile : CreationDetailEvent
        data object DownloadRequested : CreationDetailEvent
        /**
         * A plain class rather than a data object, so each instance is distinct; onEvent matches
         * it with is.
         */
        class CreateVideoRequested : CreationDetailEvent
        data class OnCreationRefreshed(val creation: Creation) : CreationDetailEvent
        data object OnFavoriteClick : CreationDetailEvent
        data object OnImageLoadingFinished : CreationDetailEvent
        data object OnImageLoadingStarted : CreationDetailEvent
        data object OnImageReferencesClicked : CreationDetailEvent
        data object OnImageResourceFailed : CreationDetailEvent
        /**
         * creation may be null; then the page only gets emptyView and an empty reference list.
         */
        data class OnUiReady(val creation: Creation?) : CreationDetailEvent
        data object OpenDraftTiles : CreationDetailEvent
        data object RecreateCreation : CreationDetailEvent
        /**
         * Id of a tile creation chosen in the draft picker.
         */
        data class RecreateDraftTileInFinal(val tileCreationId: Long) : CreationDetailEvent
        data object ShareEventRequested : CreationDetailEvent
        data object ToggleCompare : CreationDetailEvent
        data object TryDeleteCreation : CreationDetailEvent
        data object UseImageTo : CreationDetailEvent
    }

    /**
     * Immutable snapshot of the page, changed only through copies in update. Of its one-shot
     * fields, this class resets only recreateConfig and navigateToAppDetail.
     */
    data class UiState(
        val emptyView: Boolean = false,
        val previewImage: PreviewImage? = null,
        val prompt: String? = null,
        val metadata: List<DelegateAdapterItem>? = null,
        val showDeleteConfirmation: Boolean = false,
        val showShareDialog: Boolean = false,
        val isDeleted: Boolean = false,
        val showGoPremium: Boolean = false,
        val openVideoGenerator: Boolean = false,
        val showUseImageTo: Boolean = false,
        val error: String? = null,
        val hasError: Boolean = false,
        val isGenerating: Boolean = false,
        val generationPhase: GenerationStatus? = null,
        val imageReferences: List<ImageReferenceUi> = emptyList(),
        val isLoading: Boolean = false,
        val recreateConfig: ImageGeneratorWrapperView? = null,
        val isFavorite: Boolean = false,
        val creationId: Long? = null,
        val favoriteRemoved: Boolean = false,
        val navigateToAppDetail: String? = null,
        val showAuthor: Boolean = false,
        val authorName: String? = null,
        val authorAvatar: String? = null,
        val authorTime: String? = null,
        val savedInProjectName: String? = null,
        val metaResolved: Boolean = false,
        val userTags: List<UserTag> = emptyList(),
        val compare: CompareUiState? = null,
        val compareVisible: Boolean = false,
        val hasDraftTiles: Boolean = false,
        val draftTilesPicker: List<DraftTileItem>? = null,
        val clientNsfwMasked: Boolean = false,
    )

    /**
     * Mode strings are compared against Creation.mode. COMPARE_VISIBLE_MODES is a subset of
     * COMPARABLE_MODES, so relight is comparable but starts hidden.
     */
    companion object {
        /** Tools whose result can be compared with the previous creation. */
        @JvmField
        val COMPARABLE_MODES: Set<String> = setOf("skin-enhancer", "enhance", "relight")

        /** Tools that show the comparison right away. */
        @JvmField
        val COMPARE_VISIBLE_MODES: Set<String> = setOf("skin-enhancer", "enhance")
    }
}

// The tree's Creation under the names this page was written with.
private val Creation.imageUrl: String get() = url
/** The source image of an edit (content url); empty when there is none. */
private val Creation.originalUrl: String get() = contentUrl ?: ""
/** The large rendition of the result, when the API sent one. */
private val Creation.resultUrl: String? get() = largePreview
/**
 * Reference urls are the creation's imageReferences list, the same field the chips count.
 */
private val Creation.referenceUrls: List<String> get() = imageReferences
/**
 * createdAt reads the field spelled cratedAt, and refreshes write that same field.
 */
private val Creation.createdAt: String get() = cratedAt
private val Creation.promptTags: List<String> get() = tags
private val Creation.authorName: String? get() = ownerName
private val Creation.authorAvatar: String? get() = ownerAvatar
/**
 * A project here is the folder: projectId is folderReference and projectName is folderName.
 */
private val Creation.projectId: String? get() = folderReference
private val Creation.projectName: String? get() = folderName

/**
 * The creation's draft panel. The tree's Creation carries none (the API's magnificOneDraftPanel
 * keeps only its id), so there are no draft tiles to load.
 */
private val Creation.draft: CreationImageDetailFragmentViewModel.CreationDraft? get() = null

/** Still generating: any status but the terminal ones (as the video page reads it). */
private val Creation.isUseImageToDisabled: Boolean
    get() = when (status) {
        // These three statuses end generation. QUEUED, PREPARING and any other status count as
        // still generating.
        CreationStatus.FINISHED, CreationStatus.COMPLETED, CreationStatus.FAILED -> false
        else -> true
    }

/** True when the refresh changed what the preview shows (image urls or size). */
private fun Creation.hasPreviewRelevantFieldChanged(updated: Creation): Boolean =
    url != updated.url || preview != updated.preview || largePreview != updated.largePreview ||
        contentUrl != updated.contentUrl || width != updated.width || height != updated.height ||
        status != updated.status

/** This creation with the refreshed preview fields (urls, size, status) taken from [updated]. */
private fun Creation.markPreviewLoadingIfNeeded(updated: Creation): Creation =
    copy(
        url = updated.url,
        preview = updated.preview,
        largePreview = updated.largePreview,
        contentUrl = updated.contentUrl,
        width = updated.width,
        height = updated.height,
        status = updated.status,
    )

/**
 * Where a running generation stands: queued (QUEUED, PREPARING) or generating, with the expected
 * generation time and the creation time in ms (0 when unknown or in the future).
 */
private fun computeGenerationPhase(creation: Creation): GenerationStatus {
    // Queued states report 0 and skip the timing.
    if (creation.status == CreationStatus.QUEUED || creation.status == CreationStatus.PREPARING) {
        return GenerationStatus.QueuedStatus(0)
    }
    val now = System.currentTimeMillis()
    // Accepts epoch milliseconds or ISO text, the same way loadCreationMeta does.
    val created = creation.cratedAt.takeUnless { it.isBlank() }
        ?.let { it.toLongOrNull() ?: ImageGeneratorUtils.parseIsoToMillis(it) }
    // Example: now 1000 and created 900 give start 900; a created value of 2000 or 0 gives 0.
    val start = if (created != null && created in 1..now) created else 0L
    // A negative generationTime is clamped to 0 before being widened to Long.
    return GenerationStatus.GeneratingStatus(creation.generationTime.coerceAtLeast(0).toLong(), start)
}
