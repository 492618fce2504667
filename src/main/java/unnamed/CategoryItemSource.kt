/*
 * Supplies frames for an optional category and reports whether it is ready.
 */
package unnamed

internal interface CategoryItemSource {
    fun getItems(categoryId: Int?): List<ComposeStackTraceFrame>
    fun isReady(): Boolean
}
