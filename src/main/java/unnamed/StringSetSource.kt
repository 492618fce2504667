/*
 * Declares one method, getTags, that supplies a set of strings.
 */
package unnamed

interface StringSetSource {
    fun getTags(): Set<String>
}
