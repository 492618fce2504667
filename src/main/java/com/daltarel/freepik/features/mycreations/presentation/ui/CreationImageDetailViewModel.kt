/*
 * Backs a screen that shows one creation's image. The screen sends Event values to handleEvent,
 * which reads the stored creation and writes a single UiState into a MutableStateFlow that the UI
 * collects. OnUiReady has to come first, because it stores the creation that the availability
 * checks and most actions read. Until then those checks see no creation. Metadata, user tags and
 * reference links load in coroutines kept in Job fields, and each is cancelled before a new load
 * starts. The project name and the user tags both feed updateCreationState, which rebuilds the
 * metadata list from whichever of them has arrived.
 */
package com.daltarel.freepik.features.mycreations.presentation.ui

import androidx.core.net.toUri
import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.AnalyticsTracker
import unnamed.BaseViewModel
import unnamed.ConfigMapper
import unnamed.CreationInteractor
import unnamed.CreationModel
import unnamed.CreationSource
import unnamed.CreationStatus
import unnamed.CreationTagsRowView
import unnamed.CreationsRepository
import unnamed.DeleteCreationUseCase
import unnamed.DispatcherProvider
import unnamed.DownloadManager
import unnamed.FavoriteRepository
import unnamed.FeatureFlags
import unnamed.FeatureListMapper
import unnamed.ImageLink
import unnamed.NavigationHelper
import unnamed.OneImage
import unnamed.ProfileRepository
import unnamed.ProjectNameResolver
import unnamed.ProjectRepository
import unnamed.ResourceProvider
import unnamed.ResultWrapper
import unnamed.ShareManager
import unnamed.TagsMapper
import unnamed.TeamRepository
import unnamed.UserRepository
import unnamed.UserTag
import unnamed.UserTagsContent
import unnamed.pickIdIfNotTool

