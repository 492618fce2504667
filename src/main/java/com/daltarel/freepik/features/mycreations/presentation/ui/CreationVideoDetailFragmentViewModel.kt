/*
 * Drives a video creation's detail page. It keeps the creation on screen, turns page actions into
 * updates of one UiState flow, and publishes a separate flow of reference links. When the page is
 * ready, the creation is stored and updateCreationState builds the references and starts the badge
 * fetch. At the same time, loadCreationMeta resolves the project name and loadUserTags reads the
 * user's tags. Each of these ends in updateImageReferences, which rebuilds UiState.metadata from
 * the project item, the tags row and the badge items. Each of the three jobs cancels its previous
 * run, so only the latest load of each kind writes the shared fields extraItems and
 * pendingProjectName.
 */
package com.daltarel.freepik.features.mycreations.presentation.ui

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.Locale
import unnamed.BaseViewModel
import unnamed.ContentTypeInfo
import unnamed.CreationView
import unnamed.CreationResolver
import unnamed.CreationStatus
import unnamed.CreationsRepository
import unnamed.DelegateHolder
import unnamed.DispatcherProvider
import unnamed.DownloadMediaUseCase
import unnamed.BadgeStyle
import unnamed.CreationDetails
import unnamed.CreationModifier
import unnamed.DetailBadge
import unnamed.FreepikApi
import unnamed.TagsGroupView
import androidx.lifecycle.SavedStateHandle
import com.daltarel.freepik.features.collections.framework.remote.schemes.CreationScheme
import unnamed.FolderRepository
import unnamed.ImageLink
import unnamed.ModifierFetcher
import unnamed.PrepareImageReferencesUseCase
import unnamed.ProjectRepository
import unnamed.ResourceProvider
import unnamed.ResourceTagSaver
import unnamed.ResultWrapper
import unnamed.Result2
import unnamed.SavedInProjectItem
import unnamed.CreationTagsRowView
import unnamed.safeApiCall
import unnamed.TagsSummary
import unnamed.TitleResolver
import unnamed.UserTag
import unnamed.ValueHolder2

/**
 * Holds one creation at a time in creation. Page actions answer through one-shot UiState fields;
 * in this class only resetLoadingState clears any of them (recreateConfig and
 * navigateToAppDetail).
 */
