package com.daltarel.freepik.features.mycreations.presentation.ui

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.core.platform.views.GenerationStatus
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.AppsForPopularToolUseCase
import unnamed.AssetResolver
import unnamed.BuildPreviewImageUseCase
import unnamed.CreateProjectUseCase
import unnamed.Creation
import unnamed.CreationDto
import unnamed.CreationImageDetailAnalytics
import unnamed.CreationMapper
import unnamed.CreationSource
import unnamed.CreationStatus
import unnamed.DraftTileItem
import unnamed.DraftTilesRepository
import unnamed.FetchAssetByIdUseCase
import unnamed.GetCreationByIdUseCase
import unnamed.GetCreationImagesUseCase
import unnamed.GetProfileUseCase
import unnamed.GetProjectUseCase
import unnamed.GetReferenceImagesForEditProjectUseCase
import unnamed.GetReferenceImagesForEditprocUseCase
import unnamed.GetReferenceImagesUseCase
import unnamed.ImageLink as ImageReferenceUi
import unnamed.LaunchTypeDraftTilesUseCase
import unnamed.LogcatLogger
import unnamed.MetadataHeader
import unnamed.Outcome
import unnamed.PreviewImage
import unnamed.RecreateConfig
import unnamed.RecreateCreationUseCase
import unnamed.ResourceProvider
import unnamed.UiMapper
import unnamed.UserRepository
import unnamed.UserTag
import unnamed.UserTagsSummary
import unnamed.computeGenerationPhase
import unnamed.formatRelativeTime
import unnamed.getString
import unnamed.hasPreviewRelevantFieldChanged
import unnamed.isUseImageToDisabled
import unnamed.markPreviewLoadingIfNeeded
import unnamed.toolLabel

