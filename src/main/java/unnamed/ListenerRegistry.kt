/*
 * Holds a thread-safe set of listeners and a volatile, nullable Context.
 */
package unnamed

import android.content.Context
import java.util.concurrent.CopyOnWriteArraySet

class ListenerRegistry {

    val listeners = CopyOnWriteArraySet<Any>()

    @Volatile
    var context: Context? = null

}
