package unnamed

import android.content.Context

/** The image generator's configuration that its screen receives; built by the fragment component from the app context. */
class ImageGeneratorConfig(
    val context: Context,
)
