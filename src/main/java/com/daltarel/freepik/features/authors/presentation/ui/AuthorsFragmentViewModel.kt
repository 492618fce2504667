/*
 * Drives the screen that lists one author's resources. It loads those resources into a StateFlow
 * UI state and keeps that state in step with login status, like updates and collect requests that
 * arrive from shared streams. Three collectors start in init and run for the ViewModel's lifetime.
 * loadAuthorResources is called by the screen and reads the public currentPage and page fields
 * each time to choose the author id and the API page.
 */
package com.daltarel.freepik.features.authors.presentation.ui

import downloads.DownloadsRepository
import tracking.EventTracker
import data.ResourceMapper
import core.ReimagineRepository
import collections.CollectionsRepository
import authors.AuthorsRepository
import likes.CollectRepository
import likes.LikeRepository
import likes.LikesRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import settings.Preferences
import errors.ErrorModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import model.Resource
import filters.FilterListItem
import scope.ScopeProvider
import wrapper.ListWrapper
import session.UserSession

@HiltViewModel
class AuthorsFragmentViewModel @Inject constructor(
		private val repository: AuthorsRepository,
		private val dispatcher: ReimagineRepository,
		private val userSession: UserSession,
		private val scopeProvider: ScopeProvider,
		private val preferences: Preferences,
		private val analytics: EventTracker,
		private val collectionsRepository: CollectionsRepository,
		private val likesRepository: LikesRepository,
		private val downloadsRepository: DownloadsRepository,
		private val collectRepository: CollectRepository,
		private val likeRepository: LikeRepository,
		private val resourceMapper: ResourceMapper
) : ViewModel() {

		/**
		 * All changes go through update, so the collectors running at the same time cannot
		 * overwrite each other's fields.
		 */
		private val mutableUiState = MutableStateFlow(UiState())
		val uiState = mutableUiState.asStateFlow()
		var clickedResource: FilterListItem? =  null
		var currentPage: Int? = null
		var page = 1
		private var likeResource: Resource? = null
		private var collectResource: Resource? = null


		/**
		 * showSkeleton starts true, so the skeleton stays visible until the first successful load.
		 */
		data class UiState(
				val isUserLogged: Boolean = false,
				val data: List<FilterListItem>? = null,
				val name: String? = null,
				val showSkeleton: Boolean = true,
				val showEmptyView: Boolean = false,
				val itemClicked: FilterListItem? = null,
				val showCollect: Boolean = false,
				val readyToDownload: Boolean = false,
				val showLikedMessage: Boolean = false,
				val showLogin: Boolean = false,
				val messageToUser: Int? = null ,
				val error: ErrorModel? = null ,
				val likeError: ErrorModel? = null ,
				val collectError: ErrorModel? = null ,
		)

		/**
		 * Each stream gets its own coroutine because collect suspends until its flow ends, so a
		 * single coroutine would never reach the next collector.
		 */
		init {
				viewModelScope.launch { observeUserSession() }
				viewModelScope.launch { observeResourceUpdates() }
				viewModelScope.launch { observeCollectUpdates() }
		}

		private suspend fun observeUserSession() {
				// Each emission sets the login flag: a non-null user means logged in and null
				// means logged out.
				userSession.getUserStream().collectLatest { user ->
						if (user != null) {
								mutableUiState.update { it.copy(isUserLogged = true) }
						} else {
								mutableUiState.update { it.copy(isUserLogged = false) }
						}
				}
		}

		private suspend fun observeCollectUpdates() {
				// Every emission stores the resource and raises showCollect. Nothing in this class
				// lowers that flag again.
				collectionsRepository.getResourceToCollectStream().collect{
						collectResource = it
						mutableUiState.update { it.copy(showCollect = true) }
				}
		}

		private suspend fun observeResourceUpdates() {
				// Error emissions are ignored, so a failed update leaves the UI state unchanged.
				likesRepository.resourceUpdateStream.collect{ resource ->
						when (resource) {
								is ListWrapper.ListBox -> handleResourceUpdate(resource.value)
								is ListWrapper.ErrorBox -> {}
						}
				}
		}

		private suspend fun handleResourceUpdate(resource: Resource) {

				// This branches on the resource's isLike flag. False goes to doLikeResource, and
				// true calls likeRepository.like with the resource's id and slug.
				if (!resource.isLike) { doLikeResource(resource) }
				else { likeRepository.like(resource.id, resource.slug) }
		}

		private suspend fun doLikeResource(resource: Resource) {
				collectRepository
						.collect(resource.id,resource.slug)
						.let {
								// A failure is stored as the UI error, and a success raises
								// showLikedMessage.
								when (it) {
										is ListWrapper.ErrorBox -> {
												mutableUiState.update { state -> state.copy(error = it.error) }
										}
										is ListWrapper.ListBox -> mutableUiState.update { it.copy(showLikedMessage = true) }
								}
						}
		}

		fun loadAuthorResources() {
				viewModelScope.launch {
						// A null currentPage falls back to 1. For example, currentPage = null and
						// page = 1 request getAuthorResources(1, 1, currentData).
						val authorId = currentPage ?: 1
						val apiPage = page
						// The list already shown is passed to the repository, or an empty list if
						// nothing has loaded yet.
						val currentData = mutableUiState.value.data ?: emptyList()
						repository
								.getAuthorResources(authorId,apiPage,currentData).let { result ->
                        when(result) {
                            is ListWrapper.ListBox -> {
                                val authorPage = result.value

                                // Likes are synced in a separate coroutine, so the state update
                                // below does not wait for them.
                                viewModelScope.launch { syncLikes(authorPage.likedIds,this@AuthorsFragmentViewModel) }

                                mutableUiState.update { current ->
                                        val newList = authorPage.items
                                        // The returned items replace the list. An empty result
                                        // still hides the skeleton and turns on the empty view.
                                        current.copy(
                                                data = newList,
                                                showSkeleton = false,
                                                showEmptyView = newList.isEmpty()
                                        )
                                }
                            }
                            is ListWrapper.ErrorBox -> { mutableUiState.update { it.copy(error = result.error) } }
                        }
								}
				}
		}

}
