/*
 * Composable content that turns a member's permissions into a list of action rows, each with a
 * title and a click callback. Entries are built in a fixed order, the two remove actions are
 * marked destructive for their title, and each callback is cached in the composer so it is rebuilt
 * only when its inputs change.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import java.util.ListIterator;
import kotlin.Unit;

public final class MemberActionsComposable implements ch5 {
    public final MutableState state;
    public final MemberRow member;
    public final boolean groupsEnabled;
    public final mg5 onAction;

    public MemberActionsComposable(MemberRow member, boolean groupsEnabled, mg5 onAction, MutableState state) {
        this.member = member;
        this.groupsEnabled = groupsEnabled;
        this.onAction = onAction;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        gj2 composer = (gj2) obj2;
        int i = ((Number) obj3).intValue();
        MemberRow member = this.member;
        mg5 onAction = this.onAction;
        // The low bit and bits 0 and 4 of the packed int decide through composer.o whether the
        // body runs; otherwise composer.B() is called and nothing is emitted.
        if (composer.o(i & 1, (i & 0x11) != 16)) {
            InviteState.Action changeRole = InviteState.Action.CHANGE_ROLE;
            InviteState.Action assignGroup = InviteState.Action.ASSIGN_GROUP;
            InviteState.Action resendInvitation = InviteState.Action.RESEND_INVITATION;
            InviteState.Action copyInvitationLink = InviteState.Action.COPY_INVITATION_LINK;
            InviteState.Action removeInvitation = InviteState.Action.REMOVE_INVITATION;
            InviteState.Action removeMember = InviteState.Action.REMOVE_MEMBER;
            MemberPermissions permissions = member.permissions;
            rr7 items = cg0.j();
            // Order of the checks fixes the row order, e.g. canChangeRole and canRemoveMember
            // alone give two rows, change role then remove member.
            if (permissions.canChangeRole) {
                items.add(new ad9(Integer.valueOf(com.daltarel.freepik.R.string.organization_action_change_role), changeRole));
            }
            // Group assignment needs both the permission and groupsEnabled; either false drops the
            // row.
            if (permissions.canAssignGroup && this.groupsEnabled) {
                items.add(new ad9(Integer.valueOf(com.daltarel.freepik.R.string.organization_action_group), assignGroup));
            }
            if (permissions.canResendInvitation) {
                items.add(new ad9(Integer.valueOf(com.daltarel.freepik.R.string.organization_action_resend_invitation), resendInvitation));
            }
            if (permissions.canCopyInvitationLink) {
                items.add(new ad9(Integer.valueOf(com.daltarel.freepik.R.string.organization_action_copy_invitation_link), copyInvitationLink));
            }
            if (permissions.canRemoveInvitation) {
                items.add(new ad9(Integer.valueOf(com.daltarel.freepik.R.string.organization_action_remove_invitation), removeInvitation));
            }
            if (permissions.canRemoveMember) {
                items.add(new ad9(Integer.valueOf(com.daltarel.freepik.R.string.organization_action_remove_member), removeMember));
            }
            // Iterates over items.j(), the form in which the collected pairs are read back, each
            // pair holding a string resource id and its action.
            ListIterator iterator = items.j().listIterator(0);
            while (iterator.hasNext()) {
                ad9 entry = (ad9) iterator.next();
                int titleRes = ((Number) entry.a()).intValue();
                InviteState.Action action = (InviteState.Action) entry.b();
                // Only REMOVE_MEMBER and REMOVE_INVITATION get the destructive title, e.g. the
                // remove member row above is destructive and change role is not.
                boolean destructive = action == removeMember || action == removeInvitation;
                ph2 title = qh2.b(1177045423, new MemberActionTitle(titleRes, destructive), composer);
                // The non-short-circuit OR runs every composer.J and composer.c check, so each
                // input is recorded on every pass, even after an earlier one reports a change.
                boolean changed = composer.J(onAction) | composer.J(member) | composer.c(action.ordinal());
                Object cached = composer.u();
                // A new callback is stored when onAction, member or the action ordinal changed, or
                // when the slot still holds the gj2.a.a marker; otherwise the cached one is
                // reused.
                if (changed || cached == gj2.a.a) {
                    ActionLambda actionLambda = new ActionLambda(onAction, member, action, this.state, (byte) 1);
                    composer.p(actionLambda);
                    cached = actionLambda;
                }
                // The title and the cached callback form one row; the remaining arguments are
                // passed as null, false or fixed ints.
                fv.b(title, (kg5) cached, null, null, false, null, null, composer, 6, 508);
            }
        } else {
            composer.B();
        }
        return Unit.INSTANCE;
    }
}
