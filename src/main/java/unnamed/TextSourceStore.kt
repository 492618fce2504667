/*
 * Registry of text sources looked up by string key.
 */
package unnamed

interface TextSourceStore {
    fun register(entry: TextSource)

    fun contains(key: String): Boolean

    fun fetchEntries(key: String): List<String>?

    fun isKnown(key: String): Boolean
}
