/*
 * Declares loading a page by offset and limit within a load context.
 */
package unnamed

interface ItemsLoader {
    fun load(offset: Int, limit: Int, context: LoadContext): Any?
}