class CreationImageDetailFragmentViewModel(
    private val getCreationByIdUseCase: GetCreationByIdUseCase,
    private val recreateCreationUseCase: RecreateCreationUseCase,
    private val getReferenceImagesUseCase: GetReferenceImagesUseCase,
    private val resourceProvider: ResourceProvider,
    private val getAppsForPopularToolUseCase: AppsForPopularToolUseCase,
    private val uiMapper: UiMapper,
    private val creationMapper: CreationMapper,
    private val fetchAssetByIdUseCase: FetchAssetByIdUseCase,
    private val createProjectUseCase: CreateProjectUseCase,
    private val getReferenceImagesForEditprocUseCase: GetReferenceImagesForEditprocUseCase,
    private val getProfileUseCase: GetProfileUseCase,
    private val getCreationImagesUseCase: GetCreationImagesUseCase,
    private val getReferenceImagesForEditProjectUseCase: GetReferenceImagesForEditProjectUseCase,
    private val getProjectUseCase: GetProjectUseCase,
    private val userRepository: UserRepository,
    private val analyticsManager: CreationImageDetailAnalytics,
    private val assetResolver: AssetResolver,
    private val draftTilesRepository: DraftTilesRepository,
    private val launchTypeDraftTilesUseCase: LaunchTypeDraftTilesUseCase,
    private val logcatLogger: LogcatLogger,
    private val buildPreviewImageUseCase: BuildPreviewImageUseCase,
) : ViewModel() {

    /**
     * Null until OnUiReady or the first refresh sets it. Every check and action reads this field.
     */
    var creation: Creation? = null
    /** Metadata chips built from the creation. */
    private var staticChips: List<DelegateAdapterItem> = emptyList()
    /** Draft tiles fetched for this creation. */
    private var draftTiles: List<CreationDto> = emptyList()

    /**
     * Kept so findDraftTile can wait for a running load.
     */
    private var loadDraftTilesJob: Job? = null
    /**
     * Null means no metadata header is shown.
     */
    private var modelName: String? = null

    val mutableUiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = mutableUiState.asStateFlow()
    /**
     * Holds either the interim or the loaded reference list.
     */
    private val mutableImageReferencesFlow = MutableStateFlow<List<ImageReferenceUi>>(emptyList())
    val imageReferencesFlow: StateFlow<List<ImageReferenceUi>> = mutableImageReferencesFlow.asStateFlow()
    private var getUserTagsJob: Job? = null

    private var resolveProjectNameJob: Job? = null
    private var rebuildMetadataChipsJob: Job? = null
    private var loadReferencesJob: Job? = null

    fun buildImageMetadata(): ImageMetadata {
        val identifier = creation?.identifier
        val id = creation?.id
        val label = toolLabel(creation?.model, creation?.mode)
        val originalUri = Uri.parse(creation?.originalUrl ?: "")
        val imageUri = Uri.parse(creation?.imageUrl ?: "")
        // Null when there is no result url or it is empty; a missing original or image url parses
        // to an empty Uri instead.
        val resultUri = creation?.resultUrl?.takeIf { it.length > 0 }?.let { Uri.parse(it) }
        val current = creation
        // Size is 0 x 0 when there is no creation.
        val width = current?.width ?: 0
        val height = current?.height ?: 0
        return ImageMetadata(originalUri, imageUri, resultUri, identifier, id, label, width = width, height = height)
    }

    /** True when the creation failed, carries an error message or is NSFW. */
    fun hasError(): Boolean {
        val current = creation
        if (current?.status != CreationStatus.FAILED) {
            val errorMessage = current?.errorMessage
            if (errorMessage.isNullOrBlank() && !isNsfw()) {
                return false
            }
        }
        return true
    }

    fun isGenerating(): Boolean {
        val current = creation
        // False when there is no creation.
        return current != null && current.isUseImageToDisabled()
    }

    fun isNsfw(): Boolean {
        val current = creation
        return current?.isNsfw == true ||
                current?.isNsfwMasked == true ||
                current?.errorMessage?.contains("NSFW", ignoreCase = true) == true
    }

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
                    isFavorite = current.isFavorite,
                    creationId = current.id,
                )
            }
            rebuildMetadataChips()
            return
        }
        // With no creation only emptyView is set; all other fields keep their values.
        mutableUiState.update { it.copy(emptyView = true) }
    }

    fun loadCreationMeta(creation: Creation) {
        // The previous job is cancelled and modelName cleared, so a model name from an earlier
        // creation is never published with this one.
        resolveProjectNameJob?.cancel()
        modelName = null
        resolveProjectNameJob = viewModelScope.launch {
            val session = getReferenceImagesForEditProjectUseCase()
            // The author is shown only to team members or team owners, and only when the name is
            // not blank.
            val isTeamMember = session?.profile?.isTeams == true || session?.profile?.isOwnerTeams == true
            val hasAuthor = !creation.authorName.isNullOrBlank()
            // createdAt must be a numeric string; blank or non-numeric gives a null authorTime. It
            // is compared with System.currentTimeMillis().
            val authorTime = creation.createdAt.takeUnless { it.isBlank() }?.toLongOrNull()?.let { createdAt ->
                formatRelativeTime(getAppsForPopularToolUseCase, createdAt, System.currentTimeMillis())
            }
            val projectName = resolveProjectName(creation)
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
            // modelName is set only for a non-blank project id. Otherwise it stays null and
            // publishMetadata leaves out the header.
            val projectId = creation.projectId?.takeUnless { it.isBlank() }
            if (projectId != null) {
                modelName = assetResolver.resolve(projectId)
                publishMetadata()
            }
        }
    }

    fun loadDraftTiles(creation: Creation) {
        // Only an active draft with at least one tile id is loaded. The error, generating and NSFW
        // checks read the creation field, not the parameter, so callers set the field first.
        val draft = creation.draft?.takeIf { it.isActive && !it.tileIds.isEmpty() }
        if (draft != null && !hasError() && !isGenerating() && !isNsfw()) {
            loadDraftTilesJob?.cancel()
            loadDraftTilesJob = viewModelScope.launch {
                // On failure the previous tiles and hasDraftTiles stay as they were.
                when (val result = launchTypeDraftTilesUseCase(draft)) {
                    is Outcome.Success -> {
                        val tiles = result.value
                        draftTiles = tiles
                        mutableUiState.update { it.copy(hasDraftTiles = tiles.isNotEmpty()) }
                    }
                    is Outcome.Failure -> Unit
                }
            }
        }
    }

    fun loadUserTags(creation: Creation) {
        val identifier = creation.identifier?.takeUnless { it.isBlank() } ?: return
        // Tags are fetched only when both identifier and projectId are non-blank; otherwise
        // userTags keep their current value.
        if (creation.projectId?.takeUnless { it.isBlank() } != null) {
            getUserTagsJob?.cancel()
            getUserTagsJob = viewModelScope.launch {
                when (val result = userRepository.dataSource.getCreation(identifier, true)) {
                    is Outcome.Success -> {
                        val detail = result.value
                        mutableUiState.update { it.copy(userTags = detail.userTags) }
                        // Runs after userTags are stored, because the header reads them from UI
                        // state.
                        publishMetadata()
                    }
                    is Outcome.Failure -> Unit
                }
            }
        }
    }

    fun onEvent(intent: CreationDetailEvent) {
        when (intent) {
            is CreationDetailEvent.OnUiReady -> {
                val newCreation = intent.creation
                // Set before updateImageReferences and updateCreationState, which read this field.
                creation = newCreation
                updateImageReferences()
                updateCreationState()
                if (newCreation != null) {
                    loadCreationMeta(newCreation)
                    loadUserTags(newCreation)
                    resolveCompare(newCreation)
                    loadDraftTiles(newCreation)
                    // Analysis is skipped for masked or generating creations and for ids that are
                    // not positive.
                    if (!newCreation.isNsfwMasked && !newCreation.isUseImageToDisabled() && newCreation.id > 0L) {
                        // Prefer the original image, then the result, then the image url.
                        val analysisUrl = newCreation.originalUrl.takeUnless { it.isBlank() }
                            ?: newCreation.resultUrl ?: newCreation.imageUrl
                        viewModelScope.launch {
                            fetchAssetByIdUseCase(newCreation.id, analysisUrl)
                        }
                    }
                }
            }

            is CreationDetailEvent.OnCreationRefreshed -> {
                val updated = intent.creation
                val existingCreation = creation
                // With no creation yet, the refresh is stored and only references are rebuilt; UI
                // state is not recomputed here.
                if (existingCreation == null) {
                    creation = updated
                    updateImageReferences()
                    return
                }

                val oldOverlayTime = existingCreation.draft
                val newOverlayTime = updated.draft
                // A refresh for a different creation id is ignored.
                if (updated.id != existingCreation.id) return

                val needsPreviewUpdate = existingCreation.hasPreviewRelevantFieldChanged(updated)
                val promptChanged = updated.promptTags != existingCreation.promptTags
                val linkChanged = !(updated.referenceUrls == existingCreation.referenceUrls &&
                        updated.modifiers == existingCreation.modifiers)
                val needsLoadingStateUpdate = !(updated.isProcessing == existingCreation.isProcessing &&
                        updated.progress == existingCreation.progress &&
                        updated.createdAt == existingCreation.createdAt)
                // A refresh that drops the draft (null) does not count as a change, and the copy
                // below keeps the old draft, so a refresh never clears it.
                val overlayTimeChanged = newOverlayTime != null && newOverlayTime != oldOverlayTime

                // With no tracked change the refresh is dropped entirely, even if other fields
                // differ.
                if (!linkChanged && !promptChanged && !needsLoadingStateUpdate && !needsPreviewUpdate && !overlayTimeChanged)
                    return

                val mergedCreation = if (needsPreviewUpdate) {
                    existingCreation.markPreviewLoadingIfNeeded(updated)
                } else {
                    existingCreation
                }

                // Only these fields are taken from the refresh. Everything else keeps its current
                // value unless preview fields changed, in which case the base comes from
                // markPreviewLoadingIfNeeded.
                val finalCreation = mergedCreation.copy(
                    modifiers = updated.modifiers,
                    referenceUrls = updated.referenceUrls,
                    createdAt = updated.createdAt,
                    progress = updated.progress,
                    promptTags = updated.promptTags,
                    draft = newOverlayTime ?: oldOverlayTime,
                    isProcessing = updated.isProcessing,
                )
                // The helpers below read the creation field, not the local value, so it must be
                // set before any of them run.
                creation = finalCreation

                // This early return still covers the other flags: updateCreationState rebuilds the
                // chips and recomputes the generation phase, and references and draft tiles are
                // reloaded here too.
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
                if (needsLoadingStateUpdate) {
                    val current = creation
                    // The phase is updated only while generating; otherwise the last phase is left
                    // as is.
                    if (current != null && isGenerating()) {
                        mutableUiState.update { state ->
                            state.copy(generationPhase = computeGenerationPhase(current))
                        }
                    }
                }
                if (linkChanged) {
                    updateImageReferences()
                }
                if (promptChanged) {
                    rebuildMetadataChips()
                }
            }

            is CreationDetailEvent.OnImageResourceFailed -> {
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
                mutableUiState.update { state ->
                    state.copy(showDeleteConfirmation = true)
                }
            }

            is CreationDetailEvent.DeleteFile -> {
                viewModelScope.launch {
                    // The creation is read when the coroutine runs. isDeleted is set only after
                    // the delete call returns.
                    val current = creation ?: return@launch
                    getCreationByIdUseCase.delete(current.id)
                    mutableUiState.update { it.copy(isDeleted = true) }
                }
            }

            is CreationDetailEvent.CreateVideoRequested -> {
                if (hasError()) {
                    mutableUiState.update { state ->
                        state.copy(error = "action_not_available")
                    }
                } else if (!isNsfw()) {
                    viewModelScope.launch {
                        if (getProfileUseCase.isPremium()) {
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
                if (hasError()) {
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
                if (hasError()) {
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
                // This may still be the interim list if the async reference load has not finished.
                val references = mutableImageReferencesFlow.value
                if (references.isEmpty())
                    mutableUiState.update {
                        it.copy(
                            error = getAppsForPopularToolUseCase.getString(R.string.image_references_not_available)
                        )
                    }
                else
                    mutableUiState.update { it.copy(imageReferences = references) }
            }

            CreationDetailEvent.RecreateCreation -> {
                if (isNsfw()) {
                    mutableUiState.update { state ->
                        state.copy(error = "action_not_available_nsfw")
                    }
                    return
                }

                // Checks run in order: NSFW, AI editor source, linked app (navigate), then
                // recreate. A null creation passes the first three checks and ends in
                // creation_not_available.
                val currentCreation = creation
                if (currentCreation?.source == CreationSource.AI_EDITOR) {
                    mutableUiState.update { state ->
                        state.copy(error = "action_not_available")
                    }
                    return
                }

                val appId = currentCreation?.app?.appId?.takeUnless { it.isBlank() }
                if (appId != null) {
                    mutableUiState.update { state ->
                        state.copy(navigateToAppDetail = appId)
                    }
                    return
                }

                val recreateTarget = creation
                if (recreateTarget != null) {
                    viewModelScope.launch {
                        val config = recreateCreationUseCase(recreateTarget)
                        mutableUiState.update { it.copy(recreateConfig = config) }
                    }
                    return
                }
                mutableUiState.update { state ->
                    state.copy(error = "creation_not_available")
                }
            }

            CreationDetailEvent.OnFavoriteClick -> {
                val current = creation ?: return
                val id = current.id
                // The new value is the inverse of the favorite state the UI showed at tap time.
                // Local state changes only after the remote call returns.
                val wasFavorite = mutableUiState.value.isFavorite
                viewModelScope.launch {
                    getCreationByIdUseCase.setFavorite(id, !wasFavorite)
                    setFavorite(!wasFavorite)
                }
            }

            CreationDetailEvent.DownloadRequested -> {
                if (!hasError() && !isNsfw()) {
                    val current = creation ?: return
                    // A missing creation or an empty image url ends the request with no error
                    // shown.
                    val url = current.imageUrl.takeIf { it.length > 0 } ?: return
                    viewModelScope.launch {
                        getCreationImagesUseCase.download(current, url)
                    }
                } else {
                    mutableUiState.update { state ->
                        state.copy(error = "action_not_available")
                    }
                }
            }

            CreationDetailEvent.ToggleCompare -> {
                // Without a comparison the toggle is a no-op.
                mutableUiState.update { state ->
                    if (state.compare != null) state.copy(compareVisible = !state.compareVisible)
                    else state
                }
            }

            CreationDetailEvent.OpenDraftTiles -> {
                if (draftTiles.isNotEmpty()) {
                    mutableUiState.update { state ->
                        state.copy(
                            draftTilesPicker = draftTiles.map { tile ->
                                val url = tile.url.takeUnless { it.isBlank() } ?: tile.previewUrl ?: ""
                                DraftTileItem(tile.width, url, tile.id, tile.height, false)
                            },
                        )
                    }
                }
            }

            is CreationDetailEvent.RecreateDraftTileInFinal -> {
                val tileCreationId = intent.tileCreationId
                viewModelScope.launch {
                    val tile = findDraftTile(tileCreationId) ?: return@launch
                    val config = recreateCreationUseCase.fromDraftTile(tile)
                    mutableUiState.update { it.copy(recreateConfig = config) }
                }
            }
        }
    }

    fun updateImageReferences() {
        val current = creation
        val referenceUrls = current?.referenceUrls ?: emptyList()
        val modifiers = current?.modifiers ?: emptyList()
        val references = getReferenceImagesUseCase(referenceUrls)
        // Modifiers without an id (or with id 0) are not shown as references.
        val modifierReferences = modifiers
            .filter { it.id != null && it.id != 0 }
            .map { modifier ->
                ImageReferenceUi(value = modifier.id.toString(), type = ImageReferenceUi.Type.MODIFIER)
            }
        // An interim list is published at once: modifiers with a nonzero id, then references. The
        // async result below then replaces it whole.
        mutableImageReferencesFlow.value = modifierReferences + references
        // The previous load is cancelled so an older result cannot overwrite a newer one.
        loadReferencesJob?.cancel()
        loadReferencesJob = viewModelScope.launch {
            mutableImageReferencesFlow.value = getReferenceImagesForEditprocUseCase(referenceUrls, modifiers)
        }
    }

    fun rebuildMetadataChips() {
        // The previous rebuild is cancelled so older chips cannot be published after newer ones.
        // The creation is read when the job runs, not when it is started.
        rebuildMetadataChipsJob?.cancel()
        rebuildMetadataChipsJob = viewModelScope.launch {
            val current = creation
            staticChips = if (current == null) emptyList() else creationMapper.map(current)
            publishMetadata()
        }
    }

    /** Shows a before/after comparison for enhance-like tools that know the previous creation. */
    fun resolveCompare(creation: Creation) {
        // Needs a comparable mode, a previous id and a non-empty after url. For example, with
        // resultUrl "" and imageUrl "a.png", after is "a.png"; a before of "a.png" shows no
        // comparison.
        if (creation.mode in COMPARABLE_MODES && !hasError() && !isGenerating() && !isNsfw()) {
            val previousId = creation.previousId ?: return
            val afterUrl = creation.resultUrl?.takeIf { it.length > 0 } ?: creation.imageUrl
            if (afterUrl.length != 0) {
                viewModelScope.launch {
                    when (val result = draftTilesRepository.fetch(previousId)) {
                        is Outcome.Success -> {
                            val previous = result.value
                            val beforeUrl = previous.previewUrl?.takeIf { it.length > 0 } ?: previous.url
                            if (beforeUrl.length > 0 && beforeUrl != afterUrl) {
                                mutableUiState.update { state ->
                                    state.copy(
                                        compare = CompareUiState(beforeUrl, afterUrl),
                                        compareVisible = creation.mode in COMPARE_VISIBLE_MODES,
                                    )
                                }
                            }
                        }
                        is Outcome.Failure -> Unit
                    }
                }
            }
        }
    }

    /** Looks the tile up in the loaded draft tiles, waiting for a running load before fetching it. */
    suspend fun findDraftTile(tileCreationId: Long): CreationDto? {
        // Check the loaded tiles first, then wait for a running tile load and check again, so a
        // tile picked before that load ends is still found. A cancelled or finished job returns
        // from join at once, and only then is the tile fetched by id on its own.
        draftTiles.firstOrNull { it.id == tileCreationId }?.let { return it }
        loadDraftTilesJob?.join()
        draftTiles.firstOrNull { it.id == tileCreationId }?.let { return it }
        return draftTilesRepository.fetch(tileCreationId).getOrNull()
    }

    suspend fun resolveProjectName(creation: Creation): String? {
        val projectName = creation.projectName
        if (projectName != null) {
            // A project named "history", in any case, counts as unnamed, just like a blank name.
            val name = projectName.takeUnless { it.isBlank() || it.equals("history", ignoreCase = true) }
            if (name != null) return name
        }
        // With no usable name and no project id there is nothing to show, so null is returned. A
        // failed or unnamed lookup falls back to the personal project label.
        val projectId = creation.projectId?.takeUnless { it.isBlank() } ?: return null
        return when (val result = getProjectUseCase.repository.getProject(projectId)) {
            is Outcome.Success -> {
                result.value.name.takeUnless { it.isBlank() || it.equals("history", ignoreCase = true) }
                    ?: getAppsForPopularToolUseCase.getString(R.string.personal_project)
            }
            is Outcome.Failure -> getAppsForPopularToolUseCase.getString(R.string.personal_project)
        }
    }

    /**
     * Resets the one-shot navigation fields only; other flags keep their values.
     */
    fun clearNavigationEvents() {
        mutableUiState.update { state ->
            state.copy(recreateConfig = null, navigateToAppDetail = null)
        }
    }

    fun setFavorite(isFavorite: Boolean) {
        creation = creation?.copy(isFavorite = isFavorite)
        mutableUiState.update { state ->
            state.copy(isFavorite = isFavorite)
        }
    }

    fun publishMetadata() {
        val current = creation ?: return
        val title = modelName
        // The header needs the model name. The summary counts all tags, while the list shows only
        // tags that are not hidden.
        val header = if (title != null) {
            val userTags = mutableUiState.value.userTags
            MetadataHeader(
                title,
                current.id,
                UserTagsSummary.from(userTags),
                mutableUiState.value.userTags.filter { !it.hidden },
            )
        } else {
            null
        }
        // The header, when present, always comes before the static chips.
        mutableUiState.update { state ->
            state.copy(metadata = listOfNotNull(header) + staticChips)
        }
    }

    data class CompareUiState(
        val beforeUrl: String,
        val afterUrl: String,
    )

    sealed interface CreationDetailEvent {
        data object DeleteFile : CreationDetailEvent
        data object DownloadRequested : CreationDetailEvent
        /**
         * A plain class compares by identity, so no two requests are ever equal.
         */
        class CreateVideoRequested : CreationDetailEvent
        data class OnCreationRefreshed(val creation: Creation) : CreationDetailEvent
        data object OnFavoriteClick : CreationDetailEvent
        data object OnImageLoadingFinished : CreationDetailEvent
        data object OnImageLoadingStarted : CreationDetailEvent
        data object OnImageReferencesClicked : CreationDetailEvent
        data object OnImageResourceFailed : CreationDetailEvent
        data class OnUiReady(val creation: Creation?) : CreationDetailEvent
        data object OpenDraftTiles : CreationDetailEvent
        data object RecreateCreation : CreationDetailEvent
        data class RecreateDraftTileInFinal(val tileCreationId: Long) : CreationDetailEvent
        data object ShareEventRequested : CreationDetailEvent
        data object ToggleCompare : CreationDetailEvent
        data object TryDeleteCreation : CreationDetailEvent
        data object UseImageTo : CreationDetailEvent
    }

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
        val recreateConfig: RecreateConfig? = null,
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

    companion object {
        /** Tools whose result can be compared with the previous creation. */
        @JvmField
        val COMPARABLE_MODES: Set<String> = setOf("skin-enhancer", "enhance", "relight")

        /** Tools that show the comparison right away. */
        @JvmField
        val COMPARE_VISIBLE_MODES: Set<String> = setOf("skin-enhancer", "enhance")
    }
}