class CreationImageDetailViewModel(
    val creationRepository: CreationsRepository,
    val userRepository: UserRepository,
    val tagsMapper: TagsMapper,
    val creationInteractor: CreationInteractor,
    val resources: ResourceProvider,
    val dispatcherProvider: DispatcherProvider,
    val analyticsTracker: AnalyticsTracker,
    val downloadManager: DownloadManager,
    val shareManager: ShareManager,
    val favoriteRepository: FavoriteRepository,
    val deleteUseCase: DeleteCreationUseCase,
    val navigationHelper: NavigationHelper,
    val profileRepository: ProfileRepository,
    val projectRepository: ProjectRepository,
    val teamRepository: TeamRepository,
    val configMapper: ConfigMapper,
    val projectNameResolver: ProjectNameResolver,
    val featureFlags: FeatureFlags,
) : BaseViewModel() {

    /**
     * A creation whose toolId is in ENHANCE_TOOL_IDS, such as "relight", qualifies for the
     * comparison load in OnUiReady; membership is an exact, case-sensitive string match.
     */
    companion object {
        // Todos los IDs de tool que son de enhance
        val ENHANCE_TOOL_IDS = setOf("skin-enhancer", "enhance", "relight")

        // Solo los IDs del enhancer clásico
        val SKIN_ENHANCER_TOOL_IDS = setOf("skin-enhancer", "enhance")
    }

    /**
     * The whole screen state as one immutable value; every change goes through _uiState.update
     * with copy, so fields not named keep their previous values.
     */
    data class UiState(
        val emptyView: Boolean = false,
        val previewImage: OneImage? = null,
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
        val imageReferences: List<ImageLink> = emptyList(),
        val isLoading: Boolean = false,
        val recreateConfig: FeatureListMapper? = null,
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
        /** Comparador de esta imagen. */
        val compare: CompareUiState? = null,
        /** El comparador está visible. */
        val compareVisible: Boolean = false,
    )

    data class CompareUiState(val beforeUrl: String, val afterUrl: String)

    /**
     * Inputs from the screen, matched one by one in handleEvent's when.
     */
    sealed interface Event {
        data object DeleteFile : Event
        data object DownloadRequested : Event
        data object ShareEventRequested : Event
        data class OnCreationRefreshed(val creation: CreationModel) : Event

        data object TryDeleteCreation : Event
        data object RecreateCreation : Event
        data object UseImageTo : Event
        data object OnImageResourceFailed : Event
        data class OnUiReady(val creation: CreationModel?) : Event
        data object OnFavoriteClick : Event
        data object OnImageReferencesClicked : Event
        data object OnImageLoadingStarted : Event
        data object OnImageLoadingFinished : Event
        class ImageActionRequested : Event
        /** Abrir/cerrar el comparador. */
        data object ToggleCompare : Event
    }


    /**
     * Holds the last prepareImageReferences launch; updateImageReferences cancels it before
     * starting another.
     */
    var imageReferencesJob: Job? = null

    val _uiState = MutableStateFlow(UiState())
    val uiStateFlow: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * Appended after the optional tags row each time updateCreationState runs.
     */
    var extraItems: List<DelegateAdapterItem> = emptyList()

    /**
     * Holds the ImageLink list built by updateImageReferences; OnImageReferencesClicked reads its
     * current value.
     */
    val imageReferencesState = MutableStateFlow<List<ImageLink>>(extraItems as List<ImageLink>)

    val imageReferencesFlowPublic = imageReferencesState.asStateFlow()

    /**
     * Set from projectNameResolver in loadCreationMeta and reset to null when that load starts;
     * while it is null, updateCreationState builds no tags row.
     */
    var projectName: String? = null

    /**
     * Replaced on OnUiReady and merged on OnCreationRefreshed; every availability check reads this
     * field.
     */
    var creation: CreationModel? = null
    var creationMetaJob: Job? = null

    var userTagsJob: Job? = null

    /**
     * Flag changes are applied at once on the calling thread, and repository or network work is
     * handed to viewModelScope coroutines.
     */
    fun handleEvent(event: Event) {
        when (event) {
            is Event.OnUiReady -> {
                val creation = event.creation
                // Stored before anything else because isUnavailable, isGenerating and isNsfw read
                // the field, not the local value.
                this@CreationImageDetailViewModel.creation = creation
                // Runs before the null check, so a null creation also rebuilds the reference list
                // from empty inputs.
                updateImageReferences()

                if (creation == null) {
                    _uiState.update { it.copy(emptyView = true) }
                } else {
                    val isUnavailable = isUnavailable()
                    val isGenerating = isGenerating()
                    _uiState.update {
                        it.copy(
                            previewImage = if (!isUnavailable && !isGenerating) {
                                OneImage(
                                    imageUrl = creation.previewUrl,
                                    imageWidth = creation.width,
                                    imageHeight = creation.height,
                                    largeUrl = creation.largeUrl,
                                    previewStorageUrl = creation.previewStorageUrl,
                                )
                            } else {
                                null
                            },
                            prompt = creation.prompt,
                            hasError = isUnavailable,
                            isGenerating = isGenerating,
                            isFavorite = creation.isFavorite,
                            creationId = creation.id,
                        )
                    }
                    // A new launch happens on each OnUiReady with a creation, and its Job is not
                    // kept, so a later OnUiReady does not cancel it.
                    viewModelScope.launch {
                        notificationsFetcher()
                    }
                }

                // Metadata and tags load for every non-null creation, including failed or
                // generating ones; only the comparison below depends on status.
                creation?.let { c ->
                    loadCreationMeta(c)
                    loadUserTags(c)
                    // Enhance terminado con historial de origen: se lanza la carga con la URL
                    // de almacenamiento (o la de preview si no hay).
                    if (c.toolId in ENHANCE_TOOL_IDS && !isUnavailable() && !isGenerating() && !isNsfw()) {
                        val sourceHistoryId = c.sourceHistoryId
                        if (sourceHistoryId != null) {
                            // An empty storage URL counts as missing: storage "" with preview
                            // "p.jpg" gives afterUrl "p.jpg", and if both are empty no comparison
                            // is loaded.
                            val afterUrl = c.previewStorageUrl?.takeIf { it.isNotEmpty() } ?: c.previewUrl
                            if (afterUrl.isNotEmpty()) {
                                viewModelScope.launch { loadEnhanceComparison(sourceHistoryId, afterUrl, c) }
                            }
                        }
                    }
                }
            }

            is Event.OnCreationRefreshed -> {
                val updated = event.creation
                val current = creation
                // A refresh that arrives before OnUiReady is only stored, so the preview and flags
                // keep their defaults until OnUiReady runs.
                if (current == null) {
                    creation = updated
                    updateImageReferences()
                    return
                }
                // Only references and modifiers are taken, and only for the same id. A refresh for
                // another id, or one whose lists are equal, is ignored, so status, URLs and the
                // favorite flag never change here.
                if (updated.id == current.id && (updated.references != current.references || updated.modifiers != current.modifiers)) {
                    creation = current.copy(
                        references = updated.references,
                        modifiers = updated.modifiers,
                    )
                    updateImageReferences()
                }
            }

            is Event.OnImageResourceFailed -> {
                // A failed image load switches to the empty view and stops the loading indicator
                // in one update.
                _uiState.update {
                    it.copy(
                        emptyView = true,
                        isLoading = false,
                    )
                }
            }

            is Event.OnImageLoadingStarted -> {
                _uiState.update {
                    it.copy(
                        isLoading = true,
                    )
                }
            }

            is Event.OnImageLoadingFinished -> {
                _uiState.update {
                    it.copy(isLoading = false)
                }
            }

            Event.OnFavoriteClick -> {
                val current = creation
                if (current != null) {
                    val creationId = current.id
                    // The flag comes from UiState rather than the creation, so a toggle starts
                    // from the last value shown on screen.
                    val isFavorite = _uiState.value.isFavorite
                    viewModelScope.launch { toggleFavoriteCoroutine(isFavorite, creationId) }
                }
            }

            Event.ToggleCompare -> {
                _uiState.update {
                    // Does nothing until a comparison has been stored in compare; after that, each
                    // event flips compareVisible.
                    if (it.compare != null) it.copy(compareVisible = !it.compareVisible) else it
                }
            }

            is Event.TryDeleteCreation -> {
                // Only asks for confirmation; the delete itself runs on DeleteFile.
                _uiState.update { it.copy(showDeleteConfirmation = true) }
            }

            is Event.ImageActionRequested -> {
                when {
                    // Here error holds a plain key string, while OnImageReferencesClicked stores
                    // resolved resource text.
                    isUnavailable() -> _uiState.update { it.copy(error = "action_not_available") }
                    isNsfw() -> _uiState.update { it.copy(error = "action_not_available_nsfw") }
                    else -> {
                        viewModelScope.launch { imageActionCoroutine() }
                    }
                }
            }

            Event.DownloadRequested -> {
                when {
                    // Download uses the same key for both refusals. Otherwise it needs a creation
                    // with a non-empty previewUrl and does nothing when either is missing.
                    isUnavailable() || isNsfw() -> {
                        _uiState.update { it.copy(error = "action_not_available") }
                    }

                    else -> {
                        val current = creation
                        val previewUrl = current?.previewUrl?.takeIf { it.isNotEmpty() }
                        if (current != null && previewUrl != null) {
                            viewModelScope.launch {
                                downloadRequestedCoroutine(previewUrl, current)
                            }
                        }
                    }
                }
            }

            is Event.UseImageTo -> {
                when {
                    isUnavailable() -> {
                        _uiState.update { it.copy(error = "action_not_available") }
                    }

                    isNsfw() -> {
                        _uiState.update { it.copy(error = "action_not_available_nsfw") }
                    }

                    else -> {
                        // When the checks pass, only a flag is raised for the screen to act on.
                        _uiState.update {
                            it.copy(
                                showUseImageTo = true
                            )
                        }
                    }
                }
            }

            Event.ShareEventRequested -> {
                when {
                    isUnavailable() -> {
                        _uiState.update { it.copy(error = "action_not_available") }
                    }

                    isNsfw() -> {
                        _uiState.update { it.copy(error = "action_not_available_nsfw") }
                    }

                    else -> {
                        // When the checks pass, only a flag is raised for the screen to act on.
                        _uiState.update {
                            it.copy(
                                showShareDialog = true
                            )
                        }
                    }
                }
            }

            Event.OnImageReferencesClicked -> {
                // Reuses the list already built by updateImageReferences; an empty list gives a
                // localized error instead.
                val references = imageReferencesState.value
                if (references.isEmpty()) {
                    _uiState.update {
                        it.copy(error = resources.getString(R.string.image_references_not_available))
                    }
                } else {
                    _uiState.update { it.copy(imageReferences = references) }
                }
            }

            Event.RecreateCreation -> {
                val current = creation
                // A blank appId counts as absent. Branch order sets priority: NSFW, then AI_EDITOR
                // creations, then navigation to the app detail, then a recreate coroutine, and a
                // null creation falls through to the last error.
                val appId = current?.appInfo?.appId?.takeIf { it.isNotBlank() }
                when {
                    isNsfw() -> _uiState.update { it.copy(error = "action_not_available_nsfw") }
                    current?.source == CreationSource.AI_EDITOR ->
                        _uiState.update { it.copy(error = "action_not_available") }
                    appId != null -> _uiState.update { it.copy(navigateToAppDetail = appId) }
                    current != null -> {
                        viewModelScope.launch { recreateCreationCoroutine(current) }
                    }
                    else -> _uiState.update { it.copy(error = "creation_not_available") }
                }
            }

            is Event.DeleteFile -> {
                // Launched directly; the confirmation step is the separate showDeleteConfirmation
                // flag.
                viewModelScope.launch {
                    deleteFileCoroutine()
                }
            }
        }
    }


    /**
     * Any status other than FINISHED, COMPLETED or FAILED counts as in progress, so PENDING gives
     * true. A null creation or a null status gives false.
     */
    fun isGenerating(): Boolean {
        return creation?.status?.let {
            it != CreationStatus.FINISHED && it != CreationStatus.COMPLETED && it != CreationStatus.FAILED
        } ?: false
    }

    /**
     * True for FAILED status, any non-blank failureReason, or NSFW; for example, status FINISHED
     * with failureReason "timeout" is unavailable.
     */
    fun isUnavailable(): Boolean =
        creation?.status == CreationStatus.FAILED || !creation?.failureReason.isNullOrBlank() || isNsfw()

    /**
     * True if the nsfw flag is set or failureReason starts with "NSFW" in any letter case, as in
     * "nsfw_detected".
     */
    fun isNsfw(): Boolean {
        val current = creation
        return current?.nsfw == true ||
            current?.failureReason?.startsWith("NSFW", ignoreCase = true) == true
    }

    fun loadCreationMeta(creation: CreationModel) {
        // Cancelling the old load and clearing projectName keeps updateCreationState from using a
        // stale name while the new one resolves.
        creationMetaJob?.cancel()
        projectName = null
        creationMetaJob = viewModelScope.launch {
            val user = profileRepository.getUser()
            val profile = user?.profile
            // The author is shown only for team or team-owner profiles with a non-blank author
            // name; a null user hides it.
            val isOwnerTeam = profile?.isTeams() == true || profile?.isOwnerTeams() == true
            val hasAuthor = !creation.authorName.isNullOrBlank()
            // createdAt must be a numeric string and is compared against
            // System.currentTimeMillis(), so it is taken in the same unit; a blank or non-numeric
            // value leaves authorTime null.
            val authorTime = creation.createdAt
                .takeIf { it.isNotBlank() }
                ?.toLongOrNull()
                ?.let { resources.formatRelativeTime(it, System.currentTimeMillis()) }

            val resolvedProjectName = resolveProjectName(creation)

            // metaResolved becomes true even when the project lookup failed, because
            // resolveProjectName falls back to a string instead of throwing.
            _uiState.update {
                it.copy(
                    showAuthor = isOwnerTeam && hasAuthor,
                    authorName = creation.authorName,
                    authorAvatar = creation.authorAvatar,
                    authorTime = authorTime,
                    savedInProjectName = resolvedProjectName,
                    metaResolved = true,
                )
            }

            // projectName feeds the tags row and is resolved separately from savedInProjectName.
            // Without a project id it stays null and no row is built.
            val projectId = creation.projectId?.takeIf { it.isNotBlank() } ?: return@launch

            projectName = projectNameResolver.resolve(projectId)
            updateCreationState()
        }
    }

    fun loadUserTags(creation: CreationModel) {
        // Both a non-blank toolFileId and a non-blank projectId are required. Otherwise the
        // function returns before cancelling, so any earlier tag job keeps running.
        val id = creation.toolFileId?.takeIf { it.isNotBlank() } ?: return
        creation.projectId?.takeIf { it.isNotBlank() } ?: return
        userTagsJob?.cancel()
        userTagsJob = viewModelScope.launch {
            when (val result = teamRepository.dataSource.getToolFile(id, true)) {
                is ResultWrapper.Success -> {
                    // Tags are written before updateCreationState, which reads them back from
                    // _uiState; a Failure keeps the old tags.
                    _uiState.update { it.copy(userTags = result.data.userTags) }
                    updateCreationState()
                }

                is ResultWrapper.Failure -> {
                }
            }
        }
    }

    fun updateImageReferences() {
        val refs = creation?.references.orEmpty()
        val modifiers = creation?.modifiers.orEmpty()
        val tags = tagsMapper.map(refs)
        // Modifiers with a null or 0 id are dropped, and the rest become MODIFIER links with the
        // id as text; ids [0, 12, null] give a single link "12".
        val modifierTags = modifiers
            .filter { (it.id ?: 0) != 0 }
            .map { m ->
                ImageLink(
                    value = m.id.toString(),
                    type = ImageLink.Type.MODIFIER,
                )
            }

        // Modifier links come before the mapped reference tags.
        val allTags = modifierTags + tags
        imageReferencesState.value = allTags
        imageReferencesJob?.cancel()
        imageReferencesJob = viewModelScope.launch {
            prepareImageReferences(refs, modifiers)
        }
    }

    /**
     * Prefers the name on the creation, then the project fetched by id, and treats "history" in
     * any letter case as no name.
     */
    suspend fun resolveProjectName(creation: CreationModel): String? {
        // "history" no es un proyecto real
        creation.projectName
            ?.takeIf { !it.isBlank() && !it.equals("history", ignoreCase = true) }
            ?.let { return it }
        // A missing id gives null. A fetched name that is blank or "history", or a failed fetch,
        // gives the personal project string instead.
        val projectId = creation.projectId?.takeIf { it.isNotBlank() } ?: return null
        return when (val result = projectRepository.dataSource.getProject(projectId)) {
            is ResultWrapper.Success -> {
                val name = result.data.name
                if (name.isNotBlank() && !name.equals("history", ignoreCase = true)) {
                    name
                } else {
                    resources.getString(R.string.personal_project)
                }
            }

            is ResultWrapper.Failure -> resources.getString(R.string.personal_project)
        }
    }

    /**
     * Clears only recreateConfig and navigateToAppDetail; all other flags keep their values.
     */
    fun resetLoadingState(){
        _uiState.update {
            it.copy(
                recreateConfig = null,
                navigateToAppDetail = null,
            )
        }
    }

    /**
     * Works with a null creation: ids become null, URLs are parsed from empty strings and the size
     * falls back to 0 by 0. An empty previewStorageUrl becomes null rather than an empty Uri.
     */
    fun buildImageMetadata(): ImageMetadata {
        val creation = creation
        return ImageMetadata(
            toolFileId = creation?.toolFileId,
            historyId = creation?.id,
            toolId = creation?.toolType.pickIdIfNotTool(creation?.toolId),
            largeUrl = (creation?.largeUrl ?: "").toUri(),
            previewUrl = (creation?.previewUrl ?: "").toUri(),
            previewUrlStorage = creation?.previewStorageUrl?.takeIf { it.isNotEmpty() }?.toUri(),
            width = creation?.width ?: 0,
            height = creation?.height ?: 0,
        )
    }

    /**
     * Overwrites isFavorite in UiState with the given value.
     */
    fun setLoadingFlag(isFavorite: Boolean){
        _uiState.update { it.copy(isFavorite = isFavorite) }
    }

    /**
     * Rebuilds metadata from scratch on each call. A tags row exists only once projectName is set;
     * it holds all user tags as content and the non-internal ones as author items, followed by
     * extraItems. Both async loaders call this, so whichever finishes last sets the final list.
     */
    fun updateCreationState() {
        val creation = creation ?: return
        val tagsItem = projectName?.let { name ->
            CreationTagsRowView(
                projectName = name,
                creationId = creation.id,
                items = UserTagsContent.from(_uiState.value.userTags),
                authorItems = _uiState.value.userTags.filter { !it.isInternal },
            )
        }
        val items = listOfNotNull(tagsItem) + extraItems
        _uiState.update { it.copy(metadata = items) }
    }
}
