/*
 * View model that holds a list of sections and the selected one, which is null when nothing is
 * selected.
 */
package unnamed

class ItemListState: BaseViewModel () {
    var items: List<UseCaseCategorySection> = emptyList()
    var selected: UseCaseCategorySection? = null
}
