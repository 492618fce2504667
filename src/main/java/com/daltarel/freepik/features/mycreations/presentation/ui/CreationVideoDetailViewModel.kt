/*
 * Backs a screen that shows one video creation and its reference images, metadata, favorite state
 * and option to render a draft in HD. The screen sends intents to handleAction. OnUiReady loads a
 * creation into currentCreation and publishes everything derived from it. OnCreationRefreshed
 * merges only the changed fields of a newer copy with the same id and reruns just the refreshes
 * those fields affect. Each slow lookup (references, metadata, project name, user tags, HD price)
 * runs in a viewModelScope job that is cancelled and replaced when restarted, and every result is
 * written into mutableUiState. HD rendering is allowed by refreshDraftHdState, started by
 * renderInHd and finished by hand-off intents from the screen.
 */
package com.daltarel.freepik.features.mycreations.presentation.ui

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.core.platform.views.GenerationPhase
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber
import unnamed.AnalysisResult
import unnamed.BannedFromUnlimitedChecker
import unnamed.BaseViewModel
import unnamed.ChipStyle
import unnamed.ContentLimits
import unnamed.CreationModifier
import unnamed.CreationSource
import unnamed.CreationStatus
import unnamed.CreditsManager
import unnamed.CtaChip
import unnamed.Downloader
import unnamed.EventTracker
import unnamed.FindHdRenderOfDraftUseCase
import unnamed.CreationDetails
import unnamed.HdRenderer
import unnamed.ImageService
import unnamed.MessageSource
import unnamed.Notifier
import unnamed.Outcome
import unnamed.PriceSimulator
import unnamed.ProfileRepository
import unnamed.ProjectsRemoteService
import unnamed.ReferenceItem
import unnamed.ReferencePreparer
import unnamed.Repository
import unnamed.ResourceProvider
import unnamed.Result2
import unnamed.SavedInProjectItem
import unnamed.SourceCreator
import unnamed.StateHandle
import unnamed.TagSummary
import unnamed.UseCase
import unnamed.UserTag
import unnamed.VariantHolder
import unnamed.VideoDraft
import unnamed.generationPhase
import unnamed.getString
import unnamed.hasStatusChanged
import unnamed.isDraft
import unnamed.isInProgress
import unnamed.withStatusOf

/**
 * Holds one creation at a time in currentCreation and recomputes every view value from it, so an
 * update must change currentCreation before calling the publish or refresh methods that read it.
 */
