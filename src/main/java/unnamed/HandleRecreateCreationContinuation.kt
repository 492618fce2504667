package unnamed

import kotlinx.coroutines.flow.update

internal suspend fun ImageDetailViewModel.handleRecreateCreation() {
        try {
            // Every exit below clears isLoading: the early return, success and the catch.
            mutableState.update { it.copy(isLoading = true) }
            val fullCreation = creation?.toDomainModel()
            // Without a creation there is nothing to rebuild, so report the error key and stop.
            if (fullCreation == null) {
                mutableState.update { it.copy(
                        error = "creation_not_available", 
                        isLoading = false) }
                return
            }
            
            // Load filters data during recreation
            val filtersResult = downloadUseCase.loadUserProfile()
            // A failed filter load falls back to an empty list instead of aborting.
            val userFilters = when (filtersResult) {
                is Result2.Success<List<UserFilterEntity>> -> filtersResult.value
                else -> emptyList()
            }
            
            val effectsResult = imageRepository.delegate.fetchVideos()
            // Unlike filters, a failure here and in the lookups below yields null rather than an
            // empty list.
            val effects = when (effectsResult) {
                is Result2.Success -> effectsResult.value?.map { PromptMapper.toFilterModel(it) }
                else -> null
            }
            
            val compactEffectsResult =
                creationsFetcher.fetchEffects()
            val compactEffects = when (compactEffectsResult) {
                is Result2.Success -> compactEffectsResult.value?.map { PromptMapper.toCompactModel(it) }
                else -> null
            }

            val lorasResult = dispatcherProvider.delegate.fetchLoras()
            val remoteLoras = when (lorasResult) {
                is Result2.Success -> lorasResult.value?.map { it.toLoraView() }
                else -> null
            }

            // Recent LoRAs
            val recentLorasResult = errorMapper.delegate.fetchRecentLoras()
            val recentLoras = when (recentLorasResult) {
                is Result2.Success -> recentLorasResult.value?.map { it.toLoraView() }
                else -> null
            }
            
            // Lookups run one after another; non-success results are absorbed above, so only
            // thrown exceptions reach the catch.
            val recreateConfig = shareUseCase.assembleDetails(
                fullCreation,
                userFilters,
                effects,
                compactEffects,
                remoteLoras,
                recentLoras,
                true,
            )
            
            mutableState.update { it.copy(
                isLoading = false,
                recreateConfig = recreateConfig
            ) }
        } catch (e: Exception) {
            // Uses the exception message when present, otherwise a fixed error key.
            mutableState.update { it.copy(
                error = e.message ?: "error_recreating", 
                isLoading = false
            ) }
        }
    }
