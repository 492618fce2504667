/*
 * Holds the state of a resource detail screen and publishes it as one immutable UiState flow,
 * which every action replaces through copy. Loading starts in handleLoadResourceDetail: it shows
 * the skeleton, fetches details for resourceId and stores them in resourceDetails. It then fills
 * the preview, badges, author and the item list chosen by showAiResources, records the id and
 * launches loadResourceExtras. Like and dislike are suspend functions the caller must run in a
 * coroutine, and both report failures through the error field.
 */
package com.daltarel.freepik.features.resources.presentation.ui

import aitools.AiToolAccess
import analytics.AnalyticsTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import core.AuthRepository
import core.CoroutineHelper
import errors.ErrorModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import listitems.FilterListItem
import preferences.ConfigStore
import preferences.PreferencesStore
import reimagine.ReimagineRepository
import resourcedata.DislikeResourceUseCase
import resourcedata.LikeResourceUseCase
import resourcedata.ResourceRepository
import resourcedomain.Resource
import resourcedomain.ResourceDetails
import resourcedomain.ResourceKind
import resourcemodels.FabMode
import resourceusecases.GetResourceDetailsUseCase
import resourceusecases.SaveResourcesUseCase
import session.SessionStore
import userinfo.UserInfoRepository

class ResourceDetailsFragmentViewModel(
    private val sessionStore: SessionStore,
    private val preferencesStore: PreferencesStore,
    private val reimagineRepository: ReimagineRepository,
    private val configStore: ConfigStore,
    private val getResourceDetails: GetResourceDetailsUseCase,
    private val coroutineHelper: CoroutineHelper,
    private val userInfoRepository: UserInfoRepository,
    private val resourceRepository: ResourceRepository,
    private val saveResources: SaveResourcesUseCase,
    private val analyticsTracker: AnalyticsTracker,
    private val likeResource: LikeResourceUseCase,
    private val dislikeResource: DislikeResourceUseCase,
    private val authRepository: AuthRepository,
) : ViewModel() {

    private var currentPage = 1

    private var currentResource: Resource? = null
    private var aiToolAccess: AiToolAccess? = null
    private var hasLoaded = false

    /**
     * Only this class writes the mutable flow; observers get the read-only uiState view of the
     * same value.
     */
    private val _uiState = MutableStateFlow(UiState())
    val uiState = _uiState.asStateFlow()

    /**
     * Stays -1 until assigned; the loader and fetchResourcesUserInfo both pass it on unchanged.
     */
    private var resourceId = -1
    private var resourceKind: ResourceKind? = null
    private var resourceDetails: ResourceDetails? = null
    /**
     * Picks which list from the loaded details becomes the screen data: aiItems when true,
     * otherItems otherwise.
     */
    private var showAiResources = false

    /**
     * A failure clears isLiked and stores the error, while a success clears it only when the
     * result count is positive, so a zero count leaves the state untouched.
     */
    suspend fun doDislikeResource(resource: Resource) {
        dislikeResource.execute(resource.id, resource.type).use(
            onError = { error ->
                _uiState.update {
                    it.copy(
                        isLiked = false,
                        error = error,
                    )
                }
            },
            onSuccess = { result ->
                if (result.count > 0) {
                    _uiState.update {
                        it.copy(isLiked = false)
                    }
                }
            }
        )
    }

    /**
     * Unlike dislike, a failure here keeps isLiked as it was and only records the error. A
     * positive count sets isLiked and raises showLikedMessage together.
     */
    suspend fun doLikeResource(resource: Resource) {
        likeResource.execute(resource.id, resource.type).use(
            onError = { error ->
                _uiState.update {
                    it.copy(error = error)
                }
            },
            onSuccess = { result ->
                if (result.count > 0) {
                    _uiState.update {
                        it.copy(
                            isLiked = true,
                            showLikedMessage = true,
                        )
                    }
                }
            }
        )
    }

    /**
     * Returns the resource from the last successful load, falling back to orEmpty() before any
     * details arrive.
     */
    fun getCurrentResource(): Resource {
        return resourceDetails?.resource.orEmpty()
    }

    fun handleLoadResourceDetail() {
        // Set synchronously before the coroutine starts, so observers see the loading state at
        // once.
        _uiState.update {
            it.copy(showSkeleton = true)
        }
        viewModelScope.launch {
            getResourceDetails.execute(resourceId).use(
                onError = { error ->
                    _uiState.update {
                        it.copy(
                            showSkeleton = false,
                            error = error,
                            showEmptyView = uiState.value.data.orEmpty().isEmpty(),
                        )
                    }
                },
                onSuccess = { _resourceDetails ->
                    resourceDetails = _resourceDetails
                    val resource = _resourceDetails.resource
                    _uiState.update {
                        // The preview URL comes from the license URL and becomes an empty string
                        // when the license or its URL is null.
                        it.copy(
                            previewImageUrl = resource.license?.url.orEmpty(),
                            showPremiumBadge = resource.tier?.code == "premium",
                        )
                    }

                    val items = if (showAiResources) {
                        _resourceDetails.aiItems
                    } else {
                        _resourceDetails.otherItems
                    }
                    _uiState.update {
                        // Ends loading and shows the bottom bar. The empty view follows the chosen
                        // list alone: an empty aiItems list shows it even when otherItems has
                        // entries.
                        it.copy(
                            showSkeleton = false,
                            showEmptyView = items.isEmpty(),
                            showAIBadged = resource.isAiGenerated,
                            showPremiumBadge = resource.isPremium,
                            authorName = resource.author?.name,
                            data = items,
                            showBottomBar = true,
                        )
                    }
                    fetchResourcesUserInfo()

                    viewModelScope.launch {
                        // Runs in its own coroutine in viewModelScope, which is cancelled together
                        // with the ViewModel.
                        loadResourceExtras()
                    }

                }
            )
        }
    }

    /**
     * Both calls receive the same single-id list and run in order in one coroutine, so the user
     * info update starts only after saveResources returns.
     */
    private fun fetchResourcesUserInfo() {
        viewModelScope.launch {
            val ids = listOf(resourceId)
            saveResources.execute(ids)
            userInfoRepository.update(ids)
        }
    }

    /**
     * Defaults start a new screen in the loading state, with the skeleton on and the bottom bar
     * hidden, until the first load ends.
     */
    data class UiState(
        val showSkeleton: Boolean = true,
        val showEmptyView: Boolean = false,
        val previewImageUrl: String? = null,
        val showAIBadged: Boolean = false,
        val showPremiumBadge: Boolean = false,
        val authorName: String? = null,
        val data: List<FilterListItem>? = null,
        val showPrompt: Boolean = false,
        val aiToolAccess: AiToolAccess? = null,
        val userType: Int? = null,
        val isUserLogged: Boolean = false,
        val showBottomBar: Boolean = false,
        val fabMode: FabMode? = null,
        val isLiked: Boolean = false,
        val isCollected: Boolean = false,
        val showLikedMessage: Boolean = false,
        val showDisLikedMessage: Boolean = false,
        val showCollect: Boolean = false,
        val readyToDownload: Boolean = false,
        val showLogin: Boolean = false,
        val showGoPremium: Boolean = false,
        val messageToUser: Int? = null,
        val error: ErrorModel? = null,
    )

}
