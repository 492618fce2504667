/*
 * Composes the invite-members form inside a column scope. The column holds a title, instructions,
 * an email field with its error, one message per rejected email, an optional group dropdown, a
 * radio row per role and a submit button. Every user action goes through the single onAction
 * callback, wrapped in small lambda objects that are stored in composer slots and rebuilt only
 * when onAction, or the group or role they also capture, changes. Layout nodes for the column,
 * each role row and its text column are emitted by hand, and each composer.z() is paired with a
 * later composer.q().
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import androidx.compose.ui.node.LayoutNode;

import com.daltarel.freepik.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;

public final class InviteMembersContent implements ch5 {
    public final float gap;
    public final InviteState.MemberDialogState invite;
    public final mg5 onAction;
    /**
     * When false, only an empty group with its own key is emitted in place of the group section.
     */
    public final boolean showGroups;
    public final InviteState.MemberListState groupState;
    /**
     * Roles shown as radio rows in list order; the cast in the loop requires every element to be a
     * MemberRole.
     */
    public final ArrayList roles;

    public InviteMembersContent(float gap, InviteState.MemberDialogState invite, mg5 onAction, boolean showGroups, InviteState.MemberListState groupState, ArrayList roles) {
        this.gap = gap;
        this.invite = invite;
        this.onAction = onAction;
        this.showGroups = showGroups;
        this.groupState = groupState;
        this.roles = roles;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        l92 columnScope = (l92) obj;
        gj2 composer = (gj2) obj2;
        int changed = ((Integer) obj3).intValue();
        columnScope.getClass();
        // The composer decides from the changed bits whether this body must run; when it says no,
        // composer.B() at the end skips the whole content.
        if (composer.o(changed & 1, (changed & 17) != 16)) {
            fc8.a modifierCompanion = fc8.a.a;
            fc8 scrollModifier = a87.z(androidx.compose.foundation.layout.b.d(modifierCompanion, 1.0f), a87.w(composer), true);
            float gap = this.gap;
            // The same gap goes to both ee3.D and ee3.F, so changing it affects both modifier
            // steps.
            fc8 paddedModifier = ek9.n(ee3.F(ee3.D(scrollModifier, gap, 0.0f, 2), 0.0f, 0.0f, 0.0f, gap, 7));
            // Lambdas that capture nothing are built once. composer.u() reads the current slot,
            // and only when the slot holds the empty sentinel is a new object created and stored
            // with composer.p().
            Object columnSemantics = composer.u();
            // Sentinel the composer returns for a slot that holds nothing yet
            Object empty = gj2.a.a;
            if (columnSemantics == empty) {
                columnSemantics = new LambdaStubA((byte) 26);
                composer.p(columnSemantics);
            }
            fc8 columnModifier = lab.c(paddedModifier, false, (mg5) columnSemantics);
            float smallGap = xy2.l(composer, R.dimen.gap_small);
            pc0.i arrangement = new pc0.i(smallGap, true, new ClickDispatcher3((byte) 24));
            bw0.a start = ep.a.m;
            // The steps from here to the setModifier call emit the column's layout node; each role
            // row below repeats the same sequence for its row and text-column nodes.
            k92 columnPolicy = h92.a(arrangement, start, composer, 0);
            int columnHash = Long.hashCode(composer.k());
            fg9 columnLocals = composer.m();
            fc8 columnMaterialized = fj2.c(composer, columnModifier);
            zi2.O.getClass();
            // With no applier (composer.j() is null), the path ends in ee3.x() followed by a
            // thrown exception.
            if (composer.j() == null) {
                ee3.x();
                throw null;
            }
            // Paired with the composer.q() after the submit button; adding or removing either call
            // unbalances the node structure.
            composer.z();
            boolean inserting = composer.f();
            dy6 nodeFactory = LayoutNode.b0;
            // Only an inserting composer builds a new node from nodeFactory; otherwise
            // composer.n() is called instead.
            if (inserting) {
                composer.w(nodeFactory);
            } else {
                composer.n();
            }
            bf setMeasurePolicy = zi2.a.e;
            // The measure policy, composition locals, hash and modifier are set in this order
            // through qlb.p, with qlb.m called between the hash and the modifier.
            qlb.p(composer, setMeasurePolicy, columnPolicy);
            nf setLocals = zi2.a.d;
            qlb.p(composer, setLocals, columnLocals);
            Integer columnHashValue = columnHash;
            cf setHash = zi2.a.f;
            qlb.p(composer, setHash, columnHashValue);
            qlb.m(composer);
            df setModifier = zi2.a.c;
            qlb.p(composer, setModifier, columnMaterialized);
            String title = rca.k(composer, R.string.organization_invite_members);
            f04 typographyLocal = a2d.a;
            jpc titleStyle = ((y1d) composer.G(typographyLocal)).g;
            f04 colorsLocal = t82.a;
            moc.d(title, null, ((r82) composer.G(colorsLocal)).q, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 131066);
            String instructions = rca.k(composer, R.string.organization_invite_instructions);
            jpc instructionsStyle = ((y1d) composer.G(typographyLocal)).k;
            moc.d(instructions, null, ((r82) composer.G(colorsLocal)).s, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, instructionsStyle, composer, 0, 0, 131066);
            InviteState.MemberDialogState invite = this.invite;
            String email = invite.email;
            InviteState.InviteError error = invite.error;
            Long groupId = invite.groupId;
            boolean loading = invite.loading;
            fc8 fieldModifier = androidx.compose.foundation.layout.b.d(modifierCompanion, 1.0f);
            Object fieldSemantics = composer.u();
            if (fieldSemantics == empty) {
                fieldSemantics = new UseImageBottomSheetBinding((byte) 27);
                composer.p(fieldSemantics);
            }
            fc8 fieldModifierWithSemantics = lab.c(fieldModifier, false, (mg5) fieldSemantics);
            // While a request is loading, the email field and every role row are disabled, and so
            // is the submit button further down.
            boolean enabled = !loading;
            // The field is marked as in error whenever an error is present; the error's text is
            // drawn separately by MemberRoleHelper.showError.
            boolean hasError = error != null;
            jpc fieldStyle = ((y1d) composer.G(typographyLocal)).k;
            mg5 onAction = this.onAction;
            // composer.J reports whether onAction differs from the value stored last time; if it
            // does, the remembered lambda is rebuilt so it never calls an outdated callback.
            boolean fieldActionChanged = composer.J(onAction);
            Object onValueChange = composer.u();
            if (fieldActionChanged || onValueChange == empty) {
                onValueChange = new ReorderTask(onAction, (byte) 5);
                composer.p(onValueChange);
            }
            AppTextField.render(email, (mg5) onValueChange, fieldModifierWithSemantics, enabled, fieldStyle, null, InviteFieldSingletons.label, null, null, null, hasError, null, null, null, false, 0, 3, null, null, composer, 12582912, 805306368, 7855952);
            MemberRoleHelper.showError(error, composer, 0);
            // The rejection messages are placed in their own group, closed by composer.D() after
            // the loop, because their number varies from one composition to the next.
            composer.K(-1320535009);
            for (InviteRejection rejection : invite.rejections) {
                // Ordinals 0, 1 and 5 all choose the restricted-wallet text, while 2, 3 and 4 each
                // have their own; for example, ordinal 3 shows the already-in-team text with that
                // email. Any other ordinal calls zbc.l() and returns null from invoke, so the rest
                // of the form is not drawn.
                int ordinal = rejection.reason.ordinal();
                int messageRes;
                if (ordinal != 0 && ordinal != 1) {
                    if (ordinal == 2) {
                        messageRes = R.string.organization_invite_has_subscription;
                    } else if (ordinal == 3) {
                        messageRes = R.string.organization_invite_already_in_team;
                    } else if (ordinal == 4) {
                        messageRes = R.string.organization_invite_already_in_another_team;
                    } else {
                        if (ordinal != 5) {
                            zbc.l();
                            return null;
                        }
                        messageRes = R.string.organization_invite_restricted_wallet;
                    }
                } else {
                    messageRes = R.string.organization_invite_restricted_wallet;
                }
                // The rejected email is the message's only format argument.
                String message = rca.j(messageRes, new Object[]{rejection.email}, composer);
                jpc messageStyle = ((y1d) composer.G(a2d.a)).k;
                moc.d(message, null, ((r82) composer.G(t82.a)).w, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, messageStyle, composer, 0, 0, 131066);
            }
            composer.D();
            // The two branches open groups with different keys, so toggling showGroups swaps whole
            // groups instead of reusing slots for different content.
            if (this.showGroups) {
                composer.K(2013414919);
                TextSection.title(rca.k(composer, R.string.organization_invite_group_optional), null, composer, 0);
                String noGroup = rca.k(composer, R.string.organization_no_group);
                InviteState.MemberListState groupState = this.groupState;
                // Linear search for the first group whose id equals groupId. When groupId is null
                // the loop condition always continues, so the iterator runs out and match stays
                // null. For example, ids [4, 7] with groupId 7 match the second group.
                Iterator<GroupItem> iterator = groupState.groups.iterator();
                Object match;
                long id;
                do {
                    if (!iterator.hasNext()) {
                        match = null;
                        break;
                    }
                    match = iterator.next();
                    id = ((GroupItem) match).id;
                } while (groupId == null || id != groupId.longValue());
                GroupItem selectedGroup = (GroupItem) match;
                // A groupId that matches no listed group also falls back to the no-group label,
                // while hasGroup below is still true.
                String selectedName = selectedGroup != null ? selectedGroup.name : noGroup;
                boolean hasGroup = groupId != null;
                boolean noGroupSelected = groupId == null;
                boolean clearActionChanged = composer.J(onAction);
                Object clearGroup = composer.u();
                if (clearActionChanged || clearGroup == empty) {
                    clearGroup = new ActionCallback(onAction, (byte) 15);
                    composer.p(clearGroup);
                }
                kg5 onClearGroup = (kg5) clearGroup;
                // The no-group chip is selected exactly when groupId is null, and it runs a
                // callback built from onAction.
                List options = cg0.p(new ChipItem(onClearGroup, noGroup, noGroupSelected));
                composer.K(-1320506413);
                Iterable groups = groupState.groups;
                ArrayList groupOptions = new ArrayList<>(q52.F(groups, 10));
                for (GroupItem group : (Iterable<GroupItem>) groups) {
                    String name = group.name;
                    long groupItemId = group.id;
                    // A group chip is selected only when groupId is non-null and equals this
                    // group's id.
                    boolean selected = groupId != null && groupId.longValue() == groupItemId;
                    // Both onAction and the group are captured, so a change in either one rebuilds
                    // the remembered select lambda.
                    boolean groupActionChanged = composer.J(onAction) | composer.J(group);
                    Object selectGroup = composer.u();
                    if (groupActionChanged || selectGroup == empty) {
                        selectGroup = new ActionLambda2(onAction, group, (byte) 25);
                        composer.p(selectGroup);
                    }
                    kg5 onSelectGroup = (kg5) selectGroup;
                    groupOptions.add(new ChipItem(onSelectGroup, name, selected));
                }
                composer.D();
                // v52.r0 joins the group chips and the no-group chip into one option list for the
                // dropdown.
                TextSection.dropdown(selectedName, hasGroup, v52.r0(groupOptions, options), null, composer, 0);
                composer.D();
            } else {
                composer.K(2014172187);
                composer.D();
            }
            TextSection.title(rca.k(composer, R.string.organization_invite_choose_role), null, composer, 0);
            composer.K(-1320495417);
            for (MemberRole role : (ArrayList<MemberRole>) this.roles) {
                // MemberRole has ordinal(), so it is an enum and == picks the constant equal to
                // invite.role; exactly one row is selected when invite.role appears once in roles.
                boolean selected = role == invite.role;
                fc8 rowModifier = androidx.compose.foundation.layout.b.d(modifierCompanion, 1.0f);
                cua radioRole = new cua(3);
                // Keyed on onAction and the role's ordinal, the two values the select lambda
                // captures.
                boolean roleActionChanged = composer.J(onAction) | composer.c(role.ordinal());
                Object selectRole = composer.u();
                if (roleActionChanged || selectRole == empty) {
                    selectRole = new ReorderAction(onAction, role, (byte) 10);
                    composer.p(selectRole);
                }
                // The row modifier carries the selected and enabled flags, the radio role and the
                // select lambda, and ee3.D then adds gap_tiny spacing.
                fc8 selectableRow = ee3.D(l8b.b(rowModifier, selected, enabled, radioRole, (kg5) selectRole, 8), 0.0f, xy2.l(composer, R.dimen.gap_tiny), 1);
                nva rowPolicy = lva.a(TextSection.spacing(composer), ep.a.k, composer, 48);
                int rowHash = Long.hashCode(composer.k());
                fg9 rowLocals = composer.m();
                fc8 rowMaterialized = fj2.c(composer, selectableRow);
                zi2.O.getClass();
                if (composer.j() == null) {
                    ee3.x();
                    throw null;
                }
                composer.z();
                if (composer.f()) {
                    composer.w(nodeFactory);
                } else {
                    composer.n();
                }
                qlb.p(composer, setMeasurePolicy, rowPolicy);
                qlb.p(composer, setLocals, rowLocals);
                qlb.p(composer, setHash, rowHash);
                qlb.m(composer);
                qlb.p(composer, setModifier, rowMaterialized);
                m6a.a(selected, null, false, null, composer, 48);
                // The text column's modifier is a weight of 1 with fill set.
                oj7 weight = new oj7(1.0f, true);
                k92 textColumnPolicy = h92.a(pc0.c, start, composer, 0);
                int textColumnHash = Long.hashCode(composer.k());
                fg9 textColumnLocals = composer.m();
                fc8 textColumnMaterialized = fj2.c(composer, weight);
                if (composer.j() == null) {
                    ee3.x();
                    throw null;
                }
                composer.z();
                if (composer.f()) {
                    composer.w(nodeFactory);
                } else {
                    composer.n();
                }
                qlb.p(composer, setMeasurePolicy, textColumnPolicy);
                qlb.p(composer, setLocals, textColumnLocals);
                qlb.p(composer, setHash, textColumnHash);
                qlb.m(composer);
                qlb.p(composer, setModifier, textColumnMaterialized);
                String roleTitle = rca.k(composer, SessionInfoHelper.roleTitle(role));
                f04 roleTypographyLocal = a2d.a;
                jpc roleTitleStyle = ((y1d) composer.G(roleTypographyLocal)).j;
                f04 roleColorsLocal = t82.a;
                moc.d(roleTitle, null, ((r82) composer.G(roleColorsLocal)).q, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, roleTitleStyle, composer, 0, 0, 131066);
                // A role with no description resource still emits an empty group, under a
                // different key from roles that have one, so the two shapes never share slots.
                Number description = SessionInfoHelper.roleDescription(role);
                if (description == null) {
                    composer.K(1133818964);
                    composer.D();
                } else {
                    composer.K(1133818965);
                    String descriptionText = rca.k(composer, description.intValue());
                    jpc descriptionStyle = ((y1d) composer.G(roleTypographyLocal)).k;
                    moc.d(descriptionText, null, ((r82) composer.G(roleColorsLocal)).s, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, descriptionStyle, composer, 0, 0, 131066);
                    Unit result = Unit.INSTANCE;
                    composer.D();
                }
                // The first q() closes the text column and the second closes the row, matching the
                // two z() calls in this iteration.
                composer.q();
                composer.q();
            }
            boolean canSubmit = true;
            // Closes the group opened before the role loop.
            composer.D();
            // Submit is enabled only when nothing is loading and the email is not blank; for
            // example, an email made only of spaces keeps the button disabled.
            if (loading || m7c.K(invite.email)) {
                canSubmit = false;
            }
            fc8 buttonModifier = androidx.compose.foundation.layout.b.d(modifierCompanion, 1.0f);
            Object buttonSemantics = composer.u();
            if (buttonSemantics == empty) {
                buttonSemantics = new LambdaStubC((byte) 11);
                composer.p(buttonSemantics);
            }
            fc8 buttonModifierWithSemantics = lab.c(buttonModifier, false, (mg5) buttonSemantics);
            cb9 contentPadding = q91.a;
            f04 buttonColorsLocal = t82.a;
            o91 buttonColors = q91.a(((r82) composer.G(buttonColorsLocal)).f, ((r82) composer.G(buttonColorsLocal)).g, composer, 12);
            boolean submitActionChanged = composer.J(onAction);
            Object submit = composer.u();
            if (submitActionChanged || submit == empty) {
                submit = new ActionCallback(onAction, (byte) 19);
                composer.p(submit);
            }
            // The button runs the remembered submit lambda and draws its content through a
            // composable lambda built from invite.
            z91.a((kg5) submit, buttonModifierWithSemantics, canSubmit, null, buttonColors, null, null, null, qh2.b(-603343785, new ContentLambda(invite, (byte) 2), composer), composer, 805306368, 488);
            // Closes the column node opened before the title.
            composer.q();
        } else {
            // Skips the content when the composer reports nothing to redo.
            composer.B();
        }
        return Unit.INSTANCE;
    }
}
