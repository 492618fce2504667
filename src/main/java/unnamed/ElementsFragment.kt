package unnamed

/**
 * The element (product) selector: the lora selector sheet, opened with the products already
 * chosen ("freepik:selected_products") and capped by "freepik:max_selection".
 */
class ElementsFragment : CharacterSelectorBottomSheet() {
    override val selectedArgument: String = "freepik:selected_products"

    /** The products are listed (the repository's product models), set before the load starts. */
    override fun onViewCreated(view: android.view.View, bundle: android.os.Bundle?) {
        viewModel.listsProducts = true
        super.onViewCreated(view, bundle)
    }
}
