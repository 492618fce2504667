/*
 * Declares a closable session with suspend prepare, start, stop, per-index surfaces and observable
 * state.
 */
package unnamed

import android.view.Surface

interface RecordingSession<TSession : Session> : AutoCloseable {

    suspend fun prepare()

    val state: SessionStateFlow

    fun start()

    fun stop(immediate: Boolean)

    fun setSurface(index: Int, surface: Surface)
}
