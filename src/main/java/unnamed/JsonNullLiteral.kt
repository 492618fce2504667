/*
 * Represents JSON null as one shared element whose content is the text null, not a string literal.
 */
package unnamed

import kotlinx.serialization.KSerializer

internal object JsonNullLiteral: JsonElement() {
	override val content get() = "null"
	override val isStringLiteral get() = false
	
	fun serializer(): KSerializer<JsonNullLiteral> = JsonNullLiteralSerializer
}
