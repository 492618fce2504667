package unnamed

/** Key-value storage of the session (graph case 5). */
interface SessionPreferences {
    fun read(key: String): String?
    fun write(key: String, value: String?)
    fun clear()
}
