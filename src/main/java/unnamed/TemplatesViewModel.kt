package unnamed

import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class TemplatesViewModel(
    private val contentRepository: TemplateRepository,
    private val creatorRepository: TemplateRepository,
    private val searchRepository: SearchRepository,
    private val templateRepository: TemplateRepository,
) : BaseViewModel() {

    data class UiState(
        val showLoading: Boolean = false,
        val templates: List<DelegateAdapterItem> = emptyList(),
        val emptyState: Boolean = false,
    )

    sealed interface Action {
        data class OnUiReady(
            val tabSource: TabSource,
            val categorySlug: String,
            val templateType: MediaType3,
        ) : Action

        data class OnSearchQueryChanged(
            val query: String
        ) : Action
    }

    private val _uiState = MutableStateFlow(UiState())
    val uiState = _uiState.asStateFlow()

    /**
     * These defaults apply until OnUiReady replaces them.
     */
    private var tab: TabSource = TabSource.ALL
    private var categorySlug: String = "all"
    private var templateType: MediaType3 = MediaType3.IMAGE

    /**
     * Search queries are ignored until OnUiReady has arrived.
     */
    private var uiReady = false
    private var searchJob: Job? = null

    fun handleAction(action: Action) {
        when (action) {

            is Action.OnUiReady -> {
                tab = action.tabSource
                categorySlug = action.categorySlug
                templateType = action.templateType
                uiReady = true
                // This reload is not kept in searchJob, so a later query does not cancel it.
                viewModelScope.launch {
                    reloadTemplates()
                }
            }

            is Action.OnSearchQueryChanged -> {
                if (!uiReady) return
                // Cancels the previous search so that only the latest query's search keeps
                // running.
                searchJob?.cancel(null)
                val q = action.query

                // Queries shorter than 2 characters, including empty ones, reload the full list
                // instead of searching. That reload is not tracked in searchJob.
                if (q.length < 2) {
                    viewModelScope.launch {
                        reloadTemplates()
                    }
                    return
                }

                searchJob = viewModelScope.launch {
                    runSearch(q)
                }
            }
        }
    }

    /** Loads the current tab's templates. */
    private suspend fun reloadTemplates() {
        _uiState.update { it.copy(showLoading = true) }
        val type = templateType.apiValue
        val result = when (tab) {
            TabSource.FEATURED -> contentRepository.getFeaturedTemplates()
            TabSource.MINE -> creatorRepository.getUserTemplates(toolOf(templateType), null).templates()
            TabSource.ALL, TabSource.CATEGORY ->
                templateRepository.getTemplatesByCategory(categorySlug, type, null).templates()
        }
        showTemplates(result)
    }

    /** Shows the templates matching [query] in place of the tab's list. */
    private suspend fun runSearch(query: String) {
        _uiState.update { it.copy(showLoading = true) }
        showTemplates(templateRepository.searchTemplates(query, templateType.apiValue).templates())
    }

    private fun ResultWrapper<TemplatePage>.templates(): ResultWrapper<List<Template>> = when (this) {
        is ResultWrapper.Success -> ResultWrapper.Success(value.templates)
        is ResultWrapper.Failure -> this
    }

    /** A failed load shows the empty state. */
    private fun showTemplates(result: ResultWrapper<List<Template>>) {
        val templates = (result as? ResultWrapper.Success)?.value?.let { filterByType(it) }.orEmpty()
        val items = templates.map { template ->
            TemplateView(
                identifier = template.identifier,
                title = template.title,
                previewUrl = template.previewUrl,
                isImage = template.videoPreviewUrl.isNullOrEmpty(),
                template = template,
            )
        }
        _uiState.update { it.copy(showLoading = false, templates = items, emptyState = items.isEmpty()) }
    }

    private fun toolOf(type: MediaType3): String = when (type) {
        MediaType3.IMAGE -> "image-generator"
        MediaType3.VIDEO -> "video-generator"
    }

    /**
     * Keeps enabled templates whose type matches the current media type. An empty type matches
     * both image and video.
     */
    private fun filterByType(input: List<Template>): ArrayList<Template> {
        val type = when (templateType) {
            MediaType3.IMAGE -> "image-generator"
            MediaType3.VIDEO -> "video-generator"
        }
        val filteredList = ArrayList<Template>()
        for (template in input) {
            if (template.published && (template.tool == type || template.tool.isEmpty())) {
                filteredList.add(template)
            }
        }
        return filteredList
    }
}
