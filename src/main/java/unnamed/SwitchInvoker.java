/*
 * Each kind casts the argument to a fixed type. Most kinds then wrap it in a screen action, such
 * as an editor camera-angle change, a query or email edit, or an item selection, and pass that
 * action to delegate. A few kinds produce a value of their own: kind 2 returns a Boolean or null,
 * and kind 7 returns a copied member-list state. The default kind forwards only image load errors.
 */
package unnamed;

import coil.compose.AsyncImagePainter;

import com.daltarel.freepik.features.originals.presentation.ui.OriginalsViewModel;

import java.util.List;
import java.util.Locale;
import kotlin.Unit;

/**
 * Converts the argument into an action or value for delegate, depending on $kind. Most kinds
 * return Unit.INSTANCE, so the delegate's own result is dropped.
 */
public final class SwitchInvoker implements OneArgFunction {

    public final byte $kind;
    public final OneArgFunction delegate;

    public SwitchInvoker(OneArgFunction oneArgFunction, byte b) {
        this.$kind = b;
        this.delegate = oneArgFunction;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$kind) {
            case 0:
                int i = ((Integer) obj).intValue();
                // Kinds 0 and 4 differ only in the motion: the int becomes a VERTICAL or a ROTATE
                // camera-angle change.
                this.delegate.invoke(new ImageEditorViewModel.EditorAction.CameraAngleChanged(CameraMotion.VERTICAL, i));
                return Unit.INSTANCE;
            case 1:
                this.delegate.invoke(FloatToInt.convert(((Float) obj).floatValue()));
                return Unit.INSTANCE;
            case 2:
                PanelEventListener panelEventListener = (PanelEventListener) obj;
                // Any other node type is logged and yields null, which is neither true nor false.
                if (panelEventListener instanceof GestureTargetNode) {
                    GestureHandler handler = ((GestureTargetNode) panelEventListener).labeled;
                    // Nodes without a handler count as handled.
                    return Boolean.valueOf(handler != null ? ((Boolean) this.delegate.invoke(handler)).booleanValue() : true);
                }
                AppLog.error("Node is not a GestureNode instance");
                return null;
            case 3:
                String query = (String) obj;
                query.getClass();
                this.delegate.invoke(new FilterSettings.Action.QueryChanged(query));
                return Unit.INSTANCE;
            case 4:
                int rotateValue = ((Integer) obj).intValue();
                this.delegate.invoke(new ImageEditorViewModel.EditorAction.CameraAngleChanged(CameraMotion.ROTATE, rotateValue));
                return Unit.INSTANCE;
            case 5:
                String email = (String) obj;
                email.getClass();
                this.delegate.invoke(new TeamInviteViewModel.Action.EmailChanged(email));
                return Unit.INSTANCE;
            case 6:
                LayoutScope layoutScope = (LayoutScope) obj;
                layoutScope.tag = "offset";
                // Sets the tag first, then hands the delegate and the same "offset" key to
                // owner.apply.
                layoutScope.owner.apply(this.delegate, "offset");
                return Unit.INSTANCE;
            case 7:
                TeamInviteViewModel.MemberListState memberListState = (TeamInviteViewModel.MemberListState) obj;
                memberListState.getClass();
                // The delegate maps the current query to the new TeamMembersQuery. The copy
                // replaces the members list with EmptyList.a and passes fixed values such as 1,
                // false and null for several other fields.
                return TeamInviteViewModel.MemberListState.copy$default(memberListState, null, null, EmptyList.a, null, (TeamMembersQuery) this.delegate.invoke(memberListState.query), null, false, false, false, 1, false, null, null, null, null, null, null, null, 522731);
            case 8:
                long longValue = ((Long) obj).longValue();
                this.delegate.invoke(new OriginalsViewModel.Action.ItemSelected(longValue));
                return Unit.INSTANCE;
            case 9:
                ContentHolder contentHolder = (ContentHolder) obj;
                contentHolder.getClass();
                this.delegate.invoke(FolderMapper2.map(contentHolder, true).folder);
                return Unit.INSTANCE;
            case 10:
                String input = (String) obj;
                input.getClass();
                // Keeps only hex digits and passes on the first six, upper-cased.
                StringBuilder sb = new StringBuilder();
                // Character.isDigit also accepts non-ASCII digits, which pass through. Letters are
                // tested in lower case but appended in their original case. For example,
                // "#a1-zF9c3b7" keeps "a1F9c3b7", which becomes "a1F9c3" and then "A1F9C3" for the
                // delegate.
                for (int index = 0; index < input.length(); index++) {
                    char ch = input.charAt(index);
                    if (Character.isDigit(ch)) {
                        sb.append(ch);
                    } else {
                        char lowerCase = Character.toLowerCase(ch);
                        if ('a' <= lowerCase && lowerCase < 'g') {
                            sb.append(ch);
                        }
                    }
                }
                String hexCode = StringsHelper.take(6, sb.toString()).toUpperCase(Locale.ROOT);
                hexCode.getClass();
                this.delegate.invoke(hexCode);
                return Unit.INSTANCE;
            case 11:
                OptimizationOption tag = (OptimizationOption) obj;
                tag.getClass();
                this.delegate.invoke(new ImageEditorViewModel.EditorAction.SkinEnhancerOptimizationChanged(tag));
                return Unit.INSTANCE;
            case 12:
                List strengths = (List) obj;
                strengths.getClass();
                // The list is forwarded as it is, after the null check.
                this.delegate.invoke(strengths);
                return Unit.INSTANCE;
            default:
                // Loading, Success and State.a return without calling delegate. Error is forwarded
                // only when delegate is non-null, and any other state reaches
                // MultiHelper.throwNoWhenBranch.
                AsyncImagePainter.State state = (AsyncImagePainter.State) obj;
                if (state instanceof AsyncImagePainter.State.Loading) {
                    return Unit.INSTANCE;
                }
                if (state instanceof AsyncImagePainter.State.Success) {
                    return Unit.INSTANCE;
                }
                if (state instanceof AsyncImagePainter.State.Error) {
                    if (this.delegate != null) {
                        this.delegate.invoke(state);
                    }
                    return Unit.INSTANCE;
                } else if (state instanceof AsyncImagePainter.State.a) {
                    return Unit.INSTANCE;
                }
                MultiHelper.throwNoWhenBranch();
                return null;
        }
    }
}
