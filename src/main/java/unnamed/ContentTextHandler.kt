/*
 * Wraps each received text as a literal and stores it in the controller under the optional key.
 */
package unnamed

class ContentTextHandler(
	private val controller: ContentController,
	private val key: String?,
	private val source: Ed
) : AbstractRowEncoder(4) {
	override fun onText(s: String) {
		val literal = LiteralValue(s, false, source)
		controller.putValue(literal, key)
	}

	override fun getFallback(): AbstractRowEncoder = controller.fallback.encoder
}
