package unnamed

import android.content.Context

/** The video player factory of the agent screen's compose players; built by the fragment component from the app context. */
class ComposeVideoPlayerFactory(
    val context: Context,
)
