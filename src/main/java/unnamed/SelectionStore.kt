/*
 * Contract for selecting, deselecting and reading back a Selection.
 */
package unnamed

interface SelectionStore {
    fun select(item: Selection)
    fun deselect(item: Selection)

    fun getSelection(): Selection
}
