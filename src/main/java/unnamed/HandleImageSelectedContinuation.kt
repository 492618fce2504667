/*
 * Handles a picked image by first showing a loading state. If the image has a source URI but no
 * server identifier, it is checked, its upload metadata is obtained and its base64 is uploaded;
 * otherwise it is passed straight on. On upload success the router's ID replaces the base64
 * payload, the metadata is stored in useCaseView and handleImagesSelected runs in viewModelScope.
 * Each branch clears isLoading, and each failure also sets an error message.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

private suspend fun EditChatConfiguratorFragmentViewModel.handleImageSelected(
    imageMetadata: ImageMetadata?,
    inputUsage: InputUsage,
) {
    
        _uiState.update { it.copy(isLoading = true) }
        
            // The view is created only if none exists, so an existing view keeps its other fields.
            if (useCaseView == null) {
                useCaseView = UseCaseView(imageMetadata = imageMetadata)
            }
            
            // Example: metadata with a sourceUri and a null identifier is uploaded. Metadata that
            // already has an identifier, metadata with no sourceUri and null metadata all go to
            // the else branch.
            val shouldCheckAndUpload = imageMetadata?.identifier == null && imageMetadata?.sourceUri != null
            
            if (shouldCheckAndUpload) {
                val checkResult = imageRepository.checkImage(imageMetadata?.sourceUri)
                
                    // A failed check ends the handler with the file-specs error and no upload is
                    // attempted. The value of a successful check is not used.
                    if (checkResult is ResultWrapper.Failure) {
                        _uiState.update {
                            it.copy(
                                error = useCase.errorMessage(
                                    ApiError.FileSpecsFailure,
                                ),
                                isLoading = false,
                            )
                        }
                        return
                    }
                    
                    when (val result = tracker.uploadImageMetadata(imageMetadata)) {
                        is ResultWrapper.Success -> {
                            val metadata = result.value
                            when (val routerResult = router.uploadCreation(metadata.base64)) {
                                is ResultWrapper.Success -> {
                                    // The base64 payload is cleared once the server ID is known,
                                    // so only the identifier is kept.
                                    val updatedMetadata = metadata.copy(
                                        identifier = routerResult.value.id.toString(),
                                        base64 = "",
                                    )
                                    useCaseView = useCaseView?.copy(imageMetadata = updatedMetadata)
                                        ?: UseCaseView(imageMetadata = updatedMetadata)
                                    // The coroutine is launched rather than awaited, so isLoading
                                    // is cleared below without waiting for handleImagesSelected to
                                    // finish.
                                    viewModelScope.launch {
                                        handleImagesSelected(inputUsage, updatedMetadata)
                                    }
                                    _uiState.update { it.copy(isLoading = false) }
                                }
                                
                                is ResultWrapper.Failure -> {
                                    // A router failure reports the generic file-specs error. The
                                    // tracker failure below instead shows the error carried in its
                                    // own result.
                                    _uiState.update {
                                        it.copy(
                                            error = useCase.errorMessage(
                                                ApiError.FileSpecsFailure,
                                            ),
                                            isLoading = false,
                                        )
                                    }
                                }
                            }
                        }
                        is ResultWrapper.Failure -> {
                            _uiState.update {
                                it.copy(
                                    error = useCase.errorMessage(result.value),
                                    isLoading = false
                                )
                            }
                        }
                    }
                
            } else {
                useCaseView = useCaseView?.copy(imageMetadata = imageMetadata)
                    ?: UseCaseView(imageMetadata = imageMetadata)
                viewModelScope.launch {
                    handleImagesSelected(inputUsage, imageMetadata)
                }
                _uiState.update { it.copy(isLoading = false) }
            }
    }
