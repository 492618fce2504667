/*
 * Pairs an ae2 connection state with a ConnectionStatus, giving value-style equality and a compact
 * text form.
 */
package unnamed;

public final class StateStatusPair {
    public final ae2 state;
    public final ConnectionStatus status;

    /**
     * TRANSIENT_FAILURE is rejected here, and any other state is paired with ConnectionStatus.OK.
     */
    public static StateStatusPair forState(ae2 state) {
        ValidationHelpers.requireArgumentValue(state != ae2.TRANSIENT_FAILURE, "state is TRANSIENT_ERROR. Use forError() instead");
        return new StateStatusPair(state, ConnectionStatus.OK);
    }

    /**
     * Only the status is null-checked, and equals, hashCode and toString would throw on a null
     * state.
     */
    public StateStatusPair(ae2 state, ConnectionStatus status) {
        this.state = state;
        ValidationHelpers.requireNonNullOrThrow(status, "status is null");
        this.status = status;
    }

    public final boolean equals(Object other) {
        if (!(other instanceof StateStatusPair)) {
            return false;
        }
        StateStatusPair stateStatusPair = (StateStatusPair) other;
        return this.state.equals(stateStatusPair.state) && this.status == stateStatusPair.status;
    }

    public final int hashCode() {
        return this.status.hashCode() ^ this.state.hashCode();
    }

    /**
     * An OK status prints only the state; otherwise the status follows in parentheses, as in S(E).
     */
    public final String toString() {
        if (this.status.isOk()) {
            return this.state.toString();
        }
        return this.state + "(" + this.status + ")";
    }
}
