package unnamed

import android.content.Context

internal class ContextHolder(val context: Context) {
    /**
     * The settings argument is ignored; only context is kept.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(context: Context, settings: AppSettings) : this(context)
}
