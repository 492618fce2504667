/*
 * Constraint controller for work whose constraints require a metered network.
 */
package unnamed

class NetworkMeteredController(
    tracker: ConstraintTracker<NetworkState>,
) : ConstraintController<NetworkState>(tracker) {
    override fun hasConstraint(workSpec: WorkSpec): Boolean =
        workSpec.constraints.requiredNetworkType == NetworkType.METERED

    override val reason: Int
        get() = 7

    override fun isConstrained(value: NetworkState): Boolean {
        // Constrained unless connected, metered and not blocked, so an unmetered connection also
        // counts as constrained.
        return !value.isConnected || !value.isMetered || value.isBlocked
    }

    companion object {
        private val TAG: String = Logger.tagWithPrefix("NetworkMeteredCtrlr")
    }
}
