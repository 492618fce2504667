package unnamed

import kotlinx.coroutines.flow.update

internal suspend fun ImageUploadViewModel.GeneratePromptFromImageJob() {
		val iu = InputUsage.IMAGE_REFERENCE
		// With no image reference selected, it returns before the loading flag is set.
		val uri = selectedUris?.get(iu) ?: return
		stateFlow.update { it.copy(isLoading = true) }
		val bitmap = uriToBitmapUseCase(uri)
		if (bitmap != null) {
			val file = bitmapToMultipartUseCase(bitmap)
			// Without a current use case view, an empty id is sent.
			when (val result = uploadInteractor.generatePromptFromImage(currentUseCaseView?.id.orEmpty(), file)) {
				is Outcome.Success -> {
					val resultPrompt = result.value
					currentUseCaseView = currentUseCaseView?.let {
						it.copy(
							configParams = it.configParams?.copy(
								inputPrompt = resultPrompt.prompt
							)
						)
					}
					val cType = ContentTypeInfo.VIDEO_UPLOAD
					val u =
						itemBuilder.itemsForType(currentUseCaseView, iu, selectedUris)
					stateFlow.update {
						it.copy(
							data = u,
							isLoading = false,
							okButtonAvailable = true,
						)
					}
				}
				is Outcome.Failure -> setError(result.error)
			}
		}
		// Runs after success, failure and a null bitmap, so loading is always cleared.
		stateFlow.update {
			it.copy(isLoading = false)
		}

	}
