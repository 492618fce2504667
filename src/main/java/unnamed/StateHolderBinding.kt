/*
 * Pairs a StateOwner with a PlansBinding repository and holds both without logic.
 */
package unnamed

public class StateHolderBinding(
    public val stateOwner: StateOwner,
    public val repository: PlansBinding
)