class CreationVideoDetailFragmentViewModel internal constructor(
    private val creationsRepository: CreationsRepository,
    private val prepareImageReferences: PrepareImageReferencesUseCase,
    private val modifierFetcher: ModifierFetcher,
    internal val resourceProvider: ResourceProvider,
    private val creationResolver: CreationResolver,
    private val savedStateHandle: SavedStateHandle,
    // Never read here; typed loosely so the graph can build the page without a CreationRemoteSource
    // (which ValueHolder2 and DelegateHolder wrap and which nothing implements yet).
    private val delegate: Any?,
    private val delegateHolder: Any?,
    private val dispatcherProvider: DispatcherProvider,
    internal val downloadMediaUseCase: DownloadMediaUseCase,
    internal val resourceTagSaver: ResourceTagSaver,
    private val api: FreepikApi,
    private val folderRepository: FolderRepository,
    private val projectRepository: ProjectRepository,
    private val titleResolver: TitleResolver
) : BaseViewModel() {

    /**
     * All writes go through update with copy, so coroutines that change different fields at the
     * same time do not drop each other's changes.
     */
    internal val mutableUiState = MutableStateFlow(UiState())
    val uiState = mutableUiState.asStateFlow()

    /**
     * Modifier entries come first, then the prepared image references; OnImageReferencesClicked
     * hands this whole list to the page.
     */
    private val mutableReferences = MutableStateFlow<List<ImageLink>>(emptyList())
    val references = mutableReferences.asStateFlow()

    /**
     * Badge items from the last finished fetchMetadata. They are appended after the project item
     * and tags row on every rebuild and keep the previous creation's badges until a new fetch
     * finishes.
     */
    private var extraItems: List<DelegateAdapterItem> = emptyList()
    /**
     * While null, updateImageReferences builds neither the saved-in-project item nor the tags row.
     */
    private var pendingProjectName: String? = null

    /** The creation on screen; the page and its result handlers replace it (move to folder). */
    internal var creation: CreationView? = null
    /**
     * The running project-name load started by loadCreationMeta.
     */
    private var creationJob: Job? = null

    /**
     * The running tag read started by loadUserTags.
     */
    private var referencesJob: Job? = null

    /**
     * The running badge fetch started by updateCreationState.
     */
    private var folderJob: Job? = null

    /** The activity's read-only flag (set through onIntent); a read-only page offers no HD render. */
    var readOnlyFlag = false

    /**
     * Only SetRegenerate changes anything; it writes readOnlyFlag directly.
     */
    fun onIntent(intent: CreationsIntentGroup) {
        when (intent) {
            is CreationsIntentGroup.SetRegenerate -> readOnlyFlag = intent.isRegenerated
            // The HD popup's option: it is offered only while HD generation is enabled, and this
            // creation model carries no draft to render in HD, so nothing is started.
            CreationsIntentGroup.PopupOptionSelected -> Unit
        }
    }

    private fun applyFrameLabels(r: List<ImageLink>): List<ImageLink> {
        val c = creation ?: return r
        val k = c.keyframes ?: return r
        if (c.imageReferences.isNotEmpty()) return r
        val s = k.start?.uri?.toString()
        val e = k.end?.uri?.toString()
        if (s == null && e == null) return r
        val fer = r.map { i ->
            when {
                s != null && i.value == s -> i.copy(name = resourceProvider.getString(R.string.start_frame))
                e != null && i.value == e -> i.copy(name = resourceProvider.getString(R.string.end_frame))
                else -> i
            }
        }
        return fer
    }

    /**
     * With no creation, both Uris parse empty strings, identifier becomes the text "null",
     * creationId is null and the size is 0 by 0; isVideo is always true.
     */
    fun buildImageMetadata(): ImageMetadata {
        val c = creation
        val r = ImageMetadata(
            preview = Uri.parse(c?.preview ?: ""),
            sourceUri = Uri.parse(c?.url ?: ""),
            identifier = c?.id.toString(),
            creationId = c?.id,
            width = c?.width ?: 0,
            height = c?.height ?: 0,
            isVideo = true
        )
        return r
    }

    /**
     * Unavailable means a FAILED status, a non-blank error message, or NSFW content; with no
     * creation it is false.
     */
    fun isUnavailable(): Boolean {
        val c = creation ?: return false
        return c.status == CreationStatus.FAILED || !c.errorMessage.isNullOrBlank() || isNsfw()
    }

    /**
     * Any status other than FINISHED, COMPLETED and FAILED counts as still generating; a null
     * status does not.
     */
    fun isGenerating(): Boolean {
        val c = creation ?: return false
        return when (c.status) {
            null -> false
            CreationStatus.FINISHED,
            CreationStatus.COMPLETED,
            CreationStatus.FAILED -> false
            else -> true
        }
    }

    /**
     * Example: an error message of "Blocked: nsfw content" marks the creation as NSFW even when
     * its nsfw flag is false.
     */
    fun isNsfw(): Boolean {
        val c = creation ?: return false
        return c.nsfw || c.errorMessage?.contains("NSFW", ignoreCase = true) == true
    }

    fun loadCreationMeta(creation: CreationView) {
        // Cancelling first and clearing the name keeps a slower, older lookup or an old project
        // name from showing against a newer creation.
        creationJob?.cancel()
        pendingProjectName = null
        creationJob = viewModelScope.launch {
            pendingProjectName = resolveProjectName(creation)
            updateImageReferences()
        }
    }

    fun loadUserTags(creation: CreationView) {
        // Tags load only when both folderReference and the creation's identifier are non-blank.
        // Otherwise the userTags already in state are kept.
        val folderRef = creation.folderReference ?: return
        if (folderRef.isBlank()) return
        val identifier = creation.identifier
        if (identifier.isNullOrBlank()) return
        referencesJob?.cancel()
        referencesJob = viewModelScope.launch {
            // The creation is read again with its projects, which carries the user's tags.
            // A failed read keeps the tags already in state.
            val tags = try {
                api.getCreation(identifier, true).toDomain().userTags
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                return@launch
            }
            mutableUiState.update { it.copy(userTags = tags) }
            // The tags feed both the saved-in-project item and the tags row, so the metadata list
            // is rebuilt.
            updateImageReferences()
        }
    }

    /** Takes the tag [tagId] off the creation [creationId] in its project. */
    internal suspend fun removeTag(projectReference: String, creationId: Long, tagId: Long): Result2<Unit> = safeApiCall {
        // This changes no page state; dropUserTag and onTagsChanged update the page separately.
        val response = api.removeCreationTag(projectReference, creationId, tagId)
        // A non-2xx response is thrown as HttpException, so safeApiCall reports it as a failure
        // rather than success.
        if (!response.isSuccessful) throw retrofit2.HttpException(response)
    }

    /** Drops every tag with [tagId] from the state's tags; other tags keep their order. */
    internal fun dropUserTag(tagId: Long) {
        mutableUiState.update { it.copy(userTags = it.userTags.filter { tag -> tag.id != tagId }) }
    }

    /** Rebuilds the items that show the creation's tags. */
    fun onTagsChanged() = updateImageReferences()

    /** Reads the creation's project name and tags again (after a move or a tag change). */
    fun reloadCreation(creation: CreationView) {
        // loadCreationMeta runs first and clears the project name. Rebuilds triggered by the tag
        // read then show no project item until the new name arrives.
        loadCreationMeta(creation)
        loadUserTags(creation)
    }

    fun handleEvent(event: CreationDetailAction) {
        when (event) {
            is CreationDetailAction.OnUiReady -> {
                val ready = event.creation
                // The field is set before updateCreationState, because that method reads it rather
                // than taking a parameter.
                creation = ready
                updateCreationState()
                val current = creation
                if (current != null) {
                    val unavailable = isUnavailable()
                    val generating = isGenerating()
                    // Example: a FAILED creation or one still PROCESSING gets no videoUrl and no
                    // duration, only its preview.
                    val playable = !unavailable && !generating
                    mutableUiState.update {
                        it.copy(
                            videoUrl = if (playable) current.url else null,
                            videoTime = if (playable && current.videoTime >= 0) {
                                // Seconds become minutes and seconds without an hour part: 125
                                // gives 02:05 and 3725 gives 62:05; a negative time shows nothing.
                                String.format(
                                    Locale.getDefault(),
                                    "%02d:%02d",
                                    current.videoTime / 60,
                                    current.videoTime % 60
                                )
                            } else null,
                            prompt = current.prompt,
                            preview = current.preview,
                            hasError = unavailable,
                            isGenerating = generating,
                            isFavorite = current.isFavorite == true,
                            creationId = current.id
                        )
                    }
                    // The author is the creation's owner.
                    val authorName = current.ownerName
                    mutableUiState.update {
                        it.copy(
                            showAuthor = authorName != null,
                            authorName = authorName,
                            authorAvatar = current.ownerAvatar
                        )
                    }
                } else {
                    // updateCreationState has already run with no creation, so the reference list
                    // is empty.
                    mutableUiState.update { it.copy(emptyView = true) }
                }
                if (ready != null) {
                    loadCreationMeta(ready)
                    loadUserTags(ready)
                }
            }

            is CreationDetailAction.OnCreationRefreshed -> {
                val updated = event.creation
                val current = creation
                // A first refresh with nothing on screen adopts the creation whole, but loads
                // neither project name nor tags.
                if (current == null) {
                    creation = updated
                    updateCreationState()
                    return
                }
                // A refresh for another creation id is ignored.
                if (updated.id != current.id) return
                // Skipping unchanged references avoids rebuilding the list and restarting the
                // badge fetch.
                if (updated.imageReferences == current.imageReferences &&
                    updated.keyframes == current.keyframes &&
                    updated.modifiers == current.modifiers
                ) return
                // Only the reference-related fields are taken from the refreshed creation.
                val patched = current.copy(
                    modifiers = updated.modifiers,
                    imageReferences = updated.imageReferences,
                    keyframes = updated.keyframes
                )
                creation = patched
                updateCreationState()
            }

            CreationDetailAction.TryDeleteCreation -> {
                mutableUiState.update { it.copy(showDeleteConfirmation = true) }
            }

            CreationDetailAction.OnImageReferencesClicked -> {
                // The list includes modifier entries, so a creation with only modifiers still
                // opens the references view.
                val refs = mutableReferences.value
                if (refs.isEmpty()) {
                    mutableUiState.update {
                        it.copy(error = resourceProvider.getString(R.string.image_references_not_available))
                    }
                } else {
                    mutableUiState.update { it.copy(imageReferences = refs) }
                }
            }

            CreationDetailAction.DeleteFile -> {
                viewModelScope.launch {
                    // isDeleted is set after the delete call returns, and also when no creation is
                    // loaded.
                    creation?.let { creationsRepository.deleteCreation(it.id.toString()) }
                    mutableUiState.update { it.copy(isDeleted = true) }
                }
            }

            CreationDetailAction.ShareEventRequested -> {
                when {
                    // NSFW is checked first because isUnavailable is also true for NSFW content,
                    // which would otherwise get the general message. The error values are keys,
                    // not localized text.
                    isNsfw() -> mutableUiState.update { it.copy(error = "action_not_available_nsfw") }
                    isUnavailable() -> mutableUiState.update { it.copy(error = "action_not_available") }
                    else -> mutableUiState.update { it.copy(showShareDialog = true) }
                }
            }

            CreationDetailAction.RecreateCreation -> {
                // Order of checks: NSFW, then AI_EDITOR creations, then a named app workflow
                // (opens that app's page), and only then a recreate config is resolved.
                val workflowName = creation?.appWorkflow?.appName?.takeIf { !it.isBlank() }
                when {
                    isNsfw() -> mutableUiState.update { it.copy(error = "action_not_available_nsfw") }
                    creation?.tool == ContentTypeInfo.AI_EDITOR -> mutableUiState.update { it.copy(error = "action_not_available") }
                    workflowName != null -> mutableUiState.update { it.copy(navigateToAppDetail = workflowName) }
                    else -> {
                        val c = creation
                        if (c == null) {
                            mutableUiState.update { it.copy(error = "creation_not_available") }
                        } else viewModelScope.launch {
                            mutableUiState.update { it.copy(isLoading = true) }
                            // The domain model is built from the creation captured before launch,
                            // so a later change to creation does not affect this run.
                            val config = creationResolver.resolveRecreateConfig(c.toDomainModel())
                            mutableUiState.update { it.copy(isLoading = false, recreateConfig = config) }
                        }
                    }
                }
            }

            CreationDetailAction.OnFavoriteClick -> {
                val c = creation
                if (c == null) return
                val id = c.id
                // The new value is the opposite of what the page shows at click time. The state
                // flag flips only after setFavorite returns.
                val favorite = uiState.value.isFavorite
                viewModelScope.launch {
                    creationsRepository.setFavorite(id, !favorite)
                    setLoadingFlag(!favorite)
                }
            }

            CreationDetailAction.DownloadRequested -> {
                if (isUnavailable() || isNsfw()) {
                    mutableUiState.update { it.copy(error = "action_not_available") }
                    return
                }
                val url = creation?.url
                // A creation with no url is ignored silently, unlike the unavailable case, which
                // reports an error.
                if (url.isNullOrEmpty()) return
                val current = creation ?: return
                viewModelScope.launch { onDownloadRequested(url, current) }
            }
        }
    }

    /**
     * Builds the reference list synchronously and then fetches badges in the background.
     * metaResolved turns true only after the badge items are in metadata.
     */
    fun updateCreationState() {
        val c = creation
        val refs = c?.let {
            val kf = c.keyframes
            c.imageReferences.toMutableList().also { extra ->
                // Without image references, the keyframe URLs are used as references.
                if (extra.isEmpty() && kf != null) {
                    val s = kf.start?.uri?.toString()
                    val e = kf.end?.uri?.toString()
                    // Only http or https keyframe URLs are taken; for example a content: URI start
                    // frame is not added.
                    if (s != null && s.startsWith("http")) extra.add(s)
                    if (e != null && e.startsWith("http")) extra.add(e)
                }
            }
        } ?: emptyList()
        val mods = c?.modifiers ?: emptyList()
        val mapped = prepareImageReferences.prepareReferences(refs).let { applyFrameLabels(it) }
        // Modifiers with id 0 get no entry; each other one becomes a MODIFIER link whose value is
        // its id as text.
        val headers = mods.filter { it.id != 0 }.map { m ->
            ImageLink(
                m.id.toString(),
                type = ImageLink.Type.MODIFIER
            )
        }
        mutableReferences.value = headers.plus(mapped)
        folderJob?.cancel()
        // The previous fetch is cancelled first, so a superseded creation cannot overwrite
        // extraItems.
        folderJob = viewModelScope.launch {
            extraItems = fetchMetadata(refs, mods)
            updateImageReferences()
            mutableUiState.update { it.copy(metaResolved = true) }
        }
    }

    /**
     * The creation's badges, in one tag group: its references (with the list), its modifiers (with
     * their resolved links), aspect ratio, camera motion, frame rate and height.
     */
    private suspend fun fetchMetadata(refs: List<String>, mods: List<CreationModifier>): List<DelegateAdapterItem> {
        val c = creation ?: return emptyList()
        val badges = mutableListOf<DetailBadge>()
        if (refs.isNotEmpty()) {
            // The plural form and count both come from the number of reference URLs, keyframe URLs
            // included.
            val text = resourceProvider.getQuantityString(R.plurals.references_count, refs.size, refs.size)
            badges.add(DetailBadge(text = text, references = refs, style = BadgeStyle.OUTLINED_WHITE))
        }
        // Modifier links with a null or empty name add no badge.
        modifierFetcher.getModifierLinks(mods).forEach { link ->
            link.name?.takeIf { it.isNotEmpty() }
                ?.let { badges.add(DetailBadge(text = it, references = listOf(link), style = BadgeStyle.OUTLINED)) }
        }
        if (c.aspectRatio.isNotEmpty()) badges.add(DetailBadge(text = c.aspectRatio, style = BadgeStyle.OUTLINED))
        if (c.cameraMotion.isNotEmpty()) badges.add(DetailBadge(text = c.cameraMotion, style = BadgeStyle.OUTLINED))
        // Example: 24 fps and height 1080 add the badges "24 fps" and "1080p"; zero values add
        // nothing.
        if (c.fps > 0) badges.add(DetailBadge(text = "${c.fps} fps", style = BadgeStyle.OUTLINED))
        if (c.height > 0) badges.add(DetailBadge(text = "${c.height}p", style = BadgeStyle.OUTLINED))
        // All badges go into a single TagsGroupView, and none is emitted when no badge applies.
        return if (badges.isEmpty()) emptyList() else listOf(TagsGroupView(badges, true))
    }

    fun resetLoadingState() {
        // Clears the navigation results so that they are not handled again.
        mutableUiState.update { it.copy(recreateConfig = null, navigateToAppDetail = null) }
    }

    fun setLoadingFlag(flag: Boolean) {
        // Writes isFavorite; OnFavoriteClick passes the toggled value.
        mutableUiState.update { it.copy(isFavorite = flag) }
    }

    suspend fun resolveProjectName(creation: CreationView): String? {
        // A folder name is used as is unless it is blank or "history" in any case. For example,
        // "History" falls through to the reference lookup.
        val pk = creation.folderName?.takeIf { it.isNotBlank() && !it.equals("history", ignoreCase = true) }
        if (pk != null) return pk

        // Without a folder reference there is no project name, and the saved-in-project item is
        // left out.
        val realFolderId = creation.folderReference?.takeIf { it.isNotBlank() } ?: run {
            return null
        }
        // The resolver answers the reference itself when the lookup fails.
        val raw = titleResolver.resolveTitle(realFolderId)
        // A resolved title equal to the reference, blank, or "history" falls back to the personal
        // project string. For example, reference abc resolving to abc shows that string.
        return raw.takeIf { it != realFolderId && it.isNotBlank() && !it.equals("history", ignoreCase = true) }
            ?: resourceProvider.getString(R.string.personal_project)
    }

    fun updateImageReferences() {
        val c = creation ?: return
        val pk = pendingProjectName
        val item = if (pk != null) {
            val tags = uiState.value.userTags
            // Tags whose isDefault is false are the user's own tags; default tags feed only the
            // summary and the review status.
            val my = tags.filter { !it.isDefault }
            SavedInProjectItem(pk, c.id, TagsSummary.fromTags(tags), my)
        } else null
        // The tags row of a creation in a project (the page's TagsDelegateAdapter): its review status and its own tags.
        val tagsRow = c.folderReference?.takeIf { pk != null && it.isNotBlank() }?.let { ref ->
            val tags = uiState.value.userTags
            // The review status is derived from the names of the default tags only.
            CreationTagsRowView(ref, c.id, CreationStatus.fromTags(tags.filter { it.isDefault }.map { it.name }), ArrayList(tags.filter { !it.isDefault }))
        }
        // Order is the project item, then the tags row, then the badges; listOfNotNull drops
        // whichever of the first two was not built.
        mutableUiState.update { it.copy(metadata = listOfNotNull(item, tagsRow).plus(extraItems)) }
    }

    /**
     * Intents from the hosting page, separate from the detail actions that handleEvent takes.
     */
    sealed interface CreationsIntentGroup {
        data class SetRegenerate(val isRegenerated: Boolean) : CreationsIntentGroup
        data object PopupOptionSelected : CreationsIntentGroup
    }

    /**
     * Actions that handleEvent accepts. OnUiReady may carry no creation, which leads to the empty
     * view.
     */
    sealed interface CreationDetailAction {
        data class OnUiReady(val creation: CreationView?) : CreationDetailAction
        data object TryDeleteCreation : CreationDetailAction
        data class OnCreationRefreshed(val creation: CreationView) : CreationDetailAction
        data object ShareEventRequested : CreationDetailAction
        data object RecreateCreation : CreationDetailAction
        data object DownloadRequested : CreationDetailAction
        data object OnFavoriteClick : CreationDetailAction
        data object OnImageReferencesClicked : CreationDetailAction
        data object DeleteFile : CreationDetailAction
    }

    /**
     * Every field has a default, so a new page starts empty, not deleted and not loading, and with
     * HD rendering disabled.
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
        val imageReferences: List<ImageLink> = emptyList(),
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
        // The draft-HD panel: a render in HD needs the creation's draft (id, timestamp), which
        // CreationView does not carry, so it stays disabled and has no price.
        val hdGenerationDisabled: Boolean = true,
        val hdCreditCost: Int? = null,
    )
}

