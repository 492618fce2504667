package unnamed

/**
 * Caches the last horizontal position measured on the [layout], so that repeated requests for the
 * same offset do not measure again.
 */
class TextCursorCache(
    val layout: LayoutWrapper
) {
    /**
     * Key of the cached value, or [INVALID_CACHE_KEY] while nothing is cached.
     */
    var cachedKey = INVALID_CACHE_KEY

    /**
     * Cached value stored for reuse.
     */
    var cachedValue = 0f

    /**
     * Each offset gets a block of four keys, so keys of different offsets never collide.
     */
    private fun getCursorLinePosition(offset: Int): Int {
        return offset * LINE_POSITION_SIZE
    }

    fun measureCursorTop(
        i: Int,
        upstream: Boolean,
        cache: Boolean,
        primary: Boolean
    ): Float {
        var atLineBoundary = false

        // Only upstream lookups test for a line boundary; a downstream lookup always counts as
        // away from one.
        if (upstream) {
            val currentLine = getLineForOffset(layout.textLayout, i, upstream)
            val lineStart = layout.textLayout.getLineStart(currentLine)
            val lineEnd = layout.getLineEnd(currentLine)

            if (i == lineStart || i == lineEnd) {
                atLineBoundary = true
            }
        }

        // Each offset has four keys: primary or secondary, each at or away from a line boundary.
        val lineBoundaryOffset = if (primary) {
            if (atLineBoundary) 0 else 1
        } else {
            if (atLineBoundary) 2 else 3
        }

        // Worked example: offset 3, secondary, away from a boundary gives 3 * 4 + 3 = 15.
        val key = getCursorLinePosition(i) + lineBoundaryOffset

        // Only one entry is held, and any other key measures again. With cache false the previous
        // entry stays in place.
        if (cachedKey == key) {
            return cachedValue
        }

        val result: Float = if (primary) {
            layout.getPrimaryHorizontal(i, upstream)
        } else {
            layout.getSecondaryHorizontal(i, upstream)
        }

        if (cache) {
            cachedKey = key
            cachedValue = result
        }
        return result
    }

}

private const val INVALID_CACHE_KEY = -1
private const val LINE_POSITION_SIZE = 4
