/*
 * Composable body that draws a bottom-sheet drag handle, or skips its group when the composer
 * allows skipping.
 */
package unnamed

object ContentLambdaOne : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        (p2 as Int).let { changed ->
            val composer = p1 as Composer
            // For example, changed 6 gives 6 and 3 = 2, so this is false, while changed 5 gives 1,
            // so this is true.
            val density = changed and 0b011 != 2
            if (composer.shouldExecute(changed and 1, density)) {
                BottomSheetDragHandle.instance.DragHandle(
                    null,
                    width = 0f,
                    maxWidth = 0f,
                    shape = null,
                    color = 0L,
                    composer,
                    196608
                )
            } else {
                composer.skipToGroupEnd()
            }
        }
        return Unit
    }
}
