/*
 * Matches work specs whose constraints require a connected network, using network state from the
 * given source.
 */
package unnamed

internal class ConnectedStateFilter(stateSource: StateSource) : StateFilter<NetworkState>(stateSource) {

    override fun isConnected(workSpec: WorkSpec): Boolean {
        return workSpec.constraints.requiredNetworkType == NetworkType.CONNECTED
    }
}
