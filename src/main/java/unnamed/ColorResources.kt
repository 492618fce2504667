/*
 * Resolves an Android color resource to a Compose color's packed value during composition, reading
 * the context and resources from the composer's locals and applying the context's theme.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalResources

object ColorResources {
    @OptIn(InternalComposeApi::class)
    @JvmStatic
    fun resolveColor(composer: Composer, id: Int): Long {
        val context = composer.consume(LocalContext) as Context
        val resources = composer.consume(LocalResources) as Resources
        val theme = context.theme
        // The themed getColor gives an ARGB int, and Color packs it into the ULong returned here
        // as a Long.
        return Color(resources.getColor(id, theme)).value.toLong()
    }

}
