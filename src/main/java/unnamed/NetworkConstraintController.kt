/*
 * Decides which work needs a network and turns a constraints record into a callback-based flow of
 * network state.
 */
package unnamed

import android.net.ConnectivityManager

class NetworkConstraintController(val connectivityManager: ConnectivityManager) :
    Resolver {

    override fun resolve(
        record: ConstraintsRecord
    ): CallbackFlowBuilder<Boolean?> {
        // Wraps a NetworkStateFlowLambda, which holds the record and this controller, in
        // callbackFlow.
        return DispatcherProvider.callbackFlow(NetworkStateFlowLambda(
            record,
            this@NetworkConstraintController,
            null
        ))
    }

    override fun accepts(workSpec: WorkSpec): Boolean {
        val constraints = workSpec.constraints
        // A network request alone is enough, even when the type is NOT_REQUIRED.
        return constraints.requiredNetworkRequestCompat() != null ||
                constraints.requiredNetworkType != NetworkType.NOT_REQUIRED
    }
}
