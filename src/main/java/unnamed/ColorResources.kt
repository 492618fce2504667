package unnamed

import android.content.Context
import android.content.res.Resources

object ColorResources {
    @JvmStatic
    fun resolveColor(composer: gj2, id: Int): Long {
        val context = composer.G(gs.b) as Context
        val resources = composer.G(gs.c) as Resources
        val theme = context.theme
        // The color is resolved against the context's theme, so themed color resources resolve
        // correctly.
        return fke.c(resources.getColor(id, theme))
    }

}
