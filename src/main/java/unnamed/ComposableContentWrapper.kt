/*
 * Wraps a content lambda as a Composer and Int function. When the composer says it must run, it
 * reads the ContentTheme style and passes it, with the duration and a ContentBlock lambda, to
 * StyledContent.
 */
package unnamed

class ComposableContentWrapper(
    private val duration: Long,
    private val colors: ContentColors,
    private val content: ContentScope.(Composer, Int) -> Unit
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, index: Int) {
        // Skips to the end of the group when nothing needs to be recomposed
        if (composer.shouldExecute(index and 1, (index and 3) != 2)) {
            // The cast assumes LocalContentScope provides a ContentTheme; any other type throws
            // ClassCastException.
            val style = (composer.consume(LocalContentScope) as ContentTheme).style
            val lambda = composableLambda(417635459, ContentBlock(colors, content), composer)
            StyledContent(duration, style, lambda, composer, 384)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
