/*
 * Loads the image generator's tool configuration into the view model, taking the template path
 * when a generator config is given and the use case path otherwise. It sets the prompt and loads
 * the user, then starts five tool catalogue loads concurrently and waits for all of them. After
 * that each path refreshes state and sets isConfigLoaded, then starts follow-up work in the
 * background and returns without waiting for it.
 */
package unnamed

import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata
import com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorFragmentViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

suspend fun CoroutineScope.loadToolConfiguration(
        viewModel: ImageGeneratorFragmentViewModel,
        generatorConfig: ImageGeneratorWrapperView?,
        useCaseView: UseCaseView?
    ) {
        // Captured before loading so the branch chosen after the catalogues load matches the
        // config passed in.
        val isTemplate = generatorConfig != null
        if (generatorConfig != null) {
            viewModel.currentGeneratorConfig = generatorConfig
            viewModel.setPrompt(
                generatorConfig.promptView.text,
                preserveTemplateState = false
            )
        } else {
            // Without a config the prompt comes from the use case params, or an empty string when
            // either is null, and template state is preserved.
            viewModel.setPrompt(useCaseView?.configParams?.text ?: "", preserveTemplateState = true)
        }
        viewModel.userLoader(
            viewModel.userInfoFlow.delegate.firstValue()?.id ?: 0
        )
        // Load all tool catalogues in parallel and wait for every one of them
        coroutineScope {
            val stylesDeferred = async { viewModel.loadStyles() }
            val aiModesDeferred = async { viewModel.loadAiModes() }
            val effectsDeferred = async { viewModel.loadEffects() }
            val charactersDeferred = async { viewModel.loadCharacters() }
            val productsDeferred = async { viewModel.loadProducts() }
            stylesDeferred.join()
            aiModesDeferred.await()
            effectsDeferred.await()
            charactersDeferred.await()
            productsDeferred.await()
        }
        if (isTemplate) {
            viewModel.refreshToolsState()
            viewModel.bindPromptState()
            viewModel.refreshViewState()
            viewModel.isConfigLoaded = true
            // Launched in the receiver scope, so this function returns before template data loads,
            // while the three steps still run in order.
            launch {
                viewModel.loadTemplateData()
                viewModel.loadTemplateOptions()
                viewModel.onTemplateDataLoaded()
            }
        } else {
            val currentStyles = viewModel.styleGroups
            val styleItems = viewModel.styleItems ?: emptyList()
            viewModel.applyDeferredData(
                currentStyles,
                styleItems,
                viewModel.effectItems,
                useCaseView?.configParams
            )
            // A reference frame is added only when frameType maps to IMAGE_REFERENCE and image
            // metadata is present.
            val inputUsage = useCaseView?.configParams?.frameType?.let { toInputUsage(it) }
            if (inputUsage == InputUsage.IMAGE_REFERENCE) {
                val metadata: ImageMetadata? = useCaseView?.imageMetadata
                if (metadata != null) {
                    val references = listOf(metadata)
                    // Uses viewModelScope rather than the receiver, so the refreshes below can run
                    // before the frame is added.
                    viewModel.viewModelScope.launch { viewModel.addReferenceFrame(references) }
                }
            }
            viewModel.refreshToolsState()
            viewModel.refreshViewState()
            viewModel.isConfigLoaded = true
            // Read and cleared before use, so a pending template is consumed at most once.
            val st = viewModel.pendingTemplate
            viewModel.pendingTemplate = null
            // Only a template of type "image-generator" is opened; any other, or none, starts
            // loadInitialSelection in the background instead.
            if (st != null && st.type == "image-generator") {
                viewModel.openTemplate(st)
            } else {
                launch { viewModel.loadInitialSelection() }
            }
        }
    }
