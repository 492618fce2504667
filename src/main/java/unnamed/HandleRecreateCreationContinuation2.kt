package unnamed

import kotlinx.coroutines.flow.update

/**
 * Builds a recreate config for the current creation and publishes it in the UI state. Every exit
 * path, including errors, sets isLoading back to false.
 */
internal suspend fun CommunityCreationVideoDetailFragmentViewModel.handleRecreateCreation() {
    try {
        _uiState.update { state ->
            state.copy(isLoading = true)
        }
        val creation = this.creation?.let { creationView ->
            CreationDto(
                creationId = creationView.creationId,
                title = creationView.title,
                prompt = creationView.prompt,
                mode = creationView.mode,
                model = creationView.model,
                url = creationView.url,
                previewUrl = creationView.url,
                aspectRatio = creationView.aspectRatio,
                width = creationView.width,
                height = creationView.height,
                style = creationView.style,
                resolution = creationView.resolution,
                references = creationView.references,
                status = creationView.status,
                inputImages = creationView.inputImages,
                format = creationView.format,
                isPublic = creationView.isPublic,
                duration = creationView.duration,
                author = creationView.author,
                engine = creationView.engine
            )
        }
        // Without a creation, report the error and stop before calling the use case.
        if (creation == null) {
            _uiState.update { state ->
                state.copy(error = "creation_not_available", isLoading = false)
            }
            return
        }
        val result = recreateCreationUseCase()
        // A failed use case call is not treated as an error. It yields an empty list, so the
        // config is still built, just with empty style, character, tag and image lists.
        val creationsDtoList = when (result) {
            is ResultWrapper.Success -> result.value
            is ResultWrapper.Failure -> emptyList<CreationsDto>()
        }
        val images = mutableListOf<CreationViewDto>()
        for (dto in creationsDtoList) {
            images.addAll(dto.creations ?: emptyList())
        }
        // Styles and characters are deduplicated by id, and tags and input image URLs by value. In
        // each case the first occurrence is kept.
        val styles = images.flatMap { it.styles }.distinctBy { it.id }
        val characters = images.flatMap { it.characters }.distinctBy { it.id }
        val tags = images.flatMap { it.tags }.distinct()
        val inputImageUrls = images.mapNotNull { it.inputImageUrls }.flatten().distinct()
        val recreateConfig = recreateConfigBuilder.build(
            creation,
            creationsDtoList,
            styles,
            characters,
            inputImageUrls,
            tags,
            true
        )
        _uiState.update { state ->
            state.copy(recreateConfig = recreateConfig, isLoading = false)
        }
    } catch (e: Exception) {
        // Any exception thrown inside the try, including one from the builder, ends loading with
        // its message or a fallback key.
        _uiState.update { state ->
            state.copy(error = e.message ?: "error_recreating", isLoading = false)
        }
    }
}
