package unnamed

object ErrorMessageResolver {
    /** The text of string resource [id]. */
    @JvmStatic
    fun getStringById(resourceProvider: ResourceProvider, id: Int): String = resourceProvider.getStringById(id)
}
