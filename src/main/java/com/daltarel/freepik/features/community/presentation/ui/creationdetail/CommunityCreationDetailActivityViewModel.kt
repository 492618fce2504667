/*
 * Backs a creation-detail screen. UiReady reads the source, initial creation, source id and seed
 * from the launching intent, then loads the page that creation came from. Each load picks a
 * data-source call by source and merges the result into one UiState held in a StateFlow. Pages
 * outside the loaded range extend the list forward or backward. The isLoading flag lets only one
 * load run at a time, so a LoadPage that arrives during a load is dropped rather than queued.
 */
package com.daltarel.freepik.features.community.presentation.ui.creationdetail

import android.content.Intent
import android.os.Build
import android.os.Parcelable
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.random.Random
import kotlin.random.nextLong
import unnamed.ApiError
import unnamed.BaseViewModel
import unnamed.CommunityDataSource
import unnamed.ContentTypeInfo
import unnamed.Creation
import unnamed.CreationSource
import unnamed.ResultWrapper

class CommunityCreationDetailActivityViewModel(
    private val dataSource: CommunityDataSource,
) : BaseViewModel() {

    sealed interface Action {
        data class UiReady(val intent: Intent) : Action
        data class LoadPage(val page: Int) : Action
        data class OnPageSelected(val position: Int) : Action
        data object OnNavigateToCreation : Action
    }

    /**
     * The range starts at Int.MAX_VALUE and 0 so that the first successful load sets both bounds
     * to its page through minOf and maxOf; for example, a first load of page 3 gives 3..3.
     */
    data class UiState(
        /** El creation con el que se abrió el detalle. */
        val initialCreation: Creation? = null,
        val creations: List<Creation> = emptyList(),
        /** Rango de páginas cargadas. minLoadedPage = página más baja cargada, maxLoadedPage = más alta. */
        val minLoadedPage: Int = Int.MAX_VALUE,
        val maxLoadedPage: Int = 0,
        val isLoading: Boolean = false,
        val hasMorePages: Boolean = true,
        val error: ApiError? = null,
    )

    private val _uiState = MutableStateFlow(UiState())
    val uiState = _uiState.asStateFlow()

    /**
     * source and sourceId stay at these defaults until onUiReady runs, so loads requested before
     * UiReady use community images with no id.
     */
    private var source: CreationSource = CreationSource.COMMUNITY_IMAGES
    private var sourceId: Int? = null

    /** Seed para la paginación de la comunidad; viene del intent o se genera al azar. */
    private var seed: Long = 0L

    /** Página que el paginador necesita cargar en ese momento. */
    private var currentPage: Int = 1

    /** Encuentra un creation por ID en la lista actual (o en el inicial si no está en la lista). */
    fun findCreation(id: Long): Creation? =
        _uiState.value.creations.firstOrNull { it.id == id }
            ?: _uiState.value.initialCreation?.takeIf { it.id == id }

    /**
     * Single entry point for the UI; only UiReady and LoadPage change state.
     */
    fun handleAction(action: Action) {
        when (action) {
            is Action.UiReady -> onUiReady(action.intent)
            is Action.LoadPage -> loadCreations(action.page)
            is Action.OnPageSelected -> {
            }
            // The recreate button's action has no handler in this build.
            Action.OnNavigateToCreation -> {
            }
        }
    }

    private fun onUiReady(intent: Intent) {
        val sourceStr = intent.getStringExtra("freepik:source")
        // A missing extra falls back to COMMUNITY_IMAGES, while a present extra must exactly match
        // an enum constant name, because valueOf throws otherwise.
        source = sourceStr?.let { CreationSource.valueOf(it) } ?: CreationSource.COMMUNITY_IMAGES

        // API 33+ uses the typed getter; older versions read an untyped Parcelable and cast it
        // safely, so a parcelable of another type becomes null.
        val creation = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(
                "freepik:creation",
                Creation::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>("freepik:creation") as? Creation
        }
        val sId = intent.getIntExtra("freepik:source_id", 0)
        // The extra defaults to 0 when absent, so an id of 0 is treated the same as no id.
        sourceId = if (sId != 0) sId else null

        // The same seed is sent with every community page request; a generated seed lies in [0,
        // Int.MAX_VALUE).
        seed = if (intent.hasExtra("freepik:seed")) {
            intent.getLongExtra("freepik:seed", 0L)
        } else {
            Random.nextLong(0L until Int.MAX_VALUE.toLong())
        }

        // Starting at the creation's own page means it appears in the first batch the pager shows.
        val initialPage = creation?.page ?: 1

        // Stored before loading so findCreation can resolve the opened creation while the list is
        // still empty.
        _uiState.update { it.copy(initialCreation = creation) }

        loadCreations(initialPage)
    }

    private fun loadCreations(page: Int) {
        // The flag is set synchronously, so a second call before the coroutine finishes returns
        // here.
        if (_uiState.value.isLoading) return
        _uiState.update { it.copy(isLoading = true) }
        // The loaders read currentPage rather than a parameter, and updateCreations also uses it
        // to place and record the page.
        currentPage = page

        viewModelScope.launch {
            when (source) {
                CreationSource.COMMUNITY_IMAGES -> loadCommunityCreations(tool = null)
                CreationSource.COMMUNITY_VIDEOS -> loadCommunityCreations(
                    tool = ContentTypeInfo.VIDEO_GENERATOR.apiName()
                )

                CreationSource.STYLE_IMAGES -> loadStyleCreations()
                // Both creator sources call the same endpoint and differ only in the tool filter
                // applied to the results.
                CreationSource.CREATOR_IMAGES -> loadCreatorCreations(ContentTypeInfo.AI_IMAGE_GENERATOR)
                CreationSource.CREATOR_VIDEOS -> loadCreatorCreations(ContentTypeInfo.VIDEO_GENERATOR)
            }
        }
    }

    private suspend fun loadCommunityCreations(tool: String?) {
        when (val result = dataSource.getCommunityCreations(
            tool = tool, page = currentPage, seed = seed
        )) {
            is ResultWrapper.Success -> {
                val page = result.value
                updateCreations(
                    page.data,
                    page.meta.hasMorePages,
                )
            }

            is ResultWrapper.Failure -> {
                val error = result.value
                _uiState.update {
                    it.copy(
                        isLoading = false, error = error
                    )
                }
            }
        }
    }

    private suspend fun loadCreatorCreations(type: ContentTypeInfo) {
        // Without an id, the method clears isLoading and returns with no error, and the list stays
        // as it was.
        val id = sourceId ?: run {
            _uiState.update { it.copy(isLoading = false) }
            return
        }

        when (val result = dataSource.getCreationsByCreator(
            userId = id,
            page = currentPage
        )) {
            is ResultWrapper.Success -> {
                // Filtering can leave a page empty while hasMorePages still comes from the server
                // meta, so paging can continue past empty pages.
                val page = result.value.toDomain()

                updateCreations(
                    page.data.filter { it.tool == type },
                    page.meta.hasMorePages,
                )
            }

            is ResultWrapper.Failure -> {
                val error = result.value
                _uiState.update { it.copy(isLoading = false, error = error) }
            }
        }
    }

    private suspend fun loadStyleCreations() {
        val id = sourceId ?: run {
            _uiState.update { it.copy(isLoading = false) }
            return
        }

        // Style creations come in one unpaged call, so currentPage goes unused and hasMore is
        // forced false.
        when (val result = dataSource.getCreationsForStyle(styleId = id)) {
            is ResultWrapper.Success -> {
                val creations = result.value.toDomain().data
                updateCreations(
                    creations,
                    hasMore = false
                )
            }

            is ResultWrapper.Failure -> {
                val error = result.value
                _uiState.update { it.copy(isLoading = false, error = error) }
            }
        }
    }

    /**
     * With pages 2..3 loaded, page 4 is appended and page 1 is prepended. A page inside the range,
     * such as 3, replaces the whole list with that page alone. distinctBy keeps the first
     * occurrence, so on append the existing copies win and on prepend the new ones do.
     */
    private fun updateCreations(creations: List<Creation>, hasMore: Boolean) {
        val existing = _uiState.value.creations

        val merged = if (existing.isEmpty()) {
            creations
        } else if (currentPage > _uiState.value.maxLoadedPage) {
            // Página posterior a las cargadas: los nuevos van detrás de los existentes
            (existing + creations).distinctBy { it.id }
        } else if (currentPage < _uiState.value.minLoadedPage) {
            // Página anterior a las cargadas: los nuevos van delante de los existentes
            (creations + existing).distinctBy { it.id }
        } else {
            creations
        }

        // Success also clears any earlier error and widens the loaded-page range to include
        // currentPage.
        _uiState.update {
            it.copy(
                creations = merged,
                isLoading = false,
                hasMorePages = hasMore,
                error = null,
                minLoadedPage = minOf(it.minLoadedPage, currentPage),
                maxLoadedPage = maxOf(it.maxLoadedPage, currentPage),
            )
        }
    }
}
