/*
 * Abstracts string resource lookup and translation; getStringById fetches a resource without
 * format arguments.
 */
package unnamed

interface StringResolver {
    fun getString(resourceId: Int, vararg formatArgs: Any?): String
    fun translate(text: String): String

    companion object {
        @JvmStatic
        fun getStringById(resolver: StringResolver, resourceId: Int): String {
            return resolver.getString(resourceId)
        }
    }
}
