/*
 * Screen component tied to a View. It hands every CoroutineScope member to the supplied scope.
 */
package unnamed

import android.view.View

import java.util.concurrent.atomic.AtomicReference

internal class ViewCoroutineHost(
    val hostView: View,
    val mutex: InputMethodManager2,
    val scope: CoroutineScope,
) : ScreenComponent2, CoroutineScope by scope {

    /**
     * Starts empty and is shared with every SessionAction that dispatch builds.
     */
    val pendingJob = AtomicReference<Deferred2<EventBuffer>?>(null)

    override fun getView(): View = hostView

    /**
     * Never returns normally, as its Nothing type shows. The request goes to runScoped inside a
     * SessionAction.
     */
    override suspend fun dispatch(request: SessionRequest): Nothing =
        runScoped(
            SessionAction(
                SessionFactory(request, this, 4),
                pendingJob,
                DispatchLambda3(this, null),
                null,
            )
        )
}
