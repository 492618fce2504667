/*
 * Closed set of values a search filter can hold: a number, selected ids, text, an image reference,
 * content items, a boolean, or no value. A when expression over it can cover every case.
 */
package unnamed

sealed interface SearchFilterValue {
  data class Numeric(val value: Double) : SearchFilterValue

  data class Selection(val selectedIds: List<String>) : SearchFilterValue

  data class Text(val value: String) : SearchFilterValue

  data class Media(val ref: ImageReference) : SearchFilterValue

  data class Items(val items: List<ContentItem>) : SearchFilterValue

  data class Toggle(val value: Boolean) : SearchFilterValue

  data object Empty : SearchFilterValue
}
