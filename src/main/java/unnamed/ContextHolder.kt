package unnamed

import android.content.Context

class ContextHolder(val context: Context) {
    /**
     * The settings argument is ignored; only context is kept.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(context: Context, settings: AppSettings) : this(context)

    /** The camera screen's state (ActivityComponentImpl.injectCameraActivity): its context and the app navigator. */
    var navigator: AppNavigator? = null
        private set

    constructor(context: Context, navigator: AppNavigator) : this(context) {
        this.navigator = navigator
    }
}
