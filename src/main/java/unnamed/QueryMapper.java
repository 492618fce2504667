/*
 * Maps member-invite state to an updated copy according to a byte fixed at construction. Byte 0
 * updates a TeamMembersQuery's filter from a FilterSelected event. Any other byte writes a
 * SelectionChanged value into a MemberDialogState and passes NoItems.INSTANCE into the copy.
 */
package unnamed;

public final class QueryMapper implements OneArgFunction {
    public final byte SwitchBroker;
    public final InviteState.MemberEvent query;

    public QueryMapper(InviteState.MemberEvent memberEvent, byte b) {
        this.SwitchBroker = b;
        this.query = memberEvent;
    }

    @Override
    public final Object invoke(Object object) {
        byte b = this.SwitchBroker;
        InviteState.MemberEvent memberEvent = this.query;
        switch (b) {
            default: {
                InviteState.MemberDialogState dialogState = (InviteState.MemberDialogState)object;
                // The stored event must be a SelectionChanged here, or the cast throws
                // ClassCastException.
                return InviteState.MemberDialogState.copy(dialogState, ((InviteState.MemberEvent.SelectionChanged)memberEvent).value, null, null, false, null, NoItems.INSTANCE, 14);
            }
            case 0: 
        }
        TeamMembersQuery teamQuery = (TeamMembersQuery)object;
        MemberFilter currentFilter = teamQuery.filter;
        // For example, if the current filter is F, selecting F again yields null and selecting G
        // yields G.
        InviteState.MemberEvent.FilterSelected filterSelected = (InviteState.MemberEvent.FilterSelected)memberEvent;
        // Selecting the filter that is already active clears it
        return TeamMembersQuery.copy(teamQuery, null, null, null, EqualityChecks.areEqual(currentFilter, filterSelected.filter) ? null : filterSelected.filter, 7);
    }
}
