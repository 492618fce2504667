/*
 * Reads one JSON element inside a deep-recursive scope by peeking the lexer's next token: strings
 * and other literals go to readValue, with true only for strings, and objects and lists go to the
 * reader's own methods.
 */
package unnamed

import kotlinx.serialization.json.JsonElement

// Deep recursion bridge
internal class JsonTreeReaderDeepRecursive(
    private val reader: JsonTreeReader,
) {
    suspend operator fun DeepRecursiveScope<Unit, JsonElement>.invoke(token: Unit): JsonElement {
        // Token kinds: 1 string, 0 other literal, 6 begin object, 8 begin list
        val tokenKind = reader.lexer.peekNextToken().toInt()
        if (tokenKind == 1) {
            return reader.readValue(true)
        }
        if (tokenKind == 0) {
            return reader.readValue(false)
        }
        if (tokenKind == 6) {
            return with(reader) { readObject() }
        }
        if (tokenKind == 8) {
            return reader.readArray()
        }
        // fail must have type Nothing for this function to compile, so any other token ends the
        // read with an error.
        reader.lexer.fail("Can't begin reading element, unexpected token")
    }
}
