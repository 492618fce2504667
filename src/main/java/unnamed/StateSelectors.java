/*
 * A bank of one-argument functions selected by the variant byte. Most variants read one field from
 * a view-model state or return a copy of a state with chosen fields replaced. Other variants build
 * an enter/exit transition, test a character, format a map entry, build a SizeInt from a list,
 * release a layout node's state, record a tracking event, or do nothing. The argument's type
 * depends on the variant, so a wrong pairing fails with ClassCastException.
 */
package unnamed;

import com.daltarel.freepik.features.host.presentation.ui.HostViewModel;
import com.daltarel.freepik.features.host.presentation.ui.MainActivity;
import com.daltarel.freepik.features.inbox.presentation.ui.InboxActivity;
import com.daltarel.freepik.features.inbox.presentation.ui.InboxViewModel;
import com.daltarel.freepik.features.tti.presentation.ui.TtiViewModel;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;

public final class StateSelectors implements OneArgFunction {
    public final byte variant;

    public StateSelectors(byte variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object state) {
        byte variant = this.variant;
        // nodeState stays null unless variant 23 finds a registry entry, and matches is the
        // constant true returned by the character tests.
        NodeState nodeState = null;
        boolean matches = true;
        switch (variant) {
            case 0:
                // Mask 767 is binary 1011111111, so only the ninth field is replaced, with true.
                return EditVersion.copy$default((EditVersion) state, null, null, null, null, null, null, 0, 0L, true, 767);
            case 1:
                {
                    ContentTransitionScope scope = (ContentTransitionScope) state;
                    // Entry combines a fade and a scale from 0.92, each timed by tween(200, 200).
                    // Exit combines a fade and a scale to 0.8, each timed by tween(120, 0).
                    EnterSpec enter = EnterExitTransitions.fadeIn(AnimationSpecs.tween(200, 200, null, 4), 2)
                            .plus(EnterExitTransitions.scaleIn(AnimationSpecs.tween(200, 200, null, 4), 0.92f, 4));
                    ExitSpec exit = EnterExitTransitions.fadeOut(AnimationSpecs.tween(120, 0, null, 6), 2)
                            .plus(EnterExitTransitions.scaleOut(AnimationSpecs.tween(120, 0, null, 6), 0.8f));
                    TransitionPair transform = new TransitionPair(enter, exit);
                    CommonLambdas sizeLambda = new CommonLambdas((byte) 14);
                    return scope.using(transform, new SizeChange(sizeLambda));
                }
            case 2:
                {
                    String str = (String) state;
                    // Locale.ROOT keeps the result independent of the device locale; under a
                    // Turkish locale, for example, 'i' would otherwise become a dotted capital.
                    String upper = str.toUpperCase(Locale.ROOT);
                    return upper;
                }
            case 3:
                return ((TtiViewModel.UiState) state).prompt;
            case 4:
                return ((TtiViewModel.UiState) state).result;
            case 5:
                return ((TtiViewModel.UiState) state).errorMessage;
            // The second mask, 8388607, has its low 23 bits set, so all the fields it covers keep
            // their current values.
            case 6:
                // The first mask clears only bit 15, so one field is replaced and every other
                // field keeps its current value.
                return TtiViewModel.UiState.copy$default((TtiViewModel.UiState) state, null, null, null, null,
                        null, null, null, null, null, false, 0, false, false, null, false, "action_not_available",
                        false, null, false, null, false, null, false, null, false, false, false, null, null, null,
                        null, null, null, null, null, false, null, null, false, false, false, false, null, false,
                        null, null, -32769, 8388607);
            case 7:
            case 8:
                // Variants 7 and 8 share this copy. The first mask clears only bit 30, so just the
                // 31st field is replaced, with null, and the second mask keeps the rest.
                return TtiViewModel.UiState.copy$default((TtiViewModel.UiState) state, null, null, null, null,
                        null, null, null, null, null, false, 0, false, false, null, false, null, false, null, false,
                        null, false, null, false, null, false, false, false, null, null, null, null, null, null,
                        null, null, false, null, null, false, false, false, false, null, false, null, null,
                        -1073741825, 8388607);
            case 9:
                return ((GeneratedElement) state).content;
            case 10:
                return ((ListingViewModel.State) state).entries;
            case 11:
                {
                    PhotoCapture.Event event = (PhotoCapture.Event) state;
                    // The event is accepted and ignored.
                    return Unit.INSTANCE;
                }
            case 12:
                return ((SelectionViewModel.SelectionState) state).selected;
            case 13:
                {
                    InboxViewModel.State inboxState = (InboxViewModel.State) state;
                    int requestCode = InboxActivity.requestCode;
                    return inboxState.messages;
                }
            case 14:
                {
                    InboxViewModel.State inboxState = (InboxViewModel.State) state;
                    int requestCode = InboxActivity.requestCode;
                    return inboxState.loading;
                }
            case 15:
                // Mask 8190 is binary 1111111111110, so only the first field is replaced, with
                // true.
                return InboxViewModel.State.copy$default((InboxViewModel.State) state, true, false, false, null, null, null, 0, 0, false, null, null, null, null, 8190);
            case 16:
                {
                    LayoutScope scope = (LayoutScope) state;
                    return Unit.INSTANCE;
                }
            case 17:
                // True only for '-'.
                return ((Character) state).charValue() != '-' ? false : matches;
            case 18:
                {
                    char charValue = (Character) state;
                    // ':' is the character right after '9', so this is true only for the ASCII
                    // digits '0' through '9'.
                    return '0' > charValue || charValue >= ':' ? false : matches;
                }
            case 19:
                {
                    Map.Entry it = (Map.Entry) state;
                    String str = (String) it.getKey();
                    MetricValue value = (MetricValue) it.getValue();
                    StringBuilder sb = new StringBuilder();
                    // Produces the key written by JsonStrings.appendQuoted, then a colon, then the
                    // value's toString.
                    JsonStrings.appendQuoted(str, sb);
                    return sb.append(':').append(value).toString();
                }
            case 20:
                {
                    List list = (List) state;
                    // The list needs at least two Number elements; a shorter list throws
                    // IndexOutOfBoundsException, and any elements past the first two are ignored.
                    return new SizeInt(((Number) list.get(0)).intValue(), ((Number) list.get(1)).intValue());
                }
            case 21:
                {
                    ValueState2 valueState = (ValueState2) state;
                    return Unit.INSTANCE;
                }
            case 22:
                {
                    List list = (List) state;
                    return Unit.INSTANCE;
                }
            case 23:
                {
                    NodeScope scope = (NodeScope) state;
                    // The node's state is released only when the scope is attached, has a key, and
                    // the node's registry holds an entry for that key. The observer, if any, is
                    // released first, then c1 gets the state, and then apply runs.
                    if (scope.isAttached()) {
                        NodeKey key = scope.key;
                        if (key != null) {
                            androidx.compose.ui.node.f layoutNode = scope.layoutNode;
                            NodeRegistry registry = layoutNode.r;
                            if (registry != null) {
                                nodeState = (NodeState) registry.lookup(key);
                            }
                            if (nodeState != null) {
                                NodeObserver observer = layoutNode.q;
                                if (observer != null) {
                                    observer.release(key);
                                }
                                layoutNode.c1(nodeState);
                                nodeState.apply();
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 24:
                {
                    HostViewModel.State hostState = (HostViewModel.State) state;
                    Set<Integer> set = MainActivity.tabMenuIds;
                    return hostState.selectedTab;
                }
            case 25:
                {
                    HostViewModel.State hostState = (HostViewModel.State) state;
                    Set<Integer> set2 = MainActivity.tabMenuIds;
                    return hostState.menuVisible;
                }
            case 26:
                return ((MemberRow) state).member;
            case 27:
                {
                    TrackingContext context = (TrackingContext) state;
                    // Records the invite-emails prompt input as a tracking event in the given
                    // context.
                    ScreenTracker.track(context, "PromptInput: invite_emails");
                    return Unit.INSTANCE;
                }
            case 28:
                {
                    TrackingContext context = (TrackingContext) state;
                    // Records the invite-members button as a tracking event in the given context.
                    ScreenTracker.track(context, "Button: Invite members");
                    return Unit.INSTANCE;
                }
            default:
                // Builds a tag from the profile's userId and the strings "[userid:" and "]".
                return StringConcat.concatWithLong(((UserProfile) state).userId, "[userid:", "]");
        }
    }
}
