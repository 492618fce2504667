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

    /**
     * The template page's state: its items or load error, and the project a template click
     * creates. creditError is set when the user has no credits for a project;
     * createdProjectResult waits, while projectUrlRequested is set, until ConsumeProjectUrl.
     */
    data class UiState2(
        val isLoading: Boolean = false,
        val items: List<DelegateAdapterItem> = emptyList(),
        val error: String? = null,
        val creditError: ApiError? = null,
        val projectUrlRequested: Boolean = false,
        val createdProjectResult: ResultWrapper<TemplateProject>? = null,
    )

    /** The template page's actions; loading and search run as [Action] does. */
    sealed interface Action2 {
        data class OnUiReady(
            val source: TabSource,
            val categorySlug: String,
            val templateType: MediaType3,
        ) : Action2

        data class QueryChanged(val query: String) : Action2

        data class TemplateClicked(val template: TemplateView) : Action2

        /** Loads again what the page showed: the tab's list, or the last query's results. */
        object RetryLoad : Action2

        object ConsumeProjectUrl : Action2
    }

    private val _uiState = MutableStateFlow(UiState2())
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
    private var lastQuery = ""

    fun handleAction(action: Action2) {
        when (action) {
            is Action2.OnUiReady -> handleAction(Action.OnUiReady(action.source, action.categorySlug, action.templateType))
            is Action2.QueryChanged -> handleAction(Action.OnSearchQueryChanged(action.query))
            is Action2.RetryLoad -> handleAction(Action.OnSearchQueryChanged(lastQuery))
            is Action2.TemplateClicked -> createProject(action.template.template)
            is Action2.ConsumeProjectUrl ->
                _uiState.update { it.copy(projectUrlRequested = false, createdProjectResult = null) }
        }
    }

    fun handleAction(action: Action) {
        when (action) {

            is Action.OnUiReady -> {
                tab = action.tabSource
                categorySlug = action.categorySlug
                templateType = action.templateType
                uiReady = true
                // Loads what the last query asks for, tracked in searchJob like any query.
                handleAction(Action.OnSearchQueryChanged(lastQuery))
            }

            is Action.OnSearchQueryChanged -> {
                if (!uiReady) return
                lastQuery = action.query
                // Cancels the previous search so that only the latest query's search keeps
                // running.
                searchJob?.cancel(null)
                val q = action.query

                // Queries shorter than 2 characters, including empty ones, reload the full list
                // instead of searching. That reload is tracked in searchJob.
                if (q.length < 2) {
                    searchJob = viewModelScope.launch {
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
        _uiState.update { it.copy(isLoading = true) }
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
        _uiState.update { it.copy(isLoading = true) }
        showTemplates(templateRepository.searchTemplates(query, templateType.apiValue).templates())
    }

    private fun ResultWrapper<TemplatePage>.templates(): ResultWrapper<List<Template>> = when (this) {
        is ResultWrapper.Success -> ResultWrapper.Success(value.templates)
        is ResultWrapper.Failure -> this
    }

    /** A failed load gives no items and the error's text. */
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
        val error = (result as? ResultWrapper.Failure)?.value?.let(::errorText)
        _uiState.update { it.copy(isLoading = false, items = items, error = error) }
    }

    /** The error's own message; an error without one reads as its name. */
    private fun errorText(error: ApiError): String = when (error) {
        is ApiError.GenericError -> error.message
        is ApiError.MessageError -> error.message
        is ApiError.HttpError -> error.message
        else -> ""
    }.ifBlank { error.javaClass.simpleName }

    /**
     * Creates a project from the clicked template. Missing credits become creditError (the page
     * shows its dialog and does not navigate); any other result waits in createdProjectResult.
     */
    private fun createProject(template: Template) {
        _uiState.update { it.copy(creditError = null, projectUrlRequested = true, createdProjectResult = null) }
        viewModelScope.launch {
            val result = templateRepository.createProject(template.identifier)
            val error = (result as? ResultWrapper.Failure)?.value
            if (error is ApiError.InsufficientCreditsError) {
                _uiState.update { it.copy(creditError = error, projectUrlRequested = false) }
            } else {
                _uiState.update { it.copy(createdProjectResult = result) }
            }
        }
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
