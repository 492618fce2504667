/*
 * Suspend function value that loads one font through the owner's loadFont.
 */
package unnamed

class FontTypefaceLoadCoroutine(
    private val owner: FontPreloader,
    private val font: FontHandle
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = owner.loadFont(font)
}
