package unnamed

import com.daltarel.freepik.features.mycreations.presentation.ui.CreationImageDetailFragmentViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class PrepareImageReferencesJob(
  private val viewModel: CreationImageDetailFragmentViewModel,
  private val rawRefs: List<String>,
  private val rawModifiers: List<CreationModifier>
) {
  suspend fun run(scope: CoroutineScope) {
    // Build the modifier references concurrently.
    val modifierRefsDeferred = scope.async {
      viewModel.creationInteractor.buildModifierInfos(rawModifiers)
    }

    // Collect the prompt references as they arrive.
    viewModel.tagsMapper.buildPromptReferences(rawRefs)
      .collect { refs -> // Wait for the modifier references first
        val modifierRefs = modifierRefsDeferred.await()

        // Publish the modifier references followed by the prompt references.
        viewModel.imageReferencesState.value = modifierRefs + refs
      }
  }
}
