/*
 * Forwards the picked AI mode to the editor's view model as ModelPicked, ignoring the family.
 */
package unnamed

class ItemActionListener(
    val fragment: ImageEditorFragment
) : ResultCallback21 {
    override fun onResult(
        family: ImageGeneratorFamilyModeItem,
        aiMode: ImageGeneratorAiModeView
    ) {
        fragment.viewModel.onAction(ImageEditorViewModel.EditorAction.ModelPicked(aiMode.mode))
    }
}
