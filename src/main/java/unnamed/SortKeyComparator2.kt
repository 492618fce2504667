/*
 * Declares one comparison of a RequestContext against a MeasureSpec, returning an Int.
 */
package unnamed

interface SortKeyComparator2 {
    fun compare(arg1: RequestContext, arg2: MeasureSpec): Int
}
