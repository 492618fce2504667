/*
 * Holds a disposable counter, a subscriber signal and an observer that calls the dispatcher only
 * while the counter is zero.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger

class SubscriptionHolder(dispatcher: TaskDispatcher5) {
    val disposables = AtomicInteger(0)
    val subscriberList = CompletableSignal<Subscriber>()
    val lifecycleObserver: () -> Unit = {
        if (disposables.get() == 0) dispatcher.invoke()
    }

    class Subscriber : CompletableSignal.Listener() {
        var disposable: SwitchedAction? = null

        /**
         * Success drops the held disposable; failure is rethrown to the caller.
         */
        override fun onSuccess() {
            disposable = null
        }

        override fun onFailure(e: Throwable) {
            throw e
        }
    }
}
