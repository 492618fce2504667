/*
 * Builds a PathOps from the context given at construction and ignores the Context passed to
 * invoke.
 */
package unnamed

import android.content.Context

class ContextMapper(private val context: Context) : (Context) -> PathOps {
    override fun invoke(it: Context): PathOps {
        return PathOps(this.context)
    }
}
