package unnamed

fun interface StringSetProvider {

    /**
     * The returned set may contain null entries.
     */
    fun names(): Set<String?>
}
