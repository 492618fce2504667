/*
 * Holds three weak-keyed maps from tags and listeners to URL spans or listener values, so an entry
 * can vanish once its key is garbage collected.
 */
package unnamed

import android.text.style.URLSpan
import java.util.WeakHashMap

internal class UrlSpanCache {

    val spansByTag = WeakHashMap<TagKey, URLSpan>()

    val spansByListener =
        WeakHashMap<Listener<Success>, URLSpan>()

    val valuesByListener =
        WeakHashMap<Listener<Result>, ListenerValue>()
}