class CreationVideoDetailViewModel(
    val stateHandle: StateHandle,
    val referencePreparer: ReferencePreparer,
    val repository: Repository,
    val resourceProvider: ResourceProvider,
    val eventTracker: EventTracker,
    val useCase: UseCase,
    val holder: VariantHolder,
    val imageService: ImageService,
    val messageSource: MessageSource,
    val downloader: Downloader,
    val contentLimits: ContentLimits,
    val profileRepository: ProfileRepository,
    val projectsApi: ProjectsRemoteService,
    val sourceCreator: SourceCreator,
    val creditsManager: CreditsManager,
    val notifier: Notifier,
    val hdRenderer: HdRenderer,
    val priceSimulator: PriceSimulator,
    val bannedFromUnlimitedChecker: BannedFromUnlimitedChecker,
    val findHdRenderOfDraftUseCase: FindHdRenderOfDraftUseCase,
) : BaseViewModel() {

    /**
     * Immutable snapshot read by the screen. error, recreateConfig, navigateToAppDetail, hdError
     * and hdBan are one-shot signals that stay set until clearNavigation or the matching
     * OnHdErrorShown or OnHdBanShown intent clears them. error holds either a plain key such as
     * "action_not_available" or localized text from resources.
     */
    data class UiState(
        val emptyView: Boolean = false,
        val videoUrl: String? = null,
        val videoTime: String? = null,
        val prompt: String? = null,
        val preview: String? = null,
        val metadata: List<DelegateAdapterItem>? = null,
        val showDeleteConfirmation: Boolean = false,
        val showShareDialog: Boolean = false,
        val isDeleted: Boolean = false,
        val error: String? = null,
        val hasError: Boolean = false,
        val isGenerating: Boolean = false,
        val generationPhase: GenerationPhase? = null,
        val imageReferences: List<ReferenceItem> = emptyList(),
        val isLoading: Boolean = false,
        val recreateConfig: CreationDetails? = null,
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
        val canRenderInHd: Boolean = false,
        val hdCreditsCost: Int? = null,
        val isRenderingHd: Boolean = false,
        val hdStartedCreationId: Long? = null,
        val hdExistingCreationId: Long? = null,
        val hdAwaitingSerial: Long? = null,
        val hdError: String? = null,
        val hdBan: AnalysisResult.HdBanInfo? = null,
    )

    /**
     * Job for the HD price simulation; refreshDraftHdState starts a new one only when this is null
     * or no longer active.
     */
    var hdJob: Job? = null
    /**
     * Cancelled and replaced on each loadMetadata so that a slower, older build cannot overwrite a
     * newer one.
     */
    var metadataJob: Job? = null
    /**
     * Replaced on each loadUserTags call with valid ids; cancelling it drops a pending tag fetch
     * for the previous creation.
     */
    var userTagsJob: Job? = null
    /**
     * Set back to null when a lookup starts, so rebuildMetadata leaves out the saved-in-project
     * row until a name has been resolved.
     */
    var currentProjectName: String? = null
    /**
     * Null until OnUiReady or OnCreationRefreshed stores a creation. hasError, isGenerating,
     * isNsfw, references, metadata and HD state all read from here.
     */
    var currentCreation: Result2? = null
    /**
     * Job for resolving references; cancelled before each restart so only the latest resolution
     * writes mutableImageReferences.
     */
    var referencesJob: Job? = null
    /**
     * When true, refreshDraftHdState always sets canRenderInHd to false. Only OnReadOnlyChanged
     * changes it.
     */
    var readOnlyFlag = false
    var projectNameJob: Job? = null

    /**
     * Every write uses update with copy and changes only its own fields, so coroutines writing
     * different fields do not undo each other's changes.
     */
    val mutableUiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = mutableUiState.asStateFlow()
    /**
     * Last result of useCase.buildMetadata, kept so rebuildMetadata can add it again after the
     * project name or tags arrive without building it a second time.
     */
    var metadataItems: List<DelegateAdapterItem> = emptyList()
    /**
     * Kept up to date in the background; UiState.imageReferences receives a snapshot only when the
     * user opens the references.
     */
    val mutableImageReferences = MutableStateFlow<List<ReferenceItem>>(emptyList())
    val imageReferences: StateFlow<List<ReferenceItem>> = mutableImageReferences.asStateFlow()

    /**
     * Every user and screen event goes through handleAction with one of these; the Hd intents
     * carry the render through start, hand-off and dismissal.
     */
    sealed interface CreationsIntentGroup {
        data object TryDeleteCreation : CreationsIntentGroup
        data object DeleteFile : CreationsIntentGroup
        data object ShareEventRequested : CreationsIntentGroup
        data object DownloadRequested : CreationsIntentGroup
        data object OnImageReferencesClicked : CreationsIntentGroup
        data object OnFavoriteClick : CreationsIntentGroup
        data object RecreateCreation : CreationsIntentGroup
        data class OnUiReady(val creation: Result2?) : CreationsIntentGroup
        data class OnCreationRefreshed(val creation: Result2) : CreationsIntentGroup
        data object OnRenderInHd : CreationsIntentGroup
        data object OnHdErrorShown : CreationsIntentGroup
        data object OnOpenExistingHd : CreationsIntentGroup
        data object OnExistingHdDismissed : CreationsIntentGroup

        // Sent once the screen has passed the started render on; clears hdStartedCreationId and
        // records the serial the screen now waits on.
        data class OnHdHandOffSent(val activitySerial: Long) : CreationsIntentGroup

        // Ends the HD flow by clearing the rendering flag, the started id and the awaited serial
        // together.
        data object OnHdHandedOff : CreationsIntentGroup

        data object OnHdBanShown : CreationsIntentGroup

        data object OnRegenerateHd : CreationsIntentGroup

        data class OnReadOnlyChanged(val readOnly: Boolean) : CreationsIntentGroup
    }

    /** Labels the start and end keyframe references when the creation has no reference urls. */
    fun labelKeyframeReferences(items: List<ReferenceItem>): List<ReferenceItem> {
        // Only creations without reference urls get labels, because only then does
        // refreshImageReferences build the list from keyframe uris.
        val creation = currentCreation
        if (creation != null) {
            val keyframes = creation.keyframes
            if (creation.referenceUrls.isEmpty()) {
                val startUrl = keyframes?.start?.uri?.toString()
                val endUrl = keyframes?.end?.uri?.toString()
                if (startUrl != null || endUrl != null) {
                    return items.map { item ->
                        val id = item.id
                        val url = item.url
                        // An item matches on either its id or its url. If both keyframes share the
                        // same url, the start check runs first, so such an item is labelled as the
                        // start frame.
                        if (startUrl != null && (id == startUrl || url == startUrl)) {
                            item.withLabel(resourceProvider.getString(R.string.start_frame))
                        } else if (endUrl != null && (id == endUrl || url == endUrl)) {
                            item.withLabel(resourceProvider.getString(R.string.end_frame))
                        } else {
                            item
                        }
                    }
                }
            }
        }
        return items
    }

    fun draftCtaChip(): CtaChip =
        CtaChip(text = resourceProvider.getString(R.string.video_draft_cta), style = ChipStyle.TAG)

    /**
     * With no creation the id becomes the text "null", both uris are parsed from an empty string
     * and the size is 0 by 0; isVideo is always true.
     */
    fun buildImageMetadata(): ImageMetadata {
        val id = currentCreation?.id.toString()
        val creationId = currentCreation?.id
        val previewUrl = currentCreation?.previewUrl
        val previewUri = Uri.parse(previewUrl ?: "")
        val videoUri = Uri.parse(currentCreation?.videoUrl ?: "")
        val creation = currentCreation
        val width = creation?.width ?: 0
        val height = creation?.height ?: 0
        return ImageMetadata(
            uri = previewUri,
            videoUri = videoUri,
            id = id,
            creationId = creationId,
            width = width,
            height = height,
            isVideo = true,
        )
    }

    /**
     * True when the status is FAILED, when errorMessage is not blank, or when isNsfw is true, so
     * an NSFW creation counts as an error. Example: status COMPLETED, errorMessage "" and not NSFW
     * gives false.
     */
    fun hasError(): Boolean {
        val creation = currentCreation
        if (creation?.status != CreationStatus.FAILED) {
            val error = creation?.errorMessage
            if ((error == null || error.isBlank()) && !isNsfw()) {
                return false
            }
        }
        return true
    }

    fun isGenerating(): Boolean {
        val creation = currentCreation
        // Null gives false; otherwise the result is whatever isInProgress reports for the
        // creation.
        return creation != null && creation.isInProgress()
    }

    /**
     * True when the creation's flag is set or its errorMessage contains "NSFW" in any case, for
     * example "blocked: nsfw content"; false when there is no creation.
     */
    fun isNsfw(): Boolean {
        val creation = currentCreation
        if (creation == null || !creation.isNsfw) {
            val error = creation?.errorMessage
            return error != null && error.contains("NSFW", ignoreCase = true)
        }
        return true
    }

    /**
     * Writes the creation's fields into UiState and then starts the HD and metadata refreshes.
     * With no creation it only sets emptyView and leaves every other field as it was.
     */
    fun publishState() {
        val creation = currentCreation
        if (creation != null) {
            val hasError = hasError()
            val isGenerating = isGenerating()
            // Playback data is shown only for a finished creation that has no error; otherwise
            // videoUrl and videoTime are null so the screen cannot play a partial or failed video.
            val isReady = !hasError && !isGenerating
            mutableUiState.update { state ->
                val videoUrl = if (isReady) creation.videoUrl else null
                val duration = creation.durationSeconds
                // Seconds become minutes and seconds. Example: 125 gives 125/60 = 2 and 125%60 =
                // 5, shown as "02:05". A negative duration shows no time.
                val videoTime = if (isReady && duration >= 0) {
                    String.format(Locale.getDefault(), "%02d:%02d", duration / 60, duration % 60)
                } else {
                    null
                }
                state.copy(
                    videoUrl = videoUrl,
                    videoTime = videoTime,
                    prompt = creation.prompt,
                    preview = creation.previewUrl,
                    hasError = hasError,
                    isGenerating = isGenerating,
                    generationPhase = if (isGenerating) creation.generationPhase() else null,
                    isFavorite = creation.isFavorite,
                    creationId = creation.id,
                )
            }
            // Runs after the state update, so the HD refresh sees the current hdCreditsCost and
            // loadMetadata builds from the creation just published.
            refreshDraftHdState()
            loadMetadata()
            return
        }
        mutableUiState.update { it.copy(emptyView = true) }
    }

    fun startProjectNameLookup(creation: Result2) {
        // Cancels any earlier lookup so a name resolved for an older creation cannot be written
        // after the new one.
        projectNameJob?.cancel()
        currentProjectName = null
        projectNameJob = viewModelScope.launch {
            currentProjectName = resolveProjectName(creation)
            // Called even when the name resolves to null, so an existing project row is removed
            // from the metadata.
            rebuildMetadata()
        }
    }

    fun loadUserTags(creation: Result2) {
        // Tags need a non-blank assetId and projectId; otherwise the method returns and the tags
        // already in state are left unchanged.
        val assetId = creation.assetId?.takeUnless { it.isBlank() } ?: return
        val projectId = creation.projectId
        if (projectId == null || projectId.isBlank()) return
        userTagsJob?.cancel()
        userTagsJob = viewModelScope.launch {
            val tags = repository.getUserTags(assetId)
            // Written to state before rebuildMetadata because rebuildMetadata reads userTags from
            // mutableUiState.
            mutableUiState.update { it.copy(userTags = tags) }
            rebuildMetadata()
        }
    }

    /**
     * Runs on the caller's thread. Work that suspends is launched in viewModelScope, so state
     * changes from those branches arrive later.
     */
    fun handleAction(intent: CreationsIntentGroup) {
        when (intent) {
            is CreationsIntentGroup.OnUiReady -> {
                val creation = intent.creation
                currentCreation = creation
                // References are refreshed before publishState, and publishState in turn starts
                // the HD and metadata refreshes; the project name and tags load only when there is
                // a creation.
                refreshImageReferences()
                publishState()
                if (creation != null) {
                    startProjectNameLookup(creation)
                    loadUserTags(creation)
                }
            }
            is CreationsIntentGroup.OnCreationRefreshed -> {
                val refreshed = intent.creation
                val current = currentCreation
                // With no creation loaded yet, the refreshed one is stored and its references
                // rebuilt, but UiState is not published.
                if (current == null) {
                    currentCreation = refreshed
                    refreshImageReferences()
                    return
                }
                // A refresh for a different id is ignored, so a stray update cannot replace the
                // creation shown.
                if (refreshed.id == current.id) {
                    val statusChanged = current.hasStatusChanged(refreshed)
                    val labelsUnchanged = refreshed.labels == current.labels
                    // Each group of comparisons decides which refreshes to rerun below. Fields
                    // outside these groups are kept from the current copy.
                    val referencesChanged = !(refreshed.referenceUrls == current.referenceUrls &&
                        refreshed.keyframes == current.keyframes &&
                        refreshed.modifiers == current.modifiers)
                    val generationChanged = !(refreshed.isQueued == current.isQueued &&
                        refreshed.progress == current.progress &&
                        refreshed.timestamp == current.timestamp)
                    val hdInputsChanged = refreshed.draftId != current.draftId ||
                        refreshed.languageCode != current.languageCode ||
                        refreshed.hasAudio != current.hasAudio
                    if (referencesChanged || !labelsUnchanged || generationChanged || statusChanged || hdInputsChanged) {
                        // The status merge comes from withStatusOf only when the status changed.
                        // The copy then always takes the listed fields from the refreshed
                        // creation.
                        val base = if (statusChanged) current.withStatusOf(refreshed) else current
                        val updated = base.copy(
                            modifiers = refreshed.modifiers,
                            referenceUrls = refreshed.referenceUrls,
                            languageCode = refreshed.languageCode,
                            timestamp = refreshed.timestamp,
                            progress = refreshed.progress,
                            keyframes = refreshed.keyframes,
                            labels = refreshed.labels,
                            draftId = refreshed.draftId,
                            hasAudio = refreshed.hasAudio,
                            isQueued = refreshed.isQueued,
                        )
                        currentCreation = updated
                        // A status change republishes everything, including the HD state and
                        // metadata, so the targeted refreshes below are skipped.
                        if (statusChanged) {
                            publishState()
                            refreshImageReferences()
                            return
                        }
                        // The phase is updated only while the creation is still generating; a
                        // finished creation gets its state through a status change.
                        if (generationChanged && isGenerating()) {
                            mutableUiState.update { it.copy(generationPhase = updated.generationPhase()) }
                        }
                        if (hdInputsChanged) {
                            refreshDraftHdState()
                        }
                        if (referencesChanged) {
                            refreshImageReferences()
                        }
                        // Metadata is rebuilt when labels or HD inputs change, because both feed
                        // useCase.buildMetadata.
                        if (!labelsUnchanged || hdInputsChanged) {
                            loadMetadata()
                        }
                    }
                }
            }
            is CreationsIntentGroup.TryDeleteCreation -> {
                mutableUiState.update { it.copy(showDeleteConfirmation = true) }
            }
            is CreationsIntentGroup.DeleteFile -> {
                viewModelScope.launch {
                    // Reads the creation when the coroutine runs; isDeleted is set only after the
                    // repository call returns.
                    val creation = currentCreation ?: return@launch
                    repository.deleteCreation(creation.id)
                    mutableUiState.update { it.copy(isDeleted = true) }
                }
            }
            CreationsIntentGroup.ShareEventRequested -> {
                // Share and download answer with plain error keys rather than resource strings,
                // and the screen resolves them.
                if (hasError()) {
                    mutableUiState.update { it.copy(error = "action_not_available") }
                } else if (isNsfw()) {
                    mutableUiState.update { it.copy(error = "action_not_available_nsfw") }
                } else {
                    mutableUiState.update { it.copy(showShareDialog = true) }
                }
            }
            CreationsIntentGroup.DownloadRequested -> {
                if (!hasError() && !isNsfw()) {
                    val creation = currentCreation
                    if (creation != null) {
                        // An empty videoUrl makes the request do nothing, with no error shown.
                        val videoUrl = creation.videoUrl.takeIf { it.isNotEmpty() }
                        if (videoUrl != null) {
                            viewModelScope.launch {
                                downloader.download(videoUrl, creation)
                            }
                        }
                    }
                } else {
                    mutableUiState.update { it.copy(error = "action_not_available") }
                }
            }
            CreationsIntentGroup.OnImageReferencesClicked -> {
                // Copies the latest preliminary or resolved list into UiState. An empty list
                // produces a localized error instead.
                val references = mutableImageReferences.value
                if (references.isEmpty()) {
                    mutableUiState.update {
                        it.copy(error = resourceProvider.getString(R.string.image_references_not_available))
                    }
                } else {
                    mutableUiState.update { it.copy(imageReferences = references) }
                }
            }
            CreationsIntentGroup.RecreateCreation -> {
                // Checks run in order: NSFW, then AI editor source, then an app detail url, then a
                // recreate config. "creation_not_available" is reached only when nothing is
                // loaded.
                if (isNsfw()) {
                    mutableUiState.update { it.copy(error = "action_not_available_nsfw") }
                } else {
                    val creation = currentCreation
                    if (creation?.source == CreationSource.AI_EDITOR) {
                        mutableUiState.update { it.copy(error = "action_not_available") }
                    } else {
                        // Creations made from an app are recreated in that app's detail screen.
                        val appDetailUrl = creation?.appInfo?.detailUrl?.takeUnless { it.isBlank() }
                        if (appDetailUrl != null) {
                            mutableUiState.update { it.copy(navigateToAppDetail = appDetailUrl) }
                            return
                        }
                        val current = currentCreation
                        if (current != null) {
                            // The config is built asynchronously and delivered through
                            // recreateConfig, which clearNavigation clears once the screen has
                            // used it.
                            viewModelScope.launch {
                                val config = sourceCreator.createRecreateConfig(current)
                                mutableUiState.update { it.copy(recreateConfig = config) }
                            }
                            return
                        }
                        mutableUiState.update { it.copy(error = "creation_not_available") }
                    }
                }
            }
            CreationsIntentGroup.OnFavoriteClick -> {
                val creation = currentCreation
                if (creation != null) {
                    val creationId = creation.id
                    // The new value is the opposite of the state shown. It is saved to the
                    // repository first and then applied locally through setFavorite.
                    val isFavorite = mutableUiState.value.isFavorite
                    viewModelScope.launch {
                        val favorite = !isFavorite
                        repository.setFavorite(creationId, favorite)
                        setFavorite(favorite)
                    }
                }
            }
            CreationsIntentGroup.OnRenderInHd -> {
                val creation = currentCreation
                // isRenderingHd is set before the coroutine launches, so a second tap while
                // rendering fails this check and cannot start another render.
                if (creation != null && !mutableUiState.value.isRenderingHd && mutableUiState.value.canRenderInHd) {
                    mutableUiState.update { it.copy(isRenderingHd = true, hdError = null) }
                    viewModelScope.launch {
                        renderInHd(creation)
                    }
                }
            }
            CreationsIntentGroup.OnOpenExistingHd -> {
                // Moves the existing HD creation id into hdStartedCreationId, so the screen opens
                // it the same way it opens a new render.
                val existingId = mutableUiState.value.hdExistingCreationId
                if (existingId != null) {
                    mutableUiState.update {
                        it.copy(hdStartedCreationId = existingId, hdExistingCreationId = null)
                    }
                }
            }
            CreationsIntentGroup.OnRegenerateHd -> {
                // Closes the existing-HD prompt first, then uses the same guard and start as
                // OnRenderInHd.
                mutableUiState.update { it.copy(hdExistingCreationId = null) }
                val creation = currentCreation
                if (creation != null && !mutableUiState.value.isRenderingHd && mutableUiState.value.canRenderInHd) {
                    mutableUiState.update { it.copy(isRenderingHd = true, hdError = null) }
                    viewModelScope.launch {
                        renderInHd(creation)
                    }
                }
            }
            CreationsIntentGroup.OnExistingHdDismissed -> {
                mutableUiState.update { it.copy(hdExistingCreationId = null) }
            }
            is CreationsIntentGroup.OnReadOnlyChanged -> {
                // HD eligibility is recomputed only when the flag actually changes.
                if (readOnlyFlag != intent.readOnly) {
                    readOnlyFlag = intent.readOnly
                    refreshDraftHdState()
                }
            }
            is CreationsIntentGroup.OnHdHandOffSent -> {
                mutableUiState.update {
                    it.copy(hdStartedCreationId = null, hdAwaitingSerial = intent.activitySerial)
                }
            }
            CreationsIntentGroup.OnHdHandedOff -> {
                mutableUiState.update {
                    it.copy(isRenderingHd = false, hdStartedCreationId = null, hdAwaitingSerial = null)
                }
            }
            CreationsIntentGroup.OnHdErrorShown -> {
                mutableUiState.update { it.copy(hdError = null) }
            }
            CreationsIntentGroup.OnHdBanShown -> {
                mutableUiState.update { it.copy(hdBan = null) }
            }
        }
    }

    /**
     * Publishes a preliminary list at once and then replaces it with the resolved list from
     * referencePreparer.resolve.
     */
    fun refreshImageReferences() {
        val creation = currentCreation
        val urls: List<String> = if (creation == null) {
            emptyList()
        } else {
            val keyframes = creation.keyframes
            val referenceUrls = creation.referenceUrls.toMutableList()
            if (referenceUrls.isEmpty()) {
                // Remote keyframe images stand in for missing reference urls.
                keyframes?.start?.uri?.toString()?.takeIf { it.startsWith("http") }?.let { referenceUrls.add(it) }
                keyframes?.end?.uri?.toString()?.takeIf { it.startsWith("http") }?.let { referenceUrls.add(it) }
            }
            referenceUrls
        }
        val modifiers: List<CreationModifier> = currentCreation?.modifiers ?: emptyList()
        val references = labelKeyframeReferences(referencePreparer.prepare(urls))
        val modifierItems = modifiers
            .filter { modifier ->
                val id = modifier.id
                id != null && id != 0
            }
            .map { modifier ->
                ReferenceItem(id = modifier.id.toString(), kind = ReferenceItem.Kind.MODIFIER)
            }
        mutableImageReferences.value = modifierItems + references
        referencesJob?.cancel()
        referencesJob = viewModelScope.launch {
            // The resolved list replaces the whole preliminary list, including the modifier items;
            // labelling runs again on it.
            mutableImageReferences.value = labelKeyframeReferences(referencePreparer.resolve(urls, modifiers))
        }
    }

    fun loadMetadata() {
        // Captures the creation when called, so a later refresh needs another call to rebuild from
        // it.
        val creation = currentCreation ?: return
        metadataJob?.cancel()
        metadataJob = viewModelScope.launch {
            metadataItems = useCase.buildMetadata(creation)
            rebuildMetadata()
        }
    }

    fun refreshDraftHdState() {
        val creation = currentCreation
        if (creation != null) {
            // HD is offered only when all of these hold: not read-only, isDraft is true, the
            // timestamp parses as a Long no older than 604800000 ms (7*24*60*60*1000) before now,
            // and there is no HD version. Example: now 1000000000000 and timestamp "999500000000"
            // differ by 500000000, so the draft is eligible. A non-numeric timestamp is not.
            val canRenderInHd = if (!readOnlyFlag) {
                val draft = toDraft(creation)
                val now = System.currentTimeMillis()
                if (isDraft(draft)) {
                    val timestamp = draft.timestamp
                    if (timestamp != null) {
                        // Drafts can be rendered in HD for seven days.
                        val createdAt = timestamp.toLongOrNull()
                        createdAt != null && createdAt >= now - 604800000L && !draft.hasHdVersion
                    } else {
                        false
                    }
                } else {
                    false
                }
            } else {
                false
            }
            mutableUiState.update {
                it.copy(
                    canRenderInHd = canRenderInHd,
                    hdCreditsCost = if (canRenderInHd) it.hdCreditsCost else null,
                )
            }
            if (canRenderInHd) {
                val job = hdJob
                // Simulates only when no simulation is running and no cost is known, so repeated
                // publishes do not start duplicate price requests.
                if ((job == null || !job.isActive) && mutableUiState.value.hdCreditsCost == null) {
                    hdJob = viewModelScope.launch {
                        val result = priceSimulator.simulate(toDraft(creation), checkBannedFromUnlimited())
                        when (result) {
                            is Outcome.Success -> {
                                val cost = result.value
                                mutableUiState.update { it.copy(hdCreditsCost = cost) }
                            }
                            is Outcome.Failure -> {
                                // A failed simulation is only logged. The cost stays null, so the
                                // next refresh tries again.
                                Timber.tag("Acme Debug")
                                    .d("Acme debug - HD price simulate failed: %s", result.error)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * On success isRenderingHd stays true and hdStartedCreationId is set; the hand-off intents
     * clear both. Every failure sets isRenderingHd back to false.
     */
    suspend fun renderInHd(creation: Result2) {
        val draft = toDraft(creation)
        val result = hdRenderer.render(draft, checkBannedFromUnlimited(), System.currentTimeMillis())
        when (result) {
            is Outcome.Success -> {
                // A missing or non-positive first creation id counts as a failure, even though the
                // call itself succeeded.
                val startedId = result.value.creations.firstOrNull()?.id?.takeIf { it > 0L }
                if (startedId == null) {
                    mutableUiState.update {
                        it.copy(
                            isRenderingHd = false,
                            hdError = resourceProvider.getString(R.string.video_draft_hd_failed),
                        )
                    }
                } else {
                    mutableUiState.update { it.copy(hdStartedCreationId = startedId) }
                }
            }
            is Outcome.Failure -> {
                val error = result.error
                // A ban goes into its own hdBan field, which OnHdBanShown clears, instead of into
                // the hdError message.
                if (error is AnalysisResult.HdBanInfo) {
                    mutableUiState.update { it.copy(isRenderingHd = false, hdBan = error) }
                } else {
                    mutableUiState.update { state ->
                        val messageRes = when (error) {
                            is AnalysisResult.ApiError ->
                                if (error.code == "draft_expired") {
                                    R.string.video_draft_no_draft_id
                                } else {
                                    R.string.video_draft_hd_failed
                                }
                            is AnalysisResult.NoCredits -> R.string.video_generator_error_no_credits
                            is AnalysisResult.UpgradeRequired -> R.string.video_generator_error_upgrade_required
                            is AnalysisResult.HighDemand -> R.string.video_generator_error_model_high_demand
                            is AnalysisResult.Cooldown -> R.string.video_generator_error_cooldown
                            is AnalysisResult.ConcurrencyLimit -> when (error.reason) {
                                // The MODEL reason has its own message; every other concurrency
                                // reason gets the max-concurrency message.
                                AnalysisResult.ConcurrencyLimit.Reason.MODEL ->
                                    R.string.video_generator_error_model_concurrency
                                else -> R.string.video_generator_error_max_concurrency
                            }
                            is AnalysisResult.Network -> R.string.error_network_error
                            else -> R.string.video_draft_hd_failed
                        }
                        state.copy(isRenderingHd = false, hdError = resourceProvider.getString(messageRes))
                    }
                }
            }
        }
    }

    /**
     * Returns true or null, never false, so callers pass null when the user is not banned.
     */
    suspend fun checkBannedFromUnlimited(): Boolean? =
        if (bannedFromUnlimitedChecker.isBannedFromUnlimited()) true else null

    suspend fun resolveProjectName(creation: Result2): String? {
        // A stored name is used unless it is blank or equals "history" in any case. Example:
        // "History" is dropped, and the name is fetched by projectId instead.
        var savedName = creation.savedProjectName
        if (savedName != null) {
            // "history" is never shown as a project name.
            if (savedName.isBlank() || savedName.equals("history", ignoreCase = true)) {
                savedName = null
            }
            if (savedName != null) {
                return savedName
            }
        }
        // With no projectId the result is null, and rebuildMetadata then leaves out the project
        // row.
        val projectId = creation.projectId?.takeUnless { it.isBlank() } ?: return null
        return when (val result = projectsApi.getProject(projectId)) {
            is Outcome.Success -> {
                val name = result.value.name
                val visibleName = if (!name.isBlank() && !name.equals("history", ignoreCase = true)) name else null
                // A blank or "history" fetched name, or a failed fetch, falls back to the
                // localized personal project label.
                visibleName ?: resourceProvider.getString(R.string.personal_project)
            }
            is Outcome.Failure -> resourceProvider.getString(R.string.personal_project)
        }
    }

    /**
     * Clears both navigation signals after the screen has acted on them, so they do not fire
     * again.
     */
    fun clearNavigation() {
        mutableUiState.update { it.copy(recreateConfig = null, navigateToAppDetail = null) }
    }

    fun setFavorite(isFavorite: Boolean) {
        // Updates the stored creation as well as the state, so a later publishState shows the same
        // favorite value.
        currentCreation = currentCreation?.copy(isFavorite = isFavorite)
        mutableUiState.update { it.copy(isFavorite = isFavorite) }
    }

    /**
     * Combines the optional project row with the last metadataItems; it is called whenever either
     * part changes.
     */
    fun rebuildMetadata() {
        val creation = currentCreation ?: return
        val projectName = currentProjectName
        val savedInProject = if (projectName != null) {
            val creationId = creation.id
            val tags = mutableUiState.value.userTags
            // The summary is built from all tags, while the visible list leaves out tags marked
            // deleted.
            val summary = TagSummary.from(tags)
            val visibleTags = mutableUiState.value.userTags.filter { !it.isDeleted }
            SavedInProjectItem(projectName, creationId, summary, visibleTags)
        } else {
            null
        }
        mutableUiState.update {
            // The project row, when present, always comes first, followed by the built metadata.
            it.copy(metadata = listOfNotNull<DelegateAdapterItem>(savedInProject) + metadataItems)
        }
    }

    /**
     * toDraft turns a creation into a VideoDraft field by field. The HD eligibility check, the
     * price simulation and the render all use this same mapping.
     */
    companion object {
        @JvmStatic
        fun toDraft(creation: Result2): VideoDraft = VideoDraft(
            id = creation.id,
            assetId = creation.assetId,
            prompt = creation.prompt,
            previewUrl = creation.previewUrl,
            videoUrl = creation.videoUrl,
            source = creation.source,
            timestamp = creation.timestamp,
            seed = creation.seed,
            modelId = creation.modelId,
            aspectRatio = creation.aspectRatio,
            resolution = creation.resolution,
            quality = creation.quality,
            mode = creation.mode,
            attachmentIds = creation.attachmentIds,
            isNsfw = creation.isNsfw,
            status = creation.status,
            sourceCreationId = creation.sourceCreationId,
            languageCode = creation.languageCode,
            draftId = creation.draftId,
            hasAudio = creation.hasAudio,
            projectId = creation.projectId,
            hasHdVersion = creation.hasHdVersion,
            originalUrl = creation.originalUrl,
        )
    }
}
