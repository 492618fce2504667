package com.daltarel.freepik.features.create.presentation.ui

import kotlinx.coroutines.flow.update
import unnamed.AiHomeState
import unnamed.UseCaseCategorySection

internal suspend fun CreateFragmentViewModel.loadHome(aiHome: AiHomeState?) {
    // Categories missing an id or title are dropped. A null home or category list gives an empty
    // list.
    val categories = aiHome?.useCasesCategories
        ?.mapNotNull { cat ->
            val id = cat.id ?: return@mapNotNull null
            val title = cat.title ?: return@mapNotNull null
            UseCaseCategorySection(id = id, title = title)
        } ?: emptyList()
    this.loadedUseCaseCategories = categories

    this.aiHome = aiHome
    val useCases = useCaseMapper.mapAll(aiHome?.headerUseCases.orEmpty())

    // The list's rows: the last creations, then the categories' use cases (highlighted row).
    val page1 = creations + useCaseMapper.mapAll(aiHome?.useCasesCategories.orEmpty().flatMap { it.useCases.orEmpty() })

    // An empty tool list keeps the previous header instead of clearing it.
    _uiState.update { state ->
        state.copy(
            showSkeleton = false,
            header = useCases.ifEmpty { uiState.value.header },
            data = page1,
        )
    }

    // The tools row: the service's AI tools that the tab offers, in the order of ToolSectionBuilder.toolIds.
    val toolIds = listOf(2, 11, 19, 16, 8, 5, 26, 21, 25, 22, 24)
    val tools = aiTools.dataSource.getAiTools().filter { it.id in toolIds }.sortedBy { toolIds.indexOf(it.id) }.map { it.toEntity() }
    _uiState.update { it.copy(tools = tools) }
}
