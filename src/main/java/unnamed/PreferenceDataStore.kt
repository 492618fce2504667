/*
 * Forwards data to the wrapped gc3 and, in each update, sets the AtomicBoolean reached through the
 * result's bj8 cast before handing it back.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean

class PreferenceDataStore(
    val delegate: gc3<vs9>
) : gc3<vs9> {

    override suspend fun a(transform: suspend (vs9) -> vs9): vs9 =
        delegate.a { currentData ->
            transform(currentData).also {
                ((it as bj8).b.a as AtomicBoolean).set(true)
            }
        }

    override val data: pu4<vs9>
        get() = delegate.data
}
